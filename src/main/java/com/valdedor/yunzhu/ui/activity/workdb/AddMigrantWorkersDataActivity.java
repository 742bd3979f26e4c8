/*
 * Collects a worker's identity and pay details, plus photos of both sides of an ID card, and posts
 * them as request key 1. The screen closes when AddWorkerModel data comes back. Tapping a card
 * image records the side in cardSide and opens a dialog that starts the picker in gallery or
 * camera mode. onActivityResult shows the first picked image in the matching ImageView and sends
 * its path to mHandler. The handler stores the Base64Utils.encodeFile result in frontImagePath or
 * backImagePath, and submitForm sends the request only when both images and every text field are
 * filled.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.AddWorkerModel;
import com.valdedor.yunzhu.views.SelectPicturesDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Class Name: AddMigrantWorkersDataActivity
 * @Description : 添加民工数据界面
 */
public class AddMigrantWorkersDataActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_identity_card_front)
    ImageView imgIdentityCardFront;
    @BindView(R.id.img_card_front_close)
    ImageView imgCardFrontClose;
    @BindView(R.id.img_identity_card_contrary)
    ImageView imgIdentityCardContrary;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_site)
    EditText etSite;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R.id.img_card_contrary_close)
    ImageView imgCardContraryClose;
    private TitleBarHelper titleBar;
    private int pickerStyle;
    private PickerBuilder imagePicker;
    /**
     * Latest picker result. Only its first item is used.
     */
    private ArrayList<ImageItem> selectedImages;
    private int statusBarHeight;
    private SelectPicturesDialog photoDialog;
    /*** 性别：0男，1女 */
    private int gender = 0;
    /***正反面 0正面 1反面*/
    private int cardSide = 0;
    /**
     * Holds the encoded front image, not a file path. Empty means no front image, and submitForm
     * then refuses to send.
     */
    private String frontImagePath;
    /**
     * Same as frontImagePath, for the reverse side.
     */
    private String backImagePath;
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private int selectionMode = com.luck.picture.lib.config.PictureMimeType.ofImage();
    private final int selectionLimit = 1;

    @Override
    public void load() {
        // The left icon finishes the screen without saving.
        titleBar = new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setAddVisibility(View.GONE)
                .setTitleText("添加民工数据");
        pickerStyle = R.style.picture_default_style;
        // The picker is built on this activity, so its results return to onActivityResult below.
        imagePicker = new PickerBuilder(this);
        statusBarHeight = SystemUtils.getScreenWidth(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_migrant_workers_data;
    }

    /**
     * Card taps set cardSide before opening the dialog, because result handling and mHandler read
     * cardSide to pick the target image. Close taps reset the stored image to "" and restore the
     * placeholder drawable, so submitForm rejects the form until a new photo is picked.
     */
    @OnClick({R.id.btn_submit, R.id.img_identity_card_front, R.id.img_card_front_close, R.id.img_identity_card_contrary, R.id.rb_man, R.id.rb_woman, R.id.img_card_contrary_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:  // 提交
                submitForm();
                break;
            case R.id.img_identity_card_front: // 身份证正面
                cardSide = 0;
                showPhotoDialog();
                break;
            case R.id.img_card_front_close:// 身份证正面删除按钮
                frontImagePath = "";
                imgIdentityCardFront.setImageResource(R.drawable.btn_idcard_portrait);
                break;
            case R.id.img_identity_card_contrary:// 身份证反面
                cardSide = 1;
                showPhotoDialog();
                break;
            case R.id.rb_man:// 性别-男
                // Each radio tap updates gender, which submitForm maps to the "Gender_" value.
                gender = 0;
                ToastUtils.showToast("男");
                break;
            case R.id.rb_woman:// 性别-女
                gender = 1;
                ToastUtils.showToast("女");
                break;
            case R.id.img_card_contrary_close://身份证反面删除按钮
                backImagePath = "";
                imgIdentityCardContrary.setImageResource(R.drawable.btn_idcard_badge);
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitForm() {
        String name = etName.getText().toString();//姓名
        String nation = etNation.getText().toString();//民族
        String cardNum = etCardNum.getText().toString();//身份证号
        String site = etSite.getText().toString();//地址
        String phoneNum = etPhoneNum.getText().toString();//手机号
        String bankCard = etBankCard.getText().toString();//银行卡号
        String openingBank = etOpeningBank.getText().toString();//开户行

        if (ObjectUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToast("请选择身份证正面照片");
            return;
        }

        if (ObjectUtils.isEmpty(backImagePath)) {
            ToastUtils.showToast("请选择身份证反面照片");
            return;
        }

        if (ObjectUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }

        if (ObjectUtils.isEmpty(nation)) {
            ToastUtils.showToast("请输入民族");
            return;
        }

        if (ObjectUtils.isEmpty(cardNum)) {
            ToastUtils.showToast("请输入身份证号");
            return;
        }

        if (ObjectUtils.isEmpty(site)) {
            ToastUtils.showToast("请输入地址");
            return;
        }

        if (ObjectUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        if (ObjectUtils.isEmpty(bankCard)) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }

        if (ObjectUtils.isEmpty(openingBank)) {
            ToastUtils.showToast("请输入开户行");
            return;
        }

        // Keys are the server's field names. The image fields carry the encoded strings produced
        // by mHandler.
        Map<String, String> params = new HashMap<>();
        params.put("name", name + "");
        // Only 0 and 1 are set by the radio buttons. Any other value would leave "Gender_" out of
        // the request.
        if (gender == 0) {
            params.put("Gender_", "男");
        } else if (gender == 1) {
            params.put("Gender_", "女");
        }
        params.put("Nation_", nation);
        params.put("IDCardNumber", cardNum);
        params.put("CellPhone", phoneNum);
        params.put("PayRollBankCardNumber", bankCard);
        params.put("PayRollBankName", openingBank);
        params.put("Address", site);
        params.put("CardImageFront", frontImagePath);
        params.put("CardImageBack", backImagePath);
        // The loading message stays up until load(LoadResult) dismisses it.
        showLoadingMessage("提交中");
        // 请求标识 1：添加民工
        ((RequestBuilder) HttpManager.request(1, "https://api.example/api/worker/details/add", AddWorkerModel.class)
                .putParams(params))
                .execute(this);
    }

    /**
     * Callback for the request sent by submitForm. Loading is dismissed before success is checked,
     * so failures also hide it. A failed result returns with no message. Key 1 with non-empty
     * AddWorkerModel data shows a toast and finishes.
     */
    @Override
    public void load(LoadResult result) {
        dismissLoading();
        int key = (int) result.key;
        if (!result.success) {
            return;
        }
        if (key == 1) {
            if (!ObjectUtils.isEmpty((AddWorkerModel) result.data)) {
                ToastUtils.showToast("添加成功");
                finish();
            }
        }
    }

    /**
     * 选择相册或拍照的对话框
     */
    private void showPhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new SelectPicturesDialog(this, "拍照", "从手机相册中选择");
        // The cancel button has an empty handler.
        photoDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        photoDialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // 做相册处理
                imagePicker
                        .startPreview(null)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .setMultiSelect(false);
            }
        });
        photoDialog.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // 用拍照处理

                imagePicker
                        .setMultiSelect(false)
                        .setShowCamera(false)
                        .setCropEnabled(false)
                        .startCamera();
            }
        });
        photoDialog.show();
    }

    /**
     * Only result code 1004 is handled, with request code 900 or 901, and both branches do the
     * same work. The first picked item is shown at once from its local file. Encoding is left to
     * mHandler, which also dismisses the loading shown here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {// 更新选中的图片
            if (data != null && requestCode == 900) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ObjectUtils.isEmpty(selectedImages)) {
                    showLoading();
                    if (selectedImages.size() >= 1) {
                        // The message carries the file path in obj. mHandler reads cardSide when
                        // it runs, not when the message is sent.
                        Message message = new Message();
                        message.what = 103;
                        if (cardSide == 0) {
                            message.obj = selectedImages.get(0).path;
                            mHandler.sendMessage(message);
                            GlideLoader.loadLocalFile(this, selectedImages.get(0).path, imgIdentityCardFront);
                        } else if (cardSide == 1) {
                            message.obj = selectedImages.get(0).path;
                            mHandler.sendMessage(message);
                            GlideLoader.loadLocalFile(this, selectedImages.get(0).path, imgIdentityCardContrary);
                        }
                    }
                }
            } else if (data != null && requestCode == 901) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ObjectUtils.isEmpty(selectedImages)) {
                    showLoading();
                    if (selectedImages.size() >= 1) {
                        Message message = new Message();
                        message.what = 103;
                        if (cardSide == 0) {
                            message.obj = selectedImages.get(0).path;
                            mHandler.sendMessage(message);
                            GlideLoader.loadLocalFile(this, selectedImages.get(0).path, imgIdentityCardFront);
                        } else if (cardSide == 1) {
                            message.obj = selectedImages.get(0).path;
                            mHandler.sendMessage(message);
                            GlideLoader.loadLocalFile(this, selectedImages.get(0).path, imgIdentityCardContrary);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles message 103 on the main looper. It dismisses loading, checks the file, then stores
     * the encodeFile result for the current cardSide. Any exception skips the assignment, leaving
     * the previous value, and asks the user to pick again.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 103) {
                dismissLoading();
                // Despite its name, this is the image file path sent in msg.obj.
                String base64 = (String) msg.obj;
                try {
                    Base64Utils.checkFile(base64);
                    if (cardSide == 0) {
                        frontImagePath = Base64Utils.encodeFile(base64);
                    } else if (cardSide == 1) {
                        backImagePath = Base64Utils.encodeFile(base64);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("身份证照片读取失败，请重新选择");
                }
            }
        }
    };

    /**
     * Removes any queued 103 message so it cannot dismiss loading or write image fields after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(103);
        }
    }
}
