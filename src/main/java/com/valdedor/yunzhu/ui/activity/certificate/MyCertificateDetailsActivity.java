/*
 * Shows a certificate's details with an image grid and, for userType 3, edit, pass and reject
 * controls. load sets the title and the visibility of those controls, builds a four-column grid
 * backed by imageUrls, then starts loadDetails. Requests go out through HttpManager with key 1 for
 * the details and key 2 for a review decision, and both replies return to load(LoadResult). A
 * reject tap opens a reason dialog whose submit calls submitReject, passing the dialog's position
 * as the status.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EditableGridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.view.ActivityView;
import com.valdedor.yunzhu.views.RejectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DataLoader for HTTP replies and ActivityView, whose getActivity returns the activity
 * field from the base class.
 */
public class MyCertificateDetailsActivity extends BaseActivity implements DataLoader, ActivityView {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.tv_certificate_name)
    TextView tvCertificateName;
    @BindView(R.id.tv_certificate_num)
    TextView tvCertificateNum;
    @BindView(R.id.tv_certificate_time)
    TextView tvCertificateTime;
    @BindView(R.id.tv_certificate_img)
    RecyclerView recyclerView;
    @BindView(R.id.tv_status_hint)
    TextView tvStatusHint;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_no_certificate)
    LinearLayout ll_no_certificate;
    /**
     * Read from prefs; 3 shows the edit, pass and reject controls, and anything else, including a
     * missing key, hides them.
     */
    private int userType;

    private EditableGridPickerAdapter imageAdapter;
    private List<String> imageUrls;
    /**
     * Request code for the ImageLookActivity launch from the image grid.
     */
    private final int requestCodeImage = 8888;
    /**
     * statusPass and statusReject must stay final with constant initializers, because submitReject
     * uses them as case labels.
     */
    private final int statusPass=1;
    private final int statusReject=2;
    /**
     * Built on the first reject tap and reused afterwards.
     */
    private RejectDialog rejectDialog;//驳回对话框

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_details;
    }

    @Override
    public void load() {
        baseTitleTv.setText("证书详情");
        baseRightBtn.setVisibility(View.VISIBLE);
        baseRightBtn.setText("编辑");

        userType = prefs.getInt("userType",0);
        if(userType != 3){
            baseRightBtn.setVisibility(View.GONE);
            tvPass.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
        }else{
            baseRightBtn.setVisibility(View.VISIBLE);
            tvPass.setVisibility(View.VISIBLE);
            tvReject.setVisibility(View.VISIBLE);
        }

        imageUrls = new ArrayList<>();
        // Four columns, laid out vertically, for the certificate images.
        FullyGridLayoutManager imageLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(imageLayoutManager);
        imageAdapter = new EditableGridPickerAdapter(imageUrls);
        recyclerView.setAdapter(imageAdapter);

        // Must follow adapter creation, because it registers on imageAdapter.
        initImageListener();

        loadDetails();
    }


    private void initImageListener() {
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole list and the tapped position go to ImageLookActivity, with isDelete
                // set to 1, and any result returns under requestCodeImage.
                List<String> datas = imageAdapter.getData();
                String data = imageAdapter.getData().get(position);

                Intent intent = new Intent(activity, ImageLookActivity.class);
                intent.putExtra("urls", (Serializable) datas);
                intent.putExtra("position", position);
                intent.putExtra("isDelete", 1);
                startActivityForResult(intent, requestCodeImage);
            }
        });

    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.tv_pass, R.id.tv_reject,R.id.tv_anew_load})
    public void onViewClicked(View view) {
        // Dispatches on the view id: back finishes, reject opens the reason dialog, and
        // tv_anew_load opens AddCertificateActivity.
        switch (view.getId()) {
            case R.id.base_back_img:       //返回
                finish();
                break;
            case R.id.tv_reject:
                // The dialog is created once; its title and submit listener are set again on every
                // tap, after show.
                if (rejectDialog == null) {
                    rejectDialog = new RejectDialog(this);
                }
                rejectDialog.show();
                rejectDialog.setTitleText("驳回原因");
                rejectDialog.setSubmitListener(new RejectDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String reason, int position) {
                        // Closes the dialog before the request; the dialog's position argument
                        // becomes the status for submitReject.
                        rejectDialog.dismiss();

                        submitReject(reason,position);
                    }
                });
                break;
            case R.id.tv_anew_load:             //添加证书
                ActivityLauncher.startActivity(activity, AddCertificateActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open so it does not outlive the activity's window.
        if (rejectDialog != null) {
            rejectDialog.dismiss();
        }
    }


    private void loadDetails() {
        // No loading indicator while finishing; load(LoadResult) dismisses it either way.
        if (!isFinishing()) {
            showLoading();
        }
        Map<String,String> params=new HashMap<>();
        params.put("page", "");
        // Key 1 marks this as the details request when the reply reaches load(LoadResult).
        RequestBuilder builder = HttpManager.
                request(1, "https://api.example/api/project/worker/list",
                        MigrantWorkerDatabaseListModel.class).putParams(params);
        builder.execute(this);

    }
    /**
     * Chooses params by status: 0, statusPass (1) and statusReject (2) each have a case, and any
     * other value sends an empty map. The request goes out with key 2, parses as ResultModle and
     * does not call showLoading.
     */
    private void submitReject(String reason,int status){
        Map<String,String> params=new HashMap<>();
        switch (status){
            case 0:
                params.put("page", "");
                break;
            case statusPass:            //通过
                params.put("page", "");
                break;
            case statusReject:          //驳回
                params.put("page", "");
                break;
            default:
                break;
        }

        RequestBuilder builder = HttpManager.
                request(2, "https://api.example/api/project/worker/list",
                        ResultModle.class).putParams(params);
        builder.execute(this);

    }


    @Override
    public void load(LoadResult result) {
        // dismissLoading runs for replies to both keys, including submitReject's, which never
        // called showLoading.
        dismissLoading();
        int loadId = (int) result.key;
        // Every result with success false stops here.
        if (!result.success) {
            return;
        }


    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
