/*
 * Keeps a single database for the process, built lazily on the first getInstance call through the
 * i_2.a_2 builder, and declares nine abstract DAO accessors that a subclass supplies. getInstance
 * is synchronized, so concurrent first calls build only one instance, and every later call returns
 * that same object.
 */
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

public abstract class Yourlegaladvisordatabase extends i_2 {
    abstract public AdviceDao getAdviceDao();
    abstract public CityDao getCityDao();
    abstract public CommentDao getCommentDao();
    abstract public NotefocationDao getNotefocationDao();
    abstract public OrderStatusDao getOrderStatusDao();
    abstract public OrderDao getOrderDao();
    abstract public SettingsDao getSettingsDao();
    abstract public TypesDao getTypesDao();
    abstract public UserDao getUserDao();
    /**
     * Null until the first getInstance call builds the database, then returned unchanged on every
     * later call.
     */
    public static Yourlegaladvisordatabase INSTANCE;

    public static synchronized Yourlegaladvisordatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The builder gets the application context, so the stored instance holds that context
            // and not the caller's.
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
            // builder.a() builds the database, and the result is kept so later calls skip
            // construction.
            INSTANCE = builder.a();
        }
        return INSTANCE;
    }
}
