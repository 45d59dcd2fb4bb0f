/*
 * Declares the empty interface that NotefocationDaoImpl implements for NoteFocus rows.
 */
package app.database.dao;

public interface NotefocationDao {

}
