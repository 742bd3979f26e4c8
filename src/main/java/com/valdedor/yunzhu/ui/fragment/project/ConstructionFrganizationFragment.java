/*
 * Shows the construction side of a project from a ProjectDetailsModel.DataBean that arrives as an
 * event bus message, not through arguments or a request. setProjectModel() keeps the bean and runs
 * bindProjectInfo(). That method fills the unit name, contract amount, deadline, account and bank
 * labels, and builds three contact rows. Each contact row is a name followed by phone text wrapped
 * in a clickable span that dials the stored number, with a telephone icon added. A later event
 * rewrites the contact rows from scratch, but other labels keep their old text whenever their new
 * value is empty.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.project.ProjectDetailsModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.LinkSpan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstructionFrganizationFragment extends BaseFragment {
    @BindView(R.id.tv_fcu_title)
    TextView tv_fcu_title;
    @BindView(R.id.tv_fcu_contract_amount)
    TextView tv_fcu_contract_amount;
    @BindView(R.id.tv_fcu_contract_deadline)
    TextView tv_fcu_contract_deadline;
    @BindView(R.id.tv_fcu_condominium_account)
    TextView tv_fcu_condominium_account;
    @BindView(R.id.tv_fcu_opening_bank)
    TextView tv_fcu_opening_bank;
    @BindView(R.id.tv_fcu_project_manager)
    TextView tv_fcu_project_manager;
    @BindView(R.id.tv_fcu_labor_commissioner)
    TextView tv_fcu_labor_commissioner;
    @BindView(R.id.tv_principal)
    TextView tv_principal;
    private ProjectDetailsModel.DataBean projectBean;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_construction_unit;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Delivered on the main thread because binding touches views. A null event is ignored, so the
     * data already shown stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProjectModel(ProjectDetailsModel.DataBean model) {
        if (model != null) {
            projectBean = model;
            bindProjectInfo(projectBean);
        }
    }

    private void bindProjectInfo(final ProjectDetailsModel.DataBean projectBean) {
        if (!ObjectUtils.isEmpty(projectBean.getSgdw_name())) {
            tv_fcu_title.setText(projectBean.getSgdw_name());
        }
        if (!ObjectUtils.isEmpty(projectBean.getXmje())) {

            // The amount is split into a formatted number and its unit suffix. Only the number
            // gets the span, so only it is drawn in the DIN font and color_3, while the suffix
            // appended afterwards keeps the label's own style.
            String s = AmountFormatter.formatWithUnit(projectBean.getXmje());
            String str = AmountFormatter.unitSuffix(projectBean.getXmje());
            SpannableString spannableString = new SpannableString(s);
            LinkSpan linkSpan = new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    Typeface typeface = FontLoader.loadDinFont(getContext());
                    ds.setTypeface(typeface);
                    ds.setColor(getContext().getResources().getColor(R.color.color_3));
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from widening over text inserted at its
            // ends, such as the suffix appended next.
            spannableString.setSpan(linkSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fcu_contract_amount.setText(spannableString);
            tv_fcu_contract_amount.append(str);
        }
        if (!ObjectUtils.isEmpty(projectBean.getXmqx())) {
            tv_fcu_contract_deadline.setText(projectBean.getXmqx());
        }
        if (!ObjectUtils.isEmpty(projectBean.getZhzh())) {
            tv_fcu_condominium_account.setText(projectBean.getZhzh());
        }
        if (!ObjectUtils.isEmpty(projectBean.getKhx_name())) {
            tv_fcu_opening_bank.setText(projectBean.getKhx_name());
        }
        if (!ObjectUtils.isEmpty(projectBean.getXmjl_name())) {
            // The two trailing spaces separate the name from the phone appended below. With no
            // name the row still starts with those spaces, and setText also drops any text
            // appended by an earlier bind.
            tv_fcu_project_manager.setText(projectBean.getXmjl_name() + "  ");
        } else {
            tv_fcu_project_manager.setText("  ");
        }
        if (!ObjectUtils.isEmpty(projectBean.getXmjldh())) {
            // phone keeps the raw value for dialing, while the row displays the text returned by
            // maskPhone.
            final String phone = projectBean.getXmjldh();
            SpannableString spannableString = new SpannableString(AmountFormatter.maskPhone(projectBean.getXmjldh()));
            LinkSpan linkSpan = new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.main_blue));
                }

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    // Dials the captured raw number through the fragment's activity.
                    SystemUtils.dial(activity, phone);
                }
            };
            spannableString.setSpan(linkSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fcu_project_manager.append(spannableString);
            // LinkMovementMethod is what lets taps on the text reach the span's onClick. Without
            // it the span would only color the text.
            tv_fcu_project_manager.setMovementMethod(LinkMovementMethod.getInstance());
            PhoneIconHelper.setTelIcon(getContext(), tv_fcu_project_manager);
        } else {
            // With no phone, any icon left on the row by an earlier bind is removed.
            tv_fcu_project_manager.setCompoundDrawables(null, null, null, null);
        }
        if (!ObjectUtils.isEmpty(projectBean.getLzzy_name())) {
            tv_fcu_labor_commissioner.setText(projectBean.getLzzy_name() + "  ");
        } else {
            tv_fcu_labor_commissioner.setText("  ");
        }
        if (!ObjectUtils.isEmpty(projectBean.getLzzydh())) {
            // Follows the project manager row: the raw number for the click, maskPhone text for
            // display, main_blue color and a telephone icon.
            final String phone = projectBean.getLzzydh();
            SpannableString spannableString = new SpannableString(AmountFormatter.maskPhone(projectBean.getLzzydh()));
            LinkSpan linkSpan = new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.main_blue));
                }

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    SystemUtils.dial(activity, phone);
                }
            };
            spannableString.setSpan(linkSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fcu_labor_commissioner.append(spannableString);
            tv_fcu_labor_commissioner.setMovementMethod(LinkMovementMethod.getInstance());

            PhoneIconHelper.setTelIcon(getContext(), tv_fcu_labor_commissioner);
        } else {
            tv_fcu_labor_commissioner.setCompoundDrawables(null, null, null, null);
        }
        if (!ObjectUtils.isEmpty(projectBean.getCharge_name())) {
            tv_principal.setText(projectBean.getCharge_name() + "  ");
        } else {
            tv_principal.setText("  ");
        }
        // The person-in-charge row repeats those steps, using getCharge_phone for both the dialed
        // number and the displayed text.
        if (!ObjectUtils.isEmpty(projectBean.getCharge_phone())) {
            final String phone = projectBean.getCharge_phone();
            SpannableString spannableString = new SpannableString(AmountFormatter.maskPhone(projectBean.getCharge_phone()));
            LinkSpan linkSpan = new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.main_blue));
                }

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    SystemUtils.dial(activity, phone);
                }
            };
            spannableString.setSpan(linkSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_principal.append(spannableString);
            tv_principal.setMovementMethod(LinkMovementMethod.getInstance());

            PhoneIconHelper.setTelIcon(getContext(), tv_principal);
        } else {
            tv_principal.setCompoundDrawables(null, null, null, null);
        }
    }
}
