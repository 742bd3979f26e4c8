/*
 * Three tests drive the pickers and the preview through AppTestBase. The first plants a gallery
 * photo and two files in shared storage and opens the data screen's add page from the home
 * entrance. It then picks through the image picker and the file picker in turn, reading each
 * choice from tv_file_name. The other two start ShowPicturesActivity directly with a list of
 * LocalMedia. pick() and handBack() act out the start-for-result round trip, and tapItem() and
 * position() work the pickers' adapter lists.
 */
package com.valdedor.yunzhu.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.PhoneGallery;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image picker and the file picker, opened by the data screen's add sheet, list what the phone holds and return the choice; the picture preview deletes and hands back. */
public class PicturesTest extends AppTestBase {

    /** A file in the phone's shared storage. */
    private static File onPhone(String path, byte[] content) throws IOException {
        // The path is relative to the external storage root; parent folders are created, and an
        // existing file is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** Starts the picker that the screen asked for with the sheet's entry, lets the person act in it, and hands its result back. */
    private static <T extends Activity> T pick(Activity screen, String entry, Class<T> picker) {
        click(screen.findViewById(R.id.ll_add_file));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(find(sheet.getWindow().getDecorView(), entry));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Fails early when the sheet entry started some other screen than the expected picker.
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        return start(picker, asked.intent);
    }

    private static void handBack(Activity screen, Activity picker) {
        // receiveResult matches the request by the intent the screen sent, which is the picker's
        // own start intent here.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static void tapItem(AdapterView<?> list, int position) {
        // Binds a fresh row view from the adapter, unattached to the list, and passes the position
        // as the id too, which matches only adapters whose ids are positions.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    @Test
    public void theImagePickerAndTheFilePickerListWhatThePhoneHoldsAndReturnTheChoice() throws Exception {
        PhoneGallery.photo("IMG_20240601.jpg");
        // The PDF is the file expected back; notes.jpg sits beside it so the file picker's listing
        // of that folder can be checked.
        File rules = onPhone("Documents/考勤管理制度.pdf", "%PDF-1.4".getBytes());
        onPhone("Documents/notes.jpg", new byte[]{1, 2, 3});

        Activity datum = entrance(loggedIn("13800000001", "Abc12345"), "资料管理");
        click(datum.findViewById(R.id.tv_dragging));
        Activity add = follow(datum);
        TextView chosen = add.findViewById(R.id.tv_file_name);

        ImageGridActivity images = pick(add, "从手机相册选择", ImageGridActivity.class);
        AdapterView<?> grid = find(images.getWindow().getDecorView(), AdapterView.class);
        // The grid fills asynchronously, so up to 50 settles wait for a first item before the
        // count is asserted.
        for (int i = 0; i < 50 && grid.getAdapter().getCount() == 0; i++) {
            settle();
        }
        // Exactly one picture: the one photo() put in Pictures; notes.jpg lies in Documents, which
        // the media index does not list.
        assertEquals(1, grid.getAdapter().getCount());
        tapItem(grid, 0);
        click(find(images.getWindow().getDecorView(), "完成"));
        handBack(add, images);
        // The image pick hands back a cropped copy whose name starts with crop_, not the original
        // photo.
        File cropped = new File(chosen.getText().toString());
        assertTrue(cropped.getName(), cropped.getName().startsWith("crop_") && cropped.isFile());

        LFilePickerActivity files = pick(add, "文件", LFilePickerActivity.class);
        AdapterView<?> list = find(files.getWindow().getDecorView(), AdapterView.class);
        // The folder entry is listed with a trailing slash, and tapping it opens that folder's
        // listing.
        tapItem(list, position(list, "Documents/"));
        // notes.jpg is in that folder but absent from the list.
        assertEquals(-1, position(list, "notes.jpg"));
        tapItem(list, position(list, "考勤管理制度.pdf"));
        // The confirm button is found by the platform's OK text.
        click(find(files.getWindow().getDecorView(), files.getString(android.R.string.ok)));
        handBack(add, files);
        assertEquals(rules.getAbsolutePath(), chosen.getText().toString());
    }

    @Test
    public void deletingInThePreviewRemovesTheShownPictureUntilNoneIsLeftAndHandsBackTheRest() {
        // Empty LocalMedia items suffice, since this test checks only counts, the title and the
        // pager position.
        ArrayList<LocalMedia> pictures = new ArrayList<>(Arrays.asList(new LocalMedia(), new LocalMedia(), new LocalMedia()));
        ShowPicturesActivity preview = start(ShowPicturesActivity.class,
                new Intent().putExtra("previewSelectList", pictures).putExtra("position", 2));
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        TextView title = preview.findViewById(R.id.titlebar_tv);
        // The title shows position + 1 over size: starting at index 2 of three gives 3/3.
        assertEquals("3/3", title.getText().toString());

        click(preview.findViewById(R.id.titlebar_tv_right));
        // Deleting the third leaves two, and the pager moves to the new last index 1, so the title
        // reads 2/2.
        assertEquals("2/2", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        click(preview.findViewById(R.id.titlebar_tv_right));
        // Three taps for the two pictures left; the extra tap on an empty list must leave the
        // title at 0/0.
        click(preview.findViewById(R.id.titlebar_tv_right));
        click(preview.findViewById(R.id.titlebar_tv_right));
        assertEquals("0/0", title.getText().toString());

        preview.finish();
        // Finishing hands back RESULT_OK with the remaining list, here empty.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(0, ((List<?>) shadowOf(preview).getResultIntent().getSerializableExtra("previewSelectList")).size());
    }

    @Test
    public void thePreviewShowsThePictureAtItsPath() throws Exception {
        String photo = PhoneGallery.photo("IMG_20240602.jpg").getPath();
        LocalMedia picture = new LocalMedia();
        // The picture's path is set through LocalMedia's private field.
        Field path = LocalMedia.class.getDeclaredField("path");
        path.setAccessible(true);
        path.set(picture, photo);
        ShowPicturesActivity preview = start(ShowPicturesActivity.class,
                new Intent().putExtra("previewSelectList", new ArrayList<>(Arrays.asList(picture))));
        View image = preview.findViewById(R.id.preview_image);
        assertTrue(image.isShown());
        // imageAddress reads the Glide request's model, so this proves the preview loaded the
        // photo by its exact path.
        assertEquals(photo, imageAddress(image));
    }

    private static int position(AdapterView<?> list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals against the name, so only String items can match; -1
            // means the name is absent.
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
