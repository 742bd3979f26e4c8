/*
 * Binds the views of a ComplaintsDetailsActivity layout to the activity's fields with ButterKnife
 * and clears them in unbind. The constructor looks up every view by id in the given root and casts
 * it to the field's type. Only the company and project text views get a click listener, a
 * debounced one that forwards to the activity's onViewClicked. Those two views are also kept here
 * so unbind can detach their listeners after the fields are nulled. unbind may run only once.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ComplaintsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ComplaintsDetailsActivity target;

    /**
     * The only two views given listeners here, held so unbind can remove them.
     */
    private View companyView;
    private View projectView;

    /**
     * Every lookup is required. If source lacks one of the ids, or the view there is not of the
     * expected class, the constructor throws, and the fields bound before that point stay set on
     * the activity.
     */
    public ComplaintsDetailsActivity_ViewBinding(final ComplaintsDetailsActivity target, View source) {
        this.target = target;

        target.mLinDispose = Utils.findRequiredViewAsType(source, R.id.lin_dispose, "field 'mLinDispose'", LinearLayout.class);
        // The two buttons are bound as fields only; this binding attaches no click listener to
        // them.
        target.mBtnDocket = Utils.findRequiredViewAsType(source, R.id.btn_off_the_docket, "field 'mBtnDocket'", Button.class);
        target.mBtnCase = Utils.findRequiredViewAsType(source, R.id.btn_suggest_case, "field 'mBtnCase'", Button.class);
        // One local is reused for each clickable view: it is found as a plain View, cast for the
        // field, then stored for unbind and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_adoc_the_company_being_complained, "field 'mTvCompanyName' and method 'onViewClicked'");
        target.mTvCompanyName = Utils.castView(view, R.id.tv_adoc_the_company_being_complained, "field 'mTvCompanyName'", TextView.class);
        companyView=view;
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a burst of clicks reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                // Both clickable views call the same onViewClicked, which has to tell them apart
                // by the clicked view's id.
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_adoc_items_being_complainedr, "field 'mTvComProject' and method 'onViewClicked'");
        target.mTvComProject = Utils.castView(view, R.id.tv_adoc_items_being_complainedr, "field 'mTvComProject'", TextView.class);
        projectView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // From here on the views are display fields only: each is looked up and cast, with no
        // listener.
        target.mTvProjectManger = Utils.findRequiredViewAsType(source, R.id.tv_adoc_project_manager, "field 'mTvProjectManger'", TextView.class);
        target.mTvComplaintsTime = Utils.findRequiredViewAsType(source, R.id.tv_adoc_time, "field 'mTvComplaintsTime'", TextView.class);
        target.mTvComplaintsContent = Utils.findRequiredViewAsType(source, R.id.tv_adoc_content, "field 'mTvComplaintsContent'", TextView.class);
        target.mTvComplaintsNum = Utils.findRequiredViewAsType(source, R.id.tv_adoc_number_of_complaints, "field 'mTvComplaintsNum'", TextView.class);
        target.mTVConplaintsAmount = Utils.findRequiredViewAsType(source, R.id.tv_adoc_Total_arrears_of_wages, "field 'mTVConplaintsAmount'", TextView.class);
        target.mTvComplainant = Utils.findRequiredViewAsType(source, R.id.tv_adoc_complainant, "field 'mTvComplainant'", TextView.class);
        target.mTvApproachTime = Utils.findRequiredViewAsType(source, R.id.tv_adoc_approach_time, "field 'mTvApproachTime'", TextView.class);
        target.mTvExitTime = Utils.findRequiredViewAsType(source, R.id.tv_adoc_exit_time, "field 'mTvExitTime'", TextView.class);
        target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_adoc_id_number, "field 'mTvIdNum'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_adoc_contact_information, "field 'mTvContact'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_adoc_contact_address, "field 'mTvAddress'", TextView.class);
        // Three RecyclerViews are bound (recyclerView, mRvchd, mRvchds); this class sets no
        // adapter or layout manager on them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_relevant_evidence, "field 'recyclerView'", RecyclerView.class);
        target.mTvComplainNum = Utils.findRequiredViewAsType(source, R.id.tv_complain_number, "field 'mTvComplainNum'", TextView.class);
        target.tv_receives_unit = Utils.findRequiredViewAsType(source, R.id.tv_receives_unit, "field 'tv_receives_unit'", TextView.class);
        target.mTvAcceptingUnit = Utils.findRequiredViewAsType(source, R.id.tv_adoc_accepting_unit, "field 'mTvAcceptingUnit'", TextView.class);
        target.mTvFilingTime = Utils.findRequiredViewAsType(source, R.id.tv_adoc_filing_time, "field 'mTvFilingTime'", TextView.class);
        target.mLinCase = Utils.findRequiredViewAsType(source, R.id.lin_adoc_case, "field 'mLinCase'", LinearLayout.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_adoc_state, "field 'mTvState'", TextView.class);
        // Two parallel groups of views follow. mRelaLetter comes with its name, content, list,
        // place and stamp-time fields, and mRelaLetters comes with the same fields suffixed 's'.
        // Each field is bound to a separate id.
        target.mRelaLetter = Utils.findRequiredViewAsType(source, R.id.rel_reply_letter, "field 'mRelaLetter'", RelativeLayout.class);
        target.mTvAcname = Utils.findRequiredViewAsType(source, R.id.tv_achd2_name, "field 'mTvAcname'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_achd2_content, "field 'mTvContent'", TextView.class);
        target.mRvchd = Utils.findRequiredViewAsType(source, R.id.rv_achd2, "field 'mRvchd'", RecyclerView.class);
        target.mTvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_seal_place_name, "field 'mTvPlaceName'", TextView.class);
        target.mTvStampTime = Utils.findRequiredViewAsType(source, R.id.tv_stamp_time, "field 'mTvStampTime'", TextView.class);
        target.mRelaLetters = Utils.findRequiredViewAsType(source, R.id.rel_reply_letters, "field 'mRelaLetters'", RelativeLayout.class);
        target.mTvAcnames = Utils.findRequiredViewAsType(source, R.id.tv_achd2_names, "field 'mTvAcnames'", TextView.class);
        target.mTvContents = Utils.findRequiredViewAsType(source, R.id.tv_achd2_contents, "field 'mTvContents'", TextView.class);
        target.mRvchds = Utils.findRequiredViewAsType(source, R.id.rv_achd2s, "field 'mRvchds'", RecyclerView.class);
        target.mTvPlaceNames = Utils.findRequiredViewAsType(source, R.id.tv_seal_place_names, "field 'mTvPlaceNames'", TextView.class);
        target.mTvStampTimes = Utils.findRequiredViewAsType(source, R.id.tv_stamp_times, "field 'mTvStampTimes'", TextView.class);
        target.mTvLetterText = Utils.findRequiredViewAsType(source, R.id.tv_reply_letter_text, "field 'mTvLetterText'", TextView.class);
        target.mTvOperUnit = Utils.findRequiredViewAsType(source, R.id.tv_operation_unit, "field 'mTvOperUnit'", TextView.class);
        target.mTvClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'mTvClosingTime'", TextView.class);
        target.mTvOrderNos = Utils.findRequiredViewAsType(source, R.id.tv_achd2_Order_Nos, "field 'mTvOrderNos'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_achd2_Order_No, "field 'mTvOrderNo'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the nulling below can
        // proceed while a repeated call hits the check and throws IllegalStateException.
        ComplaintsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity no longer holds views from
        // this layout.
        target.mLinDispose = null;
        target.mBtnDocket = null;
        target.mBtnCase = null;
        target.mTvCompanyName = null;
        target.mTvComProject = null;
        target.mTvProjectManger = null;
        target.mTvComplaintsTime = null;
        target.mTvComplaintsContent = null;
        target.mTvComplaintsNum = null;
        target.mTVConplaintsAmount = null;
        target.mTvComplainant = null;
        target.mTvApproachTime = null;
        target.mTvExitTime = null;
        target.mTvIdNum = null;
        target.mTvContact = null;
        target.mTvAddress = null;
        target.recyclerView = null;
        target.mTvComplainNum = null;
        target.tv_receives_unit = null;
        target.mTvAcceptingUnit = null;
        target.mTvFilingTime = null;
        target.mLinCase = null;
        target.mTvState = null;
        target.mRelaLetter = null;
        target.mTvAcname = null;
        target.mTvContent = null;
        target.mRvchd = null;
        target.mTvPlaceName = null;
        target.mTvStampTime = null;
        target.mRelaLetters = null;
        target.mTvAcnames = null;
        target.mTvContents = null;
        target.mRvchds = null;
        target.mTvPlaceNames = null;
        target.mTvStampTimes = null;
        target.mTvLetterText = null;
        target.mTvOperUnit = null;
        target.mTvClosingTime = null;
        target.mTvOrderNos = null;
        target.mTvOrderNo = null;

        // Listeners are detached through the stored views because the activity fields are already
        // null; this drops the listeners' references to the activity.
        companyView.setOnClickListener(null);
        companyView = null;
        projectView.setOnClickListener(null);
        projectView = null;
    }
}
