/*
 * Plain mutable note record with an integer priority, text and date.
 */
package app.data.entity;

import java.util.Date;

public class NoteFocus {

    public int id;

    public int priority;

    public String text;

    public Date date;

}
