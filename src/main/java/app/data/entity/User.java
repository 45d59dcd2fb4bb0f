/*
 * Plain mutable user record; the role is kept as a bare int.
 */
package app.data.entity;

import java.util.Date;

public class User {

    public int id;

    public String name;

    public String phone;

    public String email;

    public int role;

    public Date date;

}
