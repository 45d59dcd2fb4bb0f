/*
 * Robolectric tests that store rows through the view models or repository tasks and read them back
 * through their LiveData lists, with Wait.value holding each test until a list matches a
 * predicate. They check field round trips, ordering, autoincrement ids and the clear tasks. They
 * also check that a database file prepared with a mismatched settings table is refused with an
 * IllegalStateException. setUp clears the shared database INSTANCE before every test.
 */
package com.alsavio.doitforme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.data.entity.City;
import app.data.entity.Comment;
import app.data.entity.NoteFocus;
import app.data.entity.Order;
import app.data.entity.Reply;
import app.data.entity.User;
import app.viewmodel.AdviceRepository;
import app.viewmodel.CommentRepository;
import app.viewmodel.OrderRepository;
import app.data.entity.Advice;
import app.viewmodel2.AdvicesViewModel;
import app.viewmodel2.NotesViewModel;
import app.viewmodel2.RequestsViewModel;
import app.viewmodel2.CommentsViewModel;
import app.viewmodel2.CitiesViewModel;
import app.viewmodel2.UsersViewModel;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    Application app;

    @Before
    public void setUp() {
        // Nulling the static INSTANCE means the next getInstance call cannot return the object a
        // previous test left in that field.
        Yourlegaladvisordatabase.INSTANCE = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void orderInsertedComesBackWithEveryField() {
        RequestsViewModel model = new RequestsViewModel(app);
        Order order = new Order();
        order.id = 7;
        order.name = "n";
        order.requestText = "q";
        // The literal text "null" is stored on purpose; the assertion checks it comes back as that
        // string and not as a null.
        order.replyText = "null";
        order.statusId = 2;
        order.cityId = 3;
        order.typeId = 4;
        order.title = "t";
        order.orderCost = "250";
        order.statusName = "s";
        order.typeName = "ty";
        // Two files in a set order; the assertions read index 1, so both list order and the likes
        // value must survive storage.
        order.requestFiles = Arrays.asList(OrderScreensTest.file("https://x/a.png", 0), OrderScreensTest.file("https://x/b.pdf", 1));
        // An empty list must come back with size 0, not as null.
        order.replyFiles = Collections.emptyList();
        // The nonzero millisecond part and the 877 ms gap between the two dates check that storage
        // keeps full millisecond precision.
        order.date = new Date(1594980000123L);
        order.dateReplay = new Date(1594980001000L);
        model.insert(order);
        Order back = Wait.value(model.requests, l -> !l.isEmpty()).get(0);
        assertEquals(7, back.id);
        assertEquals("n", back.name);
        assertEquals("q", back.requestText);
        assertEquals("null", back.replyText);
        assertEquals(2, back.statusId);
        assertEquals(3, back.cityId);
        assertEquals(4, back.typeId);
        assertEquals("t", back.title);
        assertEquals("250", back.orderCost);
        assertEquals("s", back.statusName);
        assertEquals("ty", back.typeName);
        assertEquals("https://x/b.pdf", back.requestFiles.get(1).text);
        assertEquals(1, back.requestFiles.get(1).likes);
        assertEquals(0, back.replyFiles.size());
        assertEquals(order.date, back.date);
        assertEquals(order.dateReplay, back.dateReplay);
    }

    @Test
    public void ordersComeNewestFirstAndLiveDataFollowsWrites() {
        RequestsViewModel model = new RequestsViewModel(app);
        // Insertion order is 1, 3, 2, so insertion order would put 1 first and reverse insertion
        // order would put 2 first; only sorting by descending id gives 3 first and 1 last.
        for (int id : new int[] {1, 3, 2}) {
            Order o = new Order();
            o.id = id;
            model.insert(o);
        }
        // The test proceeds only when all three rows are present, so it does not depend on how the
        // inserts are spread across LiveData updates.
        List<Order> list = Wait.value(model.requests, l -> l.size() == 3);
        assertEquals(3, list.get(0).id);
        assertEquals(1, list.get(2).id);
    }

    @Test
    public void commentUserCityAndNoteRoundTrip() {
        CommentsViewModel comments = new CommentsViewModel(app);
        Comment c = new Comment();
        c.id = 5;
        c.orderId = 7;
        c.text = "hello";
        c.author = "lawyer";
        c.rating = 1;
        // Only replies is set; the assertNull below shows attachments stays null rather than
        // becoming an empty list.
        c.replies = Collections.singletonList(OrderScreensTest.file("https://x/c.png", 0));
        c.date = new Date(1000);
        comments.insert(c);
        Comment cb = Wait.value(comments.repository.items, l -> !l.isEmpty()).get(0);
        assertEquals(7, cb.orderId);
        assertEquals("hello", cb.text);
        assertEquals("lawyer", cb.author);
        assertEquals(1, cb.rating);
        assertEquals("https://x/c.png", cb.replies.get(0).text);
        assertNull(cb.attachments);
        assertEquals(new Date(1000), cb.date);

        UsersViewModel users = new UsersViewModel(app);
        User u = new User();
        u.id = 1;
        u.name = "Ali";
        u.email = "ali@example.com";
        u.phone = "055";
        u.role = 4;
        users.insert(u);
        User ub = Wait.value(users.users, l -> !l.isEmpty()).get(0);
        assertEquals("Ali", ub.name);
        assertEquals("ali@example.com", ub.email);
        assertEquals("055", ub.phone);
        assertEquals(4, ub.role);

        CitiesViewModel cities = new CitiesViewModel(app);
        City city = new City();
        city.id = 9;
        city.name = "Riyadh";
        city.rank = 2;
        city.latitude = 24.5;
        city.longitude = 46.25;
        // Cities have no insert on the view model, so the repository's inner task is run directly
        // with the repository's dao.
        cities.repository.new InsertCityTask(cities.repository.dao).execute(city);
        City back = Wait.value(cities.cities, l -> !l.isEmpty()).get(0);
        assertEquals("Riyadh", back.name);
        assertEquals(2, back.rank);
        // 46.25 is exact in binary floating point, so a delta of 0 is a fair check.
        assertEquals(46.25, back.longitude, 0);
    }

    @Test
    public void notesGetTheirIdFromAutoincrement() {
        NotesViewModel notes = new NotesViewModel(app);
        for (String text : new String[] {"a", "b"}) {
            NoteFocus note = new NoteFocus();
            // No id is set; the ids 1 and 2 expected below come from autoincrement and hold only
            // when the notes table starts empty.
            note.priority = 12;
            note.text = text;
            notes.insert(note);
        }
        List<NoteFocus> list = Wait.value(notes.notes, l -> l.size() == 2);
        assertEquals(1, list.get(0).id);
        assertEquals(2, list.get(1).id);
        assertEquals(12, list.get(1).priority);
        assertEquals("b", list.get(1).text);
    }

    @Test
    public void clearTasksEmptyOrdersCommentsAndAdvices() {
        RequestsViewModel orders = new RequestsViewModel(app);
        CommentsViewModel comments = new CommentsViewModel(app);
        AdvicesViewModel advices = new AdvicesViewModel(app);
        Order o = new Order();
        o.id = 1;
        orders.insert(o);
        Comment c = new Comment();
        c.id = 1;
        comments.insert(c);
        Advice a = new Advice();
        a.id = 1;
        a.title = "q";
        // flagged is stored as null; the assertNull below checks it comes back null.
        a.flagged = null;
        advices.repository.new InsertAdvicesTask(advices.repository.dao).execute(Collections.singletonList(a));
        assertNull(Wait.value(advices.advices, l -> l.size() == 1).get(0).flagged);
        // Waiting for each insert to show up before queuing the clear tasks means no clear can run
        // ahead of its insert.
        Wait.value(orders.requests, l -> l.size() == 1);
        Wait.value(comments.repository.items, l -> l.size() == 1);

        OrderRepository orderRepo = orders.repository;
        // Each clear task is run with no arguments; the tables count as emptied only when all
        // three lists reach zero rows.
        orderRepo.new ClearOrdersTask(orderRepo.dao).execute();
        CommentRepository commentRepo = comments.repository;
        commentRepo.new ClearCommentsTask(commentRepo.dao).execute();
        AdviceRepository adviceRepo = advices.repository;
        adviceRepo.new ClearAdvicesTask(adviceRepo.dao).execute();
        Wait.value(orders.requests, List::isEmpty);
        Wait.value(comments.repository.items, List::isEmpty);
        Wait.value(advices.advices, List::isEmpty);
    }

    @Test
    public void aTableThatDiffersFailsTheCheckNamingIt() {
        // A database file with the app's name is made first, holding a settings table with only an
        // id column and version 1, so the app opens a file whose table differs from its own.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("db_legaladvisordatabase"), null);
        db.execSQL("CREATE TABLE `settings` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.setVersion(1);
        db.close();
        try {
            Yourlegaladvisordatabase.getInstance(app).getSettingsDao();
            ((app.database.dao.SettingsDaoImpl) Yourlegaladvisordatabase.getInstance(app).getSettingsDao()).db.j();
            // fail is reached only when neither the getSettingsDao call nor db.j() throws.
            fail();
        } catch (IllegalStateException e) {
            // The message is passed as the assertion text so that a mismatch shows what was
            // actually reported.
            assertTrue(e.getMessage(), e.getMessage().contains("settings(com.alsavio.doitforme.Model.Settings)"));
        }
    }
}
