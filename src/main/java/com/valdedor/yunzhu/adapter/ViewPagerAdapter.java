/*
 * Pages through a fixed list of views that are built beforehand. Each page's key object is the
 * view itself, which is how isViewFromObject matches pages by identity.
 */
package com.valdedor.yunzhu.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * Adds the view at this position to the pager and returns that same view as the page key. A
     * view that already has a parent cannot be added again, so the same view cannot appear at two
     * positions at once.
     */
    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView(views.get(position));

        return views.get(position);

    }

    @Override
    public void destroyItem(View container, int i, Object object) {

        ((ViewPager) container).removeView((View) object);

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

}
