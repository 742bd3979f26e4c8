package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * The paths the app calls, area by area: most are generic routes over a table, the rest short
 * handlers that join or count across tables.
 */
final class Areas {

    /**
     * Where uploaded files are served from. A stored file's "url" is its path, which most screens join to their own
     * host; its "address" is the full address, for the readers that take an address without http as a file on the phone.
     */
    static final String FILES = "https://files.example";

    private Areas() {
    }

    static void register(BackendServer s) {
        home(s);
        projects(s);
        workers(s);
        attendance(s);
        wages(s);
        complaints(s);
        accounts(s);
        misc(s);
    }

    private static void home(BackendServer s) {
        Store st = s.store();
        s.list("/api/city", "cities").anyCity();
        s.list("/api/v3/city/list", "cities").anyCity();
        s.record("/api/service", "services");
        s.list("/api/announcement/banner", "banners");
        s.list("/api/announcement/list", "notices");
        s.record("/api/module/check", "modules");
        s.record("/api/survey/front/url", "surveys");
        s.list("/api/getui/list", "messages").by("uid");
        s.route("/api/getui/detail", r -> {
            r.need("getui_id");
            JsonObject m = st.find("messages", "id", r.get("getui_id"));
            if (m == null) {
                return Reply.error(Reply.NOT_FOUND, "消息不存在");
            }
            JsonObject o = m.deepCopy();
            o.add("seq", o.get("type"));
            o.add("body_full", o.get("body"));
            o.add("msg_date", o.get("time"));
            for (JsonElement p : o.has("data_list") ? o.getAsJsonArray("data_list") : new JsonArray()) {
                int n = 0;
                for (JsonObject w : where(st, "message_workers", "getui_id", r.get("getui_id"))) {
                    n += Store.str(w, "project_id").equals(Store.str(p.getAsJsonObject(), "project_id")) ? 1 : 0;
                }
                p.getAsJsonObject().addProperty("total", String.valueOf(n));
            }
            return Reply.ok("成功", o);
        });
        s.list("/api/getui/detail/worker", "message_workers").by("getui_id", "project_id");
        s.route("/api/getui/status", r -> {
            int n = 0;
            synchronized (st) {
                for (JsonObject m : st.table("messages")) {
                    if (Store.str(m, "uid").equals(r.get("uid"))
                            && (r.get("is_all_read").equals("1") || Store.str(m, "record_id").equals(r.get("record_id")))) {
                        m.addProperty("is_read", true);
                        n++;
                    }
                }
            }
            if (n == 0) {
                return Reply.error(Reply.NOT_FOUND, "消息不存在");
            }
            JsonObject o = Reply.ok("已读", null);
            o.addProperty("rstcode", 1);
            return o;
        });
        s.list("/api/xiangmu", "projects").by("status>project_status|0").search("key", "name", "seq_no", "sgdw_name");
        s.list("/api/xiangmu/map", "projects");
        s.list("/api/xmdetails", "projects").by("xiangmu_id>id");
        s.list("/api/project/status", "project_statuses");
        s.group("/api/v3/workbench/project", "projects", "project_status").join("project_statuses", "id").by("city_id").anyCity();
        s.route("/api/report/project/chart", r -> projectChart(st, r));
        s.counts("/api/v3/workbench/attendance", "workers").by("city_id").anyCity()
                .out("entry_num", "count:work_status=1").out("exit_num", "count:work_status=2")
                .out("live_num", "count:live=1").out("attendance_num", "count:att_today=1");
        s.counts("/api/v3/workbench/special", "special_accounts").by("city_id").anyCity()
                .out("balance_money", "sum:zhye").out("paid_people", "sum:paid_people")
                .out("paid_money", "sum:paid_money").out("unpaid_money", "sum:unpaid_money");
        s.route("/api/v3/workbench", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("project_num", count(st, r, "projects", null));
            o.addProperty("team_num", count(st, r, "teams", null));
            o.addProperty("tousu_num", count(st, r, "complaints", null));
            o.addProperty("identified_worker_num", count(st, r, "workers", null));
            o.addProperty("entry_worker_num", count(st, r, "workers", "work_status=1"));
            o.addProperty("exit_worker_num", count(st, r, "workers", "work_status=2"));
            double balance = 0;
            for (JsonObject a : st.rows("special_accounts")) {
                balance += inCity(r, a) ? Double.parseDouble(Store.str(a, "zhye")) : 0;
            }
            o.addProperty("balance_money", String.format("%.2f", balance));
            return Reply.ok("成功", o);
        });
        s.route("/api/v3/workbench/company", r -> {
            String[] origins = {"benshi", "bensheng", "waisheng"};
            JsonObject bar = new JsonObject();
            int total = 0;
            for (String origin : origins) {
                int[] n = new int[4];
                for (JsonObject c : st.rows("subs")) {
                    if ((r.get("area_code").isEmpty() ? Route.ownCity(r, c) : Store.str(c, "city_code").equals(r.get("area_code")))
                            && Store.str(c, "origin").equals(origin)) {
                        n[Math.max(0, Math.min(3, Integer.parseInt(Store.str(c, "corp_type")) - 1))]++;
                        total++;
                    }
                }
                JsonArray a = new JsonArray();
                for (int v : n) {
                    a.add(v);
                }
                bar.add(origin, a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf(total));
            o.add("bar", bar);
            return Reply.ok("成功", o);
        });
        s.route("/api/report/project", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("project_num", count(st, r, "projects", null));
            o.addProperty("sub_num", count(st, r, "subs", null));
            o.addProperty("team_num", count(st, r, "teams", null));
            o.addProperty("jsdw_num", count(st, r, "subs", "corp_type=1"));
            return Reply.ok("成功", o);
        });
        s.route("/api/alarm/stat", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("attendance_num", count(st, r, "attendance_alarms", null));
            o.addProperty("wage_num", count(st, r, "wage_alarms", null));
            o.addProperty("special_num", count(st, r, "special_accounts", "alarm_state=1"));
            o.addProperty("complaint_num", count(st, r, "complaints", "state=pending"));
            return Reply.ok("成功", o);
        });
        s.route("/api/alarm/attendance", r -> icons(st, r, "attendance", "attendance_alarms", null, "attendance_num"));
        s.route("/api/alarm/wage", r -> icons(st, r, "wage", "wage_alarms", "state", "wage_num"));
        s.route("/api/alarm/complaint", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.rows("alarm_icons")) {
                if (Store.str(a, "kind").equals("complaint") && Route.ownCity(r, a)) {
                    a.addProperty("complaint_num", count(st, r, "complaints", "state=pending"));
                    out.add(a);
                }
            }
            return Reply.list(out, out.size());
        });
        s.route("/api/alarm/special", r -> icons(st, r, "special", "special_accounts", "alarm_kind", "special_num"));
    }

    private static void projects(BackendServer s) {
        Store st = s.store();
        s.route("/api/project/source/stat", r -> plotStats(st, r));
        s.list("/api/worker/project", "projects").search("key", "name");
        s.route("/api/attendance/project_list", r -> projectDevices(st, r));
        Route contractProjects = s.list("/api/contract/project/list", "projects").search("key", "name");
        s.route("/api/contract/project/list", r -> figures(st, contractProjects.handle(r), "contract", "contract_status", "1"));
        Route veroProjects = s.list("/api/vero/project/list", "projects").search("key", "name");
        s.route("/api/vero/project/list", r -> figures(st, veroProjects.handle(r), "vero", "vero_state", "vaccinated", "finished"));
        s.list("/middle/auth/project_list", "projects").search("project_name", "name").code(1);
        s.list("/api/team/list", "teams").by("xm_id>project_id", "sub_id", "ContractorType>project_id").search("name", "name");
        s.list("/api/speed_punch/teams", "teams").by("project_id");
        s.detail("/api/team/detail", "teams", "team_id>id");
        s.insert("/api/team/add", "teams").need("project_id", "sub_id", "work_type_id", "team_name")
                .map("team_name+name").lookup("sub_id", "subs", "name>sub_name").lookup("work_type_id", "work_types", "name>work_type_name")
                .stamp("create_date");
        s.edit("/api/team/edit", "teams", "team_id>id").need("sub_id", "work_type_id", "team_name")
                .map("team_name+name").lookup("sub_id", "subs", "name>sub_name").lookup("work_type_id", "work_types", "name>work_type_name");
        s.delete("/api/team/delete", "teams", "team_id>id");
        s.list("/api/worktype/list", "work_types").search("name", "name");
        s.list("/api/manage/type/list", "work_types").by("workRole=10");
        s.list("/api/sub/list", "subs").search("key", "name");
        s.list("/api/sub/detail", "subs").by("sub_id>id");
        s.list("/api/project/subcontractors", "subs").by("xiangmu_id>project_id");
        s.list("/api/sub/record", "sub_changes").by("sub_id");
        s.list("/api/sub/tax", "sub_bills").by("sub_id", "kind=tax");
        s.list("/api/sub/electricity", "sub_bills").by("sub_id", "kind=electricity");
        s.list("/api/sub/water", "sub_bills").by("sub_id", "kind=water");
        s.list("/api/sub/blacklist", "black_subs").search("key", "name");
        s.list("/api/sub/blacklist/detail", "black_subs").need("id").by("id");
        s.list("/api/monitor/list", "monitors").by("project_id").search("key", "name", "project_name");
        s.list("/api/project/monitor/list", "monitors").by("project_id");
        s.list("/api/project/source/list", "plots").by("project_id", "community", "unit").search("building", "building");
        s.list("/api/project/source/detail", "plots").need("source_id").by("source_id>id");
        s.route("/api/project/source/create", r -> savePlot(st, r, null));
        s.route("/api/project/source/edit", r -> {
            r.need("source_id");
            JsonObject plot = st.find("plots", "id", r.get("source_id"));
            if (plot == null) {
                return Reply.error(Reply.NOT_FOUND, "资料不存在");
            }
            return savePlot(st, r, plot);
        });
        s.route("/api/project/source/worker/export", r -> {
            r.need("project_id");
            JsonArray out = new JsonArray();
            for (JsonObject w : st.rows("workers")) {
                if (Store.str(w, "project_id").equals(r.get("project_id"))
                        && (r.get("team_id").isEmpty() || Store.str(w, "team_id").equals(r.get("team_id")))) {
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"name", "iDCardNumber_", "CellPhone", "team_name", "work_type_name", "status_"}) {
                        o.add(f, w.get(f));
                    }
                    out.add(o);
                }
            }
            return Reply.list(out, out.size());
        });
        s.route("/api/project/source/select", r -> {
            Set<String> buildings = new LinkedHashSet<>();
            Set<String> units = new LinkedHashSet<>();
            for (JsonObject p : st.rows("plots")) {
                if ((r.get("project_id").isEmpty() || Store.str(p, "project_id").equals(r.get("project_id")))
                        && (r.get("community").isEmpty() || Store.str(p, "community").equals(r.get("community")))) {
                    buildings.add(Store.str(p, "building"));
                    units.add(Store.str(p, "unit"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("building", options(buildings));
            o.add("unit", options(units));
            return Reply.ok("成功", o);
        });
        s.list("/api/project/board", "boards").by("xiangmu_id>project_id");
        s.route("/api/project/board/edit", r -> {
            r.need("xiangmu_id", "file_b64");
            JsonObject att = store(st, "board_" + r.get("xiangmu_id") + ".jpg", r.get("file_b64"));
            synchronized (st) {
                JsonObject b = st.find("boards", "project_id", r.get("xiangmu_id"));
                if (b == null) {
                    b = new JsonObject();
                    b.addProperty("project_id", r.get("xiangmu_id"));
                    st.insert("boards", b);
                }
                b.add("board_image", att.get("url"));
            }
            return Reply.ok("上传成功", null);
        });
        s.delete("/api/project/board/delete", "boards", "xiangmu_id>project_id");
        s.route("/api/lwgs", r -> {
            r.need("xiangmu_id");
            JsonArray out = new JsonArray();
            for (JsonObject sub : st.rows("subs")) {
                if (Store.str(sub, "project_id").equals(r.get("xiangmu_id"))) {
                    JsonArray teams = new JsonArray();
                    int incumbents = 0;
                    for (JsonObject t : st.rows("teams")) {
                        if (Store.str(t, "sub_id").equals(Store.str(sub, "id")) && Store.str(t, "project_id").equals(r.get("xiangmu_id"))) {
                            int n = 0;
                            for (JsonObject w : where(st, "workers", "team_id", Store.str(t, "id"))) {
                                n += Store.str(w, "work_status").equals("1") ? 1 : 0;
                            }
                            t.addProperty("zzrs", String.valueOf(n));
                            incumbents += n;
                            teams.add(t);
                        }
                    }
                    sub.addProperty("incumbents", String.valueOf(incumbents));
                    sub.add("teams", teams);
                    out.add(sub);
                }
            }
            return Reply.list(out, out.size());
        });
        BackendServer.Handler members = r -> {
            r.need("team_id");
            JsonObject team = st.find("teams", "id", r.get("team_id"));
            if (team == null) {
                return Reply.error(Reply.NOT_FOUND, "班组不存在");
            }
            JsonObject o = new JsonObject();
            o.add("name", team.get("name"));
            o.add("teamLeader", team.get("leader_name"));
            o.add("contact", team.get("leader_phone"));
            JsonArray list = new JsonArray();
            int on = 0;
            for (JsonObject w : st.rows("workers")) {
                if (Store.str(w, "team_id").equals(r.get("team_id"))) {
                    on += Store.str(w, "work_status").equals("1") ? 1 : 0;
                    if (r.get("work_status").isEmpty() || Store.str(w, "work_status").equals(r.get("work_status"))) {
                        list.add(w);
                    }
                }
            }
            o.addProperty("incumbents", on);
            o.add("members", list);
            JsonArray data = new JsonArray();
            data.add(o);
            return Reply.list(data, 1);
        };
        s.route("/api/lwgs/team/members", members);
        s.route("/api/attendance/team_members", members);
        s.route("/api/attendance/team_member_write", r -> {
            r.need("team_id");
            JsonObject team = st.find("teams", "id", r.get("team_id"));
            if (team == null) {
                return Reply.error(Reply.NOT_FOUND, "班组不存在");
            }
            int n = 0;
            synchronized (st) {
                for (JsonObject w : where(st, "workers", "team_id", r.get("team_id"))) {
                    if (!Store.str(w, "work_status").equals("1")) {
                        continue;
                    }
                    n++;
                    for (JsonObject d : where(st, "devices", "project_id", Store.str(team, "project_id"))) {
                        JsonObject m = null;
                        for (JsonObject o : st.table("member_devices")) {
                            if (Store.str(o, "projectwork_id").equals(Store.str(w, "id"))
                                    && Store.str(o, "device_name").equals(Store.str(d, "name"))) {
                                m = o;
                            }
                        }
                        if (m == null) {
                            m = new JsonObject();
                            m.add("projectwork_id", w.get("id"));
                            m.add("device_name", d.get("name"));
                            m.add("churu_type", d.get("churu_type"));
                            st.table("member_devices").add(m);
                        }
                        m.addProperty("status", "1");
                    }
                }
            }
            r.params.put("work_status", "1");
            JsonObject o = members.handle(r);
            o.addProperty("message", "已下发" + n + "人到项目设备");
            return o;
        });
        s.edit("/api/worker/leader/add", "teams", "team_id>id").need("worker_id").map("worker_id+leader_ids", "worker_id>leader_id")
                .lookup("leader_id", "workers", "name>leader_name", "CellPhone>leader_phone");
        s.route("/api/zhdetails", r -> {
            r.need("xiangmu_id");
            JsonArray out = new JsonArray();
            for (JsonObject a : where(st, "special_accounts", "xm_id", r.get("xiangmu_id"))) {
                if (Route.ownCity(r, a)) {
                    a.add("details", Store.array(where(st, "account_lines", "xm_id", r.get("xiangmu_id"))));
                    out.add(a);
                }
            }
            return Reply.list(out, out.size());
        });
    }

    private static void workers(BackendServer s) {
        Store st = s.store();
        s.list("/api/worker/list", "workers").by("project_id", "team_id", "work_status")
                .search("key", "name", "IDCardNumber", "CellPhone");
        Route projectWorkers = s.list("/api/project/worker/list", "workers")
                .by("project_id", "team_id", "status", "image_status")
                .search("key", "name", "IDCardNumber", "CellPhone");
        s.route("/api/project/worker/list", r -> {
            // the filter sends "complete" or "missing" for the workers whose images are in or not
            String images = r.get("image_status");
            r.params.put("image_status", images.equals("complete") ? "1" : images.equals("missing") ? "0" : images);
            return projectWorkers.handle(r);
        });
        s.list("/api/worker/exit_list", "workers").by("project_id", "work_status=1").search("content", "name");
        s.list("/api/project/worker/select/status", "worker_statuses");
        s.list("/api/worker/details", "workers").by("id").need("id");
        s.list("/api/project/worker/detail", "workers").by("worker_id>id").need("worker_id");
        s.list("/api/worker/details/projects", "experiences").by("id>worker_id");
        s.list("/api/worker/details/history", "experiences").by("id>worker_id");
        s.route("/api/worker/details/add", r -> {
            r.need("name", "IDCardNumber", "CellPhone", "Gender_", "Nation_");
            String id = r.get("IDCardNumber");
            if (st.find("workers", "IDCardNumber", id) != null) {
                return Reply.error(Reply.REFUSED, "该身份证号已在工人库中");
            }
            if (id.length() != 18) {
                return Reply.error(Reply.REFUSED, "身份证号格式不正确");
            }
            JsonObject w = r.fields();
            for (String side : new String[]{"Front", "Back"}) {
                JsonElement img = w.remove("CardImage" + side);
                if (img != null) {
                    w.add("image_" + side.toLowerCase() + "_url", store(st, id + "_" + side + ".jpg", img.getAsString()).get("url"));
                }
            }
            w.addProperty("iDCardNumber_", id.substring(0, 6) + "********" + id.substring(14));
            w.addProperty("IDCardNumber_", Store.str(w, "iDCardNumber_"));
            w.addProperty("gender_", r.get("Gender_"));
            w.addProperty("nation_", r.get("Nation_"));
            w.addProperty("CellPhone_", r.get("CellPhone"));
            w.addProperty("work_status", "0");
            w.addProperty("status_", "未进场");
            w.addProperty("CreateDate", today());
            if (r.session != null) {
                w.addProperty("city_code", r.session.cityCode);
            }
            synchronized (st) {
                st.insert("workers", w);
            }
            return Reply.ok("添加成功", w.deepCopy());
        });
        s.route("/api/worker/idcard/image/edit", r -> {
            r.need("worker_id");
            synchronized (st) {
                JsonObject w = st.find("workers", "id", r.get("worker_id"));
                if (w == null) {
                    return Reply.error(Reply.NOT_FOUND, "工人不存在");
                }
                for (String side : new String[]{"Front", "Back"}) {
                    if (!r.get("CardImage" + side).isEmpty()) {
                        w.add("image_" + side.toLowerCase() + "_url",
                                store(st, r.get("worker_id") + "_" + side + ".jpg", r.get("CardImage" + side)).get("url"));
                    }
                }
            }
            return Reply.ok("修改成功", null);
        });
        s.route("/api/worker/team/entry", r -> entry(st, r));
        s.edit("/api/worker/team/exit", "workers", "pro_worker_id>id").set("work_status", "2").set("status", "exit")
                .set("status_", "已退场").stamp("exit_time");
        s.list("/api/worker/blacklist", "black_workers").search("key", "name", "IDCardNumber");
        s.list("/api/change/face/list", "face_applies").by("state").search("key", "name");
        s.list("/api/change/face/detail", "face_applies").by("face_id>id");
        s.edit("/api/change/face/check", "face_applies", "face_id>id").need("state");
        s.route("/api/change/face/apply", r -> {
            r.need("worker_id", "reason", "head_image");
            JsonObject w = st.find("workers", "id", r.get("worker_id"));
            if (w == null) {
                return Reply.error(Reply.NOT_FOUND, "工人不存在");
            }
            JsonObject a = new JsonObject();
            for (String f : new String[]{"name", "project_name", "team_name", "work_type_name"}) {
                a.add(f, w.get(f));
            }
            a.add("card_id", w.get("iDCardNumber_"));
            a.add("old_image_url", w.get("image_url"));
            a.add("new_image_url", store(st, "face_" + r.get("worker_id") + ".jpg", r.get("head_image")).get("url"));
            a.addProperty("worker_id", r.get("worker_id"));
            a.addProperty("reason", r.get("reason"));
            a.addProperty("state", "apply");
            synchronized (st) {
                st.insert("face_applies", a);
            }
            return Reply.ok("申请已提交", null);
        });
        s.list("/api/health/worker/list", "health").by("project_id", "file_upload", "completed")
                .search("key", "name", "project_name", "phone");
        s.list("/api/health/worker/detail", "health").need("health_id").by("health_id>id");
        s.insert("/api/health/worker/add", "health").need("worker_id", "come_time", "come_from", "health_status")
                .lookup("worker_id", "workers", "name", "image_url", "idcard_", "phone", "project_id", "project_name",
                        "gender>gender_str", "entryTime>entry_time")
                .set("completed", "yes").set("completed_str", "已完善").set("file_upload", "no").set("file_upload_str", "未上传");
        s.edit("/api/health/worker/edit", "health", "health_id>id").need("come_time", "come_from", "health_status")
                .set("completed", "yes").set("completed_str", "已完善");
        s.list("/api/vero/list", "workers").by("project_id", "state>vero_state").search("key", "name");
        s.route("/api/vero/edit", r -> {
            r.need("worker_id", "state", "attachment_ids");
            String state = r.get("state");
            String label = state.equals("unvaccinated") ? "未接种" : state.equals("vaccinated") ? "已接种"
                    : state.equals("finished") ? "接种完成" : null;
            if (label == null) {
                return Reply.error(Reply.BAD_PARAM, "state 只能是 unvaccinated、vaccinated 或 finished");
            }
            synchronized (st) {
                JsonObject w = st.find("workers", "id", r.get("worker_id"));
                if (w == null) {
                    return Reply.error(Reply.NOT_FOUND, "工人不存在");
                }
                w.add("vero_attachments", attachments(st, r.get("attachment_ids")));
                w.addProperty("vero_state", state);
                w.addProperty("vero_state_", label);
            }
            return Reply.ok("提交成功", null);
        });
        Route contracts = s.list("/api/contract/list", "workers").by("project_id", "status>contract_status").search("key", "name");
        s.route("/api/contract/list", r -> withWorkerId(contracts.handle(r)));
        s.edit("/api/contract/person/sign", "contracts", "worker_id").set("sign_state", "notified").stamp("notify_time");
        s.detail("/api/contract/view/url", "contracts", "contract_id>worker_id");
        // the app sends the row's id, here the worker's, as contract_id
        s.route("/api/contract/edit", r -> {
            r.need("contract_id", "attachment_ids");
            synchronized (st) {
                JsonObject w = st.find("workers", "id", r.get("contract_id"));
                if (w == null) {
                    return Reply.error(Reply.NOT_FOUND, "工人不存在");
                }
                w.add("contract_attachments", attachments(st, r.get("attachment_ids")));
                w.addProperty("contract_status", "1");
            }
            return Reply.ok("提交成功", null);
        });
        s.list("/api/attendance/member_status", "member_devices").by("projectwork_id");
        s.route("/api/attendance/member_upload", r -> memberWrite(st, r, null));
        s.route("/api/attendance/member_photo", r -> memberWrite(st, r, "head_image"));
        s.route("/nopwd/pda/codeOrCard", r -> {
            // a scanned health code carries the holder's ID-card number as its qrCode (or stateCouncilBarCode)
            String card = r.get("idCard").isEmpty() ? r.get("codeText").replaceAll("^.*(qrCode|stateCouncilBarCode)=([^&]*).*$", "$2")
                    : r.get("idCard");
            JsonObject w = st.find("workers", "IDCardNumber", card);
            JsonObject o = new JsonObject();
            o.addProperty("success", w != null);
            o.addProperty("code", w != null ? 0 : 404);
            o.addProperty("errorMsg", w != null ? "" : "未查询到健康码");
            if (w != null) {
                JsonObject res = new JsonObject();
                res.add("name", w.get("name"));
                res.addProperty("idcardNo", card);
                res.addProperty("level", Store.str(w, "code_status"));
                res.addProperty("vaccinated", Store.str(w, "vero_state").equals("finished"));
                o.add("result", res);
            }
            return o;
        });
    }

    private static void attendance(BackendServer s) {
        Store st = s.store();
        Consumer<JsonObject> workedDays = m -> {
            int n = 0;
            for (JsonElement d : m.has("attendance_daily") ? m.getAsJsonArray("attendance_daily") : new JsonArray()) {
                n += d.getAsJsonObject().get("valid").getAsBoolean() ? 1 : 0;
            }
            m.addProperty("worked_days", String.valueOf(n));
        };
        s.route("/api/worker/attendance/list", own(each(s.list("/api/worker/attendance/list", "attendance_months")
                .by("worker_id", "project_id").search("key", "name"), workedDays)));
        s.route("/api/worker/attendance/details", each(s.list("/api/worker/attendance/details", "attendance_months")
                .by("project_worker_id_", "month"), workedDays));
        s.route("/api/attend/instant/list", r -> {
            List<JsonObject> rows = attended(st, r);
            int size = r.getInt("page_size", 10);
            int from = Math.min(rows.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
            return Reply.list(Store.array(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
        });
        s.route("/api/attend/instant/chart", r -> {
            List<String> names = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            List<JsonObject> rows = attended(st, r);
            for (JsonObject p : rows) {
                String gz = Store.str(p, "gz");
                int i = names.indexOf(gz);
                if (i < 0) {
                    names.add(gz);
                    counts.add(1);
                } else {
                    counts.set(i, counts.get(i) + 1);
                }
            }
            JsonArray chart = new JsonArray();
            for (int i = 0; i < names.size(); i++) {
                JsonObject c = new JsonObject();
                c.addProperty("name", names.get(i));
                c.addProperty("value", counts.get(i));
                chart.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("chart", chart);
            o.addProperty("total", rows.size() + "人");
            JsonArray data = new JsonArray();
            data.add(o);
            return Reply.list(data, 1);
        });
        s.route("/api/alarm/attendance/worker", each(s.list("/api/alarm/attendance/worker", "attendance_alarms")
                .by("month", "project_id"), a -> {
                    // the worker's days without attendance in the month
                    int n = 0;
                    for (JsonObject d : where(st, "attendance_alarm_days", "idcardnumber", Store.str(a, "idcardnumber"))) {
                        n += Store.str(d, "month").equals(Store.str(a, "month")) ? 1 : 0;
                    }
                    a.addProperty("count", String.valueOf(n));
                }));
        s.list("/api/alarm/attendance/detail", "attendance_alarm_days").by("month", "idcardnumber");
        s.route("/api/report/attendance", r -> attendanceFigures(st, r));
        s.route("/api/report/attendance/line", r -> {
            Map<Integer, JsonObject> points = months(null, r, days(st), "date", "att_num", "count");
            months(points, r, st.rows("workers"), "entryTime", "entry_num", "count");
            return line(months(points, r, st.rows("workers"), "exitTime", "exit_num", "count"), "att_num", "entry_num", "exit_num");
        });
        s.list("/api/attendance/project_detail", "devices").by("project_id");
        s.route("/api/collect/device/binding", r -> {
            r.need("project_id", "device_key");
            project(st, r);
            synchronized (st) {
                if (st.find("devices", "device_key", r.get("device_key")) != null) {
                    return Reply.error(Reply.REFUSED, "该设备已绑定项目");
                }
                st.insert("devices", device(r.get("project_id"), r.get("device_key"), "", "", "0"));
            }
            return Reply.ok("绑定成功", null);
        });
        s.route("/api/attendance/project_add", r -> {
            r.need("project_id", "device_datas");
            project(st, r);
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonElement e : JsonParser.parseString(r.get("device_datas")).getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    String key = Store.str(in, "device_key");
                    String refused = key.isEmpty() || Store.str(in, "name").isEmpty() ? "缺少设备名称或序列号"
                            : st.find("devices", "device_key", key) != null ? "该设备已绑定项目" : null;
                    if (refused == null) {
                        String direction = Store.str(in, "state");
                        st.insert("devices", device(r.get("project_id"), key, Store.str(in, "name"),
                                direction.equals("r") ? "进" : direction.equals("c") ? "出" : "进出",
                                Store.str(in, "is_temperature_equipment")));
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("device_key", key);
                    o.addProperty("result", refused == null ? "1" : "0");
                    o.addProperty("mes", refused == null ? "添加成功" : refused);
                    out.add(o);
                }
            }
            return Reply.ok("提交成功", out);
        });
        s.route("/api/attendance/project_member_write", r -> {
            r.need("project_id");
            JsonObject project = project(st, r);
            int online = 0;
            for (JsonObject d : where(st, "devices", "project_id", r.get("project_id"))) {
                online += Store.str(d, "online_state").equals("1") ? 1 : 0;
            }
            if (online == 0) {
                return Reply.error(Reply.REFUSED, "该项目没有在线设备");
            }
            int members = 0;
            for (JsonObject w : where(st, "workers", "project_id", r.get("project_id"))) {
                members += Store.str(w, "work_status").equals("1") ? 1 : 0;
            }
            synchronized (st) {
                project.addProperty("member_write_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
            return Reply.ok("已将" + members + "名在场人员写入" + online + "台在线设备", null);
        });
        // path, what the device does, the flag that allows it, the state it is in afterwards
        String[][] commands = {{"open_door", "开门", "can_open_door", "已开门"}, {"reboot", "重启", "can_reboot", "已重启"},
                {"reset", "重置", "can_reset", "已重置"}, {"setting", "更新配置", "can_setting", "配置已更新"},
                {"upgrade", "升级", "can_upgrade", "已升级"}};
        for (String[] c : commands) {
            s.route("/api/attendance/device/" + c[0], r -> {
                r.need("device_key");
                synchronized (st) {
                    JsonObject d = st.find("devices", "device_key", r.get("device_key"));
                    if (d == null) {
                        return Reply.error(Reply.NOT_FOUND, "设备不存在");
                    }
                    if (!Store.str(d, c[2]).equals("1")) {
                        return Reply.error(Reply.REFUSED, "该设备不支持" + c[1]);
                    }
                    if (!Store.str(d, "online_state").equals("1")) {
                        return Reply.error(Reply.REFUSED, "设备离线，无法" + c[1]);
                    }
                    d.addProperty("mes", c[1]);
                    d.addProperty("state", c[3]);
                    d.addProperty("action_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                }
                return Reply.ok(c[1] + "指令已发送至" + r.get("device_key"), null);
            });
        }
        s.route("/api/attendance/device/health_code", r -> {
            JsonObject m = null;
            synchronized (st) {
                for (JsonObject o : st.table("modules")) {
                    if (r.session == null || Store.str(o, "city_code").equals(r.session.cityCode)) {
                        m = o;
                    }
                }
                if (m != null && !r.get("operation").isEmpty()) {
                    m.getAsJsonObject("health_code_open").addProperty("last_health_code_operation", r.get("operation"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("last_health_code_operation", m == null ? "" :
                    Store.str(m.getAsJsonObject("health_code_open"), "last_health_code_operation"));
            return Reply.ok("设置成功", o);
        });
        s.route("/api/worker/punch", r -> {
            r.need("worker_id", "check_type");
            punch(st, r.get("worker_id"), r.get("check_type"), r.get("lati_longi"));
            return Reply.ok("打卡成功", null);
        });
        s.route("/api/speed_punch/workers_att", r -> {
            r.need("ids", "check_type");
            // sent as a JSON array text, e.g. ["12","15"]
            for (String id : r.get("ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
                punch(st, id, r.get("check_type"), r.get("lati_longi"));
            }
            return Reply.ok("打卡成功", null);
        });
        s.route("/api/speed_punch/workers", r -> {
            r.need("team_id", "check_type");
            JsonArray out = new JsonArray();
            for (JsonObject w : st.rows("workers")) {
                if (Store.str(w, "team_id").equals(r.get("team_id")) && Store.str(w, "work_status").equals("1")) {
                    JsonObject p = st.find("punches", "key", w.get("id").getAsString() + "@" + today());
                    w.addProperty("is_punch", p != null && p.has(r.get("check_type")));
                    out.add(w);
                }
            }
            return Reply.list(out, out.size());
        });
        s.route("/api/speed_punch/daily", r -> {
            r.need("team_id", "date");
            JsonArray out = new JsonArray();
            for (JsonObject w : st.rows("workers")) {
                if (Store.str(w, "team_id").equals(r.get("team_id"))) {
                    JsonObject p = st.find("punches", "key", w.get("id").getAsString() + "@" + r.get("date"));
                    if (p != null) {
                        JsonObject o = new JsonObject();
                        o.add("name", w.get("name"));
                        o.addProperty("check_in", Store.str(p, "check_in"));
                        o.addProperty("check_out", Store.str(p, "check_out"));
                        out.add(o);
                    }
                }
            }
            return Reply.list(out, out.size());
        });
    }

    private static void wages(BackendServer s) {
        Store st = s.store();
        sums(st);
        // stage asks for the sheets that wait for the caller ("2confirm") or for the others ("confirmed");
        // key is a project or labour company name
        s.route("/api/salary/apply/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            String key = r.get("key");
            for (JsonObject a : st.rows("salary_applies")) {
                String[] stage = stage(st, r, a);
                if (stage != null && Route.ownCity(r, a)
                        && (r.get("project_id").isEmpty() || Store.str(a, "project_id").equals(r.get("project_id")))
                        && (key.isEmpty() || Store.str(a, "xmmc").contains(key) || Store.str(a, "ffdw").contains(key))
                        && (r.get("stage").isEmpty() || r.get("stage").equals(stage[0].equals("2confirm") ? "2confirm" : "confirmed"))) {
                    a.addProperty("stage", stage[0]);
                    a.addProperty("stage_", stage[1]);
                    out.add(a);
                }
            }
            int size = r.getInt("limit", 10);
            int from = Math.min(out.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
            return Reply.list(Store.array(out.subList(from, Math.min(out.size(), from + size))), out.size());
        });
        s.list("/api/salary/report/list", "salary_applies").by("project_id").search("key", "name", "xmmc");
        BackendServer.Handler sheet = r -> {
            r.need("gzb_id");
            JsonObject a = st.find("salary_applies", "id", r.get("gzb_id"));
            if (a == null || !Route.ownCity(r, a)) {
                return Reply.error(Reply.NOT_FOUND, "工资表不存在");
            }
            JsonObject o = a.deepCopy();
            String[] stage = stage(st, r, a);
            if (stage != null) {
                o.addProperty("stage", stage[0]);
                o.addProperty("stage_", stage[1]);
            }
            o.add("gzb_teams", Store.array(where(st, "salary_teams", "gzb_id", r.get("gzb_id"))));
            JsonArray data = new JsonArray();
            data.add(o);
            return Reply.list(data, 1);
        };
        s.route("/api/salary/report/details", sheet);
        s.route("/api/salary/apply/team", sheet);
        s.route("/api/salary/apply/worker", r -> {
            JsonObject t = r.get("gzb_team_id").isEmpty() ? null : st.find("salary_teams", "id", r.get("gzb_team_id"));
            if (t == null && !r.get("teamId").isEmpty()) {
                for (JsonObject o : st.rows("salary_teams")) {
                    if (Store.str(o, "team_id").equals(r.get("teamId")) && Store.str(o, "jsyf").equals(
                            r.get("yearNum") + "-" + (r.get("monthNum").length() == 1 ? "0" : "") + r.get("monthNum"))) {
                        t = o;
                    }
                }
            }
            if (t == null) {
                return Reply.error(Reply.NOT_FOUND, "班组工资表不存在");
            }
            JsonObject a = st.find("salary_applies", "id", Store.str(t, "gzb_id"));
            String[] stage = a == null ? null : stage(st, r, a);
            if (stage == null) {
                stage = new String[]{"confirming", Store.str(t, "state_")};
            }
            JsonObject o = t.deepCopy();
            // a team that its sheet's declarer has still to confirm is edited; a confirmed one is shown
            boolean open = stage[0].equals("2confirm") && turn(r) == 0;
            o.addProperty("stage", !open ? stage[0] : Store.str(t, "state").equals("draft") ? "2confirm" : "confirmed");
            o.addProperty("stage_", !open ? stage[1] : Store.str(t, "state_"));
            o.add("gzb_worker_ids", Store.array(where(st, "salary_workers", "gzb_team_id", Store.str(t, "id"))));
            JsonArray data = new JsonArray();
            data.add(o);
            return Reply.list(data, 1);
        });
        s.route("/api/salary/apply/worker/update", r -> {
            r.need("gzb_team_id", "gzb_worker_ids");
            JsonArray rows;
            try {
                rows = JsonParser.parseString(r.get("gzb_worker_ids")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Reply.error(Reply.BAD_PARAM, "gzb_worker_ids 不是工人工资的列表");
            }
            synchronized (st) {
                JsonObject t = st.find("salary_teams", "id", r.get("gzb_team_id"));
                if (t == null) {
                    return Reply.error(Reply.NOT_FOUND, "班组工资表不存在");
                }
                for (JsonElement e : rows) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject w = st.find("salary_workers", "id", Store.str(in, "id"));
                    if (w == null || !Store.str(w, "gzb_team_id").equals(r.get("gzb_team_id"))) {
                        return Reply.error(Reply.NOT_FOUND, "工人工资记录不存在: " + Store.str(in, "id"));
                    }
                    for (String f : new String[]{"yfgz", "sfgz"}) {
                        if (!Store.str(in, f).matches("\\d+(\\.\\d+)?")) {
                            return Reply.error(Reply.REFUSED, Store.str(w, "name") + "的金额不是数字");
                        }
                    }
                }
                for (JsonElement e : rows) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject w = st.find("salary_workers", "id", Store.str(in, "id"));
                    w.add("yfgz", in.get("yfgz"));
                    w.add("sfgz", in.get("sfgz"));
                }
                if (r.params.containsKey("bz")) {
                    t.addProperty("bz", r.get("bz"));
                }
                sums(st);
            }
            return Reply.ok("修改成功", null);
        });
        s.route("/api/salary/apply/send", r -> {
            r.need("gzb_id");
            synchronized (st) {
                JsonObject a = st.find("salary_applies", "id", r.get("gzb_id"));
                if (a == null) {
                    return Reply.error(Reply.NOT_FOUND, "工资表不存在");
                }
                if (!Store.str(a, "state").equals("draft")) {
                    return Reply.error(Reply.REFUSED, "工资表已提交");
                }
                review(st, r, a, "send", "提交工资表");
            }
            return Reply.ok("提交成功", null);
        });
        s.edit("/api/team_salary/apply/send", "salary_teams", "gzb_team_id>id").set("state", "confirmed").set("state_", "已确认");
        s.route("/api/salary/approve", r -> {
            r.need("gzb_id", "state");
            String state = r.get("state");
            if (!STATES.containsKey(state) || state.equals("draft") || state.equals("send")) {
                return Reply.error(Reply.BAD_PARAM, "state 不是审核结果: " + state);
            }
            synchronized (st) {
                JsonObject a = st.find("salary_applies", "id", r.get("gzb_id"));
                if (a == null) {
                    return Reply.error(Reply.NOT_FOUND, "工资表不存在");
                }
                a.addProperty("comment", r.get("comment"));
                review(st, r, a, state, STATES.get(state) + (r.get("comment").isEmpty() ? "" : "：" + r.get("comment")));
            }
            return Reply.ok("审核完成", null);
        });
        s.list("/api/salary/apply/history", "salary_history").by("gzb_id");
        s.list("/api/team_salary/list", "salary_teams").search("key", "team_name", "xmmc");
        s.route("/api/salary", own(s.list("/api/salary", "worker_salaries").by("worker_id").search("key", "name")));
        s.route("/api/salary/details", r -> {
            r.need("id");
            // one line a month, summed from the worker's wage records of the project
            TreeMap<String, List<JsonObject>> months = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject w : wages(st, r, r.get("id"))) {
                months.computeIfAbsent(Store.str(w, "jsyf"), k -> new ArrayList<>()).add(w);
            }
            List<JsonObject> lines = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("year", m.getKey().substring(0, 4));
                o.addProperty("month", m.getKey().substring(5));
                o.addProperty("shouldSend", total(m.getValue(), "yfgz").toPlainString());
                o.addProperty("realHair", total(m.getValue(), "sfgz").toPlainString());
                o.addProperty("isDefault", total(m.getValue(), "ljwf").signum() > 0 ? 1 : 0);
                lines.add(o);
            }
            return page(r, lines);
        });
        s.route("/api/worker/salary/summary", r -> {
            r.need("user_id");
            List<JsonObject> rows = wages(st, r, r.get("user_id"));
            JsonArray data = new JsonArray();
            if (!rows.isEmpty()) {
                JsonObject o = rows.get(0).deepCopy();
                o.addProperty("sendNum", total(rows, "sfgz").toPlainString());
                o.addProperty("noSendNum", total(rows, "ljwf").toPlainString());
                data.add(o);
            }
            return Reply.list(data, data.size());
        });
        s.route("/api/alarm/wage/list", r -> {
            // one row a wage table, with the number of its warned lines of the state and month
            Map<String, JsonObject> tables = new LinkedHashMap<>();
            for (JsonObject w : st.rows("wage_alarms")) {
                if (Route.ownCity(r, w) && Store.str(w, "state").equals(r.get("state")) && Store.str(w, "month").equals(r.get("month"))
                        && Store.str(w, "name").contains(r.get("key"))) {
                    JsonObject t = tables.computeIfAbsent(Store.str(w, "gzb_id"), k -> new JsonObject());
                    t.add("gzb_id", w.get("gzb_id"));
                    t.add("name", w.get("name"));
                    t.addProperty("wage_num", String.valueOf(t.has("wage_num") ? t.get("wage_num").getAsInt() + 1 : 1));
                }
            }
            return page(r, new ArrayList<>(tables.values()));
        });
        s.route("/api/alarm/wage/detail", r -> {
            r.need("gzb_id", "state");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : where(st, "wage_alarms", "gzb_id", r.get("gzb_id"))) {
                if (Route.ownCity(r, w) && Store.str(w, "state").equals(r.get("state"))) {
                    rows.add(w);
                }
            }
            if (rows.isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "预警不存在");
            }
            JsonObject o = new JsonObject();
            o.add("id", rows.get(0).get("gzb_id"));
            o.add("name", rows.get(0).get("name"));
            o.addProperty("wage_num", String.valueOf(rows.size()));
            o.addProperty("yfgz", total(rows, "yfgz").toPlainString());
            o.addProperty("sfgz", total(rows, "sfgz").toPlainString());
            o.add("list", Store.array(rows));
            return Reply.ok("成功", o);
        });
        s.route("/api/report/wage", r -> periodFigures(st, r, "salary_applies", "jsqj", "pay_num", "sum:ffrs", "need_pay", "sum:yfgz",
                "real_pay", "sum:sfgz", "not_pay", "sum:ljwf"));
        s.route("/api/report/wage/line", r -> line(months(null, r, st.rows("salary_applies"), "jsqj",
                "real_pay", "sum:sfgz", "pay_num", "sum:ffrs"), "real_pay", "pay_num"));
    }

    /**
     * A sheet's states in the order of its review, and the label of each; a refusal stands four
     * places after the step it was refused at (sg_refused 5: refused at "send", step 1).
     */
    private static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        String[] pairs = {"draft", "待提交", "send", "已提交", "sg_confirmed", "施工单位已确认", "js_confirmed", "建设单位已确认",
                "zg_confirmed", "审核通过", "sg_refused", "施工单位已驳回", "js_refused", "建设单位已驳回", "zg_refused", "主管部门已驳回"};
        for (int i = 0; i < pairs.length; i += 2) {
            STATES.put(pairs[i], pairs[i + 1]);
        }
    }

    /** The review step of a reviewer's role (施工单位 4, 建设单位 5, 主管部门 6): the index of the state it decides on; 0 for others. */
    private static int turn(Req r) {
        return Arrays.asList("4", "5", "6").indexOf(r.get("gid")) + 1;
    }

    /**
     * The caller's view of a sheet, from its state and rows: {stage, label}, stage "2confirm" when it
     * waits for the caller; null when a reviewer's step is not reached yet.
     */
    private static String[] stage(Store st, Req r, JsonObject a) {
        String state = Store.str(a, "state");
        int step = new ArrayList<>(STATES.keySet()).indexOf(state);
        int refusedAt = state.endsWith("_refused") ? step - 4 : 0;
        int turn = turn(r);
        if (turn > 0) {
            return step == turn ? new String[]{"2confirm", "待审核"}
                    : (refusedAt >= turn || (refusedAt == 0 && step > turn)) ? new String[]{"confirmed", "已审核"} : null;
        }
        if (state.equals("draft")) {
            boolean teamsOpen = false;
            for (JsonObject t : where(st, "salary_teams", "gzb_id", Store.str(a, "id"))) {
                teamsOpen |= Store.str(t, "state").equals("draft");
            }
            // a team leader (2) confirms his teams, the labour company the whole sheet
            return !r.get("gid").equals("2") || teamsOpen ? new String[]{"2confirm", "待确认"} : new String[]{"confirming", "已确认"};
        }
        return refusedAt > 0 ? new String[]{"refused", "已驳回"}
                : state.equals("zg_confirmed") ? new String[]{"done", "已通过"} : new String[]{"confirming", "审核中"};
    }

    /** Moves a sheet to a state and adds the step to its process history. */
    private static void review(Store st, Req r, JsonObject a, String state, String step) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        a.addProperty("state", state);
        a.addProperty("state_", STATES.get(state));
        a.add("czry", r.session.user.get("name"));
        a.addProperty("gxsj", now);
        JsonObject h = new JsonObject();
        h.addProperty("gzb_id", Store.str(a, "id"));
        h.addProperty("value", step);
        h.add("author", r.session.user.get("name"));
        h.addProperty("date", now);
        st.insert("salary_history", h);
    }

    /** A team's figures from its workers' rows, a sheet's from its teams' (tables without rows keep theirs). */
    private static void sums(Store st) {
        synchronized (st) {
            for (String[] level : new String[][]{{"salary_teams", "salary_workers", "gzb_team_id"}, {"salary_applies", "salary_teams", "gzb_id"}}) {
                for (JsonObject o : st.table(level[0])) {
                    double[] sum = new double[4];
                    for (JsonObject row : st.table(level[1])) {
                        if (Store.str(row, level[2]).equals(Store.str(o, "id"))) {
                            sum[0] += level[1].equals("salary_workers") ? 1 : num(row, "ffrs");
                            sum[1] += num(row, "yfgz");
                            sum[2] += num(row, "sfgz");
                            sum[3] += num(row, "worked_days");
                        }
                    }
                    if (sum[0] > 0) {
                        o.addProperty("ffrs", String.valueOf((int) sum[0]));
                        o.addProperty("yfgz", String.format(Locale.ROOT, "%.2f", sum[1]));
                        o.addProperty("sfgz", String.format(Locale.ROOT, "%.2f", sum[2]));
                        o.addProperty("ljwf", String.format(Locale.ROOT, "%.2f", sum[1] - sum[2]));
                        o.addProperty("worked_days", String.valueOf((int) sum[3]));
                    }
                }
            }
        }
    }

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(Store.str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void complaints(BackendServer s) {
        Store st = s.store();
        Route list = s.list("/api/complaint/list", "complaints").by("state", "project_id>xiangmu_id", "tsr_uid")
                .search("key", "cjr", "gsmc", "xmmc");
        // With no state, project or search key the list is the caller's own complaints (我的投诉).
        s.route("/api/complaint/list", r -> {
            if (r.get("state").isEmpty() && r.get("project_id").isEmpty() && r.get("key").isEmpty()) {
                r.params.put("tsr_uid", Store.str(r.session.user, "uid"));
            }
            return list.handle(r);
        });
        s.list("/api/complaint/process/list", "complaints").by("pstate").search("key", "cjr", "gsmc");
        s.list("/api/complaint/details", "complaints").by("tousu_id>id");
        s.route("/api/complaint/submit", r -> {
            r.need("cjr", "lxfs", "xiangmu_id", "tsnr");
            JsonObject project = st.find("projects", "id", r.get("xiangmu_id"));
            if (project == null) {
                return Reply.error(Reply.NOT_FOUND, "项目不存在");
            }
            JsonObject c = r.fields();
            c.add("attachments", attachments(st, r.get("attachments")));
            c.add("xmmc", project.get("name"));
            c.add("xiangmu_seq_no", project.get("seq_no"));
            c.add("zgbm", project.get("zgbm_name"));
            c.add("tsr_uid", r.session.user.get("uid"));
            c.addProperty("city_code", r.session.cityCode);
            c.addProperty("state", "pending");
            c.addProperty("state_", "待处理");
            c.addProperty("tssj", now());
            c.addProperty("is_expired", false);
            synchronized (st) {
                st.insert("complaints", c);
                c.addProperty("seq_no", String.format("TS%s%04d", today().substring(0, 4), c.get("id").getAsInt()));
            }
            return Reply.ok("提交成功", one(c.deepCopy()));
        });
        s.route("/api/complaint/process", r -> {
            r.need("tousu_id", "assignee_id", "comment");
            JsonObject unit = st.find("assignees", "id", r.get("assignee_id"));
            if (unit == null) {
                return Reply.error(Reply.NOT_FOUND, "接收单位不存在");
            }
            return step(st, r, "processing", "处理中", "pending", "待处理", "assignee", Store.str(unit, "name"),
                    "assign_title", r.get("comment"), "zbsj", now());
        });
        s.route("/api/complaint/reject", r -> {
            r.need("tousu_id", "comment");
            return step(st, r, "reject", "不予受理", "reject", "不予处理", "reject_comment", r.get("comment"));
        });
        s.route("/api/complaint/reply", r -> {
            r.need("tousu_id", "comment");
            return step(st, r, "replied", "待签收", "processing", "已处理", "reply_comment", r.get("comment"),
                    "reply_attachments", attachments(st, r.get("attachments")), "reply_title", "投诉转办处理回函",
                    "reply_user", r.session.user.get("company"), "reply_time", now());
        });
        s.route("/api/complaint/solve", r -> {
            r.need("tousu_id");
            return step(st, r, "solved", "已解决", null, null);
        });
        s.list("/api/complaint/assignee", "assignees");
        s.list("/api/complaint/phone", "complaint_phones");
        s.route("/api/complaint/analysis", r -> {
            JsonObject all = new JsonObject();
            for (String f : new String[]{"ajzs", "ybaj", "wbaj", "csaj"}) {
                add(all, f, 0);
            }
            JsonArray depts = new JsonArray();
            for (JsonObject c : st.rows("complaints")) {
                if (!Route.ownCity(r, c)) {
                    continue;
                }
                JsonObject d = null;
                for (JsonElement e : depts) {
                    d = Store.str(e.getAsJsonObject(), "zgbm").equals(Store.str(c, "zgbm")) ? e.getAsJsonObject() : d;
                }
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("id", depts.size() + 1);
                    d.add("zgbm", c.get("zgbm"));
                    depts.add(d);
                }
                boolean done = Store.str(c, "state").equals("solved");
                for (JsonObject o : new JsonObject[]{all, d}) {
                    add(o, "ajzs", 1);
                    add(o, "ybaj", done ? 1 : 0);
                    add(o, "wbaj", done ? 0 : 1);
                    add(o, "csaj", !done && Store.str(c, "is_expired").equals("true") ? 1 : 0);
                }
            }
            all.add("zgbm_details", depts);
            return Reply.list(one(all), 1);
        });
        Route cases = s.list("/api/report/bm", "bm_reports").by("type", "id", "state_code");
        // the same path answers the department report, which sends none of the cases' params
        s.route("/api/report/bm", r -> r.get("type").isEmpty() && r.get("id").isEmpty() && r.get("page").isEmpty()
                ? departments(st, r) : cases.handle(r));
        // A worker's own complaint form asks for the signed-in worker's details, by no id.
        BackendServer.Handler workerDetails = s.handler("/api/worker/details");
        s.route("/api/worker/details", r -> {
            JsonObject w = st.find("workers", "CellPhone", Store.str(r.session.user, "login"));
            if (r.get("id").isEmpty() && w != null) {
                r.params.put("id", Store.str(w, "id"));
            }
            return workerDetails.handle(r);
        });
    }

    /**
     * A step of a complaint's handling: the new state and pstate (with their texts, null to keep
     * them), further fields as name, value pairs, and who acted (czry) and when (gxsj).
     */
    private static JsonObject step(Store st, Req r, String state, String stateText, String pstate, String pstateText,
                                   Object... fields) {
        synchronized (st) {
            JsonObject c = st.find("complaints", "id", r.get("tousu_id"));
            if (c == null || !Route.ownCity(r, c)) {
                return Reply.error(Reply.NOT_FOUND, "投诉不存在");
            }
            c.addProperty("state", state);
            c.addProperty("state_", stateText);
            if (pstate != null) {
                c.addProperty("pstate", pstate);
                c.addProperty("pstate_", pstateText);
            }
            for (int i = 0; i + 1 < fields.length; i += 2) {
                c.add((String) fields[i], fields[i + 1] instanceof JsonElement ? (JsonElement) fields[i + 1]
                        : new JsonPrimitive(String.valueOf(fields[i + 1])));
            }
            c.add("czry", r.session.user.get("company"));
            c.addProperty("gxsj", now());
        }
        return Reply.ok("提交成功", null);
    }

    /** The uploaded files named by a JSON array of attachment ids, as {id, url} objects. */
    private static JsonArray attachments(Store st, String ids) {
        JsonArray out = new JsonArray();
        if (ids.isEmpty()) {
            return out;
        }
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            JsonObject a = st.find("attachments", "id", id.getAsString());
            if (a == null) {
                throw new Req.Fail(Reply.NOT_FOUND, "附件不存在: " + id.getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            o.add("url", a.get("url"));
            out.add(o);
        }
        return out;
    }

    /** A record as a list of one, for models that read data as a list. */
    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static void add(JsonObject o, String field, int n) {
        o.addProperty(field, String.valueOf((o.has(field) ? o.get(field).getAsInt() : 0) + n));
    }

    private static void accounts(BackendServer s) {
        Store st = s.store();
        s.list("/api/special/list", "special_accounts").search("key", "name", "zhzh");
        s.list("/api/alarm/special/list", "special_accounts").by("state>alarm_kind").search("key", "name");
        s.list("/api/special_line/list", "account_lines").by("xm_id");
        s.list("/api/special_line/details", "account_lines").by("id");
        s.list("/api/alarm/special/detail", "account_lines").by("zh_id", "detail_type>mxlx");
        s.counts("/api/report/special", "special_accounts").out("balance", "sum:zhye")
                .out("open_num", "count:open=1").out("not_open_num", "count:open=0")
                .out("have_balance_num", "count:has_balance=1").out("no_balance_num", "count:has_balance=0");
        s.route("/api/report/special/detail", r -> periodFigures(st, r, "account_lines", "jysj", "in_money", "sum:fse:mxlx=in",
                "out_money", "sum:fse:mxlx=out", "paid_num", "count:mxlx=out", "new_num", "count:mxlx=in",
                "not_in_num", "count:mxlx=none"));
        s.route("/api/report/special/line", r -> line(months(null, r, st.rows("account_lines"), "jysj",
                "in_money", "sum:fse:mxlx=in", "out_money", "sum:fse:mxlx=out"), "in_money", "out_money"));
        s.list("/api/report/zh", "account_reports");
        s.list("/api/report/zhlsdt", "account_pay_reports");
        s.list("/api/report/sm", "realname_reports").by("scope");
        // a guarantee's paid, refunded and remaining money, summed from its run-water lines
        Consumer<JsonObject> paid = g -> {
            List<JsonObject> in = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : where(st, "guarantee_details", "guarantee_id", Store.str(g, "id"))) {
                (Store.str(d, "detail_type").equals("paid") ? in : out).add(d);
            }
            balance(g, in, out, "money");
        };
        s.route("/api/guarantee/list", each(s.list("/api/guarantee/list", "guarantees").search("key", "project_name"), paid));
        s.route("/api/guarantee", each(s.detail("/api/guarantee", "guarantees", "guarantee_id>id"), paid));
        s.list("/api/guarantee/detail/list", "guarantee_details").by("guarantee_id");
        s.detail("/api/guarantee/detail", "guarantee_details", "detail_id>id");
        s.list("/api/margin/list", "margins").search("key", "recipnam");
        s.route("/api/margin", r -> {
            // the city's margin account: money in (drcrf 2) and out (drcrf 1) summed from its lines
            List<JsonObject> in = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.rows("margins")) {
                if (Route.ownCity(r, m)) {
                    (Store.str(m, "drcrf").equals("2") ? in : out).add(m);
                }
            }
            return Reply.ok("成功", balance(new JsonObject(), in, out, "amount"));
        });
        s.detail("/api/margin/detail", "margins", "detail_id>id");
        s.counts("/api/report/guarantee", "guarantees").out("paid", "sum:paid").out("surplus", "sum:surplus")
                .out("refund", "sum:refund");
        s.route("/api/report/guarantee/line", r -> line(months(null, r, st.rows("guarantee_details"), "create_date",
                "in_money", "sum:money:detail_type=1", "out_money", "sum:money:detail_type=3"), "in_money", "out_money"));
    }

    private static void misc(BackendServer s) {
        Store st = s.store();
        BackendServer.Handler upload = r -> {
            String name = r.get("file_name").isEmpty() ? r.path.replace('/', '_') + ".jpg" : r.get("file_name");
            String content;
            if (!r.files.isEmpty()) {
                content = r.files.values().iterator().next();
                name = content.replaceAll(":\\d+$", "");
            } else {
                r.need("file_b64");
                content = r.get("file_b64");
            }
            // the screens read the stored file as the first row of a list
            JsonArray data = new JsonArray();
            data.add(store(st, name, content));
            return Reply.ok("上传成功", data);
        };
        for (String p : new String[]{"/api/file/upload", "/api/contract/upload", "/api/vero/upload",
                "/api/project/source/image/upload", "/api/complaint/attach"}) {
            s.route(p, upload);
        }
        s.list("/api/yzg/file/list", "files").by("state", "category").search("key", "name");
        s.insert("/api/yzg/file/add", "files").need("name", "attachment_ids", "category", "state")
                .lookup("attachment_ids", "attachments", "address>url").stamp("create_date").code(1);
        s.route("/api/yzg/file/edit", r -> {
            r.need("file_id", "state");
            synchronized (st) {
                JsonObject f = st.find("files", "id", r.get("file_id"));
                if (f == null) {
                    return Reply.error(Reply.NOT_FOUND, "资料不存在");
                }
                f.addProperty("state", r.get("state"));
            }
            return Reply.ok("修改成功", null);
        });
        s.route("/api/yzg/file/delete", r -> {
            r.need("file_ids");
            synchronized (st) {
                // sent as a JSON array text, e.g. ["12","15"]
                for (String id : r.get("file_ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
                    JsonObject f = st.find("files", "id", id.trim());
                    if (f != null) {
                        st.remove("files", f);
                    }
                }
            }
            return Reply.ok("删除成功", null);
        });
        s.group("/api/material_name", "material_attrs", "material_id").join("materials", "id").as("attrs_num");
        s.list("/api/material_attribute", "material_attrs").by("material_id");
        s.list("/api/material_order_list", "material_orders");
        s.route("/api/material_order", r -> {
            r.need("order_name", "order_lines");
            JsonObject o = new JsonObject();
            try {
                o.add("order_line", JsonParser.parseString(r.get("order_lines")).getAsJsonArray());
            } catch (RuntimeException e) {
                return Reply.error(Reply.BAD_PARAM, "order_lines 不是材料数组");
            }
            o.addProperty("order_name", r.get("order_name"));
            o.addProperty("order_date", r.get("order_name"));
            o.addProperty("date_china", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
            if (r.session != null) {
                o.addProperty("city_code", r.session.cityCode);
            }
            synchronized (st) {
                st.insert("material_orders", o);
            }
            return Reply.ok("提交成功", null);
        });
        s.route("/api/stat_material", r -> materialStats(st, r, false));
        s.route("/api/stat_material_detail", r -> materialStats(st, r, true));
        s.insert("/api/feedback", "feedbacks").need("content").stamp("create_time");
        s.record("/api/enter/site/set", "enter_site_sets");
        s.edit("/api/enter/site/set/save", "enter_site_sets", "city_code");
        s.route("/sysArea/pcc", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.add("result", Store.array(st.rows("areas")));
            return o;
        });
        s.route("/middle/auth/login", r -> scan(st, r, "code", null, "scanned"));
        s.route("/middle/auth/jump_gen", r -> scan(st, r, "identifier", "scanned", "authorized"));
        s.route("/middle/auth/jump_project", r -> scan(st, r, "identifier", "scanned", "authorized"));
        s.route("/middle/auth/cancel_login", r -> scan(st, r, "code", null, "cancelled"));
    }

    /**
     * The web login by QR code: the scanned code must be a known login code, in state from (any
     * when null); the step moves it to state to, with the project chosen (seq_no) and the user.
     */
    private static JsonObject scan(Store st, Req r, String param, String from, String to) {
        r.need(param);
        synchronized (st) {
            JsonObject code = st.find("scan_codes", "code", r.get(param));
            if (code == null) {
                return Reply.error(30001, "二维码不合法");
            }
            if (from != null && !from.equals(Store.str(code, "state"))) {
                return Reply.error(Reply.REFUSED, "二维码已失效，请重新扫描");
            }
            if (!r.get("seq_no").isEmpty() && st.find("projects", "seq_no", r.get("seq_no")) == null) {
                return Reply.error(Reply.NOT_FOUND, "项目不存在");
            }
            code.addProperty("state", to);
            code.addProperty("seq_no", r.get("seq_no"));
            if (r.session != null) {
                code.add("uid", r.session.user.get("uid"));
            }
        }
        JsonObject o = Reply.ok("成功", null);
        o.addProperty("rstcode", 1);
        return o;
    }

    /**
     * Writes a member (with a new photo when photoParam is sent) to the member's attendance devices.
     * Answers code 1 when written, 2 when the member has no device to write to.
     */
    private static JsonObject memberWrite(Store st, Req r, String photoParam) {
        r.need("projectwork_id");
        int n = 0;
        synchronized (st) {
            JsonObject w = st.find("workers", "id", r.get("projectwork_id"));
            if (photoParam != null) {
                r.need(photoParam);
                JsonElement url = store(st, "head_" + r.get("projectwork_id") + ".jpg", r.get(photoParam)).get("url");
                if (w != null) {
                    w.add("image_url", url);
                    w.add("headImagePath", url);
                }
            }
            for (JsonObject d : st.table("member_devices")) {
                if (Store.str(d, "projectwork_id").equals(r.get("projectwork_id"))) {
                    d.addProperty("status", "1");
                    n++;
                }
            }
            if (w != null && n > 0) {
                w.addProperty("attendance_status", "1");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", n > 0 ? 1 : 2);
        o.addProperty("msg", n > 0 ? "已下发到" + n + "台设备" : "该人员没有关联设备");
        JsonArray data = new JsonArray();
        data.add(o);
        return Reply.ok("成功", data);
    }

    /** Enters a worker of the database into a team: the worker's team, project and pay, and a line of project history. */
    private static JsonObject entry(Store st, Req r) {
        r.need("worker_id", "project_id", "sub_id", "team_id", "CellPhone");
        synchronized (st) {
            JsonObject w = st.find("workers", "id", r.get("worker_id"));
            JsonObject team = st.find("teams", "id", r.get("team_id"));
            if (w == null || team == null || !Store.str(team, "project_id").equals(r.get("project_id"))) {
                return Reply.error(Reply.NOT_FOUND, w == null ? "工人不存在" : "班组不存在");
            }
            JsonObject type = st.find("work_types", "id", r.get(r.get("workRole").equals("10") ? "manage_type_id" : "work_type_id"));
            JsonObject project = st.find("projects", "id", r.get("project_id"));
            JsonObject sub = st.find("subs", "id", r.get("sub_id"));
            for (String f : new String[]{"project_id", "sub_id", "team_id", "CellPhone", "PayRollBankCardNumber", "PayRollBankName",
                    "NowAddress", "wage_type", "UnitPrice", "bank_id", "is_contract", "CultureLevelType", "MaritalStatus"}) {
                w.addProperty(f, r.get(f));
            }
            w.addProperty("cellPhone", r.get("CellPhone"));
            w.add("project_name", project == null ? null : project.get("name"));
            w.add("team_name", team.get("name"));
            w.add("work_type_name", type == null ? null : type.get("name"));
            w.addProperty("work_status", "1");
            w.addProperty("status", "entry");
            w.addProperty("status_", "在场");
            w.addProperty("entryTime", today());
            w.addProperty("exitTime", "");
            if (r.get("is_leader").equals("1")) {
                team.add("leader_id", w.get("id"));
                team.add("leader_ids", w.get("id"));
                team.add("leader_name", w.get("name"));
                team.addProperty("leader_phone", r.get("CellPhone"));
            }
            JsonObject e = new JsonObject();
            e.addProperty("worker_id", r.get("worker_id"));
            e.addProperty("project_id", r.get("project_id"));
            e.addProperty("projectmaster_id", r.get("project_id"));
            e.add("p_name", w.get("project_name"));
            e.add("team_name", team.get("name"));
            e.add("sub_name", sub == null ? null : sub.get("name"));
            e.add("work_type", w.get("work_type_name"));
            e.add("worker_name", w.get("name"));
            e.addProperty("entry_time", today());
            e.addProperty("exit_time", "");
            st.insert("experiences", e);
        }
        return Reply.ok("入职成功", null);
    }

    /** The project named by project_id, in the caller's city; 404 when none. */
    private static JsonObject project(Store st, Req r) {
        JsonObject p = st.find("projects", "id", r.get("project_id"));
        if (p == null || !Route.ownCity(r, p)) {
            throw new Req.Fail(Reply.NOT_FOUND, "项目不存在");
        }
        return p;
    }

    /** A newly bound attendance device: not online until it connects; direction 进, 出 or 进出. */
    private static JsonObject device(String projectId, String key, String name, String direction, String temperature) {
        JsonObject d = new JsonObject();
        d.addProperty("project_id", projectId);
        d.addProperty("name", name);
        d.addProperty("device_key", key);
        d.addProperty("churu_type", direction);
        d.addProperty("online_state", "0");
        d.addProperty("state", "正常");
        d.addProperty("is_temperature_equipment", temperature);
        for (String f : new String[]{"can_upgrade", "can_reboot", "can_reset", "can_open_door", "can_setting"}) {
            d.addProperty(f, "1");
        }
        d.addProperty("entry_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return d;
    }

    /** The caller's projects with the number of devices bound to each; key matches a project name or a device serial. */
    private static JsonObject projectDevices(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.rows("projects")) {
            List<JsonObject> devices = where(st, "devices", "project_id", Store.str(p, "id"));
            boolean match = Store.str(p, "name").contains(r.get("key"));
            for (JsonObject d : devices) {
                match |= Store.str(d, "device_key").contains(r.get("key"));
            }
            if (match && Route.ownCity(r, p)) {
                p.addProperty("device_count", String.valueOf(devices.size()));
                rows.add(p);
            }
        }
        return Route.page(r, rows);
    }

    /** Per project of the caller's city that has plot records: its buildings and houses, in all and per community. */
    private static JsonObject plotStats(Store st, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : st.rows("projects")) {
            List<JsonObject> plots = where(st, "plots", "project_id", Store.str(p, "id"));
            if (plots.isEmpty() || !Route.ownCity(r, p)) {
                continue;
            }
            Map<String, Set<String>> buildings = new LinkedHashMap<>();
            Map<String, Integer> houses = new LinkedHashMap<>();
            int allBuildings = 0;
            for (JsonObject plot : plots) {
                String community = Store.str(plot, "community");
                allBuildings += buildings.computeIfAbsent(community, k -> new LinkedHashSet<>()).add(Store.str(plot, "building")) ? 1 : 0;
                houses.merge(community, 1, Integer::sum);
            }
            JsonArray communities = new JsonArray();
            for (String community : buildings.keySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("community_name", community);
                c.addProperty("community_building", String.valueOf(buildings.get(community).size()));
                c.addProperty("community_house", String.valueOf(houses.get(community)));
                communities.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("project_id", p.get("id"));
            o.add("project_name", p.get("name"));
            o.addProperty("project_building", allBuildings);
            o.addProperty("project_house", String.valueOf(plots.size()));
            o.add("community", communities);
            out.add(o);
        }
        return Reply.list(out, out.size());
    }

    /**
     * Creates (plot null) or changes a plot record; attachment_ids is a JSON list of the ids of uploaded files or of
     * images the plot has already.
     */
    private static JsonObject savePlot(Store st, Req r, JsonObject plot) {
        r.need("project_id", "community", "building", "unit", "house");
        JsonObject project = project(st, r);
        Map<String, JsonObject> files = new LinkedHashMap<>();
        if (plot != null) {
            for (JsonElement kept : plot.getAsJsonArray("attachment_ids")) {
                files.put(Store.str(kept.getAsJsonObject(), "id"), kept.getAsJsonObject());
            }
        }
        JsonArray images = new JsonArray();
        for (String id : r.get("attachment_ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
            JsonObject file = id.isEmpty() ? null : files.containsKey(id) ? files.get(id) : st.find("attachments", "id", id);
            if (file == null && !id.isEmpty()) {
                return Reply.error(Reply.NOT_FOUND, "图片不存在: " + id);
            }
            if (file != null) {
                JsonObject image = new JsonObject();
                image.add("id", file.get("id"));
                image.add("url", file.has("address") ? file.get("address") : file.get("url"));
                images.add(image);
            }
        }
        synchronized (st) {
            JsonObject p = plot == null ? new JsonObject() : plot;
            p.addProperty("project_id", r.get("project_id"));
            p.add("project_name", project.get("name"));
            p.addProperty("community", r.get("community"));
            for (String f : new String[]{"building", "unit", "house"}) {
                p.addProperty(f, r.get(f));
            }
            p.add("attachment_ids", images);
            p.addProperty("img_url", images.size() == 0 ? "" : Store.str(images.get(0).getAsJsonObject(), "url"));
            if (plot == null) {
                p.addProperty("city_code", Store.str(project, "city_code"));
                st.insert("plots", p);
            }
            JsonObject id = new JsonObject();
            id.add("id", p.get("id"));
            JsonArray data = new JsonArray();
            data.add(id);
            return Reply.ok(plot == null ? "创建成功" : "修改成功", data);
        }
    }

    /** Keeps an uploaded file's record (not its bytes) and answers its id and url (its path). */
    private static JsonObject store(Store st, String name, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("name", name);
        a.addProperty("size", content.length());
        synchronized (st) {
            st.insert("attachments", a);
            a.addProperty("url", "/uploads/" + a.get("id").getAsString() + "/" + name);
            a.addProperty("address", FILES + Store.str(a, "url"));
        }
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("url", a.get("url"));
        return o;
    }

    private static void punch(Store st, String workerId, String checkType, String location) {
        if (!checkType.equals("check_in") && !checkType.equals("check_out")) {
            throw new Req.Fail(Reply.BAD_PARAM, "check_type 只能是 check_in 或 check_out");
        }
        if (st.find("workers", "id", workerId) == null) {
            throw new Req.Fail(Reply.NOT_FOUND, "工人不存在: " + workerId);
        }
        synchronized (st) {
            String key = workerId + "@" + today();
            JsonObject p = st.find("punches", "key", key);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("key", key);
                st.insert("punches", p);
            }
            p.addProperty(checkType, new SimpleDateFormat("HH:mm:ss").format(new Date()));
            p.addProperty(checkType + "_location", location);
        }
    }

    /** A worker's account sees only its own records: its worker_id is the filter. */
    private static BackendServer.Handler own(BackendServer.Handler h) {
        return r -> {
            if (r.session != null && r.session.user.has("worker_id")) {
                r.params.put("worker_id", Store.str(r.session.user, "worker_id"));
            }
            return h.handle(r);
        };
    }

    /** The route's reply with each record of its data completed by fill, from other records. */
    private static BackendServer.Handler each(Route route, Consumer<JsonObject> fill) {
        return r -> {
            JsonObject reply = route.handle(r);
            JsonElement data = reply.get("data");
            if (data != null && data.isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray()) {
                    fill.accept(e.getAsJsonObject());
                }
            } else if (data != null && data.isJsonObject()) {
                fill.accept(data.getAsJsonObject());
            }
            return reply;
        };
    }

    /** The page that the app asks for (page, limit), or every row when it asks for none. */
    private static JsonObject page(Req r, List<JsonObject> rows) {
        int total = rows.size();
        if (!r.get("page").isEmpty()) {
            int size = r.getInt("limit", 10);
            int from = Math.min(total, (Math.max(1, r.getInt("page", 1)) - 1) * size);
            rows = rows.subList(from, Math.min(total, from + size));
        }
        return Reply.list(Store.array(rows), total);
    }

    /** A worker's wage records in the caller's city, of one project when xiangmu_id names one. */
    private static List<JsonObject> wages(Store st, Req r, String workerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : where(st, "worker_salaries", "worker_id", workerId)) {
            String project = r.get("xiangmu_id");
            if (Route.ownCity(r, w) && (project.isEmpty() || project.equals("0") || project.equals(Store.str(w, "xiangmu_id")))) {
                out.add(w);
            }
        }
        return out;
    }

    /** A record of the city that the city_id param names (the mayor's chosen city), else of the caller's city. */
    private static boolean inCity(Req r, JsonObject o) {
        return r.get("city_id").isEmpty() ? Route.ownCity(r, o) : Store.str(o, "city_id").equals(r.get("city_id"));
    }

    /** Whether a date (yyyy-MM..., as the records hold it) lies in the period that a report's key names. */
    private static boolean inPeriod(String date, String key) {
        String now = today();
        switch (key) {
            case "today":
                return date.startsWith(now);
            case "month":
                return date.startsWith(now.substring(0, 7));
            case "year":
                return date.startsWith(now.substring(0, 4));
            default:
                return true;
        }
    }

    /** Figures ("name", "expr" pairs as in Route.out) over the caller's rows dated in the key param's period. */
    private static JsonObject periodFigures(Store st, Req r, String table, String dateField, String... outs) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.rows(table)) {
            if (Route.ownCity(r, o) && inPeriod(Store.str(o, dateField), r.get("key"))) {
                rows.add(o);
            }
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < outs.length; i += 2) {
            o.addProperty(outs[i], Route.compute(rows, outs[i + 1]));
        }
        return Reply.ok("成功", o);
    }

    /**
     * Adds to the points of a line (by month, created when null) the figures ("name", "expr" pairs)
     * over the rows dated in each month of the year param that has any.
     */
    private static Map<Integer, JsonObject> months(Map<Integer, JsonObject> points, Req r, List<JsonObject> rows,
            String dateField, String... outs) {
        Map<Integer, JsonObject> out = points == null ? new TreeMap<>() : points;
        Map<Integer, List<JsonObject>> byMonth = new TreeMap<>();
        String prefix = r.get("year") + "-";
        for (JsonObject o : rows) {
            String date = Store.str(o, dateField);
            if (prefix.length() > 1 && date.startsWith(prefix) && Route.ownCity(r, o)) {
                int month = Integer.parseInt(date.substring(prefix.length()).split("\\D")[0]);
                byMonth.computeIfAbsent(month, k -> new ArrayList<>()).add(o);
            }
        }
        for (Map.Entry<Integer, List<JsonObject>> m : byMonth.entrySet()) {
            JsonObject p = out.computeIfAbsent(m.getKey(), k -> new JsonObject());
            p.addProperty("month", String.valueOf(m.getKey()));
            for (int i = 0; i + 1 < outs.length; i += 2) {
                p.addProperty(outs[i], Route.compute(m.getValue(), outs[i + 1]));
            }
        }
        return out;
    }

    /** The sum of an amount or count field over the rows. */
    private static BigDecimal total(List<JsonObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            sum = sum.add(new BigDecimal(Store.str(o, field).isEmpty() ? "0" : Store.str(o, field)));
        }
        return sum;
    }

    /** Sets paid (money in), refund (money out) and surplus (what remains) from the lines' amounts. */
    private static JsonObject balance(JsonObject o, List<JsonObject> in, List<JsonObject> out, String amount) {
        o.addProperty("paid", total(in, amount).toPlainString());
        o.addProperty("refund", total(out, amount).toPlainString());
        o.addProperty("surplus", total(in, amount).subtract(total(out, amount)).toPlainString());
        return o;
    }

    /** The points in month order; a figure of the names that a month has no rows for is 0. */
    private static JsonObject line(Map<Integer, JsonObject> points, String... names) {
        JsonArray a = new JsonArray();
        for (JsonObject p : points.values()) {
            for (String n : names) {
                if (!p.has(n)) {
                    p.addProperty(n, "0");
                }
            }
            a.add(p);
        }
        return Reply.list(a, a.size());
    }

    /** Every attendance day of every worker's months, each with its date. */
    private static List<JsonObject> days(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.rows("attendance_months")) {
            if (m.has("attendance_daily")) {
                for (JsonElement d : m.getAsJsonArray("attendance_daily")) {
                    out.add(d.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The attendance report of the key param's period (today, month, total) over the caller's workers. */
    private static JsonObject attendanceFigures(Store st, Req r) {
        String key = r.get("key");
        List<JsonObject> workers = new ArrayList<>();
        int entered = 0;
        int exited = 0;
        for (JsonObject w : st.rows("workers")) {
            if (Route.ownCity(r, w)) {
                workers.add(w);
                entered += !Store.str(w, "entryTime").isEmpty() && inPeriod(Store.str(w, "entryTime"), key) ? 1 : 0;
                exited += !Store.str(w, "exitTime").isEmpty() && inPeriod(Store.str(w, "exitTime"), key) ? 1 : 0;
            }
        }
        int attended = 0;
        for (JsonObject d : days(st)) {
            attended += inPeriod(Store.str(d, "date"), key) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("att_num", key.equals("today") ? Route.compute(workers, "count:att_today=1") : String.valueOf(attended));
        o.addProperty("live_num", Route.compute(workers, "count:live=1"));
        o.addProperty("entry_num", String.valueOf(entered));
        o.addProperty("exit_num", String.valueOf(exited));
        o.addProperty("registered_num", String.valueOf(workers.size()));
        o.addProperty("worker_num", Route.compute(workers, "count:work_status=1"));
        return Reply.ok("成功", o);
    }

    /** The count of the caller's projects per value of the breakdown that the key param names. */
    private static JsonObject projectChart(Store st, Req r) {
        String key = r.get("key");
        String field = key.equals("status") ? "project_status" : key.equals("department") ? "zgbm_name"
                : key.equals("project_type") || key.equals("project_category") ? key : null;
        Map<String, Integer> groups = new LinkedHashMap<>();
        for (JsonObject p : st.rows("projects")) {
            String v = field == null ? "" : Store.str(p, field);
            if (!v.isEmpty() && Route.ownCity(r, p)) {
                groups.merge(v, 1, Integer::sum);
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> g : groups.entrySet()) {
            JsonObject status = field.equals("project_status") ? st.find("project_statuses", "id", g.getKey()) : null;
            JsonObject o = new JsonObject();
            o.addProperty("name", status == null ? g.getKey() : Store.str(status, "name"));
            o.addProperty("value", String.valueOf(g.getValue()));
            a.add(o);
        }
        return Reply.ok("成功", a);
    }

    /**
     * The department report over the caller's projects (only those of the state_code param when
     * sent): the figures of all of them, with one lsdt row per 主管部门.
     */
    private static JsonObject departments(Store st, Req r) {
        List<JsonObject> all = new ArrayList<>();
        Map<String, List<JsonObject>> byDepartment = new LinkedHashMap<>();
        for (JsonObject p : st.rows("projects")) {
            if (Route.ownCity(r, p) && (r.get("state_code").isEmpty() || Store.str(p, "state_code").equals(r.get("state_code")))) {
                all.add(p);
                byDepartment.computeIfAbsent(Store.str(p, "zgbm_name"), k -> new ArrayList<>()).add(p);
            }
        }
        JsonObject o = departmentFigures(st, "", all);
        JsonArray lsdt = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> d : byDepartment.entrySet()) {
            lsdt.add(departmentFigures(st, d.getKey(), d.getValue()));
        }
        o.add("lsdt", lsdt);
        return Reply.list(one(o), 1);
    }

    private static JsonObject departmentFigures(Store st, String department, List<JsonObject> projects) {
        List<JsonObject> teams = new ArrayList<>();
        List<JsonObject> workers = new ArrayList<>();
        List<JsonObject> wages = new ArrayList<>();
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject p : projects) {
            String id = Store.str(p, "id");
            teams.addAll(where(st, "teams", "project_id", id));
            workers.addAll(where(st, "workers", "project_id", id));
            wages.addAll(where(st, "salary_applies", "project_id", id));
            accounts.addAll(where(st, "special_accounts", "xm_id", id));
        }
        JsonObject o = new JsonObject();
        o.addProperty("zgbm", department);
        o.addProperty("xmzs", String.valueOf(projects.size()));
        o.addProperty("bzzs", String.valueOf(teams.size()));
        o.addProperty("smzs", String.valueOf(workers.size()));
        o.addProperty("zcmg", Route.compute(workers, "count:work_status=1"));
        o.addProperty("zzmg", Route.compute(workers, "count:live=1"));
        o.addProperty("ffrs", Route.compute(wages, "sum:ffrs"));
        o.addProperty("yfje", Route.compute(wages, "sum:yfgz"));
        o.addProperty("sfje", Route.compute(wages, "sum:sfgz"));
        o.addProperty("wfje", Route.compute(wages, "sum:ljwf"));
        o.addProperty("zhye", Route.compute(accounts, "sum:zhye"));
        o.addProperty("ykzh", Route.compute(accounts, "count:open=1"));
        return o;
    }

    /**
     * The warning kinds of one area (alarm_icons), each with the number of the table's records in
     * the caller's city whose field is the kind's state (every record when field is null).
     */
    private static JsonObject icons(Store st, Req r, String kind, String table, String field, String num) {
        JsonArray out = new JsonArray();
        for (JsonObject icon : st.rows("alarm_icons")) {
            if (Store.str(icon, "kind").equals(kind) && Route.ownCity(r, icon)) {
                int n = 0;
                for (JsonObject o : st.rows(table)) {
                    n += Route.ownCity(r, o) && (field == null || Store.str(o, field).equals(Store.str(icon, "state"))) ? 1 : 0;
                }
                icon.addProperty(num, String.valueOf(n));
                out.add(icon);
            }
        }
        return Reply.list(out, out.size());
    }

    /** Worker rows as the contract lists read them, with the worker's id as worker_id. */
    private static JsonObject withWorkerId(JsonObject reply) {
        for (JsonElement e : reply.getAsJsonArray("data")) {
            e.getAsJsonObject().add("worker_id", e.getAsJsonObject().get("id"));
        }
        return reply;
    }

    /**
     * Each project of a list reply with its workers' figures: all, those on site, and those whose
     * field has one of the values, with their share (name_num, name_rate).
     */
    private static JsonObject figures(Store st, JsonObject reply, String name, String field, String... values) {
        for (JsonElement e : reply.getAsJsonArray("data")) {
            JsonObject p = e.getAsJsonObject();
            int all = 0;
            int entry = 0;
            int n = 0;
            for (JsonObject w : where(st, "workers", "project_id", Store.str(p, "id"))) {
                all++;
                entry += Store.str(w, "work_status").equals("1") ? 1 : 0;
                n += Arrays.asList(values).contains(Store.str(w, field)) ? 1 : 0;
            }
            p.addProperty("worker_num", String.valueOf(all));
            p.addProperty("worker_entry_num", String.valueOf(entry));
            p.addProperty(name + "_num", String.valueOf(n));
            p.addProperty(name + "_rate", (all == 0 ? 0 : Math.round(100.0 * n / all)) + "%");
        }
        return reply;
    }

    /**
     * A project's attendance on a day ("2024-6-3" or "2024-06-03"): the gate captures, or for a
     * project that clocks in by team (is_batch_punch) its workers' punches of that day.
     */
    private static List<JsonObject> attended(Store st, Req r) {
        r.need("projseq", "date");
        String[] ymd = r.get("date").split("-");
        if (ymd.length != 3) {
            throw new Req.Fail(Reply.BAD_PARAM, "日期格式不正确: " + r.get("date"));
        }
        String day = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        JsonObject project = st.find("projects", "seq_no", r.get("projseq"));
        List<JsonObject> out = new ArrayList<>();
        if (project == null || !Store.str(project, "is_batch_punch").equals("1")) {
            for (JsonObject p : where(st, "instant", "projseq", r.get("projseq"))) {
                if (Store.str(p, "date").equals(day) && Store.str(p, "name").contains(r.get("key"))) {
                    out.add(p);
                }
            }
            return out;
        }
        for (JsonObject w : where(st, "workers", "project_id", Store.str(project, "id"))) {
            JsonObject p = st.find("punches", "key", Store.str(w, "id") + "@" + day);
            if (p != null) {
                JsonObject o = new JsonObject();
                o.add("name", w.get("name"));
                o.add("gz", w.get("work_type_name"));
                o.addProperty("check_in", Store.str(p, "check_in"));
                o.addProperty("check_out", Store.str(p, "check_out"));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Purchases of the month param, summed from the lines of that month's orders: one row per
     * material, or with byAttribute one per attribute of the material_id param.
     */
    private static JsonObject materialStats(Store st, Req r, boolean byAttribute) {
        r.need(byAttribute ? new String[]{"month", "material_id"} : new String[]{"month"});
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject order : st.rows("material_orders")) {
            if (!Route.ownCity(r, order) || !Store.str(order, "order_name").equals(r.get("month")) || !order.has("order_line")) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("order_line")) {
                JsonObject line = e.getAsJsonObject();
                String material = Store.str(line, "material_id");
                if (byAttribute && !material.equals(r.get("material_id"))) {
                    continue;
                }
                JsonObject g = groups.get(byAttribute ? Store.str(line, "material_attribute") : material);
                if (g == null) {
                    JsonObject m = st.find("materials", "id", material);
                    JsonObject attr = st.find("material_attrs", "id", Store.str(line, "material_attribute"));
                    g = new JsonObject();
                    g.addProperty("material_id", material);
                    g.addProperty("material_name", byAttribute || m == null ? Store.str(line, "name").trim() : Store.str(m, "name"));
                    g.addProperty("att_name", attr == null ? "" : Store.str(attr, "name"));
                    g.addProperty("unit", Store.str(line, "unit"));
                    g.addProperty("is_attr", where(st, "material_attrs", "material_id", material).isEmpty() ? "0" : "1");
                    g.addProperty("material_count", "0");
                    groups.put(byAttribute ? Store.str(line, "material_attribute") : material, g);
                }
                try {
                    g.addProperty("material_count", new BigDecimal(Store.str(g, "material_count"))
                            .add(new BigDecimal(Store.str(line, "num"))).stripTrailingZeros().toPlainString());
                } catch (NumberFormatException ignored) {
                    // a line without a number adds nothing
                }
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : groups.values()) {
            a.add(g);
        }
        return Reply.list(a, a.size());
    }

    private static List<JsonObject> where(Store st, String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.rows(table)) {
            if (Store.str(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Rows of a table in the city that city_id names (the mayor's choice) or else the caller's, optionally only those with field=value. */
    private static String count(Store st, Req r, String table, String cond) {
        int n = 0;
        for (JsonObject o : st.rows(table)) {
            if (inCity(r, o) && (cond == null || Store.str(o, cond.split("=")[0]).equals(cond.split("=")[1]))) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private static JsonArray options(Set<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty("name", v);
            o.addProperty("code", v);
            a.add(o);
        }
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
