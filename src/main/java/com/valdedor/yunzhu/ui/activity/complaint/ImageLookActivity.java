/*
 * Full-screen pager for browsing a list of image URLs passed in the launching Intent, with
 * optional deletion of the shown image. initView reads the extras, fills the pager and keeps
 * currentPosition in step with scrolling. The delete dialog removes the image at currentPosition
 * from imageUrls. Both the title-bar back button and the hardware back key call returnResult only
 * after at least one deletion, so the caller gets the reduced list back as JSON; otherwise the
 * screen just finishes.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsarex.xtool.common.LogUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.PhotoPagerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.SlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:查看图片界面</p>
 *
 */
public class ImageLookActivity extends BaseActivity implements View.OnClickListener{

    private TextView pageNumTv;
    private ImageView base_back_img;
    private TextView base_title_tv;
    private TextView base_right_btn;
    private SlideViewPager viewPager;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Starting page index from the "position" extra; only used to seed the pager and
     * currentPosition.
     */
    private int position;
    private PhotoPagerAdapter imageAdapter;
    /**
     * Equal to 1 when the caller passed isDelete=1, which reveals the delete button; any other
     * value keeps it at its layout default.
     */
    private int deleteMode;
    /**
     * Sent as the result code in returnResult, not as a request code.
     */
    private final int requestCode = 8888;
    //当前position
    private int currentPosition;

    private MakeSureDialog deleteDialog;

    /**
     * Set by the first successful deletion; decides whether leaving this screen returns data or
     * just finishes.
     */
    private boolean isDeleted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_look;
    }

    @Override
    public void load() {
        initView();
    }

    private void initView() {
        // The caller must put a serializable List of URL strings under "urls"; the adapter and the
        // title count both read this list.
        imageUrls= (List<String>) getIntent().getSerializableExtra("urls");
        position = getIntent().getIntExtra("position",0);
        deleteMode = getIntent().getIntExtra("isDelete", 0);
        base_back_img = findViewById(R.id.base_back_img);
        base_title_tv = findViewById(R.id.base_title_tv);
        base_right_btn = findViewById(R.id.base_right_btn);
        if (deleteMode==1) {
            base_right_btn.setText("删除");
            base_right_btn.setVisibility(View.VISIBLE);
        }
        viewPager= findViewById(R.id.viewpager);
        pageNumTv= findViewById(R.id.tv_num);
        // Seeded here because the page listener below only updates it once the user scrolls.
        currentPosition = position;
        imageAdapter = new PhotoPagerAdapter(getSupportFragmentManager(),imageUrls);
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                // Title shows a one-based page count, e.g. page index 0 of 5 URLs reads "1/5".
                base_title_tv.setText((position+1) +"/"+ imageUrls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        base_back_img.setOnClickListener(this);
        base_right_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Returns early when isClickAllowed() is false, before the click is dispatched.
        if (!isClickAllowed()){
            return;
        }

        switch (v.getId()) {
            case R.id.base_back_img:
                if (isDeleted) {
                    returnResult();
                } else {
                    finish();
                }
                break;
            case R.id.base_right_btn:
                showDeleteDialog();
                break;
            default:

                break;
        }
    }

    private void returnResult() {
        // Serializes the current, already reduced imageUrls with the base class gson, so the
        // receiver parses a JSON array rather than a serializable list.
        Intent intent = new Intent(activity,AddComplaintTwoActivity.class);
        String listString = gson.toJson(imageUrls);
        LogUtils.logObject(listString);
        intent.putExtra("imageList", listString);

        intent.putExtra("isDelete", isDeleted);
        // Result code is 8888, not RESULT_OK.
        setResult(requestCode, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Mirrors the back-image branch in onClick so hardware back also returns the deletions;
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDeleted) {
                returnResult();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showDeleteDialog() {
        // Created lazily once and reused; the title, button texts and listeners are set again on
        // every show.
        if (deleteDialog == null) {
            deleteDialog = new MakeSureDialog(activity);
        }
        deleteDialog.setTitleText("要删除这张照片吗")
                .setLeftText("取消")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                })
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same click check as onClick, applied to the confirm button.
                        if (!isClickAllowed()){
                            return;
                        }
                        if (imageUrls.size() > 0) {
                            // Removes by index, e.g. with 3 URLs and currentPosition 1 the middle
                            // URL is dropped and 2 remain.
                            imageUrls.remove(currentPosition);
                            isDeleted = true;
                            if (imageUrls.size() > 0) {
                                imageAdapter.notifyDataSetChanged();
                                // After the list shrinks, the old page views are cleared and the
                                // adapter is attached again so the pager rebuilds its pages from
                                // the shortened list, then goes back to the same index.
                                viewPager.removeAllViews();
                                viewPager.setAdapter(imageAdapter);
                                viewPager.setCurrentItem(currentPosition);
                            } else {
                                // Deleting the last remaining image ends the screen at once with
                                // an empty list and isDelete true.
                                returnResult();
                            }
                        }
                        deleteDialog.dismiss();
                    }
                })
                .show();
    }
}
