/*
 * Declares the empty interface that OrderDaoImpl implements for order rows.
 */
package app.database.dao;

public interface OrderDao {

}
