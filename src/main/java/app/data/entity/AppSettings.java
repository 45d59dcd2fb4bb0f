/*
 * Plain mutable holder for one row of app settings: name, image, description, contact numbers,
 * help URL and a date.
 */
package app.data.entity;

import java.util.Date;

public class AppSettings {

    public int id;

    public String appName;

    public String appImage;

    public String appDescription;

    public String mobile;

    public String tel;

    public String whatsapp;

    public String helpUrl;

    public Date date;

}
