package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.media.options.QueryOptions;
import app.media.query.MediaItem;
import app.media.query.MediaViewModel;

import com.alsavio.doitforme.R;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the file picker's activity: lists through MediaViewModel the images, or the files
 * with the configured suffixes, lets the user tick up to the maximum, and on done returns them as
 * MEDIA_FILES (name and path). Back returns nothing.
 */
public class FilePickerActivity extends AppCompatActivity {
    public Configurations configs;
    public ListView list;
    public final List<MediaItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filepicker_activity);
        configs = (Configurations) getIntent().getSerializableExtra("CONFIGS");
        QueryOptions options = new QueryOptions();
        options.includeImages = configs.showImages;
        options.includeFiles = configs.showFiles;
        options.suffixes = configs.suffixes;
        options.ignoreEmptyFiles = configs.skipZeroSizeFiles;
        list = findViewById(R.id.filepicker_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > configs.maxSelection) {
                list.setItemChecked(position, false);
            }
        });
        MediaViewModel model = new ViewModelProvider(this,
                new MediaViewModel.MediaViewModelFactory(getContentResolver(), options, null)).get(MediaViewModel.class);
        model.items.observe(this, paged -> {
            items.clear();
            items.addAll(paged);
            List<String> names = new ArrayList<>();
            for (MediaItem item : paged) {
                names.add(item.displayName);
            }
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        });
        Button done = findViewById(R.id.filepicker_done);
        done.setOnClickListener(v -> {
            ArrayList<MediaFile> picked = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (list.isItemChecked(i)) {
                    // Only the name and path are filled, unlike the library's MediaFile, which
                    // also carries size, MIME type and URI.
                    picked.add(new MediaFile(items.get(i).displayName, items.get(i).path));
                }
            }
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
            finish();
        });
    }
}
