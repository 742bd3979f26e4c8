/*
 * Walks complaints and cases between the accounts that file, transfer, answer, sign and count
 * them. A worker or company fills the two-step form, picking projects and companies on wheel
 * dialogs and attaching an album photo. A department then sees the complaint on the pages of a tab
 * screen, transfers it, signs a unit's reply or rejects it. Tests read the server's stored
 * complaint records to check state changes, and the private helpers find a list row by its visible
 * text, open a pager page, drive the wheel and album pickers, and simulate a pull-to-refresh.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.solsarex.xtool.mypicker.LoopViewTime;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.PhoneGallery;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.lawcase.CaseHandingDetailsActivity;
import com.valdedor.yunzhu.ui.activity.lawcase.RelatedCasesActivity;
import com.valdedor.yunzhu.ui.activity.lawcase.WithdrawCaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Several tests depend on complaint states that earlier steps in the same test change, so their
 * steps must run in the order written.
 */
public class ComplaintsTest extends AppTestBase {

    /**
     * The application's shadow records activities started from it, which is how the dialer intent
     * of the phone button is read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the image grid's "+" cell, picks the first photo of the album and hands it back. */
    private void pickFirstPhoto(Activity screen, RecyclerView grid) {
        // The add cell is the grid's last item, so its position is the item count minus one.
        clickItem(grid, grid.getAdapter().getItemCount() - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The album is started directly with the captured request, so its result must later be
        // delivered back to the screen by hand.
        ImageGridActivity album = start(ImageGridActivity.class, request.intent);
        GridView photos = find(album.getWindow().getDecorView(), GridView.class);
        // The album loads its photos asynchronously; this polls up to 50 times, 20 ms apart, so it
        // waits about one second before clicking the first cell.
        for (int i = 0; i < 50 && photos.getAdapter().getCount() == 0; i++) {
            sleep(20);
            settle();
        }
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        // The finish button's label shows one photo selected of a limit of eight, so this text
        // only exists after the click above registered.
        find(album.getWindow().getDecorView(), "完成(1/8)").performClick();
        // Returning the album's result code and intent to the screen adds the photo to its grid.
        shadowOf(screen).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        settle();
    }

    /** Turns the open picker's wheel to the option and confirms it. */
    private static void pick(String option) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LoopViewTime wheel = find(root, LoopViewTime.class);
        // Tries wheel positions 0 to 19 until the current value matches, so an option beyond the
        // twentieth item is never reached.
        for (int i = 0; i < 20 && !option.equals(wheel.getCurrentItemValue()); i++) {
            wheel.setCurrentPosition(i);
        }
        // Asserting here makes a missing option fail with the expected and actual values, rather
        // than confirming a wrong one.
        assertEquals(option, wheel.getCurrentItemValue());
        find(root, "确定").performClick();
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list of page {@code page} of a tab screen's pager. */
    private static RecyclerView page(Activity a, int page) {
        ViewPager pager = a.findViewById(R.id.vp_project_details);
        // Tapping the tab whose title matches the pager's title for that page selects the page the
        // way a user does.
        find(a.findViewById(R.id.tl_project_details), String.valueOf(pager.getAdapter().getPageTitle(page))).performClick();
        settle();
        // The list is taken from the fragment's own view under recy_fragment.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recy_fragment);
    }

    private JsonObject complaint(String field, String value) {
        // Returns the first stored complaint whose field equals the value, comparing each record's
        // field as a string.
        for (JsonObject c : server.records("complaints")) {
            if (value.equals(c.get(field).getAsString())) {
                return c;
            }
        }
        throw new AssertionError("no complaint with " + field + " " + value);
    }

    @Test
    public void aComplaintWithAPhotoIsStoredAndShowsInMyComplaintsAndInTheDepartmentsList() throws Exception {
        // The photo is placed in the device gallery before logging in, so the album has one image
        // to show.
        PhoneGallery.photo("wage_slip.png");
        MainActivity main = loggedIn("13800000001", "Abc12345");
        AddComplaintOneActivity one = (AddComplaintOneActivity) entrance(main, "投诉举报");
        assertEquals("张建国", text(one, R.id.et_name));
        assertEquals("13800000001", text(one, R.id.et_contact_way));
        click(one.findViewById(R.id.tv_telephone_complaints));
        // The phone complaints button starts a dial intent with a tel: URI rather than placing a
        // call itself.
        assertEquals(Uri.parse("tel:0571-12345"), shadowOf(app).getNextStartedActivity().getData());

        type(one, R.id.et_identityCardNum, "340104198807081234");
        type(one, R.id.et_site, "杭州市滨江区长河街道");
        type(one, R.id.et_craft, "木工");
        click(one.findViewById(R.id.tv_enter_time));
        // Confirming the date dialog unchanged accepts the date it opens on.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(one.findViewById(R.id.btn_add_next));
        AddComplaintTwoActivity two = (AddComplaintTwoActivity) follow(one);

        click(two.findViewById(R.id.ll_project_name));
        pick("滨江科创中心一期工程");
        click(two.findViewById(R.id.ll_company_name));
        pick("杭州建工集团有限公司");
        type(two, R.id.et_manager_name, "周卫东");
        type(two, R.id.et_contact_way, "13905710001");
        type(two, R.id.et_complaint_num, "2");
        type(two, R.id.et_wage_num, "9600");
        type(two, R.id.et_complaint_content, "4月木工工资9600元未发放。");
        // The photo is the only attachment, so the stored record later holds exactly one
        // attachment.
        pickFirstPhoto(two, two.findViewById(R.id.recycler));
        click(two.findViewById(R.id.btn_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject stored = complaint("tsnr", "4月木工工资9600元未发放。");
        assertEquals("木工", stored.get("ssgz").getAsString());
        // The project is stored by its id, while the company is stored by its name as picked on
        // the wheel.
        assertEquals("1", stored.get("xiangmu_id").getAsString());
        assertEquals("杭州建工集团有限公司", stored.get("gsmc").getAsString());
        assertEquals(1, stored.getAsJsonArray("attachments").size());

        one = (AddComplaintOneActivity) entrance(main, "投诉举报");
        click(one.findViewById(R.id.base_right_btn));
        MyComplaintActivity mine = (MyComplaintActivity) follow(one);
        RecyclerView list = mine.findViewById(R.id.recy_activity);
        // This account's list holds exactly this one complaint.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        clickItem(list, 0);
        ComplaintsDetailsActivity details = (ComplaintsDetailsActivity) follow(mine);
        assertEquals("4月木工工资9600元未发放。", text(details, R.id.tv_adoc_content));
        assertEquals("待处理", text(details, R.id.tv_adoc_state));
        clickItem((RecyclerView) details.findViewById(R.id.rv_relevant_evidence), 0);
        ImageLookActivity viewer = (ImageLookActivity) follow(details);
        // The evidence image opens in a viewer whose pager holds the single attached photo.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());

        MainActivity department = loggedIn("13800000002", "Xy123456");
        Activity reports = entrance(department, "投诉举报");
        // row throws when no row shows the text, so this call alone asserts that the new complaint
        // reached the department's first page.
        row(page(reports, 0), "张建国");
    }

    @Test
    public void aWorkersFormStartsWithHisDetailsAndEachStepChecksItsFieldsBeforeItSends() {
        MainActivity main = loggedIn("13800000003", "Wx123456");
        AddComplaintOneActivity one = (AddComplaintOneActivity) entrance(main, "投诉举报");
        // The worker's identity number comes prefilled and masked, and the test relies on these
        // prefilled fields instead of typing them.
        assertEquals("340104********6618", text(one, R.id.et_identityCardNum));
        assertEquals("王小明", text(one, R.id.et_name));
        assertEquals("安徽省合肥市蜀山区井岗镇", text(one, R.id.et_site));
        type(one, R.id.et_contact_way, "");
        click(one.findViewById(R.id.btn_add_next));
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // A refused step starts no next screen.
        assertEquals(null, shadowOf(one).getNextStartedActivity());

        type(one, R.id.et_contact_way, "13800000003");
        type(one, R.id.et_craft, "钢筋工");
        click(one.findViewById(R.id.tv_enter_time));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(one.findViewById(R.id.btn_add_next));
        AddComplaintTwoActivity two = (AddComplaintTwoActivity) follow(one);
        int stored = server.records("complaints").size();
        click(two.findViewById(R.id.btn_submit));
        // An empty second step is refused first for the missing company.
        assertEquals("请选择公司名", ShadowToast.getTextOfLatestToast());

        click(two.findViewById(R.id.ll_project_name));
        pick("江南之星住宅小区");
        click(two.findViewById(R.id.ll_company_name));
        pick("安徽鑫源建筑劳务有限公司");
        type(two, R.id.et_manager_name, "吴海峰");
        type(two, R.id.et_contact_way, "13905710002");
        type(two, R.id.et_complaint_num, "1");
        type(two, R.id.et_wage_num, "5200");
        click(two.findViewById(R.id.btn_submit));
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        // Both refusals left the stored complaint count unchanged.
        assertEquals(stored, server.records("complaints").size());
    }

    @Test
    public void aCityWithTheWebFormOpensTheComplaintPageAtItsAddress() {
        // This city account gets the web form instead of the native two-step form.
        MainActivity main = loggedIn("13815000001", "Ts123456");
        Activity web = entrance(main, "投诉举报");
        assertTrue(web instanceof com.valdedor.yunzhu.ui.activity.webview.ComplaintWebViewActivity);
        assertEquals("投诉举报", text(web, R.id.base_title_tv));
        assertEquals("https://complaint.platform.example/complaint.html#/add?isapp=true",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theDepartmentTransfersAPendingComplaintToTheUnitItChooses() {
        MainActivity main = loggedIn("13800000002", "Xy123456");
        Activity reports = entrance(main, "投诉举报");
        RecyclerView pending = page(reports, 0);
        // The pending row is found by the complainant's name, since its position depends on the
        // seeded data.
        clickItem(pending, row(pending, "马志刚"));
        ComplaintsDetailsActivity details = (ComplaintsDetailsActivity) follow(reports);
        assertEquals("转办", text(details, R.id.btn_suggest_case));
        click(details.findViewById(R.id.btn_suggest_case));
        Dialog transfer = ShadowDialog.getLatestDialog();
        transfer.findViewById(R.id.lin_receiving_unit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        ComplaintReceivesUnitActivity units = start(ComplaintReceivesUnitActivity.class, request.intent);
        // Position 1 of the units list is the unit that the dialog is expected to show once the
        // result returns.
        clickItem((RecyclerView) units.findViewById(R.id.recy_activity), 1);
        shadowOf(details).receiveResult(request.intent, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        assertEquals("长河街道劳动保障所", ((TextView) transfer.findViewById(R.id.tv_receiving_unit)).getText().toString());
        ((TextView) transfer.findViewById(R.id.et_remarks)).setText("请核查4月工资发放");
        transfer.findViewById(R.id.btn_pf_dialog_submit).performClick();
        settle();
        JsonObject stored = complaint("cjr", "马志刚");
        // After a transfer, the complaint's state becomes processing while its pstate stays
        // pending until the unit acts.
        assertEquals("processing", stored.get("state").getAsString());
        assertEquals("pending", stored.get("pstate").getAsString());

        RecyclerView transferring = page(reports, 1);
        clickItem(transferring, row(transferring, "马志刚"));
        details = (ComplaintsDetailsActivity) follow(reports);
        // The transferring page's details name both the receiving unit and the unit that performed
        // the transfer.
        assertEquals("接收单位：长河街道劳动保障所", text(details, R.id.tv_receives_unit));
        assertEquals("操作单位：滨江区人力社保局", text(details, R.id.tv_adoc_accepting_unit));
    }

    @Test
    public void theReceivingUnitRepliesWithAPhotoAndTheDepartmentSignsTheReply() throws Exception {
        PhoneGallery.photo("paid_list.png");
        MainActivity main = loggedIn("13800000002", "Xy123456");
        Activity transfers = entrance(main, "投诉受理");
        RecyclerView pending = page(transfers, 0);
        clickItem(pending, row(pending, "请核查班组长拖欠工资情况"));
        ComplaintTransferDetailsActivity details = (ComplaintTransferDetailsActivity) follow(transfers);
        // Immediate processing opens the reply form, which reuses the case withdrawal screen.
        click(details.findViewById(R.id.btn_immediate_processing));
        WithdrawCaseActivity reply = (WithdrawCaseActivity) follow(details);
        type(reply, R.id.et_cancel_the_reason, "已督促班组长补发工资。");
        pickFirstPhoto(reply, reply.findViewById(R.id.rv_cancel_the_reason));
        click(reply.findViewById(R.id.btn_submit_case));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The reply moves the complaint's state to replied.
        assertEquals("replied", complaint("cjr", "许文龙").get("state").getAsString());

        RecyclerView handled = page(transfers, 1);
        clickItem(handled, row(handled, "请核查班组长拖欠工资情况"));
        details = (ComplaintTransferDetailsActivity) follow(transfers);
        assertEquals("已督促班组长补发工资。", text(details, R.id.tv_achd2_contents));
        String photos = ((BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.rv_achd2s)).getAdapter()).getData().toString();
        // The regex allows exactly one element, an upload URL made of a numeric folder and a file
        // name, so it proves that one photo was uploaded and stored.
        assertTrue(photos, photos.matches("\\[https://service\\.example/uploads/\\d+/[^/]+]"));

        Activity reports = entrance(main, "投诉举报");
        // Page 2 of the complaint tabs lists replies waiting for the department's signature, and
        // page 3 lists the solved ones.
        RecyclerView toSign = page(reports, 2);
        clickItem(toSign, row(toSign, "许文龙"));
        ComplaintsDetailsActivity letter = (ComplaintsDetailsActivity) follow(reports);
        assertEquals("已督促班组长补发工资。", text(letter, R.id.tv_achd2_content));
        click(letter.findViewById(R.id.btn_suggest_case));
        // Confirming the dialog's right button signs the reply and moves the state to solved.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        settle();
        assertEquals("solved", complaint("cjr", "许文龙").get("state").getAsString());
        row(page(reports, 3), "许文龙");
    }

    @Test
    public void aComplaintRejectedFromTheMessageListShowsTheReasonAndAUnitRefusesATransferWithItsOwn() {
        MainActivity main = loggedIn("13800000002", "Xy123456");
        Activity messages = entrance(main, "预警信息");
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        clickItem(list, row(list, "马志刚投诉"));
        ComplaintsDetailsActivity details = (ComplaintsDetailsActivity) follow(messages);
        click(details.findViewById(R.id.btn_off_the_docket));
        Dialog refuse = ShadowDialog.getLatestDialog();
        ListView reasons = refuse.findViewById(R.id.lv_refuse_reason);
        // Index 2 of the refusal reasons is the one whose text the details show afterwards inside
        // 不予受理（…）.
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        refuse.findViewById(R.id.tv_refuse_submit).performClick();
        settle();
        assertEquals("reject", complaint("cjr", "马志刚").get("state").getAsString());
        clickItem(list, row(list, "马志刚投诉"));
        details = (ComplaintsDetailsActivity) follow(messages);
        // The rejection reason is shown in the same text view that shows the receiving unit on a
        // transferred complaint.
        assertEquals("不予受理（重复投诉）", text(details, R.id.tv_receives_unit));

        Activity transfers = entrance(main, "投诉受理");
        RecyclerView pending = page(transfers, 0);
        clickItem(pending, row(pending, "请核查班组长拖欠工资情况"));
        ComplaintTransferDetailsActivity transfer = (ComplaintTransferDetailsActivity) follow(transfers);
        click(transfer.findViewById(R.id.btn_actd_not_to_deal_with));
        Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.findViewById(R.id.btn_handing_case_submit).performClick();
        // An empty reason is refused with a custom toast, read from its message view, and the
        // transfer's pstate stays pending.
        assertEquals("请输入不予处理原因", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString());
        assertEquals("pending", complaint("cjr", "许文龙").get("pstate").getAsString());
        click(transfer.findViewById(R.id.btn_actd_not_to_deal_with));
        refusal = ShadowDialog.getLatestDialog();
        ((TextView) refusal.findViewById(R.id.et_handing_cases_content)).setText("不属于本单位管辖");
        refusal.findViewById(R.id.btn_handing_case_submit).performClick();
        settle();
        // Page 2 of the transfer tabs lists refused transfers, whose details show the typed
        // reason.
        RecyclerView refused = page(transfers, 2);
        clickItem(refused, row(refused, "请核查班组长拖欠工资情况"));
        transfer = (ComplaintTransferDetailsActivity) follow(transfers);
        assertEquals("不属于本单位管辖", text(transfer, R.id.tv_receives_unit));
    }

    @Test
    public void theAnalysisCountsTheStoredComplaintsAndTheWarningsShowThePendingOnes() {
        int all = 0;
        int solved = 0;
        int pending = 0;
        // The expected figures are counted from every stored complaint with this city code: all of
        // them, and those whose state is solved or pending.
        for (JsonObject c : server.records("complaints")) {
            if (c.get("city_code").getAsString().equals("330108")) {
                all++;
                solved += c.get("state").getAsString().equals("solved") ? 1 : 0;
                pending += c.get("state").getAsString().equals("pending") ? 1 : 0;
            }
        }
        MainActivity main = loggedIn("13800000002", "Xy123456");
        ComplaintAnalyzeActivity analysis = (ComplaintAnalyzeActivity) entrance(main, "投诉分析");
        assertEquals(String.valueOf(all), text(analysis, R.id.tv_all_project));
        RecyclerView depts = analysis.findViewById(R.id.rv_complaint);
        // The solved count is read from the department row found by its name, not from a fixed
        // position.
        assertEquals(String.valueOf(solved), ((TextView) depts.findViewHolderForAdapterPosition(row(depts, "滨江区住建局"))
                .itemView.findViewById(R.id.tv_finish_case)).getText().toString());

        // The warnings list is reached from the main screen's fourth tab (index 3), under its 项目
        // view.
        tab(main, 3);
        click(find(main.getWindow().getDecorView(), "项目"));
        click(main.findViewById(R.id.fl_complaint));
        Activity warnings = follow(main);
        RecyclerView rows = warnings.findViewById(R.id.recy_activity);
        // The 投诉预警 row's number equals the count of pending complaints with that city code.
        assertEquals(String.valueOf(pending), ((TextView) rows.findViewHolderForAdapterPosition(row(rows, "投诉预警"))
                .itemView.findViewById(R.id.tv_message_num)).getText().toString());
        clickItem(rows, 0);
        assertTrue(follow(warnings) instanceof ComplaintTransferActivity);
    }

    @Test
    public void theCaseListsOpenACaseWhoseButtonsLeadToItsHandlingItsRelatedRecordsAndItsWithdrawal() throws Exception {
        MainActivity main = loggedIn("13800000002", "Xy123456");
        Activity cases = entrance(main, "纠纷处理");
        // The case lists are refreshed with a pull before their rows are read.
        RecyclerView pending = pull(cases, 0);
        clickItem(pending, row(pending, "长河街道安置房二期"));
        CaseHandingDetailsActivity details = (CaseHandingDetailsActivity) follow(cases);
        // A pending case offers 立即结案 and hides withdrawal; the handling case below offers 催办 and
        // withdrawal.
        assertEquals("立即结案", text(details, R.id.btn_press));
        assertEquals(View.GONE, details.findViewById(R.id.btn_withdraw_case).getVisibility());
        click(details.findViewById(R.id.btn_press));
        assertEquals("处理案件", text(follow(details), R.id.titlebar_tv));

        RecyclerView handling = pull(cases, 1);
        // The handling page holds exactly one case.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) handling.getAdapter()).getData().size());
        clickItem(handling, row(handling, "滨江科创中心一期工程"));
        details = (CaseHandingDetailsActivity) follow(cases);
        assertEquals("催办", text(details, R.id.btn_press));
        click(details.findViewById(R.id.tv_related_complaints));
        RecyclerView complainants = follow(details).findViewById(R.id.recy_activity);
        // The related complaints of the handling case number 11.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) complainants.getAdapter()).getData().size());
        click(details.findViewById(R.id.tv_related_cases));
        assertTrue(follow(details) instanceof RelatedCasesActivity);
        click(details.findViewById(R.id.btn_withdraw_case));
        assertEquals("处理案件", text(follow(details), R.id.titlebar_tv));
    }

    /** Shows the page of a tab screen, pulls its list down and lets go, as a finger refreshes it. */
    private static RecyclerView pull(Activity a, int page) throws Exception {
        // Selecting the page first makes the list visible before the gesture reaches its parent.
        RecyclerView list = page(a, page);
        layout(a);
        // The list's parent is the swipe-to-refresh layout that receives the touch events.
        View swipe = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // A press at y 100 moves in 50-pixel steps from 150 to 900, 16 moves, then lifts at 900, a
        // drag long enough to pass the refresh threshold.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 150; y <= 900; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 900, 0));
        // Idling the main looper for a second lets the spinner's animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The spinner's end starts the refresh; Robolectric runs its animation but does not hand
        // the end to the spinner view, as a device's drawing does.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is the list's sibling: child 1 when the list is child 0, otherwise child 0.
        end.invoke(((ViewGroup) swipe).getChildAt(((ViewGroup) swipe).indexOfChild(list) == 0 ? 1 : 0));
        settle();
        return list;
    }

    /** Whether a visible text under the view contains the text. */
    private static boolean shows(View view, String text) {
        // Matches on containing text rather than equal text, and only the view's own visibility is
        // checked, not that of its parents.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches the children depth first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The position of the list's row that shows the text. */
    private static int row(RecyclerView list, String text) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The list is measured 1080 pixels wide and up to 1920 tall and then laid out, so that
        // view holders exist for the rows that fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < data.size(); i++) {
            // Positions are tried in data order, and the first row showing the text wins, so the
            // searched row must fit within the measured height to have a holder.
            if (shows(list.findViewHolderForAdapterPosition(i).itemView, text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
