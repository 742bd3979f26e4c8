/*
 * Robolectric tests of the project tab of MainActivity, in its list mode and its map mode. The
 * first test reads the first page of rows, scrolls to the end for the next page, then searches by
 * text and opens a found project's details. The second test switches the tab to the map with
 * tv_right and taps each project's marker. It checks that each tap starts an activity carrying
 * that project's id, then switches back to the list. names reads the rows straight from the
 * adapter, and tapAt turns a latitude and longitude into a tap point using the map's current
 * centre and zoom.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.ui.activity.project.ProjectDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectFragmentTest extends AppTestBase {

    /**
     * Casts the adapter to BaseQuickAdapter and each row to ProjectModel.DataBean, so a list
     * holding other rows fails with a ClassCastException.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ProjectModel.DataBean) row).getName());
        }
        return names;
    }

    /**
     * Selects tab 1, then returns the view of the first ProjectFragment the activity's fragment
     * manager holds; with none it throws AssertionError, so the test fails here rather than on a
     * null view later.
     */
    private static View projectTab(MainActivity main) {
        tab(main, 1);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no project tab");
    }

    @Test
    public void theTabPagesThroughTheCityProjectsAndSearchOpensOne() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        View tab = projectTab(main);
        RecyclerView list = tab.findViewById(R.id.recy_activity);
        List<String> first = names(list);
        // The first page holds exactly 10 rows; the second name only appears after more rows load,
        // and the third must never be listed at all.
        assertEquals(10, first.size());
        assertTrue(first.contains("滨江科创中心一期工程"));
        assertFalse(first.contains("缤纷街道人才公寓"));
        assertFalse(first.contains("西湖文化广场改造工程"));

        // Scrolling to the last row, a layout pass and settle must together bring the next page;
        // the list then holds more than 10 rows and still lacks the third name.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(main);
        settle();
        List<String> more = names(list);
        assertTrue(more.size() > 10);
        assertTrue(more.contains("缤纷街道人才公寓"));
        assertFalse(more.contains("西湖文化广场改造工程"));

        click(tab.findViewById(R.id.ll_search));
        Activity search = follow(main);
        type(search, R.id.et_team_search, "安置房");
        click(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.rv_team_wage_search);
        assertTrue(names(found).contains("长河街道安置房二期"));
        assertFalse(names(found).contains("滨江科创中心一期工程"));
        // The row is found by name, so the test does not depend on the order of the search
        // results.
        clickItem(found, names(found).indexOf("长河街道安置房二期"));
        Activity details = follow(search);
        assertTrue(details instanceof ProjectDetailsActivity);
        assertEquals("长河街道安置房二期", ((TextView) details.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("停工", ((TextView) details.findViewById(R.id.tv_project_status)).getText().toString());
    }

    /**
     * A down and an up at the same point, both at time 0 and with meta state 0, make a tap; settle
     * runs after it so that the tap's effects are done before the caller checks them.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Normalised Web Mercator y, which grows southward: at latitude 0 it is 0.5; at latitude 30,
     * sin is 0.5, ln(1.5 / 0.5) = 1.0986, and 1.0986 / 4π ≈ 0.0874, giving 0.4126.
     */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Taps just above the point of the map where the location lies, where its marker's icon stands. */
    private static void tapAt(MapView map, double latitude, double longitude) {
        MapStatus status = map.getMap().getMapStatus();
        // Width of the whole world in pixels at the current zoom: at zoom 12 it is 256 · 4096 =
        // 1,048,576, so 0.01° of longitude is about 29 px.
        double world = 256 * Math.pow(2, status.zoom);
        double x = map.getWidth() / 2.0 + (longitude - status.target.longitude) / 360 * world;
        // Measured from the view's centre, which is the status target; a place south of the target
        // has a larger mercatorY and so lands below the centre.
        double y = map.getHeight() / 2.0 + (mercatorY(latitude) - mercatorY(status.target.latitude)) * world;
        tap(map, (float) x, (float) y - 4);
    }

    @Test
    public void theMapShowsAMarkerPerProjectThatOpensIt() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        View tab = projectTab(main);
        click(tab.findViewById(R.id.tv_right));
        // The first click on tv_right hides the list, shows the map and changes the button's
        // label.
        assertEquals(View.GONE, tab.findViewById(R.id.swipe_layout_list).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_map).getVisibility());
        assertEquals("列表展示", ((TextView) tab.findViewById(R.id.tv_right)).getText().toString());
        // The layout pass gives the map its width and height, which tapAt reads.
        layout(main);
        settle();
        MapView map = tab.findViewById(R.id.map_View);
        assertTrue(map.isShown());
        float density = main.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 2; i++) {
            // Taps twice at one point near the lower right corner, 28 dp from the right and 94 dp
            // from the bottom (42 px and 141 px at density 1.5); tapAt then uses whatever map
            // status these taps leave.
            tap(map, map.getWidth() - 28 * density, map.getHeight() - 94 * density);
        }
        // Each pair is {latitude, longitude}; the i-th place must open the project with id i + 1.
        double[][] places = {{30.2084, 120.2120}, {30.1960, 120.1930}, {30.1890, 120.1860}};
        for (int i = 0; i < places.length; i++) {
            tapAt(map, places[i][0], places[i][1]);
            // Robolectric's getNextStartedActivity takes each intent off its queue, so each pass
            // sees only the intent from its own tap; a tap that starts nothing gives null and
            // fails with a NullPointerException.
            Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("project_bun");
            assertEquals(i + 1, opened.getInt("project_id"));
        }

        // A second click on tv_right brings back the list and hides the map.
        click(tab.findViewById(R.id.tv_right));
        assertTrue(tab.findViewById(R.id.recy_activity).isShown());
        assertFalse(map.isShown());
    }
}
