package com.valdedor.yunzhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valdedor.yunzhu.ui.fragment.PhotoFragment;

import java.util.List;

/**
 * Pages through image URLs, creating one PhotoFragment per URL. Being a state pager adapter, it
 * can destroy off-screen fragments and keep only their saved state.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> imageUrls;

    public PhotoPagerAdapter(FragmentManager fm, List<String> imageUrls) {
        super(fm);
        this.imageUrls = imageUrls;
    }

    @Override
    public Fragment getItem(int i) {
        return PhotoFragment.newInstance(imageUrls.get(i));
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
}
