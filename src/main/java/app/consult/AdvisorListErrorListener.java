package app.consult;

import android.widget.Toast;

import com.alsavio.doitforme.AllAdvisorActivity;

public class AdvisorListErrorListener implements c.a.b.p.a_2 {
    public final AllAdvisorActivity activity;

    public AdvisorListErrorListener(AllAdvisorActivity _activity){
        activity = _activity;
    }

    /**
     * This handler only logs and toasts; the empty view and the list stay as they were.
     */
    @Override
    public void a(c.a.b.t error) {
        error.printStackTrace();
        Toast.makeText(activity, "onErrorResponse" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
};
