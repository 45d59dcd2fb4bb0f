/*
 * Serializable holder of a name, phone and email as plain strings.
 */
package app.data.entity;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    public String name;
    public String phone;
    public String email;

}
