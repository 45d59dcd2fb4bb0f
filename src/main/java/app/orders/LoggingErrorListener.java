package app.orders;

import c.a.b.p;
import c.a.b.t;

public class LoggingErrorListener implements p.a_2 {

    public LoggingErrorListener(ViewModelHolder holder) {

    }

    /**
     * Errors are only printed; nothing is shown or stored.
     */
    @Override
    public void a(t error) {
        error.printStackTrace();
    }
}
