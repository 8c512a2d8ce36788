/*
 * Replacement for the media picker library's screen: lists the shared picture, movie or music folder,
 * returns up to max checked files. Built in code, no resources; durations are left empty.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class PickerMediaActivity extends Activity {

    private final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerMediaParameter parameter = (PickerMediaParameter) getIntent().getSerializableExtra("parameter");
        String[] dirs = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC};
        collect(Environment.getExternalStoragePublicDirectory(dirs[parameter.type - 1]));
        ArrayList<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName() + "  " + FileUtils.convertFileSize(file.length()));
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > parameter.max) {
                list.setItemChecked(position, false);
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            ArrayList<MediaModel> models = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                if (list.isItemChecked(i)) {
                    File file = files.get(i);
                    models.add(new MediaModel(file.getPath(), file.length(), parameter.type, ""));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra("requestCode", parameter.requestCode).putExtra("models", models));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    collect(child);
                } else {
                    files.add(child);
                }
            }
        }
    }
}
