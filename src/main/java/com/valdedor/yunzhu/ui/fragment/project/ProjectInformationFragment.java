/*
 * Shows one project's details. initView reads the project_id argument and posts a request tagged
 * with key 1. The response comes back through load, which takes the first record, posts it on the
 * default EventBus and passes it to fillProjectInfo. fillProjectInfo fills each bound TextView
 * only when its source field is non-empty: amounts get a custom typeface, the address becomes a
 * link that opens MapActivity, and the leader's phone becomes a dial link. The two department
 * phone views are dialed through OnClick, which reads whatever text fillProjectInfo last left in
 * them.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.SpanHelper;
import com.solsarex.xtool.utils.StringUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.project.ProjectDetailsModel;
import com.valdedor.yunzhu.ui.activity.project.MapActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.LinkSpan;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 项目信息
 */
public class ProjectInformationFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.tv_fpi_title)
    TextView tv_fpi_title;//项目名称

    @BindView(R.id.tv_fpi_project_amount)
    TextView tv_fpi_project_amount;//项目金额
    @BindView(R.id.tv_fpi_amount_payable)
    TextView tv_fpi_amount_payable;
    @BindView(R.id.tv_fpi_unpaid_amount)
    TextView tv_fpi_unpaid_amount;
    @BindView(R.id.tv_fpi_cash_deposit)
    TextView tv_fpi_cash_deposit;//保证金

    @BindView(R.id.tv_fpi_incumbency)
    TextView tv_fpi_incumbency;//在职人数
    @BindView(R.id.tv_fpi_start_time)
    TextView tv_fpi_start_time;//开始日期
    @BindView(R.id.tv_fpi_end_time)
    TextView tv_fpi_end_time;//结束日期

    @BindView(R.id.tv_fpi_project_address)
    TextView tv_fpi_project_address;//项目地址

    @BindView(R.id.tv_fpi_construction_unit)
    TextView tv_fpi_construction_unit;//建设单位

    @BindView(R.id.tv_fpi_head)
    TextView tv_fpi_head;//项目负责人

    @BindView(R.id.tv_fpi_competent_department)
    TextView tv_fpi_competent_department;//主管部门

    @BindView(R.id.tv_fpi_director_regional)
    TextView tv_fpi_director_regional;//主管区域

    @BindView(R.id.tv_fpi_department_phone)
    TextView tv_fpi_department_phone;//劳动监察部门电话

    @BindView(R.id.tv_fpi_labor_administration_bureau)
    TextView tv_fpi_labor_administration_bureau;//劳动行政部门电话

    @BindView(R.id.tv_fpi_note)
    TextView tv_fpi_note;//备注信息


    /**
     * Last detail record received. load sets it before posting it on EventBus and filling the
     * views.
     */
    private ProjectDetailsModel.DataBean projectDetail;
    /**
     * Read from the arguments in initView and sent as the xiangmu_id request parameter. It is 0
     * when the argument key is absent.
     */
    private int project_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_information;
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle. A Bundle without the key gives 0, and that 0 is still sent in the
        // request.
        project_id = getArguments().getInt("project_id", 0);
        // Starts the only request this fragment makes. The views are filled later, when load
        // receives the response.
        loadProjectDetails();
    }

    /**
     * 加载项目详情
     */
    private void loadProjectDetails() {
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as a string. The key 1 passed to HttpManager.request comes back as
        // loadResult.key, which is how load routes the response.
        params.put("xiangmu_id", "" + project_id);
        ((RequestBuilder) HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://app-server.example/api/xmdetails", ProjectDetailsModel.class)
                .putParams(params)).execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // A failed request is dropped with no message, so the views keep their layout defaults.
        if (!loadResult.success)
            return;
        int key = (int) loadResult.key;
        switch (key) {
            case 1:
                ProjectDetailsModel projectDetailsModel = (ProjectDetailsModel) loadResult.data;
                // get(0) expects the data list to hold at least one record. Any records after the
                // first are ignored.
                projectDetail = projectDetailsModel.getData().get(0);
                // The DataBean object itself is the event, so EventBus delivers it to subscribers
                // whose event type is ProjectDetailsModel.DataBean.
                EventBus.getDefault().post(projectDetail);
                fillProjectInfo(projectDetail);
                break;
        }
    }

    /**
     * 填充项目信息页
     */
    private void fillProjectInfo(ProjectDetailsModel.DataBean data) {
        if (!ObjectUtils.isEmpty(data.getName())) {//项目名称
            tv_fpi_title.setText(data.getName());
        }
        if (!ObjectUtils.isEmpty(data.getXmje())) {//项目金额
            // The amount is split into a formatted number and a unit suffix. Only the number is
            // wrapped in a span, so the unit appended afterwards keeps the TextView's own style.
            String projectAmount = AmountFormatter.formatWithUnit(data.getXmje());
            String unit = AmountFormatter.unitSuffix(data.getXmje());
            SpannableString projectAmountSpan = new SpannableString(projectAmount);
            // The LinkSpan subclass is used here only for its draw state. super runs first, then
            // the typeface and color override what it set.
            projectAmountSpan.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(getContext()));
                    ds.setColor(getContext().getResources().getColor(R.color.color_3));
                }
            }, 0, projectAmountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fpi_project_amount.setText(projectAmountSpan);
            // append adds the unit after the styled number without replacing the span set on the
            // line above.
            tv_fpi_project_amount.append(unit);
        }

        if (!ObjectUtils.isEmpty(data.getBzj())) {//保证金
            String cashDeposit = AmountFormatter.formatWithUnit(data.getBzj());
            String unit = AmountFormatter.unitSuffix(data.getBzj());
            SpannableString cashDepositSpan = new SpannableString(cashDeposit);
            // Same treatment as the project amount: styled number first, then the plain unit
            // suffix.
            cashDepositSpan.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(getContext()));
                    ds.setColor(getContext().getResources().getColor(R.color.color_3));
                }
            }, 0, cashDepositSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fpi_cash_deposit.setText(cashDepositSpan);
            tv_fpi_cash_deposit.append(unit);

        }

        if (!ObjectUtils.isEmpty(data.getZzrs())) {//在职人数
            // The head count is shown with the 人 suffix.
            tv_fpi_incumbency.setText(data.getZzrs() + "人");
        }

        if (!ObjectUtils.isEmpty(data.getXmkssj())) {//项目开始时间
            tv_fpi_start_time.setText(data.getXmkssj());
        }

        if (!ObjectUtils.isEmpty(data.getXmjssj())) {//项目结束时间
            tv_fpi_end_time.setText(data.getXmjssj());
        }

        String address = data.getXmdz();//项目地址
        if (!ObjectUtils.isEmpty(address)) {
            // The click handler reads data and address at tap time, so the map opens for the
            // record that was current when this span was built.
            ClickableSpan addressSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    String longitude_latitude = data.getLongitude_latitude();
                    // Missing coordinates stop the tap with a toast before anything is split.
                    if (ObjectUtils.isEmpty(longitude_latitude)) {
                        CustomToast.showToast(activity, "经纬度为空！");
                        return;
                    }
                    // The text before the comma is passed on as longitude and the text after it as
                    // latitude. The code therefore expects a "longitude,latitude" string.
                    String lng = StringUtils.substringBefore(longitude_latitude, ",");
                    String lat = StringUtils.substringAfter(longitude_latitude, ",");
                    // Each missing half has its own toast and returns before MapActivity starts,
                    // so the map screen never receives an empty coordinate.
                    if (ObjectUtils.isEmpty(lng)) {
                        CustomToast.showToast(activity, "经度为空！");
                        return;
                    }
                    if (ObjectUtils.isEmpty(lat)) {
                        CustomToast.showToast(activity, "纬度为空！");
                        return;
                    }

                    // MapActivity receives the coordinates and the address as strings under the
                    // keys lng, lat and address.
                    Bundle bundle = new Bundle();
                    bundle.putString("lng", lng);
                    bundle.putString("lat", lat);
                    bundle.putString("address", address);
                    ActivityLauncher.startActivityWithBundle(activity, MapActivity.class,bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called here, so ClickableSpan's default link color is not
                    // applied. The text color comes from R.color.transparent and an underline is
                    // forced.
                    ds.setColor(mContext.getResources().getColor(R.color.transparent));
                    ds.setUnderlineText(true);
                }
            };

            // LinkMovementMethod is what routes taps on the text to addressSpan.onClick. The
            // transparent highlight color stops a background from flashing on press.
            tv_fpi_project_address.setMovementMethod(LinkMovementMethod.getInstance());
            tv_fpi_project_address.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
            new SpanHelper(mContext);
            // Builds the address text followed by the 地图查看 label and the see_map icon, attaches
            // addressSpan through the builder, and applyTo writes the result into the view.
            SpanHelper.SpanBuilder spanText = SpanHelper.of("")
                    .append("" + address)
                    .append("地图查看")
                    .setImageResource(R.mipmap.see_map)
                    .clickableSpan(addressSpan);
            spanText.applyTo(tv_fpi_project_address);


        }

        if (!ObjectUtils.isEmpty(data.getJsdw_name())) {//建设单位
            tv_fpi_construction_unit.setText(data.getJsdw_name());
        }


        if (!ObjectUtils.isEmpty(data.getFzr_name())) {//项目负责人
            // Two trailing spaces separate the name from the phone span appended below. With no
            // name, a single space replaces any earlier text before that append.
            tv_fpi_head.setText(data.getFzr_name() + "  ");
        } else {
            tv_fpi_head.setText(" ");
        }

        if (!ObjectUtils.isEmpty(data.getFzrdh())) {
            // The unmasked number is kept for dialing, while the view shows the maskPhone version.
            String phoneNumber = data.getFzrdh();
            SpannableString phoneSpan = new SpannableString(AmountFormatter.maskPhone(data.getFzrdh()));
            phoneSpan.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.color_3E70D3));
                }

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    // Dials the unmasked number captured above, not the masked text on screen.
                    SystemUtils.dial(activity, phoneNumber);
                }
            }, 0, phoneSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fpi_head.append(phoneSpan);
            // Without LinkMovementMethod, the phone span's onClick would never fire.
            tv_fpi_head.setMovementMethod(LinkMovementMethod.getInstance());
            PhoneIconHelper.setTelIcon(activity, tv_fpi_head);
        }else {
            // With no phone number, any compound drawable is cleared so no phone icon is shown
            // beside the name.
            tv_fpi_head.setCompoundDrawables(null,null,null,null);
        }


        if (!ObjectUtils.isEmpty(data.getZgbm_name())) {//主管部门
            tv_fpi_competent_department.setText(data.getZgbm_name());
        }

        if (!ObjectUtils.isEmpty(data.getZgqy_())) {//主管区域
            tv_fpi_director_regional.setText(data.getZgqy_());
        }

        if (!ObjectUtils.isEmpty(data.getLdjcbmdh())) {//劳动监察部门电话
            tv_fpi_department_phone.setText(data.getLdjcbmdh());
            PhoneIconHelper.setTelIcon(activity, tv_fpi_department_phone);
        }else {
            // OnClick dials this view's current text, so clearing it also removes a number left
            // from an earlier fill.
            tv_fpi_department_phone.setText("");
            tv_fpi_department_phone.setCompoundDrawables(null,null,null,null);
        }

        if (!ObjectUtils.isEmpty(data.getJcgljdh())) {//劳动行政部门电话
            tv_fpi_labor_administration_bureau.setText(data.getJcgljdh());
            PhoneIconHelper.setTelIcon(activity, tv_fpi_labor_administration_bureau);
        }else {
            // Cleared for the same reason as the inspection department phone, because OnClick
            // dials this text.
            tv_fpi_labor_administration_bureau.setText("");
            tv_fpi_labor_administration_bureau.setCompoundDrawables(null,null,null,null);
        }

        if (!ObjectUtils.isEmpty(data.getProjectDescription())) {//备注
            tv_fpi_note.setText(data.getProjectDescription());
        }
    }

    /**
     * Wired by the generated binding through a debounced listener. Each tap dials the text
     * currently shown in the tapped view.
     */
    @OnClick({R.id.tv_fpi_department_phone, R.id.tv_fpi_labor_administration_bureau})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fpi_department_phone:
                SystemUtils.dial(activity, tv_fpi_department_phone.getText().toString());
                break;
            case R.id.tv_fpi_labor_administration_bureau:
                SystemUtils.dial(activity, tv_fpi_labor_administration_bureau.getText().toString());
                break;
        }
    }
}
