/*
 * Builds shared UI pieces for screens: a centered long toast with a success or failure icon, a
 * full-screen loading popup with a spinning image that dims the activity window, and status views
 * for empty lists with an optional action button. showLoading stores its popup in a field so
 * dismissLoading can close it later. That popup's show and dismiss overrides call setWindowAlpha
 * to dim the host window and then restore it. Empty views made by one helper forward their button
 * clicks to whatever listener is set when the click happens.
 */
package com.valdedor.yunzhu.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;

public class CommonViewHelper {

    public CommonViewHelper(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Holds only the popup from the most recent showLoading call; each call replaces it, so
     * dismissLoading reaches only that latest one.
     */
    PopupWindow popupWindow;

    public interface EmptyViewClickListener {
        void onEmptyViewClick(View view);
    }

    /**
     * Read at click time, not when a view is built, so a listener set after createEmptyView still
     * receives clicks; while it is null, clicks do nothing.
     */
    EmptyViewClickListener clickListener;

    public void setClickListener(EmptyViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * An empty hint returns without showing anything; isTrue picks the success icon, otherwise the
     * close icon, shown beside the hint text.
     */
    public void showToast(Context context, String hint, boolean isTrue) {
        if (ObjectUtils.isEmpty(hint)) {
            return;
        }

        Toast toast=new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_toast_submit, null);

        ImageView imageView = linearLayout.findViewById(R.id.img_submit);

        TextView textView = linearLayout.findViewById(R.id.tv_error);

        if (isTrue) {
            imageView.setImageResource(R.mipmap.icon_submit);
        } else {
            imageView.setImageResource(R.mipmap.upgrade_close);
        }
        textView.setText(hint);
        toast.setView(linearLayout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 加载中，灰色对话框
     * @param context
     * @param hint
     * @param view
     */
    public void showLoading(Context context, String hint, View view) {
        // Returns only when both view and context are null; view is the anchor for showAtLocation,
        // and context must be an Activity because the popup casts it when dimming the window.
        if (view == null && context == null) {
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.item_grey_loading,null);
        TextView textView = contentView.findViewById(R.id.tv_loading_title);
        ImageView imageView = contentView.findViewById(R.id.img_loading);
        textView.setText(hint);
        // Rotation keyframes run from 360 to 3960 degrees, ten full turns over the 60-second
        // duration; the five segments between evenly spaced keyframes cover 2, 1, 3, 1 and 3
        // turns, so the spin speed changes between them.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 360f, 360f+360f*2f, 360f+360f*3f, 360f+360f*6f, 360f+360f*7f, 360f+360f*10f);
        animator.setDuration(60000);
        animator.start();

        // The overrides tie window dimming to showing, and stopping the animator plus undimming to
        // dismissing, so every dismiss path, including dismissLoading, restores the window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                //背景设为半透明效果
                setWindowAlpha((Activity) context, 0.4f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                if (animator != null) {
                    animator.end();
                }
                super.dismiss();
                //恢复背景不透明
                setWindowAlpha((Activity) context, 1f);
            }
        };
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        // A newly built window is not yet showing, so this branch shows it centered over the
        // anchor view's window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * 状态view，图片、提示信息、按钮
     */

    public View createEmptyView(Context context, int flag) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.rv_empty_view, null);
        ImageView imageView = view.findViewById(R.id.img_empty);
        TextView tvHint = view.findViewById(R.id.tv_empty_hint);
        TextView tvAnew = view.findViewById(R.id.tv_anew_load);
        // The action button ends up visible only for flags 2, 4 and 5; any other value outside 0
        // to 5 leaves the inflated layout as it is.
        switch (flag) {
            case 0:
                //没有数据
                imageView.setImageResource(R.mipmap.icon_nodata);
                tvHint.setText("暂无数据!");
                tvAnew.setVisibility(View.GONE);

                break;

            case 1:
                //无网络
                imageView.setImageResource(R.mipmap.icon_nonetwork);
                tvHint.setText("当前网络不可用，请检查网络");
                tvAnew.setVisibility(View.GONE);

                break;

            case 2:
                //超时
                imageView.setImageResource(R.mipmap.icon_overtime);
                tvHint.setText("网络连接超时，请重试！");
                tvAnew.setVisibility(View.VISIBLE);

                break;

            case 3:
                //搜索无结果
                imageView.setImageResource(R.mipmap.icon_noresult);
                tvHint.setText("无搜索结果！换个关键词试试");
                tvAnew.setVisibility(View.GONE);

                break;

            case 4:
                //设备管理
                imageView.setImageResource(R.mipmap.icon_noequipment);
                tvHint.setText("暂无设备信息，您可以尝试添加新的设备！");
                tvAnew.setVisibility(View.VISIBLE);
                // Cases 4 and 5 also replace the button text, while case 2 keeps the layout's own
                // text.
                tvAnew.setText("添加设备");
                break;

            case 5:
                //证书管理
                imageView.setImageResource(R.mipmap.icon_no_certificate);
                tvHint.setText("当前没有任何证书");
                tvAnew.setVisibility(View.VISIBLE);
                tvAnew.setText("添加");
                break;

            default:
                break;
        }
        // Every flag gets this handler, but only the states that made the button visible let users
        // reach it.
        tvAnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onEmptyViewClick(v);
                }
            }
        });
        return view;
    }

    public void dismissLoading(){
        // Does nothing before the first showLoading; on an already closed popup the dismiss
        // override still runs, ending the animator and resetting alpha to 1.
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     *设置窗口背景透明度
     */
    public void setWindowAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window, and the change takes effect only
        // once setAttributes is called at the end.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 counts as opaque and removes the dim flag; any other value, such as the 0.4
        // used by the loading popup, adds it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置窗口外部蒙版效果
        }
        context.getWindow().setAttributes(lp);
    }

}
