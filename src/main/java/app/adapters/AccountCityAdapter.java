/*
 * Feeds city names into a list-style view and, when a row is tapped, copies the chosen city's name
 * and id into the EditAccountActivity that created the adapter, then closes its dialog. getView
 * fills rows using the shared static inflater and reuses each row's holder through the view tag.
 * It also attaches a click listener tied to the row's position. That listener reads the activity's
 * own cities list at that position, so that list and this adapter's list must hold the same cities
 * in the same order. The context passed in must be that activity, because the click handler casts
 * it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.data.entity.City;

import com.alsavio.doitforme.EditAccountActivity;
import com.alsavio.doitforme.R;

import java.util.List;

public class AccountCityAdapter extends BaseAdapter implements View.OnClickListener{

	public List<City> cities;
	public Context context;
	public City selectedCity=null;
	/**
	 * Static, so every instance shares one inflater, and each new adapter replaces it with one
	 * taken from the newest context.
	 */
	public static LayoutInflater inflater=null;

	public static class AccountCityViewHolder {
		public TextView nameView;
	}

	public AccountCityAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Returns the position itself rather than a City, so getItem(3) gives back 3.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		AccountCityViewHolder viewHolder;
		if(convertView == null){
			// With a null parent, the row layout's own layout_ attributes are not applied.
			convertView = inflater.inflate(R.layout.citys_adapter, null);
			viewHolder = new AccountCityViewHolder();
			viewHolder.nameView = convertView.findViewById(R.id.city_item);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (AccountCityViewHolder) convertView.getTag();
		}
		if(cities.size()<=0)
		{
			viewHolder.nameView.setText("لاتوجد بيانات");
		}
		else
		{
			selectedCity=null;
			City city = cities.get(position);
			// After a layout pass this holds the last city bound, not the one the user tapped.
			selectedCity=city;
			viewHolder.nameView.setText(city.name);
			convertView.setOnClickListener(new AccountCityClickListener(position));
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
	}

	public class AccountCityClickListener implements View.OnClickListener {

		public int position;

		public AccountCityClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			EditAccountActivity act= ((EditAccountActivity) context);
			notifyDataSetChanged();
			City city=act.cities.get(position);
			act.cityNameView.setText(city.name);
			// The activity receives the city's id, not its position in the list.
			act.selectedCityIndex=city.id;
			act.cityDialog.dismiss();
		}
	}

	
}
