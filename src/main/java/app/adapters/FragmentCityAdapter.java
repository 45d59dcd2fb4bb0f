/*
 * Lists service types by name for choosing inside an AdvisorFragment. Tapping a row writes that
 * type's name into the fragment's adviserType view and closes its choice dialog. Rows reuse their
 * holder through the view tag and share one static inflater, and each bind attaches a listener
 * tied to the row's position. The listener reads the fragment's advisers list at that position, so
 * that list must match this adapter's cities list in order. The fragment passed in must be an
 * AdvisorFragment.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.advisor.AdvisorFragment;
import app.data.entity.ServiceType;

import com.alsavio.doitforme.R;

import java.util.List;

public class FragmentCityAdapter extends BaseAdapter implements View.OnClickListener{

	public List<ServiceType> cities;
	public Fragment fragment;
	public ServiceType selectedCity=null;
	/**
	 * Static, so all instances share it, and the latest constructor call replaces it.
	 */
	public static LayoutInflater inflater=null;

	public static class FragmentCityViewHolder {
		public TextView nameView;
	}

	public FragmentCityAdapter(Fragment fragment, List<ServiceType> cities) {
		this.fragment = fragment;
		this.cities = cities;

		// The inflater is taken from fragment.getActivity() at construction time; a null result fails here.
		inflater = (LayoutInflater)fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Keeps one row for the "no data" message when the list is empty
	@Override
	public int getCount() {
		if(cities.size()<=0)
			return 1;
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		FragmentCityViewHolder viewHolder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.citys_adapter, null);
			viewHolder = new FragmentCityViewHolder();
			viewHolder.nameView = convertView.findViewById(R.id.city_item);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (FragmentCityViewHolder) convertView.getTag();
		}
		if(cities.size()<=0)
		{
			viewHolder.nameView.setText("لاتوجد بيانات");
		}
		else
		{
			selectedCity=null;
			ServiceType city = cities.get(position);
			// After binding, this holds the last service type shown, not the one tapped.
			selectedCity=city;
			viewHolder.nameView.setText(city.name);
			convertView.setOnClickListener(new FragmentCityClickListener(position));
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
	}

	public class FragmentCityClickListener implements View.OnClickListener {

		public int position;

		public FragmentCityClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			AdvisorFragment act= ((AdvisorFragment) fragment);
			notifyDataSetChanged();
			ServiceType city=act.advisers.get(position);
			act.adviserType.setText(city.name);
			// Only the name is handed back to the fragment; no id is stored.
			act.choiceDialog.dismiss();
		}
	}

	
}
