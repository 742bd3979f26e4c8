/*
 * Shows a swipeable full-screen preview of the LocalMedia list passed in the intent, opening at
 * the "position" extra. The title shows the current page and total as "n/total", and the pager
 * adapter builds each page from the same shared list. The title-bar delete button removes the
 * current picture, refreshes the pager and sets the shortened list as the RESULT_OK result.
 * Tapping an image closes the screen with an exit animation.
 */
package com.valdedor.yunzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.BaseActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowPicturesActivity extends BaseActivity {

    /**
     * This list comes from the intent and is read directly by the pager adapter. Removing an item
     * here and then calling notifyDataSetChanged() changes the pages shown.
     */
    private List<LocalMedia> previewSelectList = new ArrayList<>();
    private PreviewViewPager previewPager;
    /**
     * The page to open on. index starts equal to it, then follows page changes and removals.
     */
    private int position = 0;
    private String directoryPath;
    private int index;
    private LayoutInflater inflater;
    private PreviewPagerAdapter pagerAdapter;
    private TitleBarHelper titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pictures);
        previewPager = findViewById(R.id.preview_pager);
        inflater = LayoutInflater.from(this);
        position = getIntent().getIntExtra("position", 0);
        index = position;
        directoryPath = getIntent().getStringExtra("directory_path");
        // The intent must carry "previewSelectList". If it does not, initView() fails when it
        // calls size() for the title.
        previewSelectList = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");

        initView();
        initPager();
    }

    private void initView() {
        titleBar = new TitleBarHelper(this);
        titleBar.setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setTitleText(position + 1 + "/" + previewSelectList.size())
                .setRightText("删除")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeCurrentPicture();
                    }
                });
    }

    private void initPager() {
        pagerAdapter = new PreviewPagerAdapter();
        previewPager.setAdapter(pagerAdapter);
        // The starting page is set before the page listener is added, so this first jump does not
        // go through onPageSelected.
        previewPager.setCurrentItem(position);
        previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleBar.setTitleText(position + 1 + "/" + previewSelectList.size());
                // index records which picture the delete button will remove.
                index = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void removeCurrentPicture() {
        // With nothing left to show, the delete button does nothing.
        if (previewSelectList.isEmpty()) return;
        previewSelectList.remove(index);
        // After the last picture goes, the index moves back onto the new last one.
        index = Math.min(index, previewSelectList.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        titleBar.setTitleText(index + 1 + "/" + previewSelectList.size());
        // The shortened list goes back to the caller when this screen finishes.
        setResult(RESULT_OK, new Intent().putExtra("previewSelectList", (Serializable) previewSelectList));
    }

    public class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return previewSelectList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a removal, so the removed picture leaves the pager.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is its root view, because instantiateItem returns the view it added.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching it to the container, and is added explicitly
            // further down.
            View contentView = inflater.inflate(R.layout.picture_image_preview, container, false);
            final PhotoView imageView = contentView.findViewById(R.id.preview_image);
            LocalMedia media = previewSelectList.get(position);
            // A null entry still adds a page, but leaves it with no image and no tap listener.
            if (media != null) {
                String path;
                // A cropped item uses its crop path; otherwise isCompressed() picks getCompressPath() over the original
                // path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else {
                    path = media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() : media.getPath();
                }
                // The one image view shows every picture, long ones too: an address is loaded
                // with the login cookie, as the app's photo pages do, and a phone path without.
                if (com.luck.picture.lib.config.PictureMimeType.isHttp(path)) {
                    GlideLoader.loadWithoutCrossFade(ShowPicturesActivity.this, path, imageView);
                } else {
                    GlideLoader.loadUrlWithoutCrossFade(ShowPicturesActivity.this, path, imageView);
                }
                // 点击
                imageView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                        // Closing uses no enter animation and R.anim.a3 as the exit animation.
                        overridePendingTransition(0, R.anim.a3);
                    }
                });
            }
            // The page is added at child index 0. The pager matches pages to views through
            // isViewFromObject, not through child order.
            container.addView(contentView, 0);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the same view it added to
            // the container.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        // On destroy, the activity's own intent is replaced with one carrying the current list.
        // The result set by removeCurrentPicture() is separate from this.
        intent.putExtra("previewSelectList", (Serializable) previewSelectList);
        setIntent(intent);
    }
}
