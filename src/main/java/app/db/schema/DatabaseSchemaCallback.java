/*
 * Defines and checks a fixed SQLite schema of nine tables: settings, advices, cities, OrderStatus,
 * types, orders, comment, User and Notefocation. Method a creates each table with CREATE TABLE IF
 * NOT EXISTS, so running it on a database that already has a table leaves that table as it is. It
 * then writes one row with id 42 into room_master_table, and INSERT OR REPLACE overwrites any row
 * already stored under that id. Method b rebuilds, table by table, a column description that
 * mirrors those statements and compares it with what it reads from the open database. It returns a
 * failing result with an Expected/Found message at the first difference, or a passing result once
 * all nine match, so the SQL in a and the descriptions in b must be edited together.
 */
package app.db.schema;

import a.r.j_2;
import a.r.q.c_2;
import a.t.a.b_2;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of j_2.a_2 built from a database object and a version number. The superclass receives
 * only the version, and the two overrides a and b supply table creation and the schema check.
 */
public class DatabaseSchemaCallback extends j_2.a_2 {
    public final Yourlegaladvisordatabase_Impl database;

    /**
     * The version goes straight to the superclass constructor, which Java requires to run before
     * the field is assigned; this class does not read the version again.
     */
    public DatabaseSchemaCallback(Yourlegaladvisordatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates every table and stores the schema identity hash.
    @Override
    public void a(b_2 db) {
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`date` TEXT, `id` INTEGER NOT NULL, `app_name` TEXT, `app_image` TEXT, `app_description` TEXT, `mobile` TEXT, `tel` TEXT, `whatsapp` TEXT, `help_url` TEXT, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `advices` (`date` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `expandable` INTEGER, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`date` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `cnt_id` INTEGER NOT NULL, `map_1` REAL NOT NULL, `map_2` REAL NOT NULL, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `OrderStatus` (`date` TEXT, `id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `types` (`date` TEXT, `id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`date_requst` TEXT, `date_replay` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `requst_text` TEXT, `replay_text` TEXT, `status_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `title` TEXT, `order_cost` TEXT, `status_name` TEXT, `type_name` TEXT, `requsetfiles` TEXT, `replayfiles` TEXT, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`date` TEXT, `id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `comments` TEXT, `name` TEXT, `is_lawyer` INTEGER NOT NULL, `requsetfiles` TEXT, `replayfiles` TEXT, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `User` (`date` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `city_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `Notefocation` (`date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `message` TEXT)");
        ((a.t.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a.t.a.f.a_2) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d1e01d959cbe1e9db48fada9874dc04')");
    }

    // Compares each table found in the database with the expected columns.
    @Override
    public j_2.b_2 b(b_2 db) {
        // Each column map is sized to its table's column count, here 9 for settings. In every
        // descriptor the third argument is true exactly where a declares the column NOT NULL, and
        // the fourth is 1 only for id, the PRIMARY KEY column, and 0 for the rest; for settings,
        // id is the only column with true and 1.
        HashMap<String, c_2.a_2> _columnsSettings = new HashMap<>(9);
        _columnsSettings.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsSettings.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSettings.put("app_name", new c_2.a_2("app_name", "TEXT", false, 0, null, 1));
        _columnsSettings.put("app_image", new c_2.a_2("app_image", "TEXT", false, 0, null, 1));
        _columnsSettings.put("app_description", new c_2.a_2("app_description", "TEXT", false, 0, null, 1));
        _columnsSettings.put("mobile", new c_2.a_2("mobile", "TEXT", false, 0, null, 1));
        _columnsSettings.put("tel", new c_2.a_2("tel", "TEXT", false, 0, null, 1));
        _columnsSettings.put("whatsapp", new c_2.a_2("whatsapp", "TEXT", false, 0, null, 1));
        _columnsSettings.put("help_url", new c_2.a_2("help_url", "TEXT", false, 0, null, 1));
        // The expected settings table has no foreign keys and no indices, which matches its CREATE
        // statement in a, since that statement declares neither.
        HashSet<c_2.b_2> _foreignKeysSettings = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesSettings = new HashSet<>(0);
        c_2 _infoSettings = new c_2("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        // Reads the current description of the table from db under the same name the CREATE
        // statement uses. A table renamed in a but not here, or the reverse, would fail this
        // comparison.
        c_2 _existingSettings = c_2.a(db, "settings");
        // The first mismatch returns at once, so none of the later tables are examined. The
        // message joins the expected description and the one read from db behind Expected and
        // Found labels, which lets a reader compare them side by side.
        if (!_infoSettings.equals(_existingSettings)) {
            return new j_2.b_2(false, "settings(com.alsavio.doitforme.Model.Settings).\n Expected:\n" + _infoSettings + "\n Found:\n" + _existingSettings);
        }
        // Advices has five columns; expandable is INTEGER but nullable, so it carries false and 0,
        // unlike the NOT NULL integer columns in later tables.
        HashMap<String, c_2.a_2> _columnsAdvices = new HashMap<>(5);
        _columnsAdvices.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsAdvices.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAdvices.put("title", new c_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAdvices.put("body", new c_2.a_2("body", "TEXT", false, 0, null, 1));
        _columnsAdvices.put("expandable", new c_2.a_2("expandable", "INTEGER", false, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysAdvices = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesAdvices = new HashSet<>(0);
        c_2 _infoAdvices = new c_2("advices", _columnsAdvices, _foreignKeysAdvices, _indicesAdvices);
        c_2 _existingAdvices = c_2.a(db, "advices");
        if (!_infoAdvices.equals(_existingAdvices)) {
            return new j_2.b_2(false, "advices(com.alsavio.doitforme.Model.Advices).\n Expected:\n" + _infoAdvices + "\n Found:\n" + _existingAdvices);
        }
        // In cities, cnt_id, map_1 and map_2 are all NOT NULL in a and so carry true; map_1 and
        // map_2 are REAL, the only columns in the schema that are neither TEXT nor INTEGER.
        HashMap<String, c_2.a_2> _columnsCities = new HashMap<>(6);
        _columnsCities.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsCities.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCities.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCities.put("cnt_id", new c_2.a_2("cnt_id", "INTEGER", true, 0, null, 1));
        _columnsCities.put("map_1", new c_2.a_2("map_1", "REAL", true, 0, null, 1));
        _columnsCities.put("map_2", new c_2.a_2("map_2", "REAL", true, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysCities = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesCities = new HashSet<>(0);
        c_2 _infoCities = new c_2("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        c_2 _existingCities = c_2.a(db, "cities");
        if (!_infoCities.equals(_existingCities)) {
            return new j_2.b_2(false, "cities(com.alsavio.doitforme.Model.Cities).\n Expected:\n" + _infoCities + "\n Found:\n" + _existingCities);
        }
        // OrderStatus and types, checked next, have the same three columns, date, id and name.
        // They are still separate tables with separate checks, so a change to one does not carry
        // over to the other.
        HashMap<String, c_2.a_2> _columnsOrderStatus = new HashMap<>(3);
        _columnsOrderStatus.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsOrderStatus.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsOrderStatus.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysOrderStatus = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesOrderStatus = new HashSet<>(0);
        c_2 _infoOrderStatus = new c_2("OrderStatus", _columnsOrderStatus, _foreignKeysOrderStatus, _indicesOrderStatus);
        c_2 _existingOrderStatus = c_2.a(db, "OrderStatus");
        if (!_infoOrderStatus.equals(_existingOrderStatus)) {
            return new j_2.b_2(false, "OrderStatus(com.alsavio.doitforme.Model.OrderStatus).\n Expected:\n" + _infoOrderStatus + "\n Found:\n" + _existingOrderStatus);
        }
        HashMap<String, c_2.a_2> _columnsTypes = new HashMap<>(3);
        _columnsTypes.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsTypes.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTypes.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysTypes = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesTypes = new HashSet<>(0);
        c_2 _infoTypes = new c_2("types", _columnsTypes, _foreignKeysTypes, _indicesTypes);
        c_2 _existingTypes = c_2.a(db, "types");
        if (!_infoTypes.equals(_existingTypes)) {
            return new j_2.b_2(false, "types(com.alsavio.doitforme.Model.Types).\n Expected:\n" + _infoTypes + "\n Found:\n" + _existingTypes);
        }
        // Orders is the widest table, with 15 columns. It has no plain date column; its dates are
        // date_requst and date_replay, spelled exactly as in a, and status_id, city_id and type_id
        // are its only NOT NULL columns besides id.
        HashMap<String, c_2.a_2> _columnsOrders = new HashMap<>(15);
        _columnsOrders.put("date_requst", new c_2.a_2("date_requst", "TEXT", false, 0, null, 1));
        _columnsOrders.put("date_replay", new c_2.a_2("date_replay", "TEXT", false, 0, null, 1));
        _columnsOrders.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsOrders.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsOrders.put("requst_text", new c_2.a_2("requst_text", "TEXT", false, 0, null, 1));
        _columnsOrders.put("replay_text", new c_2.a_2("replay_text", "TEXT", false, 0, null, 1));
        _columnsOrders.put("status_id", new c_2.a_2("status_id", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("city_id", new c_2.a_2("city_id", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("type_id", new c_2.a_2("type_id", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("title", new c_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsOrders.put("order_cost", new c_2.a_2("order_cost", "TEXT", false, 0, null, 1));
        _columnsOrders.put("status_name", new c_2.a_2("status_name", "TEXT", false, 0, null, 1));
        _columnsOrders.put("type_name", new c_2.a_2("type_name", "TEXT", false, 0, null, 1));
        _columnsOrders.put("requsetfiles", new c_2.a_2("requsetfiles", "TEXT", false, 0, null, 1));
        _columnsOrders.put("replayfiles", new c_2.a_2("replayfiles", "TEXT", false, 0, null, 1));
        // No foreign keys are declared for status_id, city_id or type_id, so the expected set
        // stays empty and the check treats them as plain integer columns.
        HashSet<c_2.b_2> _foreignKeysOrders = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesOrders = new HashSet<>(0);
        c_2 _infoOrders = new c_2("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        c_2 _existingOrders = c_2.a(db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
            return new j_2.b_2(false, "orders(com.alsavio.doitforme.Model.Orders).\n Expected:\n" + _infoOrders + "\n Found:\n" + _existingOrders);
        }
        // The comment table has eight columns, and order_id and is_lawyer are NOT NULL besides id.
        // It shares the requsetfiles and replayfiles column names with orders.
        HashMap<String, c_2.a_2> _columnsComment = new HashMap<>(8);
        _columnsComment.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsComment.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsComment.put("order_id", new c_2.a_2("order_id", "INTEGER", true, 0, null, 1));
        _columnsComment.put("comments", new c_2.a_2("comments", "TEXT", false, 0, null, 1));
        _columnsComment.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsComment.put("is_lawyer", new c_2.a_2("is_lawyer", "INTEGER", true, 0, null, 1));
        _columnsComment.put("requsetfiles", new c_2.a_2("requsetfiles", "TEXT", false, 0, null, 1));
        _columnsComment.put("replayfiles", new c_2.a_2("replayfiles", "TEXT", false, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysComment = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesComment = new HashSet<>(0);
        c_2 _infoComment = new c_2("comment", _columnsComment, _foreignKeysComment, _indicesComment);
        c_2 _existingComment = c_2.a(db, "comment");
        if (!_infoComment.equals(_existingComment)) {
            return new j_2.b_2(false, "comment(com.alsavio.doitforme.Model.Comment).\n Expected:\n" + _infoComment + "\n Found:\n" + _existingComment);
        }
        // User has six columns, and city_id is its only NOT NULL column besides id.
        HashMap<String, c_2.a_2> _columnsUser = new HashMap<>(6);
        _columnsUser.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsUser.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new c_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new c_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("city_id", new c_2.a_2("city_id", "INTEGER", true, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysUser = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesUser = new HashSet<>(0);
        c_2 _infoUser = new c_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        c_2 _existingUser = c_2.a(db, "User");
        if (!_infoUser.equals(_existingUser)) {
            return new j_2.b_2(false, "User(com.alsavio.doitforme.Model.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
        }
        // Notefocation is the last table checked. Its order_id is NOT NULL in a and so carries
        // true, while date and message stay nullable.
        HashMap<String, c_2.a_2> _columnsNotefocation = new HashMap<>(4);
        _columnsNotefocation.put("date", new c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsNotefocation.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNotefocation.put("order_id", new c_2.a_2("order_id", "INTEGER", true, 0, null, 1));
        _columnsNotefocation.put("message", new c_2.a_2("message", "TEXT", false, 0, null, 1));
        HashSet<c_2.b_2> _foreignKeysNotefocation = new HashSet<>(0);
        HashSet<c_2.d_2> _indicesNotefocation = new HashSet<>(0);
        c_2 _infoNotefocation = new c_2("Notefocation", _columnsNotefocation, _foreignKeysNotefocation, _indicesNotefocation);
        c_2 _existingNotefocation = c_2.a(db, "Notefocation");
        if (!_infoNotefocation.equals(_existingNotefocation)) {
            return new j_2.b_2(false, "Notefocation(com.alsavio.doitforme.Model.Notefocation).\n Expected:\n" + _infoNotefocation + "\n Found:\n" + _existingNotefocation);
        }
        // Reached only after all nine tables have matched, so there is no message to carry and it
        // is null. Room_master_table is created in a but is not one of the tables compared here.
        return new j_2.b_2(true, null);
    }
}
