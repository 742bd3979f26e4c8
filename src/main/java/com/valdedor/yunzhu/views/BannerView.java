/*
 * Shows a swipeable, auto-playing carousel of images with a row of radio-button dots. setData
 * replaces the pager adapter, loads the items and rebuilds the dots. With two or more items the
 * adapter reports a near-endless page count and starts in the middle, so swiping works in both
 * directions; each page maps back to an item by position modulo the item count. Each page change
 * checks and rebuilds the dots, and each image tap goes both to the view-wide listener and to the
 * tapped item.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solsarex.xtool.common.DensityUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.banner.XViewPager;
import com.valdedor.yunzhu.views.banner.ZoomFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ZoomFrameLayout {
    private Context mContext;
    private RadioGroup indicatorGroup;
    /**
     * Dot buttons built by createIndicator. updateIndicators reuses them when their number matches
     * the item count.
     */
    private List<RadioButton> indicators = null;
    private XViewPager viewPager;
    private BannerPagerAdapter adapter;
    /**
     * Each BannerView keeps its own listener.
     */
    BannerItem clickListener;

    /**
     * This overloads View.setOnClickListener with a different parameter type. It does not handle
     * taps on the banner itself; it is called for each image tap.
     */
    public void setOnClickListener(BannerItem clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Items supply an image URL. onClick receives the real item position and that same URL as
     * jumpEntity.
     */
    public interface BannerItem {
        String getImgUrl();

        void onClick(int position, String jumpEntity);
    }

    public BannerView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * Every constructor ends here, so init builds the children once per instance.
     */
    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        indicators = new ArrayList<>();
        viewPager = new XViewPager(getContext(), null);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With clipping off, the children can draw outside their own bounds.
        setClipChildren(false);

        indicatorGroup = new RadioGroup(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicatorGroup.setGravity(Gravity.CENTER);
        indicatorGroup.setOrientation(RadioGroup.HORIZONTAL);
        addView(indicatorGroup, lp);

        adapter = new BannerPagerAdapter();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // check works by index because createIndicator gives each dot the id i. For
                // example, with 3 items page 6145 maps to 6145 % 3 = 1.
                indicatorGroup.check(position % adapter.getRealCount());
                Log.i("infos", position % adapter.getRealCount() + "--onPageSelected--");
                updateIndicators(position % adapter.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
    }

    public void setData(List<? extends BannerItem> list) {
        if (adapter != null) {
            adapter.clear();
        }

        // The new adapter must be attached before its setData, because that method calls
        // setCurrentItem on the pager. initIndicators then rebuilds the dots with item 0 selected.
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        adapter.setData(list);
        initIndicators();
    }

    public void startAutoScroll() {
        // A single item or an empty list never auto-plays.
        if (getCount() > 1) {
            viewPager.startAutoPlay();
        }
    }

    public int getCount() {
        return adapter.getRealCount();
    }

    public void stopAutoScroll() {
        viewPager.stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private List<BannerItem> items = new ArrayList<BannerItem>();
        private List<ImageView> imageViews = new ArrayList<ImageView>();

        public void setData(List<? extends BannerItem> list) {
            clear();
            items.addAll(list);

            // One null slot per item; instantiateItem fills these slots lazily.
            int count = list.size();
            for (int i = 0; i < count; i++) {
                imageViews.add(null);
            }
            notifyDataSetChanged();

            if (getRealCount() > 1) {
                // Starting at realCount * 2048, a multiple of realCount, shows item 0 first and
                // leaves 2048 rounds of pages to the left.
                viewPager.setCurrentItem(getRealCount() * 2048);
                startAutoScroll();
            } else {
                stopAutoScroll();
            }
        }

        public int getRealCount() {
            return items.size();
        }

        public void clear() {
            items.clear();
            imageViews.clear();
            stopAutoScroll();
        }

        @Override
        public int getCount() {
            final int realCount = getRealCount();
            // 0 or 1 items give exactly that many pages, with no looping. Two or more give
            // Integer.MAX_VALUE pages, so the pager reaches neither end in practice.
            return realCount < 2 ? realCount : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % getRealCount();
            ImageView imageView = imageViews.get(realPosition);
            final BannerItem item = items.get(realPosition);
            // The cached view is replaced when it is still attached. This happens when two live
            // virtual pages map to the same item: with 2 items, pages 6143 and 6145 are both item
            // 1.
            if (imageView == null || imageView.getParent() instanceof ViewGroup) {
                imageView = new ImageView(getContext());
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(realPosition, item.getImgUrl());
                        }
                        // Each tap reaches both the view-wide listener, when one is set, and the
                        // item's own onClick.
                        item.onClick(realPosition,item.getImgUrl());
                    }
                });
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageViews.set(realPosition, imageView);
            }
            container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            String path = item.getImgUrl();
            // The image is loaded again each time a page is created, including when a cached view
            // is reused.
            GlideLoader.loadWithPlaceholder(mContext, path, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            if (getCount() == 0) {
                // The whole banner is hidden while there are no items and shown again once there
                // are.
                BannerView.this.setVisibility(GONE);
            } else {
                BannerView.this.setVisibility(VISIBLE);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so old
            // views do not stay on screen after new data arrives.
            return POSITION_NONE;
        }
    }


    /**
     * Rebuilds the dot row after each page change. When the cached dots match the item count, the
     * same buttons are added back and their checked state comes from the check in onPageSelected.
     * Otherwise new buttons are created with index checked.
     */
    private void updateIndicators(int index) {
        indicatorGroup.removeAllViews();
        int count = adapter.getRealCount();
        if (count <= 1) {
            return;
        }
        int rb_w = getContext().getResources().getDisplayMetrics().widthPixels / 40;
        for (int i = 0; i < count; i++) {
            RadioButton rb = indicators.size() == count ? indicators.get(i)
                    : createIndicator(i, index, rb_w);
            indicatorGroup.addView(rb);
        }
        MarginLayoutParams params = (MarginLayoutParams) indicatorGroup.getLayoutParams();
        // 9 is in raw pixels, not dp.
        params.bottomMargin = 9;
    }

    /**
     * Both branches use the same layout, with a 5 dp right margin; the only difference is that the
     * current dot is checked. Each new button is appended to the cached list.
     */
    private RadioButton createIndicator(int i, int current, int w) {
        RadioButton rb = new RadioButton(getContext());
        rb.setButtonDrawable(R.drawable.point_selector);
        rb.setId(i);
        rb.setPadding(0,0,0,0);

        if (i == current) {//当前页对应的指示点设为选中
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dip2px(mContext,5);
            rb.setLayoutParams(lp);
            rb.setChecked(true);
        } else {
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dip2px(mContext,5);
            rb.setLayoutParams(lp);
        }

        indicators.add(rb);
        return rb;
    }

    private void initIndicators() {
        // Clears the cached dots and creates one per item with item 0 checked. No dots are shown
        // for 0 or 1 item.
        indicatorGroup.removeAllViews();
        indicators.clear();
        int count = adapter.getRealCount();
        if (count <= 1) {
            return;
        }
        int rb_w = getContext().getResources().getDisplayMetrics().widthPixels / 40;
        for (int i = 0; i < count; i++) {
            final int current = 0;
            RadioButton rb = createIndicator(i, current, rb_w);
            indicatorGroup.addView(rb);
        }
        MarginLayoutParams params = (MarginLayoutParams) indicatorGroup.getLayoutParams();
        params.bottomMargin = 9;
    }

}
