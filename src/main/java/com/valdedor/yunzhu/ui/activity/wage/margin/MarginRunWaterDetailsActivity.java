/*
 * Shows the details of one margin record. load() reads a detail id from the launching intent, sets
 * up a four-column image grid, then posts the id to the guarantee detail endpoint with this
 * activity as the callback. The reply comes back through load(LoadResult), which checks the
 * request key, unwraps the model and fills the text views and the attachment grid. The grid
 * adapter must exist before the request is sent, because the reply writes into it. Views are bound
 * by MarginRunWaterDetailsActivity_ViewBinding, and the back arrow only closes the screen.
 */
package com.valdedor.yunzhu.ui.activity.wage.margin;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.GridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.MarginRunWaterDetailsModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarginRunWaterDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;


    /**
     * Key that tags the detail request and is matched in load(LoadResult); because it is a final
     * int set from a constant, it can serve as a case label there.
     */
    private final int requestType = 1;
    private GridPickerAdapter adapter;
    private List<String> imagePaths;
    /**
     * Record id taken from the intent extra "detail_id" and sent back as the only request
     * parameter.
     */
    private String detailId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_margin_run_water_details;
    }

    @Override
    public void load() {
        baseTitleTv.setText("保证金流水");
        // Null when the launching intent carries no such extra.
        detailId = getIntent().getStringExtra("detail_id");

        // 4 columns, vertical orientation
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvImg.setLayoutManager(manager);
        // Starts with no images; the grid is filled only once a reply lists attachments.
        adapter = new GridPickerAdapter(null);
        rvImg.setAdapter(adapter);

        // Sent last so the grid and adapter are ready before any reply can arrive.
        loadDetail();
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    private void loadDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The empty-string concatenation turns a null id into the text "null" instead of putting a
        // null value in the map.
        params.put("detail_id", "" + detailId);
        ((RequestBuilder) HttpManager.request(requestType, RequestOptions.HttpMethod.Post, "https://backend.example/api/guarantee/detail", MarginRunWaterDetailsModel.class).putParams(params)).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // A failed request leaves the screen as the layout drew it, and nothing is shown to the
        // user.
        if (!result.success) return;
        // Replies with any key other than requestType fall through to default and are ignored.
        switch ((int) result.key) {
            case requestType:
                MarginRunWaterDetailsModel model = (MarginRunWaterDetailsModel) result.data;
                if (ObjectUtils.isEmpty(model)) return;
                MarginRunWaterDetailsModel.DataBean bean = model.getData();
                // Returns before any view is touched if either the model or its data part is
                // empty.
                if (ObjectUtils.isEmpty(bean)) return;

                String pay_company_name = bean.getPay_company_name();
                String receipt_company_name = bean.getReceipt_company_name();
                String detail_type = bean.getDetail_type();
                String detail_type_ = bean.getDetail_type_();
                String agent_name = bean.getAgent_name();
                String agent_phone = bean.getAgent_phone();
                String money = bean.getMoney();

                // The record type picks the label, the sign, the colour and which company name is
                // shown. For "paid" with money "100", the amount reads "+" followed by the
                // formatted 100 in color_FFB100, next to the paying company. For "refund", it
                // reads "-" in color_3, next to the receiving company. Any other type, or an empty
                // one, leaves these views as laid out.
                if (!ObjectUtils.isEmpty(detail_type)) {
                    switch (detail_type) {
                        //缴款
                        case "paid":
                            tv_pay_type.setText("缴费单位名称：");
                            if (!ObjectUtils.isEmpty(money)) {
                                tvMoneyNum.setText("+"+AmountFormatter.formatMoney(money));
                            }
                            tvMoneyNum.setTextColor(getResources().getColor(R.color.color_FFB100));
                            if (!ObjectUtils.isEmpty(pay_company_name)) {
                                tvProjectName.setText(pay_company_name);
                            }
                            break;
                        //退款
                        case "refund":
                            tv_pay_type.setText("收款单位名称：");
                            if (!ObjectUtils.isEmpty(money)) {
                                tvMoneyNum.setText("-"+AmountFormatter.formatMoney(money));
                            }
                            tvMoneyNum.setTextColor(getResources().getColor(R.color.color_3));
                            if (!ObjectUtils.isEmpty(receipt_company_name)) {
                                tvProjectName.setText(receipt_company_name);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // The font is applied whatever the type, even when no amount was written.
                tvMoneyNum.setTypeface(FontLoader.loadDinFont(activity));

                // Each optional field is written only when non-empty, so a missing value keeps the
                // layout's default text.
                if (!ObjectUtils.isEmpty(agent_name)) {
                    tvOperator.setText(agent_name);
                }
                if (!ObjectUtils.isEmpty(agent_phone)) {
                    tvPhoneNum.setText(agent_phone);
                }
                if (!ObjectUtils.isEmpty(detail_type_)) {
                    tvType.setText(detail_type_);
                }

                // Attachment URLs arrive as paths and are prefixed with the backend host before
                // going to the grid. An empty or missing list leaves the grid unchanged, and each
                // reply builds a fresh list rather than appending to an old one.
                List<MarginRunWaterDetailsModel.ImgDataBean> img_data = bean.getAttachments();
                if (!ObjectUtils.isEmpty(img_data)) {
                    imagePaths = new ArrayList<>();
                    for (MarginRunWaterDetailsModel.ImgDataBean b : img_data) {
                        imagePaths.add("https://backend.example" + b.getUrl());
                    }
                    adapter.setNewData(imagePaths);
                }
                break;
            default:
                break;
        }
    }
}
