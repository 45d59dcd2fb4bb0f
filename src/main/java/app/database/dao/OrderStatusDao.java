/*
 * Declares the empty interface that OrderStatusDaoImpl implements for status rows.
 */
package app.database.dao;

public interface OrderStatusDao {

}
