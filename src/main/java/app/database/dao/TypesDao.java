/*
 * An empty interface with no methods; TypesDaoImpl implements it.
 */
package app.database.dao;

public interface TypesDao {
}
