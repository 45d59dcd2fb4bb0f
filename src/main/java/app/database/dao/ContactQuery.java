/*
 * Runs a prepared select against the user DAO's database and maps each row to a User. It looks up
 * the date, id, name, email, phone and city_id column indexes once, then reads each row into a new
 * User and collects the users in cursor order.
 */
package app.database.dao;

import android.database.Cursor;

import a.b.k.k.i_2;
import a.r.k;

import app.data.entity.User;
import app.drawable.converter.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ContactQuery implements Callable<List<User>> {

    /**
     * Only its db field is used, to open the cursor.
     */
    public final UserDaoImpl database;
    public final k statement ;


    public ContactQuery(UserDaoImpl database, k statement) {
        this.database = database;
        this.statement = statement;

    }


    @Override
    public List<User> call() {

        Cursor _cursor = a.r.q.b_2.a(this.database.db, this.statement, false, null);
        try {
            final int _cursorIndexOfDate = i_2.a(_cursor, "date");
            final int _cursorIndexOfId = i_2.a(_cursor, "id");
            final int _cursorIndexOfName = i_2.a(_cursor, "name");
            final int _cursorIndexOfEmail = i_2.a(_cursor, "email");
            final int _cursorIndexOfPhone = i_2.a(_cursor, "phone");
            // The city_id column is read into the role field.
            final int _cursorIndexOfRole = i_2.a(_cursor, "city_id");
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final User _item;
                _item = new User();
                _item.date =Converters.toDate(_cursor.getString(_cursorIndexOfDate)) ;
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.email = _cursor.getString(_cursorIndexOfEmail);
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
                _item.role=_cursor.getInt(_cursorIndexOfRole);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so an exception while mapping rows still releases the cursor.
            _cursor.close();
        }
    }



    @Override
    public void finalize() {
        // Invoked only if the garbage collector finalizes this query object.
        this.statement.h();
    }

}
