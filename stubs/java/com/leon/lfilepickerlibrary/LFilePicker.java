// Stand-in for LFilePicker's builder: collects the options and starts the file-choosing screen for a result.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private String title;
    private String notFoundText;
    private String startPath;
    private String[] fileFilter;
    private int maxNum = Integer.MAX_VALUE;
    private boolean isGreater = true;
    private long fileSize;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    /** Text shown when the user confirms with no file chosen. */
    public LFilePicker withNotFoundBooks(String text) {
        notFoundText = text;
        return this;
    }

    public LFilePicker withStartPath(String path) {
        startPath = path;
        return this;
    }

    /** File name endings to list, e.g. ".pdf". */
    public LFilePicker withFileFilter(String[] filter) {
        fileFilter = filter;
        return this;
    }

    public LFilePicker withMaxNum(int num) {
        maxNum = num;
        return this;
    }

    /** True lists files of at least the file size, false files of at most that size. */
    public LFilePicker withIsGreater(boolean greater) {
        isGreater = greater;
        return this;
    }

    /** Size limit in bytes; 0 lists every size. */
    public LFilePicker withFileSize(long size) {
        fileSize = size;
        return this;
    }

    /** The chosen paths come back to onActivityResult as the string list extra "paths". */
    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(LFilePickerActivity.EXTRA_NOT_FOUND, notFoundText);
        intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter);
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_NUM, maxNum);
        intent.putExtra(LFilePickerActivity.EXTRA_IS_GREATER, isGreater);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_SIZE, fileSize);
        activity.startActivityForResult(intent, requestCode);
    }
}
