/*
 * Shows the first page of a two-step complaint form. It prefills worker fields from either a
 * server lookup or stored preferences, depending on the saved user type. The checked values go to
 * AddComplaintTwoActivity as string extras. load() does the setup and starts up to two HTTP
 * requests, whose replies come back through load(LoadResult), keyed by typeWorkerDetails or
 * typePhoneNum. Clicks arrive in onViewClicked; the entry and exit date fields share one picker
 * routine, and the timeType field set just before the picker opens decides which field the chosen
 * date is written to.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.EmptyUtils;
import com.solsarex.xtool.common.PhoneUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.mypicker.PickerDateUtils;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseDetailsModel;
import com.valdedor.yunzhu.model.complaint.ComplaintPhoneNumModel;
import com.valdedor.yunzhu.utils.CalendarUtils;

import java.util.HashMap;
import java.util.List;

/**
 * First step of the complaint form. It collects and checks the worker fields, then hands them as
 * strings to AddComplaintTwoActivity. It also receives both HTTP replies through DataLoader.
 */
public class AddComplaintOneActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView base_back_img;
    @BindView(R.id.base_title_tv)
    TextView base_title_tv;
    @BindView(R.id.et_identityCardNum)
    EditText etIdentityCardNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_contact_way)
    EditText etContactWay;
    @BindView(R.id.et_site)
    EditText etSite;
    @BindView(R.id.et_craft)
    EditText etCraft;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.tv_quit_time)
    TextView tvQuitTime;
    @BindView(R.id.btn_add_next)
    Button btnAddNext;
    @BindView(R.id.tv_telephone_complaints)
    TextView tvTelephoneComplaints;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.base_right_btn)
    TextView base_right_btn;
    /**
     * Holds the most recently created date picker dialog; each time a picker opens, it replaces
     * the previous one.
     */
    private Dialog dialog;
    /**
     * 0 means the entry-time field is being picked and any other value means the exit-time field;
     * it is read later inside the picker callback, so it must be set before showDatePicker is
     * called.
     */
    private int timeType = 0;
    /**
     * Static handle to the live activity; onDestroy clears it only when it still points at this
     * object, so a newer instance that already replaced it is kept.
     */
    public static AddComplaintOneActivity instance;
    /**
     * Request keys passed to HttpManager.request and compared against result.key in
     * load(LoadResult) to tell the two replies apart.
     */
    private final int typeWorkerDetails = 1, typePhoneNum = 2;
    /**
     * complaintPhone stays null until the phone-number reply succeeds; until then, tapping the
     * telephone entry does nothing.
     */
    private String userId,complaintPhone;
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_complaint_one;
    }

    @Override
    public void load() {
        base_title_tv.setText("添加投诉举报（1/2）");
        base_right_btn.setText("我的投诉");
        instance=this;
        // userType decides the layout and what gets prefilled; the default 0 matches only the else
        // branch below, so the bottom bar shows, the phone number is requested and no field is
        // prefilled.
        userType = prefs.getInt("userType", 0);
        userId = PrefsHelper.getString(activity, "USER_ID");
        // Types 5 to 9 hide the bottom bar and the my-complaints button and never request the
        // complaint phone number; every other type shows both and requests it.
        if (userType == 9 || userType == 8 || userType == 7 || userType == 6 || userType == 5) {
            llBottom.setVisibility(View.GONE);
            base_right_btn.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            base_right_btn.setVisibility(View.VISIBLE);
            loadComplaintPhone();
        }
        // Types 1 and 2 prefill from the server worker record, and types 3 and 4 from the name and
        // phone stored in preferences; other types start with empty fields.
        if (userType == 1||userType == 2) {
            loadWorkerDetails();
        } else if (userType == 3 || userType == 4) {
            String phone = prefs.getString("PHONE_NUM", "");
            String userName = prefs.getString("user_name", "");
            etName.setText("" + userName);
            etContactWay.setText("" + phone);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn,R.id.btn_add_next,R.id.tv_enter_time,R.id.tv_quit_time,R.id.tv_telephone_complaints})
    public void onViewClicked(View view) {
        // Any click returns early here when isClickAllowed() is false, before any branch runs,
        // back button included.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.base_right_btn:
                ActivityLauncher.startActivity(activity, MyComplaintActivity.class);
                break;
            case R.id.btn_add_next:
                submit();
                break;
            case R.id.tv_enter_time:
                // timeType is assigned before the picker opens because onDateSelected reads it
                // later to pick the target field.
                timeType = 0;
                showDatePicker(CalendarUtils.currentDate());
                break;
            case R.id.tv_quit_time:
                timeType = 1;
                showDatePicker(CalendarUtils.currentDate());
                break;
            case R.id.tv_telephone_complaints:
                if (EmptyUtils.isEmpty(complaintPhone)) {
                    return;
                }
                PhoneUtils.dial(activity,complaintPhone);
                break;
        }
    }

    private void loadWorkerDetails() {
        HttpManager.request(typeWorkerDetails, "https://cloud.example/api/worker/details", MigrantWorkerDatabaseDetailsModel.class).execute(this);
    }

    private void loadComplaintPhone() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + userId);
        // Sends the user id as the id parameter; unlike the worker-details request, this one calls
        // isBindToLifecycle(false).
        HttpManager.request(typePhoneNum, "https://cloud.example/api/complaint/phone", ComplaintPhoneNumModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Only results flagged success are applied; any other result is ignored.
        if (!result.success) return;
        // result.key carries the int key that was given to HttpManager.request, so it is cast back
        // to route the reply.
        switch ((int) result.key) {
            case typeWorkerDetails:
                MigrantWorkerDatabaseDetailsModel model = (MigrantWorkerDatabaseDetailsModel) result.data;
                if (!EmptyUtils.isEmpty(model)) {
                    // Only the first entry of the returned list is used; a null or empty model,
                    // list or entry leaves the form fields untouched.
                    List<MigrantWorkerDatabaseDetailsModel.DataBean> data = model.getData();
                    if (!EmptyUtils.isEmpty(data)) {
                        MigrantWorkerDatabaseDetailsModel.DataBean dataBean = data.get(0);
                        if (!EmptyUtils.isEmpty(dataBean)) {
                            etIdentityCardNum.setText(""+dataBean.getIDCardNumber_());
                            etName.setText(""+dataBean.getName());
                            etContactWay.setText(""+dataBean.getCellPhone());
                            etSite.setText(""+dataBean.getAddress());
                        }
                    }
                }
                break;
            case typePhoneNum:
                ComplaintPhoneNumModel complaintPhoneNumModel = (ComplaintPhoneNumModel) result.data;
                if (!EmptyUtils.isEmpty(complaintPhoneNumModel)) {
                    List<ComplaintPhoneNumModel.DataBean> data = complaintPhoneNumModel.getData();
                    if (!EmptyUtils.isEmpty(data)) {
                        ComplaintPhoneNumModel.DataBean dataBean = data.get(0);
                        if (!EmptyUtils.isEmpty(dataBean)) {
                            // Stored only for the telephone entry click; no view text changes
                            // here.
                            complaintPhone=dataBean.getTousu_phone();
                        }
                    }
                }
                break;
        }
    }

    private void submit(){
        // All seven values are read as plain strings before any check, including the two date
        // labels filled by the picker.
        String cardNum=etIdentityCardNum.getText().toString();
        String name=etName.getText().toString();
        String contactWay=etContactWay.getText().toString();
        String site=etSite.getText().toString();
        String craft=etCraft.getText().toString();
        String enterTime=tvEnterTime.getText().toString();
        String quitTime=tvQuitTime.getText().toString();
        // Checks run in field order and stop at the first empty field with a toast, so only one
        // message shows per tap; the exit time alone may be left empty.
        if (EmptyUtils.isEmpty(cardNum)){
            ToastUtils.showToast("身份证号不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(name)){
            ToastUtils.showToast("请填写姓名");
            return;
        }
        if (EmptyUtils.isEmpty(contactWay)){
            ToastUtils.showToast("请填写联系方式");
            return;
        }
        if (EmptyUtils.isEmpty(site)){
            ToastUtils.showToast("请填写联系地址");
            return;
        }
        if (EmptyUtils.isEmpty(craft)){
            ToastUtils.showToast("请填写工种");
            return;
        }
        if (EmptyUtils.isEmpty(enterTime)){
            ToastUtils.showToast("请填写进场时间");
            return;
        }
        // When an exit time is given, it must be strictly later than the entry time: picking the
        // same day for both gives equal parsed values and is rejected.
        if (!EmptyUtils.isEmpty(quitTime)) {
            long enterLong=DateUtils.parseDate(enterTime);
            long quitLong=DateUtils.parseDate(quitTime);
            if (enterLong>=quitLong) {
                ToastUtils.showToast("进场时间不能大于等于退场时间");
                return;
            }
        }
        // Values pass as raw strings; quitTime is an empty string when no exit date was picked.
        Intent intent=new Intent();
        intent.setClass(activity,AddComplaintTwoActivity.class);
        intent.putExtra("cardNum",cardNum);
        intent.putExtra("name",name);
        intent.putExtra("contactWay",contactWay);
        intent.putExtra("site",site);
        intent.putExtra("craft",craft);
        intent.putExtra("enterTime",enterTime);
        intent.putExtra("quitTime",quitTime);
        startActivity(intent);
    }

    /**
     * Opens a date picker titled for entry or exit time and starts its selection from currentDate,
     * with each of the year, month and day parts passed reduced by one.
     */
    private void showDatePicker(List<Integer> currentDate) {
        String timeName = timeType == 0 ? "进场时间" : "退场时间";
        DatePickerBuilder customPicker = new DatePickerBuilder(this);
        customPicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] calendar) {
                // Today and the chosen date are built in the same year-month-day form, with month
                // and day padded to two digits (month 3 becomes 03, 12 stays 12), so both parse
                // through DateUtils.parseDate the same way before being compared.
                String currentTime = CalendarUtils.currentDate().get(0) + "-" +
                        (CalendarUtils.currentDate().get(1) > 9 ? CalendarUtils.currentDate().get(1) : "0" + CalendarUtils.currentDate().get(1)) + "-" +
                        (CalendarUtils.currentDate().get(2) > 9 ? CalendarUtils.currentDate().get(2) : "0" + CalendarUtils.currentDate().get(2));
                String changeTime = calendar[0] + "-" + (calendar[1] > 9 ? calendar[1] : "0" + calendar[1]) + "-" + (calendar[2] > 9 ? calendar[2] : "0" + calendar[2]);
                // 选中日期晚于今天时取今天
                if (timeType == 0) {
                    long currentLong = DateUtils.parseDate(currentTime);
                    long changeLong = DateUtils.parseDate(changeTime);
                    if (changeLong > currentLong) {
                        tvEnterTime.setText(currentTime);
                    } else {
                        tvEnterTime.setText(changeTime);
                    }
                } else {
                    long currentLong = DateUtils.parseDate(currentTime);
                    long changeLong = DateUtils.parseDate(changeTime);
                    // Same clamp as the entry branch, applied to the exit field, so neither field
                    // can hold a day after today.
                    if (changeLong > currentLong) {
                        tvQuitTime.setText(currentTime);
                    } else {
                        tvQuitTime.setText(changeTime);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        })
                .setTitle(timeName)
                .setSelectYear(currentDate.get(0) - 1).setSelectMonth(currentDate.get(1) - 1).setSelectDay(currentDate.get(2) - 1);
        // Caps the wheels at today's year, month and day; onDateSelected still clamps any later date
        // to today.
        customPicker.setMaxYear(PickerDateUtils.getYear());
        customPicker.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        customPicker.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        // The created dialog is kept in the field before it is shown.
        dialog = customPicker.create();
        dialog.show();

    }
}
