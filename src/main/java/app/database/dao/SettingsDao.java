/*
 * An empty interface with no methods; SettingsDaoImpl implements it.
 */
package app.database.dao;

public interface SettingsDao {
}
