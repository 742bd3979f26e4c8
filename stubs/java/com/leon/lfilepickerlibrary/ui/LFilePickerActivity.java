// Stand-in for LFilePicker's picker screen: browses folders, lets the user mark files and returns their paths.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_NOT_FOUND = "notFoundFiles";
    public static final String EXTRA_START_PATH = "path";
    public static final String EXTRA_FILTER = "fileFilter";
    public static final String EXTRA_MAX_NUM = "maxNum";
    public static final String EXTRA_IS_GREATER = "isGreater";
    public static final String EXTRA_FILE_SIZE = "fileSize";

    private final List<File> files = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathView;
    private File current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        if (in.getStringExtra(EXTRA_TITLE) != null) {
            setTitle(in.getStringExtra(EXTRA_TITLE));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        root.addView(pathView);
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        root.addView(confirm);
        setContentView(root);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClick(files.get(position));
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    String text = in.getStringExtra(EXTRA_NOT_FOUND);
                    Toast.makeText(LFilePickerActivity.this, text == null ? "" : text, Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", selected));
                finish();
            }
        });
        // A start path that this device does not have (a phone's usual "/storage/emulated/0") is its shared storage.
        String start = in.getStringExtra(EXTRA_START_PATH);
        show(start != null && new File(start).isDirectory() ? new File(start) : Environment.getExternalStorageDirectory());
    }

    /** A folder opens; a file is marked or unmarked, a new mark replacing the oldest past the maximum. */
    private void onEntryClick(File file) {
        if (file.isDirectory()) {
            show(file);
            return;
        }
        String path = file.getAbsolutePath();
        if (!selected.remove(path)) {
            selected.add(path);
            if (selected.size() > getIntent().getIntExtra(EXTRA_MAX_NUM, Integer.MAX_VALUE)) {
                selected.remove(0);
            }
        }
        show(current);
    }

    /** Lists the folder: its parent first (as ".."), then sub-folders, then the files that pass the filters. */
    private void show(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        files.clear();
        List<String> names = new ArrayList<>();
        if (dir.getParentFile() != null) {
            files.add(dir.getParentFile());
            names.add("..");
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File f : children) {
                if (f.isDirectory()) {
                    files.add(f);
                    names.add(f.getName() + "/");
                }
            }
            for (File f : children) {
                if (f.isFile() && accepts(f)) {
                    files.add(f);
                    names.add((selected.contains(f.getAbsolutePath()) ? "\u2713 " : "") + f.getName());
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private boolean accepts(File f) {
        Intent in = getIntent();
        long size = in.getLongExtra(EXTRA_FILE_SIZE, 0L);
        if (size > 0 && (in.getBooleanExtra(EXTRA_IS_GREATER, true) ? f.length() < size : f.length() > size)) {
            return false;
        }
        String[] filter = in.getStringArrayExtra(EXTRA_FILTER);
        if (filter == null || filter.length == 0) {
            return true;
        }
        String name = f.getName().toLowerCase();
        for (String ending : filter) {
            if (name.endsWith(ending.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
