/*
 * Wires the views of a ComplaintTransferDetailsActivity layout into the activity's fields with
 * ButterKnife, and undoes that wiring later. The constructor looks up each required view by id in
 * the given root view, casts it, and stores it on the target. Four of those views also get a
 * debounced click listener that forwards to the activity's single OnClick method. The views
 * holding listeners are kept in this object so that unbind can detach them. unbind may be called
 * only once, after the constructor, and it leaves every bound field of the activity null.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ComplaintTransferDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ComplaintTransferDetailsActivity target;

    /**
     * Views that got a click listener, kept only so unbind can remove those listeners; the other
     * bound views need no such cleanup.
     */
    private View btnLeftView;
    private View btnRightView;
    private View companyView;
    private View projectView;

    /**
     * The source must be a view tree that already contains every id looked up below. Each lookup
     * is required, so a missing id or a view of the wrong class stops the constructor with an
     * exception whose message includes the quoted field description.
     */
    public ComplaintTransferDetailsActivity_ViewBinding(final ComplaintTransferDetailsActivity target, View source) {
        this.target = target;

        target.mLinDispose = Utils.findRequiredViewAsType(source, R.id.lin_actd_btn, "field 'mLinDispose'", LinearLayout.class);
        // Reused for each view that both fills a field and takes a click listener: it is found
        // once as a plain View, then cast for the field and stored for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_actd_not_to_deal_with, "field 'mBtnLeft' and method 'OnClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_actd_not_to_deal_with, "field 'mBtnLeft'", Button.class);
        btnLeftView = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to
        // the main thread re-enables clicking, so clicks that pile up in one burst reach OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                // All four clickable views call the same OnClick, so the activity has to tell them
                // apart by the clicked view's id.
                target.OnClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_immediate_processing, "field 'mBtnRight' and method 'OnClick'");
        target.mBtnRight = Utils.castView(view, R.id.btn_immediate_processing, "field 'mBtnRight'", Button.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.OnClick(v);
            }

        });
        // Plain display fields: lookup and cast only, with no listener, so unbind just nulls them.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actd_name, "field 'mTvTitle'", TextView.class);
        target.mTvComplaintNum = Utils.findRequiredViewAsType(source, R.id.tv_actd_complaint_number, "field 'mTvComplaintNum'", TextView.class);
        target.mTVAdminTime = Utils.findRequiredViewAsType(source, R.id.tv_actd_administrative_time, "field 'mTVAdminTime'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_actd_state, "field 'mTvState'", TextView.class);
        // The company and project text views are clickable too, and are wired the same way as the
        // two buttons above.
        view = Utils.findRequiredView(source, R.id.tv_adoc_the_company_being_complained, "field 'mTvCompanyName' and method 'OnClick'");
        target.mTvCompanyName = Utils.castView(view, R.id.tv_adoc_the_company_being_complained, "field 'mTvCompanyName'", TextView.class);
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.OnClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_adoc_items_being_complainedr, "field 'mTvComProject' and method 'OnClick'");
        target.mTvComProject = Utils.castView(view, R.id.tv_adoc_items_being_complainedr, "field 'mTvComProject'", TextView.class);
        projectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.OnClick(v);
            }

        });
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
        // Two RecyclerViews are bound here, recyclerView and mRvchds; this class only binds them
        // and sets no adapter or layout manager.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_relevant_evidence, "field 'recyclerView'", RecyclerView.class);
        target.tv_receives_unit = Utils.findRequiredViewAsType(source, R.id.tv_receives_unit, "field 'tv_receives_unit'", TextView.class);
        target.mTvAcceptingUnit = Utils.findRequiredViewAsType(source, R.id.tv_adoc_accepting_unit, "field 'mTvAcceptingUnit'", TextView.class);
        target.mTvFilingTime = Utils.findRequiredViewAsType(source, R.id.tv_adoc_filing_time, "field 'mTvFilingTime'", TextView.class);
        target.mTvContents = Utils.findRequiredViewAsType(source, R.id.tv_achd2_contents, "field 'mTvContents'", TextView.class);
        target.mRvchds = Utils.findRequiredViewAsType(source, R.id.rv_achd2s, "field 'mRvchds'", RecyclerView.class);
        target.mTvOperUnit = Utils.findRequiredViewAsType(source, R.id.tv_operation_unit, "field 'mTvOperUnit'", TextView.class);
        target.mTvClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'mTvClosingTime'", TextView.class);
        target.mLinCase = Utils.findRequiredViewAsType(source, R.id.lin_adoc_case, "field 'mLinCase'", LinearLayout.class);
        target.mLinReply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'mLinReply'", LinearLayout.class);
    }


    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still
        // works while any further unbind call fails the check.
        ComplaintTransferDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinDispose = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvComplaintNum = null;
        target.mTVAdminTime = null;
        target.mTvState = null;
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
        target.tv_receives_unit = null;
        target.mTvAcceptingUnit = null;
        target.mTvFilingTime = null;
        target.mTvContents = null;
        target.mRvchds = null;
        target.mTvOperUnit = null;
        target.mTvClosingTime = null;
        target.mLinCase = null;
        target.mLinReply = null;

        // Listeners are removed through the stored views, not through the activity fields, because
        // those fields were just set to null; clearing them drops the listeners' references to the
        // activity.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        projectView.setOnClickListener(null);
        projectView = null;
    }
}
