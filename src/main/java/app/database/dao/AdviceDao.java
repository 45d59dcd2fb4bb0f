/*
 * Declares the empty interface that AdviceDaoImpl implements for advice rows.
 */
package app.database.dao;

public interface AdviceDao {

}
