/*
 * Fills the adviser-type dialog's list. On each emission of the observed list, it stores the list
 * in the fragment's advisers field and sets a new FragmentCityAdapter on that dialog's dialog_list
 * view.
 */
package app.advisor;

import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import app.adapters.FragmentCityAdapter;

import com.alsavio.doitforme.R;

import java.util.List;

public class AdviserObserver implements Observer {
    public final AdvisorFragment fragment;
    public final View view;
    public AdviserObserver(AdvisorFragment advisorFragment, View view) {
        this.fragment = advisorFragment;
        this.view = view;
    }

    @Override
    public void onChanged(Object ls) {
        List list = (List) ls;
        fragment.advisers = list;
        ((ListView) this.view.findViewById(R.id.dialog_list)).setAdapter(new FragmentCityAdapter(this.fragment,list));
    }
}
