/*
 * Loads one company's registration details and its list of change records with two POST requests
 * that send the same "sub_id". Each request carries its own key, and both replies return through
 * load(), which dispatches on that key. The detail reply fills the text labels from its first
 * DataBean. The change-record reply either shows its records in the RecyclerView or hides the
 * whole change section. Each branch touches only its own views, so nothing depends on which reply
 * comes back first.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.CompanyChangeAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.project.CompanyBusinessInfoModel;
import com.valdedor.yunzhu.model.project.CompanyChangeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyBusinessInfoFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.tv_fpi_title)
    TextView tvFpiTitle;
    @BindView(R.id.tv_legal_referee)
    TextView tvLegalReferee;
    @BindView(R.id.tv_tate)
    TextView tvTate;
    @BindView(R.id.tv_management_forms)
    TextView tvManagementForms;
    @BindView(R.id.tv_registered_capital)
    TextView tvRegisteredCapital;
    @BindView(R.id.tv_registration_area)
    TextView tvRegistrationArea;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_register_addres)
    TextView tvRegisterAddres;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    /**
     * Sent as "sub_id" to both endpoints, and empty when the arguments lack "companyId".
     */
    private String companyId;
    private CompanyChangeAdapter changeAdapter;
    @BindView(R.id.rv_company_change)
    RecyclerView rvCompanyChange;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    /**
     * These request keys route each reply in load(), so they must stay distinct. Because they are
     * constant ints, they also serve directly as case labels.
     */
    private final int basicInfoType = 1;
    private final int changeRecordType = 2;
    @BindView(R.id.tv_enterprise_url)
    TextView tv_enterprise_url;
    private String projectNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_business;
    }

    @Override
    public void initView() {
        super.initView();
        // The fragment must be created with an arguments Bundle, since both values are read from
        // it here.
        Bundle bundle = getArguments();
        companyId = bundle.getString("companyId", "");
        projectNumber = bundle.getString("project_number");
        rvCompanyChange.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows, which come only from the change-record reply.
        changeAdapter = new CompanyChangeAdapter(null);
        rvCompanyChange.setAdapter(changeAdapter);
        loadCompanyDetail();
        loadCompanyChanges();
    }

    private void loadCompanyDetail()//获取公司详情
    {
        final  Map<String,String> params=new HashMap<>();
        params.put("sub_id",companyId+"");
        // basicInfoType makes load() treat this reply as a CompanyBusinessInfoModel.
        HttpManager.request(basicInfoType, RequestOptions.HttpMethod.Post, "https://api.example/api/sub/detail", CompanyBusinessInfoModel.class)
                .putParams(params)
                .execute(this);

    }

    private void loadCompanyChanges() {
        final  Map<String,String> params=new HashMap<>();
        params.put("sub_id",companyId+"");
        // The same sub_id is sent, but the changeRecordType key sends the reply to the
        // change-record branch.
        HttpManager.request(changeRecordType, RequestOptions.HttpMethod.Post, "https://api.example/api/sub/record", CompanyChangeModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Only results with success set are handled. All others are ignored.
        if (!result.success) return;
        switch ((int) result.key) {
            case basicInfoType:
                CompanyBusinessInfoModel infoModel = (CompanyBusinessInfoModel) result.data;
                // Only the first DataBean of the detail reply is bound. A null model or an empty
                // list binds nothing and leaves the earlier text in place.
                if (!ObjectUtils.isEmpty(infoModel)) {
                    List<CompanyBusinessInfoModel.DataBean> dataBeans= infoModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)&&dataBeans.size()>0)
                    {

                        CompanyBusinessInfoModel.DataBean dataBean = dataBeans.get(0);
                        if (!ObjectUtils.isEmpty(dataBean))
                            bindCompanyInfo(dataBean);
                    }
                }
                break;
            case changeRecordType:
                // The old records are removed from the adapter's list before the reply is
                // examined, so an empty or missing reply keeps no earlier records in the data.
                changeAdapter.getData().clear();
                CompanyChangeModel changeModel = (CompanyChangeModel) result.data;
                if (!ObjectUtils.isEmpty(changeModel)) {

                    List<CompanyChangeModel.DataBean> dataBeans= changeModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)&&dataBeans.size()>0)
                    {
                        // The section is shown only when at least one record came back. A null
                        // model or an empty list sets it to GONE, so it takes no space.
                        llChange.setVisibility(View.VISIBLE);
                        changeAdapter.setNewData(dataBeans);

                    }
                    else
                    {
                        llChange.setVisibility(View.GONE);
                    }
                } else {
                    llChange.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Copies each non-empty field of the bean into its label. Empty fields are skipped, so the
     * label keeps its earlier text instead of being blanked.
     */
    private void bindCompanyInfo(CompanyBusinessInfoModel.DataBean dataBean) {
        String name = dataBean.getName();
        if (!ObjectUtils.isEmpty(name)) tvFpiTitle.setText(name);
        String representativeName = dataBean.getRepresentativeName();
        if (!ObjectUtils.isEmpty(representativeName)) tvLegalReferee.setText(representativeName);
        String establishDate = dataBean.getEstablishDate();
        if (!ObjectUtils.isEmpty(establishDate)) tvTate.setText(establishDate);

        String businessStatus_ = dataBean.getBusinessStatus_();//经营状态
        if (!ObjectUtils.isEmpty(businessStatus_)) tvManagementForms.setText(businessStatus_);//经营状态

        String registrationCapital = dataBean.getRegistrationCapital();//注册资本
        String capitalCurrency_ = dataBean.getCapitalCurrency_();//货币
        // Replacing a missing currency with an empty string stops concatenation from printing the
        // word null after the amount.
        if (ObjectUtils.isEmpty(capitalCurrency_)) capitalCurrency_ = "";
        // The capital gets the 万 unit and the currency appended, so "500" with "人民币" shows
        // "500万人民币". A missing currency appends nothing.
        if (!ObjectUtils.isEmpty(registrationCapital))
            tvRegisteredCapital.setText(registrationCapital + "万" + capitalCurrency_);//注册资本

        // The city value from getArea_city is what fills the registration-area label.
        String s=dataBean.getArea_city();

        if (!ObjectUtils.isEmpty(s)) tvRegistrationArea.setText(s);


        String socialCreditNumber = dataBean.getSocialCreditNumber();//统一信用代码
        if (!ObjectUtils.isEmpty(socialCreditNumber)) tvCreditCode.setText(socialCreditNumber);//统一信用代码

        String organizationType_ = dataBean.getOrganizationType_();//公司类型
        if (!ObjectUtils.isEmpty(organizationType_)) tvCompanyType.setText(organizationType_);//公司类型

        String phoneNumber = dataBean.getPhoneNumber();//电话号码
        if (!ObjectUtils.isEmpty(phoneNumber)) tvPhoneNum.setText(phoneNumber);//电话号码

        // The website is set as plain text, and nothing here makes it clickable.
        String homeWebsiteUrl = dataBean.getHomeWebsiteUrl();//网址
        if (!ObjectUtils.isEmpty(homeWebsiteUrl)) tv_enterprise_url.setText(homeWebsiteUrl);//网址

        String address = dataBean.getAddress();//注册地址
        if (!ObjectUtils.isEmpty(address)) tvRegisterAddres.setText(address);

        String memo = dataBean.getMemo();//经营范围
        if (!ObjectUtils.isEmpty(memo)) tvScope.setText(memo);
    }
}
