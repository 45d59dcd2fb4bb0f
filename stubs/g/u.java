package g;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for OkHttp's MediaType: a(text) parses it, c is its charset or null. */
public final class u {
    static final Pattern CHARSET = Pattern.compile("(?i);\\s*charset=\"?([^\";]+)\"?");
    public final String a;
    public final String c;

    u(String text, String charset) {
        this.a = text;
        this.c = charset;
    }

    /** Null for a null or blank type. */
    public static u a(String text) {
        // Any text holding a slash is accepted; OkHttp returns null unless the text is a
        // well-formed type/subtype.
        if (text == null || text.trim().isEmpty() || !text.contains("/")) return null;
        Matcher m = CHARSET.matcher(text);
        return new u(text, m.find() ? m.group(1).toLowerCase(Locale.US) : null);
    }

    @Override
    public String toString() {
        return a;
    }
}
