/*
 * Shows one margin account transaction. load() reads a detail id from the launching intent,
 * prepares a four-column image grid and posts the id to the margin detail endpoint. The reply
 * arrives in load(LoadResult), which fills the time, the recipient name, account and bank, the
 * trade type, the signed amount, the notes, the project name and the attachment grid. The flow
 * matches MarginRunWaterDetailsActivity, but with a different endpoint, model and set of fields.
 * The adapter has to be set up before the request goes out, since the reply writes into it.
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
import com.valdedor.yunzhu.model.money.MarginCompanyDetailsModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarginRunWaterDetailsActivity2 extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_other_bank)
    TextView tvOtherBank;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_digest)
    TextView tvDigest;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    /**
     * Key for the detail request, matched as a case label in load(LoadResult); a final int set
     * from a constant is allowed there.
     */
    private final int requestType = 1;
    private GridPickerAdapter adapter;
    private List<String> imagePaths;
    /**
     * Id from the intent extra "detail_id", posted as the request's only parameter.
     */
    private String detailId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_margin_run_water_details2;
    }

    @Override
    public void load() {
        baseTitleTv.setText("保证金流水");
        // Null if the intent has no such extra.
        detailId = getIntent().getStringExtra("detail_id");

        // 4 columns, vertical orientation
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvImg.setLayoutManager(manager);
        // Empty at first; images appear only if the reply carries attachments.
        adapter = new GridPickerAdapter(null);
        rvImg.setAdapter(adapter);

        // Issued after the adapter is attached so the reply always finds it ready.
        loadDetail();
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    private void loadDetail() {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string sends a null id as the text "null".
        params.put("detail_id", "" + detailId);
        ((RequestBuilder) HttpManager.request(requestType, RequestOptions.HttpMethod.Post, "https://backend.example/api/margin/detail", MarginCompanyDetailsModel.class).putParams(params)).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // On failure the screen keeps the layout's defaults and shows no error.
        if (!result.success) return;
        // Only replies tagged with requestType are handled; any other key is ignored.
        switch ((int) result.key) {
            case requestType:
                MarginCompanyDetailsModel model = (MarginCompanyDetailsModel) result.data;
                if (ObjectUtils.isEmpty(model)) return;

                MarginCompanyDetailsModel.DataBean bean = model.getData();
                // Stops before touching any view when the model or its data is empty.
                if (ObjectUtils.isEmpty(bean)) return;

                String timestamp = bean.getTimestamp();
                // Each field below is set only when non-empty, so missing values keep the layout's
                // text.
                if (!ObjectUtils.isEmpty(timestamp)) {
                    tvTime.setText(timestamp);
                }

                String recipnam = bean.getRecipnam();
                if (!ObjectUtils.isEmpty(recipnam)) {
                    tvUsername.setText(recipnam);
                }

                String recipacc = bean.getRecipacc();
                if (!ObjectUtils.isEmpty(recipacc)) {
                    tvBankAccount.setText(recipacc);
                }

                String recipbna = bean.getRecipbna();
                if (!ObjectUtils.isEmpty(recipbna)) {
                    tvOtherBank.setText(recipbna);
                }

                //交易类型
                String drcrf_ = bean.getDrcrf_();
                if (!ObjectUtils.isEmpty(drcrf_)) {
                    tvTradeType.setText(drcrf_);
                }

                // drcrf selects the sign and colour, while drcrf_ above is the readable trade
                // type. With drcrf "1" and amount "50", the view shows "-" plus the formatted 50
                // in color_3; with "2", it shows "+" in color_FFB100. Any other code, or an empty
                // one, leaves the amount as laid out.
                String drcrf = bean.getDrcrf();
                String amount = bean.getAmount();
                if (!ObjectUtils.isEmpty(drcrf)) {
                    switch (drcrf) {
                        case "1":
                            if (!ObjectUtils.isEmpty(amount)) {
                                tvMoneyNum.setText("-"+AmountFormatter.formatMoney(amount));
                            }
                            tvMoneyNum.setTextColor(getResources().getColor(R.color.color_3));
                            break;
                        case "2":
                            if (!ObjectUtils.isEmpty(amount)) {
                                tvMoneyNum.setText("+"+AmountFormatter.formatMoney(amount));
                            }
                            tvMoneyNum.setTextColor(getResources().getColor(R.color.color_FFB100));
                            break;
                        default:
                            break;
                    }
                }
                // Applied regardless of the code, even when no amount was written.
                tvMoneyNum.setTypeface(FontLoader.loadDinFont(activity));

                String notes = bean.getNotes();
                if (!ObjectUtils.isEmpty(notes)) {
                    tvDigest.setText(notes);
                }

                String project_name = bean.getProject_name();
                if (!ObjectUtils.isEmpty(project_name)) {
                    tvProjectName.setText(project_name);
                }

                // Each attachment path is prefixed with the backend host. A fresh list replaces
                // the grid's data, and an empty list leaves the grid as it was.
                List<MarginCompanyDetailsModel.ImgDataBean> img_data = bean.getAttachments();
                if (!ObjectUtils.isEmpty(img_data)) {
                    imagePaths = new ArrayList<>();
                    for (MarginCompanyDetailsModel.ImgDataBean b : img_data) {
                        imagePaths.add("https://backend.example"+b.getUrl());
                    }
                    adapter.setNewData(imagePaths);
                }
                break;
            default:
                break;
        }
    }
}
