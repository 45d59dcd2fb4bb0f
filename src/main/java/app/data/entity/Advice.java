/*
 * Plain mutable advice record held in public fields, with no logic.
 */
package app.data.entity;

import java.util.Date;

public class Advice {

    public int id;

    public String title;

    public String content;

    public Date date;

    public Boolean flagged;

}
