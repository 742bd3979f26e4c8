/*
 * Shows a project's bulletin board image and lets users of type 3 or 10 replace or delete it.
 * initView reads the project id, starts loadBoard, and shows the upload buttons only for those
 * user types. load, the DataLoader callback, tells the three requests apart by request code and
 * switches between the image panel and the no-data panel through showContent. An upload starts in
 * showPickerDialog, comes back through onActivityResult with the chosen file path in board_image,
 * and is sent as Base64 by uploadBoard; a successful upload reloads the board. Tapping the image
 * opens ImageLookActivity, and a delete reported back from it calls deleteBoard.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.dialog.AvatarPickDialog;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.project.ProjectBoardModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:项目公示牌
 */
public class ProjectBulletinBoardFragment extends BaseFragment implements DataLoader {

    /**
     * Request keys sent with each HttpManager call and matched against result.key in load.
     */
    private final int loadRequestCode = 0x01;
    private final int editRequestCode = 0x02;
    private final int deleteRequestCode = 0x03;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.tv_promptly_load)
    TextView tvPromptlyLoad;
    @BindView(R.id.ll_no_date)
    LinearLayout llNoDate;
    @BindView(R.id.img_bulletin_board)
    ImageView img_bulletin_board;
    @BindView(R.id.tv_anew_load)
    TextView tvAnewLoad;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    private int project_id;
    private String projectNumber;
    /**
     * Read from shared preferences; 3 and 10 are the only values that allow uploading and
     * deleting.
     */
    private int userType;
    private AvatarPickDialog dialog;
    /**
     * After a load this holds the server-relative image path, and after a pick it holds the local
     * file path that uploadBoard encodes.
     */
    private String board_image;

    private PickerBuilder imagePicker;
    /**
     * Holds at most one full image URL, the one handed to ImageLookActivity; tapping the image
     * does nothing while the list is empty.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Used both as the request code for ImageLookActivity and as the result code expected back
     * from it.
     */
    private final int imageLookRequestCode = 8888;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_bulletin_board;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        project_id = bundle.getInt("project_id", 0);
        projectNumber = bundle.getString("project_number");
        userType = prefs.getInt("userType", 0);
        imagePicker = new PickerBuilder(activity);
        loadBoard();
        //仅 userType 为 3 或 10 时显示上传按钮
        if (userType == 3 || userType == 10) {
            tvPromptlyLoad.setVisibility(View.VISIBLE);
            tvAnewLoad.setVisibility(View.VISIBLE);
        } else {
            tvPromptlyLoad.setVisibility(View.GONE);
            tvAnewLoad.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.img_bulletin_board, R.id.tv_promptly_load, R.id.tv_anew_load})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_anew_load:
            // Both upload buttons open the same picker dialog.
            case R.id.tv_promptly_load:
                showPickerDialog();
                break;
            case R.id.img_bulletin_board:
                if (imageUrls.size() > 0) {
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) imageUrls);
                    intent.putExtra("position", 0);
                    // The viewer gets 1 for user types 3 and 10, and 0 for everyone else.
                    intent.putExtra("isDelete", userType == 3 || userType == 10 ? 1 : 0);
                    startActivityForResult(intent, imageLookRequestCode);

                }
                break;
        }
    }


    private void loadBoard() {
        Map<String, String> params = new HashMap<>();
        params.put("xiangmu_id", "" + project_id);
        HttpManager.request(loadRequestCode, RequestOptions.HttpMethod.Post, "https://service.example/api/project/board", ProjectBoardModel.class)
                .putParams(params).execute(this);

    }

    private void uploadBoard() {
        showLoadingMessage("提交中");
        Map<String, String> params = new HashMap<>();
        params.put("xiangmu_id", "" + project_id);
        // board_image must hold a local file path at this point; onActivityResult sets it just
        // before calling this method.
        params.put("file_b64", "" + Base64Utils.fileToBase64(board_image));
        // Automatic toasts are off for this call; on failure, load shows the server message from
        // the reply instead.
        HttpManager.request(editRequestCode, RequestOptions.HttpMethod.Post, "https://service.example/api/project/board/edit", ModelBaseData.class)
                .putParams(params).isAutoToastInfo(false).execute(this);

    }

    private void deleteBoard() {
        Map<String, String> params = new HashMap<>();
        params.put("xiangmu_id", "" + project_id);
        HttpManager.request(deleteRequestCode, RequestOptions.HttpMethod.Post, "https://service.example/api/project/board/delete", ModelBaseData.class)
                .putParams(params).execute(this);

    }

    @Override
    public void load(LoadResult result) {
        // Called on every reply, including load and delete replies that never showed a loading
        // message.
        dismissLoading();
        int type = (int) result.key;
        // Only a failed upload is reported, and only when the reply has a body; failed loads and
        // deletes leave the screen as it was.
        if (!result.success) {
            //失败
            switch (type) {
                case editRequestCode:
                    ModelBaseData baseData = (ModelBaseData) result.data;
                    if (!ObjectUtils.isEmpty(baseData)) {
                        ToastUtils.showToast("" + baseData.getMessage());
                    }
                    break;
            }
            return;
        }
        switch (type) {
            case loadRequestCode:
                // Only the first board in the data list is used. A missing list, bean or image
                // path switches to the no-data panel, but a null model leaves both panels
                // unchanged.
                ProjectBoardModel boardModel = (ProjectBoardModel) result.data;
                if (!ObjectUtils.isEmpty(boardModel)) {
                    List<ProjectBoardModel.DataBean> dataBeans = boardModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        ProjectBoardModel.DataBean dataBean = dataBeans.get(0);
                        if (!ObjectUtils.isEmpty(dataBean)) {
                            board_image = dataBean.getBoard_image();
                            if (!ObjectUtils.isEmpty(board_image)) {
                                //显示
                                imageUrls.clear();
                                // The stored path is relative, so the service host is put in front
                                // of it; the same full URL is kept for the viewer.
                                imageUrls.add("https://service.example" + board_image);
                                GlideLoader.loadWithoutCrossFade(getContext(), "https://service.example" + board_image, img_bulletin_board);
                                showContent(true);

                            } else {
                                showContent(false);
                            }
                        } else {
                            showContent(false);
                        }
                    } else {
                        showContent(false);
                    }
                }

                break;
            case editRequestCode:
                //成功后重新加载公示牌
                loadBoard();
                break;
            case deleteRequestCode:
                // After a delete, the no-data panel is shown without reloading from the server.
                showContent(false);
                break;
        }
    }

    /**
     * After each call exactly one of the two panels is visible.
     */
    private void showContent(boolean isShow) {
        if (isShow) {
            llNoDate.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
        } else {
            llNoDate.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
        }
    }

    private void showPickerDialog() {
        // A dialog that is still showing is dismissed before a new one takes its place in the
        // field.
        if (dialog != null)
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        dialog = new AvatarPickDialog(activity, "拍照", "从手机相册选择");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    if (dialog.isShowing())
                        dialog.dismiss();
                // Gallery route: one image at most, with cropping; the choice comes back through
                // onActivityResult.
                imagePicker.startPreview(null)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .setSelectLimit(1)
                        .setMultiSelect(true);

            }
        });
        dialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    if (dialog.isShowing())
                        dialog.dismiss();
                // Camera route, with cropping enabled and the camera tile hidden.
                imagePicker.setMultiSelect(false)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .startCamera();
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are recognised by result code 1004 together with request code 900 or 901;
        // the picked items arrive in the extra_result_items list.
        if (resultCode == 1004 && data != null) {

            switch (requestCode) {
                case 900:
                case 901:

                    List<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    if (!ObjectUtils.isEmpty(items) && items.size() >= 1) {
                        //上传
                        for (ImageItem imageItem : items) {
                            if (TextUtils.isEmpty(imageItem.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            // The path is stored in board_image before uploadBoard runs, because
                            // uploadBoard reads that field.
                            board_image=imageItem.path.toString();
                            uploadBoard();
                        }
                    }
                    break;
            }
        } else if (resultCode == imageLookRequestCode && data != null) {
            if (requestCode == imageLookRequestCode) {
                data.getStringExtra("imageList");
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                if (isDelete) {
                    deleteBoard();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any picker dialog still open when the fragment is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
