package com.alsavio.doitforme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.ServiceType;
import app.viewmodel2.TypesViewModel;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    Application app;

    @Before
    public void setUp() {
        Yourlegaladvisordatabase.INSTANCE = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mainScreenListsStoredServiceTypes() {
        TypesViewModel types = new TypesViewModel(app);
        ServiceType t = new ServiceType();
        t.id = 3;
        t.name = "قضايا";
        types.repository.new InsertServiceTypeTask(types.repository.dao).execute(t);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txyServicesTitle);
        assertEquals("قضايا", title.getText().toString());
    }
}
