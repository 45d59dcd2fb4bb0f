package c.g.b.u;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for Firebase's RemoteMessage: b the raw bundle, d() the data, e() the
 * notification (null when the bundle has no "gcm.notification.body").
 */
public class q {
    public final Bundle b;

    public q(Bundle bundle) {
        this.b = bundle;
    }

    public Map<String, String> d() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : b.keySet()) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")) {
                data.put(key, b.getString(key));
            }
        }
        return data;
    }

    public a_2 e() {
        String body = b.getString("gcm.notification.body");
        return body == null ? null : new a_2(body);
    }

    /** The notification: a is its body. */
    public static class a_2 {
        public final String a;

        public a_2(String body) {
            this.a = body;
        }
    }
}
