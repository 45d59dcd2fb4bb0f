/*
 * Label paired with an integer count, both set through the constructor.
 */
package app.data.entity;

public class Tag {

    public String label;
    public int count;

    public Tag(String label, String message, int i) {
        this.label = label;
        this.count = i;
    }
}
