/*
 * Declares the empty interface that CommentDaoImpl implements for comment rows.
 */
package app.database.dao;

public interface CommentDao {

}
