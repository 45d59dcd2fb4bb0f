package com.alsavio.doitforme.DB;

import a.r.i_2;

import android.content.Context;

import app.database.dao.AdviceDao;
import app.database.dao.CityDao;
import app.database.dao.CommentDao;
import app.database.dao.NotefocationDao;
import app.database.dao.OrderDao;
import app.database.dao.OrderStatusDao;
import app.database.dao.SettingsDao;
import app.database.dao.TypesDao;
import app.database.dao.UserDao;

/**
 * Getter names do not match their return types, e.g. getOrderDao returns a CommentDao. Go by the
 * type.
 */
public abstract class Yourlegaladvisordatabase extends i_2 {
    abstract public AdviceDao getTermDao();
    abstract public CityDao  getQuestionDao();
    abstract public CommentDao getOrderDao();
    abstract public NotefocationDao getCustomerDao();
    abstract public OrderStatusDao getAddressDao();
    abstract public OrderDao getNoteDao();
    abstract public SettingsDao getAccountDao();
    abstract public TypesDao getMessageDao();
    abstract public UserDao getSettingDao();
    public static Yourlegaladvisordatabase INSTANCE;

    /**
     * synchronized ensures concurrent first calls build only one instance. Holding the application
     * context keeps the singleton from retaining an activity.
     */
    public static synchronized Yourlegaladvisordatabase getInstance(Context context) {
        if (INSTANCE == null) {
            Context applicationContext = context.getApplicationContext();
            String DATABASE_NAME = "db_legaladvisordatabase";
            if (DATABASE_NAME == null || DATABASE_NAME.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            i_2.a_2<Yourlegaladvisordatabase> builder =
                    new i_2.a_2<>(applicationContext,
                            Yourlegaladvisordatabase.class, DATABASE_NAME);
            builder.h = false;
            builder.i = true;
            // The instance is built once and reused for the life of the process.
            INSTANCE = builder.a();
        }
        return INSTANCE;
    }
}
