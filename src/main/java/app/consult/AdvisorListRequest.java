package app.consult;

import com.alsavio.doitforme.AllAdvisorActivity;

import java.util.Map;

public class AdvisorListRequest extends c.a.b.v.h_2 {
    public AdvisorListRequest(
            AllAdvisorActivity _activity,
            int method,
            String url,
            c.a.b.p.b_2 listener,
            c.a.b.p.a_2 errorListener) {

        super(method, url, listener, errorListener);
    }

    /**
     * This request sends no params, and the activity argument is not stored.
     */
    @Override
    public Map<String, String> e() {
        return null;
    }
}
