/*
 * Shows one zoomable image whose address arrives through fragment arguments. newInstance stores
 * the address and onCreate reads it back. onCreateView loads it into a PhotoView, using one of two
 * loader calls depending on whether the address contains http.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends Fragment {
    private String img_url;
    private PhotoView photoView;

    /**
     * Create the fragment through this factory: onCreate reads img_url from the arguments, so a
     * fragment built without them fails there.
     */
    public static PhotoFragment newInstance(String imgUrl){
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img_url",imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        img_url = getArguments().getString("img_url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo,container,false);
        photoView = view.findViewById(R.id.photoview);
        // CENTER shows the image unscaled and centred in the view.
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes every long press, so nothing further reacts to it.
                return true;
            }
        });
        // Addresses containing http, including https ones, go to loadWithoutCrossFade. Any other
        // string goes to loadUrlWithoutCrossFade.
        if (img_url.contains("http")||img_url.contains("https")){
            GlideLoader.loadWithoutCrossFade(getContext(),img_url,photoView);
        }else {
            GlideLoader.loadUrlWithoutCrossFade(getContext(),img_url,photoView);
        }

        return view;
    }
}
