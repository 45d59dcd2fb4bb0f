package app.orders;

import c.a.b.p;
import c.a.b.v.h_2;

import java.util.Map;

public class NoHeadersRequest extends h_2 {

    public NoHeadersRequest(
            final ViewModelHolder holder,
            int method,
            String url,
            p.b_2<String> listener,
            p.a_2 errorListener
    ) {
        super(method, url, listener, errorListener);
    }

    /**
     * Returns null here, where the request in OrderFetcher returns a map.
     */
    @Override
    public Map<String, String> e() {
        return null;
    }
}
