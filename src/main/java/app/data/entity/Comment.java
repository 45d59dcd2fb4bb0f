/*
 * Serializable comment record whose two list fields both hold Reply objects.
 */
package app.data.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Comment  implements Serializable {

    public int id;

    public int orderId;

    public String text;

    public Date date;

    public int rating;

    public String author;

    /**
     * Null until assigned, since nothing here creates the list.
     */
    public List<Reply> replies;

    public List<Reply> attachments;
}
