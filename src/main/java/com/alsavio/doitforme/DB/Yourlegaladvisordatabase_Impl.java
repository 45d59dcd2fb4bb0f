/*
 * Concrete database that hands out one DAO of each of the nine types, each created on first
 * request and cached in its own volatile field. Every DAO is built with this database as its
 * argument. Every getter uses double-checked locking on this instance: an unlocked read returns a
 * cached DAO, and creation happens only under the lock. f supplies the schema callback built with
 * this database and 1.
 */
package com.alsavio.doitforme.DB;

import app.database.dao.AdviceDao;
import app.database.dao.AdviceDaoImpl;
import app.database.dao.CityDao;
import app.database.dao.CityDaoImpl;
import app.database.dao.CommentDao;
import app.database.dao.CommentDaoImpl;
import app.database.dao.NotefocationDao;
import app.database.dao.NotefocationDaoImpl;
import app.database.dao.OrderDao;
import app.database.dao.OrderDaoImpl;
import app.database.dao.OrderStatusDao;
import app.database.dao.OrderStatusDaoImpl;
import app.database.dao.SettingsDao;
import app.database.dao.SettingsDaoImpl;
import app.database.dao.TypesDao;
import app.database.dao.TypesDaoImpl;
import app.database.dao.UserDao;
import app.database.dao.UserDaoImpl;
import app.db.schema.DatabaseSchemaCallback;

public final class Yourlegaladvisordatabase_Impl extends Yourlegaladvisordatabase {
  /**
   * Each DAO field stays null until its getter first runs, then holds the only DAO of that type
   * this instance hands out. Volatile lets the unlocked null check in a getter see a fully built
   * object.
   */
  public volatile SettingsDao settingsDao;

  public volatile AdviceDao adviceDao;

  public volatile CityDao cityDao;

  public volatile OrderStatusDao orderStatusDao;

  public volatile TypesDao typesDao;

  public volatile OrderDao orderDao;

  public volatile CommentDao commentDao;

  public volatile UserDao userDao;

  public volatile NotefocationDao notefocationDao;

  /**
   * The open helper's delegate: it creates the tables of a new database and checks them on every
   * open.
   */
  @Override
  public a.r.j_2.a_2 f() {
    // A new callback object is created on each call.
    return new DatabaseSchemaCallback(this, 1);
  }

  @Override
  public AdviceDao getAdviceDao() {
    // Fast path: once the DAO exists, no lock is taken.
    if (adviceDao != null) {
      return adviceDao;
    } else {
      synchronized(this) {
        // Two threads can both see null before either takes the lock. Without this second check
        // the later one would replace the first DAO, and callers would hold different instances.
        if(adviceDao == null) {
          adviceDao = new AdviceDaoImpl(this);
        }
        return adviceDao;
      }
    }
  }

  /**
   * Same pattern as getAdviceDao. All getters lock on this database, so first creations never run
   * concurrently.
   */
  @Override
  public CityDao getCityDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new CityDaoImpl(this);
        }
        return cityDao;
      }
    }
  }

  /**
   * Same double-checked pattern, so each DAO is built at most once per database instance.
   */
  @Override
  public CommentDao getCommentDao() {
    if (commentDao != null) {
      return commentDao;
    } else {
      synchronized(this) {
        if(commentDao == null) {
          commentDao = new CommentDaoImpl(this);
        }
        return commentDao;
      }
    }
  }

  @Override
  public NotefocationDao getNotefocationDao() {
    if (notefocationDao != null) {
      return notefocationDao;
    } else {
      synchronized(this) {
        if(notefocationDao == null) {
          notefocationDao = new NotefocationDaoImpl(this);
        }
        return notefocationDao;
      }
    }
  }

  @Override
  public OrderStatusDao getOrderStatusDao() {
    if (orderStatusDao != null) {
      return orderStatusDao;
    } else {
      synchronized(this) {
        if(orderStatusDao == null) {
          orderStatusDao = new OrderStatusDaoImpl(this);
        }
        return orderStatusDao;
      }
    }
  }

  @Override
  public OrderDao getOrderDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new OrderDaoImpl(this);
        }
        return orderDao;
      }
    }
  }

  @Override
  public SettingsDao getSettingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public TypesDao getTypesDao() {
    if (typesDao != null) {
      return typesDao;
    } else {
      synchronized(this) {
        if(typesDao == null) {
          typesDao = new TypesDaoImpl(this);
        }
        return typesDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
