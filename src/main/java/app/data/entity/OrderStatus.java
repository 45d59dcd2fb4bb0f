/*
 * Plain mutable record pairing a status id and name with a date.
 */
package app.data.entity;

import java.util.Date;

public class OrderStatus {

    public int id;

    public String name;

    public Date date;

}
