/*
 * Plain holder for one order: its ids, request and reply texts, title, cost kept as text, status
 * and type names, two Reply file lists and two dates.
 */
package app.data.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable because it is passed between screens, so every object in both lists must be
 * Serializable too.
 */
public class Order implements Serializable {

    public int id;

    public String name;

    public String requestText;

    public String replyText;

    public int statusId;

    public int cityId;

    public int typeId;

    public String title;

    public String orderCost;

    public String statusName;

    public String typeName;

    public List<Reply> requestFiles;

    public List<Reply> replyFiles;

    public Date date;

    public Date dateReplay;
}
