/*
 * Serves the phone's media index to the app's picker. photo() writes a 40×30 bitmap into the
 * Pictures folder, registers this provider under the MediaStore authority and grants image-reading
 * permissions. query() then lists every file in that folder, sorted, as a single DATA column of
 * absolute paths, whatever URI, projection, selection or order was asked. Writes change nothing:
 * insert returns null, and delete and update report zero rows.
 */
package com.valdedor.yunzhu;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The phone's media index (MediaStore) as the app's picker queries it: the pictures kept in the phone's Pictures folder. */
public class PhoneGallery extends ContentProvider {

    /**
     * Puts a small picture of this name in the phone's Pictures folder (PNG for a ".png" name, JPEG otherwise),
     * registers the media index and lets the app read the pictures.
     */
    public static File photo(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // The name is lower-cased first, so both .png and .PNG give PNG; the quality of 90 matters
        // only for JPEG, since PNG is lossless.
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        // Both the newer media permission and the older storage permission are granted, so the
        // picker finds access whichever one it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        // listFiles returns null when the folder does not exist, which leaves an empty cursor
        // instead of throwing.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            // Sorting by path makes the row order stable, since listFiles promises no order.
            Arrays.sort(files);
            for (File file : files) {
                cursor.addRow(new Object[]{file.getAbsolutePath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return MediaStore.Images.Media.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
