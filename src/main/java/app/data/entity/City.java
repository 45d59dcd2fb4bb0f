/*
 * Plain mutable city record; coordinates are doubles with no range checks.
 */
package app.data.entity;

import java.util.Date;

public class City {

    public int id;

    public String name;

    public int rank;

    public double latitude;

    public double longitude;

    public Date date;

}
