package c.b.b;

/** Stand-in for Fast Android Networking's Priority. */
public enum i_2 {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
