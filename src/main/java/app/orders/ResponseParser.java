/*
 * Volley success listener that loads reference data from one response into local repositories:
 * settings, advices, order statuses, cities and service types. onResponse does nothing unless
 * status is "1". It then maps each data array to entities and hands them to insert tasks built on
 * repositories reached through the shared ViewModelHolder. Advices are replaced: a clear task is
 * started before their insert. The other kinds only receive inserts. A JSONException stops the
 * rest, and work already handed off is kept.
 */
package app.orders;

import app.data.entity.Advice;
import app.data.entity.AppSettings;
import app.data.entity.City;
import app.data.entity.OrderStatus;
import app.data.entity.ServiceType;
import app.viewmodel.AdviceRepository;
import app.viewmodel.CityRepository;
import app.viewmodel.OrderStatusRepository;
import app.viewmodel.ServiceTypeRepository;
import app.viewmodel.SettingsRepository;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser implements Response.Listener<String> {


    /**
     * Supplies the five view models whose repository and dao fields the tasks are built from.
     */
    public final ViewModelHolder holder;

    public ResponseParser(ViewModelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            // A failed status leaves every repository untouched and shows nothing to the user.
            if (!status.equals("1")) {
                return;
            }

            JSONObject data = jsonResponse.getJSONObject("data");
            // All five arrays are fetched before any write, so a response missing one of them
            // throws here and changes nothing.
            JSONArray settings = data.getJSONArray("settings");
            JSONArray advices = data.getJSONArray("advices");
            JSONArray statuses = data.getJSONArray("OrderStatus");
            JSONArray cities = data.getJSONArray("cities");
            JSONArray types = data.getJSONArray("types");

            ArrayList<AppSettings> appSettings = new ArrayList<AppSettings>();
            for (int i = 0; i < settings.length(); i++) {
                AppSettings appSetting = new AppSettings();
                JSONObject jsonObject = settings.getJSONObject(i);

                // Every settings entry gets the same id 1, whatever the JSON holds.
                appSetting.id = 1;
                appSetting.appName = jsonObject.getString("app_name");
                appSetting.appImage = jsonObject.getString("app_image");
                appSetting.appDescription = jsonObject.getString("app_description");
                appSetting.mobile = jsonObject.getString("mobile");
                appSetting.tel = jsonObject.getString("tel");
                appSetting.whatsapp = jsonObject.getString("whatsapp");
                appSetting.helpUrl = jsonObject.getString("help_url");
                jsonObject.getString("help_url");

                String dateStr = jsonObject.getString("updated_at");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // An updated_at that fails to parse is ignored, which leaves date as constructed,
                // and the entry is still added.
                try {
                    appSetting.date = dateFormat.parse(dateStr);
                } catch (Exception ex) {
                }

                appSettings.add(appSetting);
            }

            SettingsRepository settingsRepository = this.holder.settingsViewModel.repository;
            // Settings are handed off as one list. The task is an inner-class instance bound to
            // this repository object.
            settingsRepository.new InsertSettingTask(settingsRepository.dao).execute(appSettings);
            AdviceRepository adviceRepository = this.holder.advicesViewModel.repository;
            // The clear task is started before any advice is parsed. If parsing below throws, the
            // clear has already been issued while no new advices have.
            adviceRepository.new ClearAdvicesTask(adviceRepository.dao).execute();

            ArrayList<Advice> adviceArr = new ArrayList<Advice>();
            for(int i = 0; i < advices.length();i++){
                Advice advice = new Advice();
                JSONObject jsonObject = advices.getJSONObject(i);

                advice.id = jsonObject.getInt("id");
                advice.title = jsonObject.getString("title");
                advice.content = jsonObject.getString("body");
                advice.flagged = false;

                // Advices take their date from created_at; the other kinds use updated_at.
                String dateStr          = jsonObject.getString("created_at");
                SimpleDateFormat dateFormat     = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    advice.date = dateFormat.parse(dateStr);
                } catch (Exception ex) {   }
                adviceArr.add(advice);
            }

            adviceRepository = this.holder.advicesViewModel.repository;
            // All parsed advices go in one list, after the clear task was started.
            adviceRepository.new InsertAdvicesTask(adviceRepository.dao).execute(adviceArr);

            ArrayList<OrderStatus> orderStatusesArr = new ArrayList<OrderStatus>();
            for (int i = 0; i < statuses.length(); i++) {
                OrderStatus orderStatus = new OrderStatus();
                JSONObject jsonObject = statuses.getJSONObject(i);
                orderStatus.id = jsonObject.getInt("id");
                orderStatus.name = jsonObject.getString("name");

                orderStatusesArr.add(orderStatus);
            }

            OrderStatusRepository orderStatusRepository = this.holder.orderStatusesViewModel.repository;
            orderStatusRepository.new InsertOrderStatusTask(orderStatusRepository.dao).execute(orderStatusesArr);

            // Cities are handed off one task per item as each is parsed, so a bad entry midway
            // leaves the earlier ones already sent. cnt_id goes to rank, and map_1 and map_2 go to
            // latitude and longitude.
            for (int i = 0; i < cities.length(); i++) {
                City city = new City();
                JSONObject jsonObject = cities.getJSONObject(i);

                city.id = jsonObject.getInt("id");
                city.name = jsonObject.getString("name");
                city.rank = jsonObject.getInt("cnt_id");
                city.latitude = jsonObject.getDouble("map_1");
                city.longitude = jsonObject.getDouble("map_2");

                String dateStr = jsonObject.getString("updated_at");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    city.date = dateFormat.parse(dateStr);
                } catch (Exception ex) {}

                CityRepository cityRepository = this.holder.citiesViewModel.repository;
                cityRepository.new InsertCityTask(cityRepository.dao).execute(city);
            }

            // Service types follow the same one-task-per-item pattern as cities.
            for (int i = 0; i < types.length(); i++) {
                ServiceType serviceType = new ServiceType();
                JSONObject jsonObject = types.getJSONObject(i);

                serviceType.id = jsonObject.getInt("id");
                serviceType.name = jsonObject.getString("name");

                String dateStr = jsonObject.getString("updated_at");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    serviceType.date = dateFormat.parse(dateStr);
                } catch (Exception ex) {}

                ServiceTypeRepository serviceTypeRepository = this.holder.typeViewModel.repository;
                serviceTypeRepository.new InsertServiceTypeTask(serviceTypeRepository.dao).execute(serviceType);
            }

        } catch (JSONException e) {
            // Only logged: no message reaches the user from this listener.
            e.printStackTrace();
        }
    }
}
