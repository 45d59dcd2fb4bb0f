/*
 * Closes the fragment's choice dialog when the close icon is clicked, using whichever dialog the
 * fragment holds at that moment.
 */
package app.advisor;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final AdvisorFragment fragment;

    public DismissClickListener(AdvisorFragment advisorFragment){
        this.fragment = advisorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.choiceDialog.dismiss();
    }
}
