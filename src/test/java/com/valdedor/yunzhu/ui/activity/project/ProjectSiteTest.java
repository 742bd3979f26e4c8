package com.valdedor.yunzhu.ui.activity.project;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The project site jobs: equipment, monitor videos, plots and their uploads, enterprises, black companies. */
public class ProjectSiteTest extends AppTestBase {

    /** An inspector of the construction bureau (user type 10): equipment, monitors, black companies. */
    private MainActivity bureau() {
        return loggedIn("13810000005", "Sb123456");
    }

    /** Whether the screen, laid out on a phone, shows a view with exactly this text. */
    private static boolean shows(Activity activity, String text) {
        layout(activity);
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View row(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View popupText(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    /** Taps a text as a finger would: the touch goes to the nearest clickable view that holds it. */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private JsonObject device(String key) {
        for (JsonObject d : server.records("devices")) {
            if (Store.str(d, "device_key").equals(key)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void deviceCommandsAndMemberWriteChangeTheDeviceAndShowTheReply() {
        Activity list = entrance(bureau(), "设备管理");
        assertEquals("2", text(row(list, R.id.rv_equipment, 0), R.id.tv_equipment_num));
        click(row(list, R.id.rv_equipment, 0));
        Activity details = follow(list);
        assertEquals(true, shows(details, "滨江科创中心一期工程"));
        assertEquals(true, shows(details, "KS20230001"));
        assertEquals(true, shows(details, "正常"));

        String[][] commands = {{"开门", "已开门"}, {"重启", "已重启"}, {"重置", "已重置"}, {"更新配置", "配置已更新"}, {"升级", "已升级"}};
        for (String[] c : commands) {
            click(find(row(details, R.id.rv_equipment, 0), c[0]));
            assertEquals(c[0] + "指令已发送至KS20230001", ShadowToast.getTextOfLatestToast());
            assertEquals(c[1], Store.str(device("KS20230001"), "state"));
            assertEquals(true, shows(details, c[1]));
        }

        click(find(row(details, R.id.rv_equipment, 1), "开门"));
        assertEquals("设备离线，无法开门", ShadowToast.getTextOfLatestToast());
        assertEquals("正常", Store.str(device("KS20230002"), "state"));

        click(details.findViewById(R.id.tv_writ_equipment));
        assertEquals("已将3名在场人员写入1台在线设备", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedAndBoundDevicesAreStoredAndShowInTheList() {
        MainActivity main = bureau();
        Activity list = entrance(main, "设备管理");
        click(row(list, R.id.rv_equipment, 2));
        Activity details = follow(list);
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());
        click(details.findViewById(R.id.img_base_right_add));
        Activity add = follow(details);
        assertEquals(true, shows(add, "长河街道安置房二期"));
        View form = row(add, R.id.rv_equipment, 0);
        ((EditText) form.findViewById(R.id.et_equipment_name)).setText("南门出场闸机");
        ((EditText) form.findViewById(R.id.et_equipment_num)).setText("ZK20240001");
        click(form.findViewById(R.id.rb_exit));
        click(add.findViewById(R.id.tv_submit));
        JsonObject added = device("ZK20240001");
        assertEquals("3", Store.str(added, "project_id"));
        assertEquals("出", Store.str(added, "churu_type"));

        list = entrance(main, "设备管理");
        assertEquals("1", text(row(list, R.id.rv_equipment, 2), R.id.tv_equipment_num));
        click(row(list, R.id.rv_equipment, 2));
        assertEquals(true, shows(follow(list), "南门出场闸机"));

        click(list.findViewById(R.id.img_base_right_add));
        tap(popupText("添加设备"));
        add = follow(list);
        click(add.findViewById(R.id.tv_select_project));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity projects = start(SelectProjectActivity.class, pick.intent);
        clickItem((RecyclerView) projects.findViewById(R.id.recy_activity), 1);
        shadowOf(add).receiveResult(pick.intent, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        form = row(add, R.id.rv_equipment, 0);
        ((EditText) form.findViewById(R.id.et_equipment_name)).setText("北门考勤机");
        ((EditText) form.findViewById(R.id.et_equipment_num)).setText("KS20240009");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.str(device("KS20240009"), "project_id"));
    }

    @Test
    public void monitorSearchOpensTheChosenMonitorsAddress() {
        Activity monitors = entrance(bureau(), "监控视频");
        assertEquals(true, shows(monitors, "塔吊"));
        type(monitors, R.id.et_search, "东大门");
        click(monitors.findViewById(R.id.tv_search));
        assertEquals(null, find(monitors.getWindow().getDecorView(), "塔吊"));
        click(row(monitors, R.id.recy_activity, 0));
        Activity web = follow(monitors);
        assertEquals(CommonWebViewActivity.class, web.getClass());
        assertEquals("https://video.example/monitor/1.html", web.getIntent().getStringExtra("webViewUrl"));
        assertEquals("东大门", web.getIntent().getStringExtra("webTitle"));

        type(monitors, R.id.et_search, "塔吊");
        click(monitors.findViewById(R.id.tv_search));
        click(row(monitors, R.id.recy_activity, 0));
        assertEquals("设备离线暂无法播放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(monitors).getNextStartedActivity());
    }

    @Test
    public void enterpriseDetailsShowTheChosenCompanysBusinessInfoAndTaxes() {
        Activity list = entrance(loggedIn("13810000008", "Fd123456"), "企业信息");
        assertEquals(true, shows(list, "福鼎市宏远劳务有限公司"));
        assertEquals(null, find(list.getWindow().getDecorView(), "杭州建工集团有限公司"));
        tap(find(row(list, R.id.recy_activity, 0), "福鼎闽东建设工程有限公司"));
        Activity details = follow(list);
        assertEquals(true, shows(details, "陈海生"));
        assertEquals(true, shows(details, "91350982MA31ABCD2E"));
        assertEquals(true, shows(details, "3000万人民币"));
        assertEquals(true, shows(details, "经营范围变更"));
        tap(find(details.getWindow().getDecorView(), "交税信息"));
        assertEquals(1, ((ViewPager) details.findViewById(R.id.vp_project_details)).getCurrentItem());
        assertEquals(true, shows(details, "2024-06"));
        assertEquals(true, shows(details, "7105.50"));
    }

    @Test
    public void blackCompanyDetailsShowTheChosenCompany() {
        Activity list = entrance(bureau(), "黑名单企业");
        tap(find(row(list, R.id.recy_activity, 0), "杭州某某建筑劳务有限公司"));
        Activity details = follow(list);
        assertEquals(true, shows(details, "91330100MA27XXXX1"));
        assertEquals(true, shows(details, "2025-11-01"));
        assertEquals(true, shows(details, "拖欠农民工工资，经责令限期支付仍未支付。"));
    }

    @Test
    public void healthCodeSwitchIsStoredForTheCity() {
        Activity list = entrance(bureau(), "设备管理");
        click(list.findViewById(R.id.img_base_right_add));
        tap(popupText("设备配置"));
        View switchText = popupText("关闭");
        click(switchText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "设置成功"));
        for (JsonObject m : server.records("modules")) {
            if (Store.str(m, "city_code").equals("330108")) {
                assertEquals("close", Store.str(m.getAsJsonObject("health_code_open"), "last_health_code_operation"));
            }
        }

        click(list.findViewById(R.id.img_base_right_add));
        tap(popupText("设备配置"));
        assertNotNull(popupText("恢复"));
    }
}
