package app.database.dao;

/**
 * Declares no methods; CityDaoImpl exposes its insert adapter as a public field.
 */
public interface CityDao {

}
