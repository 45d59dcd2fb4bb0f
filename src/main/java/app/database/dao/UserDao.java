/*
 * An empty interface with no methods; UserDaoImpl implements it.
 */
package app.database.dao;

public interface UserDao {
}
