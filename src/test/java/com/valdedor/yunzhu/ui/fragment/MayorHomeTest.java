/*
 * Logs in as an account whose home shows workbench figures for one city. It compares the shown
 * project, company and on-site worker counts with counts taken from the server's records, then
 * switches to another city and compares again.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The home of a role without the home grid: workbench figures of the chosen city. */
public class MayorHomeTest extends AppTestBase {

    private String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String field(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    /** What the stand-in's records of a city hold: projects, companies (subs) and workers on site. */
    private String[] figures(String cityId, String cityCode) {
        // Projects and workers are matched by city_id and companies by city_code, so a city needs
        // both identifiers. A worker counts only with work_status 1.
        int projects = 0;
        int subs = 0;
        int entered = 0;
        for (JsonObject p : server.records("projects")) {
            projects += cityId.equals(field(p, "city_id")) ? 1 : 0;
        }
        for (JsonObject s : server.records("subs")) {
            subs += cityCode.equals(field(s, "city_code")) ? 1 : 0;
        }
        for (JsonObject w : server.records("workers")) {
            entered += cityId.equals(field(w, "city_id")) && "1".equals(field(w, "work_status")) ? 1 : 0;
        }
        return new String[]{String.valueOf(projects), String.valueOf(subs), String.valueOf(entered)};
    }

    @Test
    public void workbenchShowsTheFiguresOfTheChosenCityAndSwitchingCityReloadsThem() {
        // A project in the second city, inserted before login so that city has at least one
        // project of its own when its figures are compared.
        server.insert("projects", JsonParser.parseString("{\"name\": \"西溪湿地配套工程\", \"project_status\": 1, \"city_code\": \"330106\", \"city_id\": \"2\"}").getAsJsonObject());
        MainActivity main = loggedIn("13816000002", "Sz123456");
        assertEquals("杭州市滨江区", text(main, R.id.tv_city_name));
        String[] binjiang = figures("1", "330108");
        assertEquals(binjiang[0], text(main, R.id.tv_project_num));
        assertEquals(binjiang[1], text(main, R.id.tv_company_num));
        assertEquals(binjiang[2], text(main, R.id.tv_day_enter_num));

        // ll_site opens the city picker, and index 1 selects the second city, whose figures must
        // then replace the first city's.
        click(main.findViewById(R.id.ll_site));
        pickCity(main, 1);

        assertEquals("杭州市西湖区", text(main, R.id.tv_city_name));
        String[] xihu = figures("2", "330106");
        assertEquals(xihu[0], text(main, R.id.tv_project_num));
        assertEquals(xihu[1], text(main, R.id.tv_company_num));
        assertEquals(xihu[2], text(main, R.id.tv_day_enter_num));
    }
}
