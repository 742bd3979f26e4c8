/*
 * Shows one worker's profile and site history, and lets users with userType 3 replace the ID card
 * photos. initView reads worker_id and requests the detail. The detail reply starts the history
 * request using the workermaster id it carries, and both replies, plus the photo submit, arrive at
 * load, which picks a branch by request key. Photo taps record the side in imageSide and open a
 * camera-or-album dialog, and onActivityResult stores the picked path for that side. Submit
 * uploads only locally picked sides as base64, then posts a refresh event and closes the host
 * activity.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.WorkExperienceAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.MemberInfoModel;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseDetailsModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.worker.WorkExperienceModel;
import com.valdedor.yunzhu.ui.activity.workdb.WorkersDetailsActivity;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.SelectPicturesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkersDetailsFragment extends BaseFragment implements DataLoader {
  /**
   * Request keys passed to HttpManager.request; load switches on the same values to tell the three
   * replies apart.
   */
  private final int requestDetailType = 1;
  private final int requestHistoryType = 2;
  private final int requestEditType = 3;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_gender)
  TextView tvGender;
  @BindView(R.id.tv_nation)
  TextView tvNation;
  @BindView(R.id.tv_age)
  TextView tv_age;
  @BindView(R.id.tv_card_num)
  TextView tvCardNum;
  @BindView(R.id.tv_site)
  TextView tvSite;
  @BindView(R.id.tv_phone_num)
  TextView tvPhoneNum;
  @BindView(R.id.tv_bank_card_number)
  TextView tvBankCardNumber;
  @BindView(R.id.tv_pay_roll)
  TextView tvPayRoll;
  @BindView(R.id.tv_create_date)
  TextView tvCreateDate;
  @BindView(R.id.img_head_portrait)
  ImageView imgHeadPortrait;
  // 身份证正面
  @BindView(R.id.img_front)
  ImageView imgFront;
  // 身份证反面
  @BindView(R.id.img_reverse)
  ImageView imgReverse;
  @BindView(R.id.tv_work_experience_no)
  TextView tvWorkExperienceNo;
  @BindView(R.id.rv_work_experience)
  RecyclerView rvWorkExperience;
  @BindView(R.id.ll_staff_bottom)
  LinearLayout ll_staff_bottom;
  @BindView(R.id.btn_submit_declare)
  TextView btn_submit_declare;

  private WorkExperienceAdapter experienceAdapter;
  private PickerBuilder imagePicker;
  private ArrayList<ImageItem> selectedImages;
  private String worker_id;
  /**
   * Server paths of the ID card images from the detail reply. Picking a replacement sets a side to
   * empty, which is what makes submitIdCardImages include that side.
   */
  private String image_front_url;
  private String image_back_url;
  /**
   * Local paths of newly picked ID card images, filled in onActivityResult and cleared after a
   * successful submit.
   */
  private String frontImagePath;
  private String backImagePath;
  private int userType;
  private SelectPicturesDialog photoDialog;
  /**
   * Has to be set before the dialog opens, because onActivityResult reads it to decide which side
   * the picked image belongs to.
   */
  private int imageSide = 0;// 0正面   1反面

  @Override
  public int getLayoutId() {
    return R.layout.fragment_workers_details;
  }

  @Override
  public void initView() {
    super.initView();
    // userType decides whether the bottom action area is shown and whether the ID card images
    // respond to taps; only the value 3 enables both.
    userType = prefs.getInt("userType", 0);
    worker_id = getArguments().getString("worker_id");
    rvWorkExperience.setLayoutManager(new LinearLayoutManager(activity));
    experienceAdapter = new WorkExperienceAdapter(null, 1);
    rvWorkExperience.setAdapter(experienceAdapter);

    if (userType == 3) {
      ll_staff_bottom.setVisibility(View.VISIBLE);
    } else {
      ll_staff_bottom.setVisibility(View.GONE);
    }

    selectedImages = new ArrayList<>();
    imagePicker = new PickerBuilder(activity);
    // The history list is not requested here; it waits for the detail reply, which supplies the id
    // that request needs.
    loadWorkerDetail();
    setupItemClick();
  }

  @OnClick({R.id.btn_submit_declare, R.id.img_front, R.id.img_reverse})
  public void onViewClicked(View view) {
    // Clicks are ignored while isClickAllowed returns false.
    if (!isClickAllowed()) return;
    switch (view.getId()) {
      case R.id.btn_submit_declare:
        // Each side needs either its server image or a local pick, and at least one side must be a
        // new local pick. Example: both server images present with nothing picked fails the third
        // check. A server front plus a newly picked back passes, and only the back is uploaded.
        if (ObjectUtils.isEmpty(image_front_url) && ObjectUtils.isEmpty(frontImagePath)) {
          ToastUtils.showToast("请选择身份证正面照片");
        } else if (ObjectUtils.isEmpty(image_back_url) && ObjectUtils.isEmpty(backImagePath)) {
          ToastUtils.showToast("请选择身份证反面照片");
        } else if (ObjectUtils.isEmpty(frontImagePath) && ObjectUtils.isEmpty(backImagePath)) {
          ToastUtils.showToast("请选择身份证照片");
        } else {
          submitIdCardImages();
        }
        break;
      case R.id.img_front:
        if (userType == 3) {
          imageSide = 0;
          showPhotoSourceDialog();
        }

        break;
      case R.id.img_reverse:
        if (userType == 3) {
          imageSide = 1;
          showPhotoSourceDialog();
        }

        break;
    }
  }

  private void setupItemClick() {
    experienceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Opens the worker detail activity for the tapped history entry's project. It passes
        // workDetailsType 1, this worker_id and the entry's project_id, and skips empty entries.
        MemberInfoModel dateBean = experienceAdapter.getData().get(position);
        if (!ObjectUtils.isEmpty(dateBean)) {
          String project_id = dateBean.getProject_id();
          Intent intent = new Intent();
          intent.putExtra("workDetailsType", 1);
          intent.putExtra("worker_id", worker_id);
          intent.putExtra("project_id", project_id);
          intent.setClass(activity, WorkersDetailsActivity.class);
          startActivity(intent);
        }
      }
    });
  }

  private void loadWorkerDetail() {
    HashMap<String, String> params = new HashMap<>();
    params.put("worker_id", worker_id + "");
    RequestBuilder requestBuilder = HttpManager.request(requestDetailType, "https://service.example/api/project/worker/detail", MigrantWorkerDatabaseDetailsModel.class)
        .isBindToLifecycle(false)
        .putParams(params);
    // The reply is delivered to load under the key requestDetailType.
    requestBuilder.execute(this);
  }

  private void submitIdCardImages() {
    LoadingDialog2.showLoading(activity);
    HashMap<String, String> params = new HashMap<>();
    params.put("worker_id", worker_id + "");
    // A side is sent only when its server URL is empty and a local path exists, so an unchanged
    // side is never re-uploaded; the file goes as base64 text.
    if (ObjectUtils.isEmpty(image_front_url) && !ObjectUtils.isEmpty(frontImagePath)) {
      params.put("CardImageFront", Base64Utils.fileToBase64(frontImagePath) + "");
    }
    if (ObjectUtils.isEmpty(image_back_url) && !ObjectUtils.isEmpty(backImagePath)) {
      params.put("CardImageBack", Base64Utils.fileToBase64(backImagePath) + "");
    }
    RequestBuilder requestBuilder = HttpManager.request(requestEditType, "https://service.example/api/worker/idcard/image/edit", ModelBaseData.class)
        .isBindToLifecycle(false)
        .putParams(params);
    requestBuilder.execute(this);
  }

  private void loadWorkExperience(String workermasterId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("id", workermasterId + "");
    // Unlike the other two requests, this one names the Post method explicitly.
    RequestBuilder requestBuilder = HttpManager.request(requestHistoryType, RequestOptions.HttpMethod.Post, "https://service.example/api/worker/details/history", WorkExperienceModel.class)
        .isBindToLifecycle(false)
        .putParams(params);
    requestBuilder.execute(this);
  }

  @Override
  public void load(LoadResult result) {
    dismissLoading();
    LoadingDialog2.hideLoading(activity);
    // Loading indicators are hidden for every reply, but only results marked success go on to
    // update the screen.
    if (!result.success) return;
    // result is a raw type here, so the key and each branch's data are cast to the types the
    // matching request declared.
    int key = (int) result.key;
    switch (key) {
        case requestDetailType://工人详情
          MigrantWorkerDatabaseDetailsModel model = (MigrantWorkerDatabaseDetailsModel) result.data;
          if (!ObjectUtils.isEmpty(model)) {
            List<MigrantWorkerDatabaseDetailsModel.DataBean> dateList = model.getData();
            if (!ObjectUtils.isEmpty(dateList)) {
              // Only the first entry of the reply's list is used.
              MigrantWorkerDatabaseDetailsModel.DataBean dataBean = dateList.get(0);
              if (!ObjectUtils.isEmpty(dataBean)) {
                String workermasterId = dataBean.getWorkermaster_id();
                // The history request starts before any view is filled, and it uses the
                // workermaster id from this entry rather than worker_id.
                loadWorkExperience(workermasterId);

                //　工人姓名
                String name = dataBean.getName();
                // Each text field from here on is set only when its value is non-empty; otherwise
                // the view keeps whatever it already showed.
                if (!ObjectUtils.isEmpty(name)) {
                  tvName.setText(name);
                }
                //工人头像
                String headImagePath = dataBean.getHeadImagePath();
                // The head image prefers headImagePath and falls back to image_url; both are
                // relative paths joined to the service host.
                if (!ObjectUtils.isEmpty(headImagePath)) {
                  GlideLoader.loadRoundedImage(activity, "https://service.example" + headImagePath, imgHeadPortrait);
                } else {
                  String image_url = dataBean.getImage_url();
                  if (!ObjectUtils.isEmpty(image_url)) {
                    GlideLoader.loadRoundedImage(activity, "https://service.example" + image_url, imgHeadPortrait);
                  }
                }
                //身份证正面
                image_front_url = dataBean.getImage_front_url();
                // The server path is stored in the field, not only shown, because the submit
                // checks read it.
                if (!ObjectUtils.isEmpty(image_front_url)) {
                  GlideLoader.loadRoundedImage(activity, "https://service.example" + image_front_url, imgFront);
                }
                //身份证反面
                image_back_url = dataBean.getImage_back_url();
                if (!ObjectUtils.isEmpty(image_back_url)) {
                  GlideLoader.loadRoundedImage(activity, "https://service.example" + image_back_url, imgReverse);
                }
                //性别
                String gender = dataBean.getGender_();
                if (!ObjectUtils.isEmpty(gender)) {
                  tvGender.setText(gender);
                }

                String age = dataBean.getAge();
                if (!ObjectUtils.isEmpty(age)) {
                  tv_age.setText(age + "岁");
                }
                //身份证号
                String idno = dataBean.getIDCardNumber_();
                if (!ObjectUtils.isEmpty(idno)) {
                  tvCardNum.setText(idno);
                }
                //民族
                String nation = dataBean.getNation_();
                if (!ObjectUtils.isEmpty(nation)) {
                  tvNation.setText(nation);
                }
                //家庭地址
                String address = dataBean.getAddress();
                if (!ObjectUtils.isEmpty(address)) {
                  tvSite.setText(address);
                }
                //手机号
                dataBean.getCellPhone_();
                final String cellPhone = dataBean.getCellPhone();
                // The view shows a masked number, while a tap dials the full one. With no number,
                // any compound drawables are removed from the view.
                if (!ObjectUtils.isEmpty(cellPhone)) {
                  tvPhoneNum.setText(AmountFormatter.maskPhone(cellPhone));

                  PhoneIconHelper.setTelIcon(ProjectApplication.
                      getInstance().getApplicationContext(), tvPhoneNum);
                  tvPhoneNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       SystemUtils.dial(ProjectApplication.getInstance().getApplicationContext(),cellPhone);

                    }
                  });
                } else {
                  tvPhoneNum.setCompoundDrawables(null, null, null, null);
                }
                //银行卡
                String bankCard = dataBean.getPayRollBankCardNumber_();
                if (!ObjectUtils.isEmpty(bankCard)) {
                  tvBankCardNumber.setText(bankCard);
                }
                //所属开户银行
                String payroll = dataBean.getPayRollBankName();
                if (!ObjectUtils.isEmpty(payroll)) {
                  tvPayRoll.setText(payroll);
                }
                //入职时间
                String createDate = dataBean.getCreateDate();
                if (!ObjectUtils.isEmpty(createDate)) {
                  tvCreateDate.setText(createDate);
                }
              }
            }

          }
          break;
        case requestHistoryType://历史工地
          WorkExperienceModel model2 = (WorkExperienceModel) result.data;
          // The list is emptied before the reply is examined, so a reply with no data leaves it
          // empty while visibility stays as it was.
          experienceAdapter.getData().clear();
          if (!ObjectUtils.isEmpty(model2)) {
            List<MemberInfoModel> dataList = model2.getData();
            if (!ObjectUtils.isEmpty(dataList)) {
              rvWorkExperience.setVisibility(View.VISIBLE);
              tvWorkExperienceNo.setVisibility(View.GONE);
              experienceAdapter.setNewData(dataList);
            } else {
              tvWorkExperienceNo.setVisibility(View.VISIBLE);
              rvWorkExperience.setVisibility(View.GONE);
            }
          }
          break;
        case requestEditType://提交身份证照片
          ModelBaseData data = (ModelBaseData) result.data;
          if (!ObjectUtils.isEmpty(data)) {
            // After a successful submit the local paths are cleared and the refresh event is
            // posted on the default EventBus for any subscriber. The host activity then closes.
            frontImagePath = "";
            backImagePath = "";
            loadingHelper.showToast(activity, "已提交", true);
            org.greenrobot.eventbus.EventBus.getDefault().post(new CommonEvent("projectWorkerActivity_refresh"));
            activity.finish();
          }
          break;

      }
  }

  private void showPhotoSourceDialog() {
    // A dialog still showing is dismissed before a new one replaces the reference.
    if (photoDialog != null && photoDialog.isShowing()) {
      photoDialog.dismiss();
    }
    photoDialog = new SelectPicturesDialog(activity, "拍照", "从手机相册选择");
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
        // The album choice opens the picker preview and the camera choice opens the camera; both
        // allow a single image, cropped and output at 640 by 400.
        imagePicker.startPreview(null)
            .setShowCamera(true)
            .setCropEnabled(true)
            .setCropFocus(640, 400)
            .setOutputSize(640, 400)
            .setMultiSelect(false);
      }
    });
    photoDialog.setPhotoListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (photoDialog != null && photoDialog.isShowing()) {
          photoDialog.dismiss();
        }
        imagePicker.setMultiSelect(false)
            .setShowCamera(true)
            .setCropEnabled(true)
            .setCropFocus(640, 400)
            .setOutputSize(640, 400)
            .startCamera();
      }
    });
    photoDialog.show();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result and request codes checked here are handled; any other result is ignored.
    if (resultCode == 1004 && data != null) {
      switch (requestCode) {
        case 900:
        case 901:
          selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
          // The first picked image goes to the side recorded in imageSide. Clearing that side's
          // server URL marks it for upload, and the local file is previewed in place.
          if (!ObjectUtils.isEmpty(selectedImages) && selectedImages.size() >= 1) {
            switch (imageSide) {
              case 0:
                image_front_url = "";
                frontImagePath = selectedImages.get(0).path.toString();
                GlideLoader.loadUrl(activity, frontImagePath, imgFront);
                break;
              case 1:
                image_back_url = "";
                backImagePath = selectedImages.get(0).path.toString();
                GlideLoader.loadUrl(activity, backImagePath, imgReverse);
                break;
            }
          }
          break;
      }
    }
  }
}
