/*
 * Serializable reply text with a like count, stored in Comment lists.
 */
package app.data.entity;

import java.io.Serializable;

public class Reply  implements Serializable {
    public String text;
    public int likes;
}
