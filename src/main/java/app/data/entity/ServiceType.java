/*
 * Plain mutable record pairing a service type id and name with a date.
 */
package app.data.entity;

import java.util.Date;

public class ServiceType {

    public int id;

    public String name;

    public Date date;

}
