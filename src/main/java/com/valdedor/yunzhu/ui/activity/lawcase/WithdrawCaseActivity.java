/*
 * Lets the user enter a reason and attach pictures, then sends them as a reply to the complaint
 * whose id arrives in the "withCase" bundle. imagePaths is the list the picture grid shows, with
 * the "ADD" placeholder kept last while there is room. addImage, the delete handler, the viewer
 * result and the picker result all edit it. On submit each picture is uploaded as request key 2;
 * load(LoadResult) collects the returned ids and, once their count matches the pictures, sends the
 * reply as key 5, whose success posts an EventBus message and closes the screen.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.GridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.AddComplaintModel;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintTransferDetailsActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.views.SelectPicturesDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawCaseActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.btn_submit_case)
    Button        mBtnSubmit;
    @BindView(R.id.et_cancel_the_reason)
    EditText      mEtReason;
    @BindView(R.id.rv_cancel_the_reason)
    RecyclerView recyclerView;

    private TitleBarHelper titleBar;
    private Bundle         caseBundle;
    private String         complaintId;

    /**
     * Backing list of the grid, handed to the adapter in load and again in addImage; it may end
     * with addTag, so a count of real pictures must leave that entry out.
     */
    private List<String>         imagePaths;
    private PickerBuilder        imagePicker;
    private GridPickerAdapter    imageAdapter;
    private SelectPicturesDialog photoDialog;
    private ArrayList<ImageItem> selectedItems;

    private       int    maxImageCount = 5;
    private final int    imageRequestCode = 8888;
    // Placeholder entry that shows the "add picture" cell in the grid
    private       String addTag       = "ADD";
    /**
     * Equals maxCount minus the current list size, including the add cell when present; it is
     * recomputed by addImage, the delete handler and the gallery listener, which passes it to the
     * picker as the selection limit.
     */
    private       int    remainCount   = 8;
    private       int    maxCount      = 8;
    /**
     * Number of pictures queued by the last submit; a failed upload copies it into
     * pendingUploadCount.
     */
    private       int    uploadCount   = 0;
    private final int    uploadLimit = 2;
    private       int    pendingUploadCount = -1;
    /**
     * Server ids of uploaded pictures, kept free of duplicates and sent as JSON in the reply's
     * attachments parameter.
     */
    private List<String> uploadedIds;

    @Override
    public void load() {
        // Precondition: the launching intent carries a "withCase" bundle holding "complaintsId";
        // the title falls back to a fixed text when "withCaseTitle" is empty.
        caseBundle = getIntent().getBundleExtra("withCase");
        complaintId = caseBundle.getString("complaintsId");
        titleBar = new TitleBarHelper(activity).setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        if (!TextUtils.isEmpty(caseBundle.getString("withCaseTitle"))) {
            titleBar.setTitleText(caseBundle.getString("withCaseTitle"));
        } else {
            titleBar.setTitleText("处理方案");
        }
        imagePaths = new ArrayList<>();
        selectedItems = new ArrayList<>();
        uploadedIds = new ArrayList<>();
        imagePicker = new PickerBuilder(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridPickerAdapter(imagePaths);
        recyclerView.setAdapter(imageAdapter);
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the picker, viewer or camera, and puts the
        // add cell back at the end when something removed it, such as the gallery listener.
        addImage("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_case;
    }

    @OnClick(R.id.btn_submit_case)
    public void OnClickView(View v) {
        if (v.getId() == R.id.btn_submit_case) {
            if (ObjectUtils.isEmpty(mEtReason.getText().toString())) {
                CustomToast.showToast(this, "处理结果不可为空");
                return;
            }
            // The placeholder goes first, so only real pictures are uploaded and later compared
            // with uploadedIds; a failed reply restores it through addImage.
            imagePaths.remove(addTag);
            if (imagePaths.size() > 0) {
                // Ids from an earlier attempt are dropped, so a retry uploads every picture again
                // and the count check in load(LoadResult) starts from zero.
                uploadedIds.clear();
                uploadCount = 0;
                for (String path : imagePaths) {
                    uploadCount++;
                    if (!addTag.equals(path)) {
                        uploadAttachment(path);
                    }
                }
            } else {
                submitReply(mEtReason.getText().toString());
            }
        }
    }

    private void submitReply(String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tousu_id", ""+complaintId);
        params.put("comment", ""+reason);
        // Whenever imagePaths is non-empty at this point, attachments is sent as the JSON array of
        // uploadedIds; a text-only reply omits it.
        if (imagePaths.size() > 0) {
            params.put("attachments", gson.toJson(uploadedIds));
        }
        showTip("提交中", mBtnSubmit);
        // Key 5 routes the response to the reply branches of load(LoadResult).
        HttpManager.request(5, "https://api.example/api/complaint/reply", AddComplaintModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // result.key holds the number given to HttpManager.request: 2 for a picture upload, 5 for
        // the reply.
        int w = (int) result.key;
        if(result.success){
            switch (w){
                case 2:
                    AddComplaintModel attachModel = (AddComplaintModel) result.data;
                    if (ObjectUtils.isEmpty(attachModel))
                        return;
                    List<AddComplaintModel.DataBean> data = attachModel.getData();
                    if (ObjectUtils.isEmpty(data))
                        return;
                    AddComplaintModel.DataBean dataBean = data.get(0);
                    String attachId = dataBean.getId();
                    // Skipping an id that is already present keeps uploadedIds.size() a count of
                    // distinct uploads.
                    if (!uploadedIds.contains(attachId)) {
                        uploadedIds.add(attachId);
                    }
                    // Submit the reply once every selected picture has been uploaded
                    if (imagePaths.contains(addTag)) {
                        // Example: three pictures plus the add cell give a size of 4; minus 1 is
                        // 3, so the reply goes out after the third id arrives.
                        if ((imagePaths.size() - 1) == uploadedIds.size()) {
                            submitReply(mEtReason.getText().toString());
                        }
                    } else {
                        // The usual case after submit removed the placeholder: three pictures and
                        // three collected ids trigger the reply.
                        if (imagePaths.size() == uploadedIds.size()) {
                            submitReply(mEtReason.getText().toString());
                        }
                    }
                    break;
                case 5:
                    AddComplaintModel addComplaintModel = (AddComplaintModel) result.data;
                    if(ObjectUtils.isEmpty(addComplaintModel))
                        return;
                    ToastUtils.showToast("提交成功");
                    // When that screen is still open (currentInstance set), it is closed together
                    // with this one.
                    if (ComplaintTransferDetailsActivity.currentInstance != null) {
                        ComplaintTransferDetailsActivity.currentInstance.finish();
                    }
                    MessageModel messageModel = new MessageModel();
                    messageModel.setState(2);
                    // Listeners receive a MessageModel with state 2 before this screen finishes.
                    EventBus.getDefault().post(messageModel);
                    finish();
                    break;
                default:
                    break;
            }

        }else {
            switch (w){
                case 2:
                    // After a failed upload only the queued count is recorded; uploadedIds stays
                    // short of the picture count, so this attempt sends no reply.
                    pendingUploadCount = uploadCount;
                    break;
                case 5:
                    // A failed reply hides the loading tip and restores the add cell that submit
                    // removed, so the user can edit and submit again.
                    dismissLoading();
                    addImage("");
                    break;
                default:
                    break;
            }

        }
    }

    private void setListeners(){
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> imgList = imageAdapter.getData();
                // The add cell opens the source dialog; any other cell opens the picture viewer.
                if (imageAdapter.getData().get(position).equals(addTag)) {
                    showPhotoDialog();
                } else {
                    // The placeholder is removed before the list is passed, so the viewer gets
                    // only picture paths; position still points at the tapped picture because the
                    // add cell sits last.
                    if (imgList.contains(addTag)) {
                        imgList.remove(addTag);
                    }
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) imgList);
                    intent.putExtra("position", position);
                    intent.putExtra("isDelete", 1);
                    // onActivityResult matches request code 8888 and rebuilds the grid from the
                    // list the viewer returns.
                    startActivityForResult(intent, imageRequestCode);
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // Example: with eight pictures and no add cell, deleting one leaves 7, so
                    // remainCount becomes 1, and then the add cell is appended because it was
                    // absent.
                    imagePaths.remove(position);
                    int size = imagePaths.size();
                    remainCount = maxCount - size;
                    if (!imagePaths.contains(addTag)) {
                        imagePaths.add(addTag);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showPhotoDialog() {
        // Any dialog that is still open is dismissed before a new one replaces the reference.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new SelectPicturesDialog(this, "拍照", "从手机相册选择");
        photoDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        photoDialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // Example: three pictures plus the add cell; removing the cell leaves 3, so
                // remainCount and the selection limit become 5.
                imagePaths.remove(addTag);
                int size = imagePaths.size();
                remainCount = maxCount - size;
                imagePicker.startPreview(null).setShowCamera(false).setCropEnabled(true)
                        .setSelectLimit(remainCount)
                        .setMultiSelect(true);
            }
        });
        photoDialog.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // Camera capture turns off multi-select.
                imagePicker.setMultiSelect(false).setShowCamera(false).setCropEnabled(true).startCamera();
            }
        });
        photoDialog.show();
    }

    // Appends a picture (if given) and keeps the "add" cell last while below the limit
    private void addImage(String imagePath) {
        if (imagePaths.contains(addTag)) {
            imagePaths.remove(addTag);
        }
        // An empty or null path adds nothing, so addImage("") only refreshes the placeholder and
        // remainCount.
        if (!ObjectUtils.isEmpty(imagePath)) {
            imagePaths.add(imagePath);
        }
        // Example with maxCount 8: seven pictures plus one new one make 8, so no add cell is added
        // and remainCount is 0; two pictures plus an empty path make 3 entries and remainCount 5,
        // since the cell counts toward the size.
        if (imagePaths.size() < maxCount) {
            imagePaths.add(addTag);
        }
        remainCount = maxCount - imagePaths.size();
        imageAdapter.setNewData(imagePaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 marks a picker result; any other code is checked only as the viewer's
        // answer, and the method then returns.
        if (resultCode != 1004) {
            // The viewer answers with result code 8888 and sends its remaining paths as a JSON
            // list under "imageList".
            if (resultCode == imageRequestCode && data != null) {
                if (requestCode == imageRequestCode) {
                    String stringBean = data.getStringExtra("imageList");
                    if (!ObjectUtils.isEmpty(stringBean)) {
                        List<String> imgList = gson.fromJson(stringBean, new TypeToken<List<String>>(){}.getType());
                        // The grid is rebuilt from the returned list; each addImage call moves the
                        // add cell to the end, so it ends up once at the very end.
                        imagePaths.clear();
                        for (String imgUrl : imgList) {
                            addImage(imgUrl);
                        }
                        addImage("");
                    } else{
                        // An empty list means every picture was deleted in the viewer, so only the
                        // add cell is left.
                        imagePaths.clear();
                        imageAdapter.setNewData(imagePaths);
                        addImage("");
                    }
                }
            }
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 900:
            case 901: {
                // Request codes 900 and 901 share this branch; each returned item's path is
                // appended in order through addImage.
                selectedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (ObjectUtils.isEmpty(selectedItems) || selectedItems.size() < 1) {
                    return;
                }
                for (ImageItem item : selectedItems) {
                    // An item whose string form is empty stops processing with a RuntimeException.
                    if(TextUtils.isEmpty(item.toString())){
                        throw new RuntimeException("upload parameter is null!");
                    }
                    addImage(item.path.toString());
                }
                break;
            }
            default:
                break;
        }
    }

    private void uploadAttachment(String filePath) {
        showTip("上传中", mBtnSubmit);
        // The whole file is encoded to base64 before the request is built; the server's answer
        // reaches load(LoadResult) under key 2.
        String str = Base64Utils.fileToBase64(filePath);
        HttpManager.request(2, "https://api.example/api/complaint/attach", AddComplaintModel.class)
                .putParams("mimetype", "image/png")
                .putParams("file_b64", str)
                .isAutoToastInfo(false)
                .execute(this);
    }
}
