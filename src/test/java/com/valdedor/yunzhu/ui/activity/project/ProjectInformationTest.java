/*
 * Drives the project information screens the way a user would and checks both the lists and the
 * detail screens they open. The first test reads the default status list, opens a project's
 * details, runs a separate search screen, and then switches the status filter through its popup so
 * that the same RecyclerView is refilled with another status's projects. The second test starts
 * from the entry screen, lets the project picker return a result, and feeds that result back so
 * the entry screen shows the chosen name.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectInformationTest extends AppTestBase {

    /**
     * Reads the names from the adapter's data rather than from the visible rows, so rows not yet
     * laid out are included. The casts assume a BaseQuickAdapter whose rows are
     * ProjectModel.DataBean; any other adapter or row type throws ClassCastException.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ProjectModel.DataBean) row).getName());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theStatusFilterListsItsProjectsAndARowOpensTheProject() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity information = entrance(main, "项目信息");
        RecyclerView list = information.findViewById(R.id.recy_activity);
        // The list first shows the default status, so projects of other statuses must be absent
        // until the popup changes the filter.
        List<String> building = names(list);
        assertTrue(building.contains("滨江科创中心一期工程"));
        assertFalse(building.contains("长河街道安置房二期"));
        assertFalse(building.contains("缤纷街道人才公寓"));

        // indexOf gives -1 when the name is missing, so the expected project must already be in
        // the list read above.
        clickItem(list, building.indexOf("钱塘小学扩建工程"));
        Activity details = follow(information);
        assertEquals("钱塘小学扩建工程", text(details, R.id.tv_project_name));
        assertEquals("在建", text(details, R.id.tv_project_status));
        assertEquals("2", text(details, R.id.tv_day_online));
        // A project with zero attendance today hides the attendance ring, while the finished
        // project further down, with a rate of 50%, shows it.
        assertEquals("0", text(details, R.id.tv_day_attendance));
        assertFalse(details.findViewById(R.id.cpv_attendance_rate).isShown());

        // Search opens its own screen, so its results come from a different RecyclerView and leave
        // the status list untouched.
        click(information.findViewById(R.id.ll_search));
        Activity search = follow(information);
        type(search, R.id.et_team_search, "宝业");
        click(search.findViewById(R.id.tv_search));
        List<String> found = names((RecyclerView) search.findViewById(R.id.rv_team_wage_search));
        assertTrue(found.contains("江南之星住宅小区"));
        assertFalse(found.contains("滨江科创中心一期工程"));

        click(information.findViewById(R.id.img_titlebar_add));
        // The popup is taken as the application's latest one, so it must be read right after the
        // title bar button opens it.
        PopupWindow statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = statuses.getContentView().findViewById(R.id.rv_add_file);
        // Option 2 is the status whose list holds the finished project; picking it closes the
        // popup and replaces the data of the same list, which is why names(list) is read again.
        clickItem(options, 2);
        assertFalse(statuses.isShowing());
        List<String> finished = names(list);
        assertTrue(finished.contains("缤纷街道人才公寓"));
        assertFalse(finished.contains("滨江科创中心一期工程"));
        clickItem(list, finished.indexOf("缤纷街道人才公寓"));
        details = follow(information);
        assertEquals("缤纷街道人才公寓", text(details, R.id.tv_project_name));
        assertEquals("50%", text(details, R.id.tv_attendance_rate));
        assertTrue(details.findViewById(R.id.cpv_attendance_rate).isShown());
        // For this project the details hide the status row and show the rate text and the ring
        // instead.
        assertFalse(details.findViewById(R.id.ll_project_status).isShown());
    }

    @Test
    public void aProjectPickedForAnEntryGoesBackToTheEntry() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity entry = entrance(main, "入职");
        click(entry.findViewById(R.id.tv_project_name));
        // The entry screen asks for a result, and the picker is started by hand with that same
        // intent so that its extras and request code match.
        ShadowActivity.IntentForResult pick = shadowOf(entry).getNextStartedActivityForResult();
        Activity select = start(SelectProjectActivity.class, pick.intent);
        RecyclerView list = select.findViewById(R.id.recy_activity);
        List<String> projects = names(list);
        assertTrue(projects.contains("江南之星住宅小区"));
        assertFalse(projects.contains("西湖文化广场改造工程"));
        clickItem(list, projects.indexOf("江南之星住宅小区"));
        // Choosing a row finishes the picker at once and puts the project id, as a string, into
        // the result intent.
        assertTrue(select.isFinishing());
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("2", picked.getStringExtra("projectId"));
        // The result goes back under the original intent; settle then lets the entry screen update
        // its project name field before the check.
        shadowOf(entry).receiveResult(pick.intent, shadowOf(select).getResultCode(), picked);
        settle();
        assertEquals("江南之星住宅小区", text(entry, R.id.tv_project_name));
    }
}
