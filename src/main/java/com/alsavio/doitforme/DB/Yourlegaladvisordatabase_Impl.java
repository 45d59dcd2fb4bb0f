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

/**
 * Each DAO is created on first request and then cached for the life of this database object.
 */
public final class Yourlegaladvisordatabase_Impl extends Yourlegaladvisordatabase {
  /**
   * Field names follow the getter names, not the DAO types, e.g. accountDao holds a SettingsDao.
   */
  public volatile SettingsDao accountDao;

  public volatile AdviceDao termDao;

  public volatile CityDao questionDao;

  public volatile OrderStatusDao addressDao;

  public volatile TypesDao messageDao;

  public volatile OrderDao noteDao;

  public volatile CommentDao orderDao;

  public volatile UserDao settingDao;

  public volatile NotefocationDao customerDao;

  /**
   * The open helper's delegate: it creates the tables of a new database and checks them on every
   * open.
   */
  @Override
  public a.r.j_2.a_2 f() {
    return new DatabaseSchemaCallback(this, 1);
  }

  /**
   * Double-checked locking. The volatile read skips the lock once the field is set. The second
   * check inside the lock stops two threads from both creating a DAO. Without volatile, another
   * thread could see a partly built object.
   */
  @Override
  public AdviceDao getTermDao() {
    if (termDao != null) {
      return termDao;
    } else {
      synchronized(this) {
        if(termDao == null) {
          termDao = new AdviceDaoImpl(this);
        }
        return termDao;
      }
    }
  }

  /**
   * Same pattern as getTermDao. All getters lock on this database, so first creations never run
   * concurrently.
   */
  @Override
  public CityDao getQuestionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          questionDao = new CityDaoImpl(this);
        }
        return questionDao;
      }
    }
  }

  @Override
  public CommentDao getOrderDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new CommentDaoImpl(this);
        }
        return orderDao;
      }
    }
  }

  @Override
  public NotefocationDao getCustomerDao() {
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        if(customerDao == null) {
          customerDao = new NotefocationDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  @Override
  public OrderStatusDao getAddressDao() {
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new OrderStatusDaoImpl(this);
        }
        return addressDao;
      }
    }
  }

  @Override
  public OrderDao getNoteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new OrderDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  @Override
  public SettingsDao getAccountDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new SettingsDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  @Override
  public TypesDao getMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new TypesDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public UserDao getSettingDao() {
    if (settingDao != null) {
      return settingDao;
    } else {
      synchronized(this) {
        if(settingDao == null) {
          settingDao = new UserDaoImpl(this);
        }
        return settingDao;
      }
    }
  }
}
