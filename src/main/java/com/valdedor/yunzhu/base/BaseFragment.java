/*
 * Base fragment that keeps its root view across view recreation, binds it with ButterKnife, and
 * drives lazy loading: lazyLoad runs when the fragment becomes visible after its view exists,
 * either from setUserVisibleHint or, for a fragment already visible, from onActivityCreated. It
 * shares the one-second click debounce and loading helpers with BaseActivity, guards them against
 * detached state, and optionally registers with EventBus between onCreate and onDestroy.
 */
package com.valdedor.yunzhu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.dialog.LoadingDialog;
import com.solsarex.xtool.lifecycle.LayoutProvider;
import com.solsarex.xtool.utils.PrefsStore;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements LayoutProvider {

    protected View rootView;
     protected PrefsStore prefs;
    private boolean lazyLoadPending = true;
    /**
     * True from onCreateView until onDestroyView; setUserVisibleHint calls lazyLoad only while it
     * holds.
     */
    protected boolean viewCreated = false;
    protected Context mContext;
    protected Activity activity;
    protected boolean userHintReceived;
    protected CommonViewHelper loadingHelper;
    protected Unbinder unbinder;
    protected Gson gson;
    private final String tagName = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The activity is captured once here and used as the context by the loading methods and
        // getContext.
        mContext = this.getActivity();

        if (gson == null) {
            gson = new Gson();
        }
        loadingHelper = new CommonViewHelper(mContext);
        loadingHelper.dismissLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // A view can have only one parent, so a reused rootView is detached from its old container
        // before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding happens on every view creation, replacing the previous unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        prefs = new PrefsStore(this.getActivity(), "SOLSAREX");
        // Writes true under the fragment's simple name into the same SOLSAREX store whose keys
        // BaseActivity reads as first-launch flags.
        prefs.putBoolean(tagName, true);
        initData(savedInstanceState);
        initView();
        lazyLoadPending = true;
        viewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userHintReceived = true;
        // A hint arriving before the view exists does nothing here; onActivityCreated covers the
        // case where the fragment is visible at creation.
        if (viewCreated && isVisibleToUser) {
            lazyLoad();
            lazyLoadPending = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint defaults to true, so a fragment not hosted in a pager loads here.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    /**
     * 懒加载数据
     */
    protected void lazyLoad() {
    }

    public void showLoading() {
        dismissLoading();
        LoadingDialog.show(mContext, false, getResources().getString(R.string.com_loading));
    }

    public void showLoadingMessage(String dialogMessage) {
        dismissLoading();
        LoadingDialog.show(mContext, false, dialogMessage+"");
    }

    public void showTip(String tip, View view) {
        if (!isDetached()) {
            dismissLoading();
            //充分判断loadingHelper是否为空再进行操作，防止空指针异常
            if (ObjectUtils.isEmpty(loadingHelper))
                loadingHelper = new CommonViewHelper(mContext);
            loadingHelper.showLoading(mContext, tip+"", view);
        }
    }

    public void dismissLoading() {
        if (!isDetached()) {
            //充分判断loadingHelper是否为空再进行操作，防止空指针异常
            if (ObjectUtils.isEmpty(loadingHelper))
                loadingHelper = new CommonViewHelper(mContext);
            loadingHelper.dismissLoading();
            LoadingDialog.close();
        }
    }

    @Override
    public Context getContext() {
        // Falls back from the cached context to the activity, then to the view's context, and
        // throws IllegalStateException only when all three are missing.
        if (mContext != null) {
            return mContext;
        }
        if (getActivity() != null) {
            return getActivity();
        }
        if (getView() != null) {
            return getView().getContext();
        }
        throw new IllegalStateException("couldn't find context.");

    }

    long lastClickTime = 0;

    /**
     * Same one-second debounce as BaseActivity, tracked per fragment.
     */
    public boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private mChildFragmentManager field by reflection; if
            // the field is not found or cannot be set, the error is rethrown unchecked from
            // onDetach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            unregisterEventBus();
        }
        // Bindings are released only when the host activity is finishing; otherwise the retained
        // rootView and its bindings stay for the next onCreateView.
        if (activity.isFinishing()) {
            unbinder.unbind();
        }

        lazyLoadPending = false;
        dismissLoading();
        // Notifies the application after the event and loading cleanup.
        ProjectApplication.getInstance().notifyDestroyed(this);
    }

    //让fragment拥有registerEventBus能力,使用方式和在activity中一样。
    protected boolean isEventBusEnabled() {
        return false;
    }

    private void unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }
    public void initData(Bundle savedInstanceState) {

    }

}
