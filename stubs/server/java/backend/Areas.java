package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The paths the app calls, area by area: most are generic routes over a table, the rest short
 * handlers that join or count across tables.
 */
final class Areas {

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
        s.record("/api/getui/detail", "messages").by("getui_id>id");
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
        s.list("/api/xiangmu", "projects").by("status>project_status|0").search("key", "name", "seq_no");
        s.list("/api/xiangmu/map", "projects");
        s.list("/api/xmdetails", "projects").by("xiangmu_id>id");
        s.list("/api/project/status", "project_statuses");
        s.group("/api/v3/workbench/project", "projects", "project_status").join("project_statuses", "id");
        s.group("/api/report/project/chart", "projects", "project_status").join("project_statuses", "id").as("value");
        s.counts("/api/v3/workbench/attendance", "workers").by("city_id")
                .out("entry_num", "count:work_status=1").out("exit_num", "count:work_status=2")
                .out("live_num", "count:live=1").out("attendance_num", "count:att_today=1");
        s.counts("/api/v3/workbench/special", "special_accounts").by("city_id")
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
                balance += Route.ownCity(r, a) ? Double.parseDouble(Store.str(a, "zhye")) : 0;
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
                    if (Route.ownCity(r, c) && Store.str(c, "origin").equals(origin)) {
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
        s.list("/api/alarm/attendance", "alarm_icons").by("kind=attendance");
        s.list("/api/alarm/wage", "alarm_icons").by("kind=wage");
        s.list("/api/alarm/complaint", "alarm_icons").by("kind=complaint");
        s.list("/api/alarm/special", "alarm_icons").by("kind=special");
    }

    private static void projects(BackendServer s) {
        Store st = s.store();
        s.list("/api/project/source/stat", "projects");
        s.list("/api/worker/project", "projects").search("key", "name");
        s.list("/api/attendance/project_list", "projects").search("key", "name");
        s.list("/api/contract/project/list", "projects").search("key", "name");
        s.list("/api/vero/project/list", "projects").search("key", "name");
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
        s.list("/api/manage/type/list", "work_types").by("workRole");
        s.list("/api/sub/list", "subs").search("key", "name");
        s.list("/api/sub/detail", "subs").by("sub_id>id");
        s.list("/api/project/subcontractors", "subs").by("xiangmu_id>project_id");
        s.list("/api/sub/record", "sub_changes").by("sub_id");
        s.list("/api/sub/tax", "sub_bills").by("sub_id", "kind=tax");
        s.list("/api/sub/electricity", "sub_bills").by("sub_id", "kind=electricity");
        s.list("/api/sub/water", "sub_bills").by("sub_id", "kind=water");
        s.list("/api/sub/blacklist", "black_subs").search("key", "name");
        s.detail("/api/sub/blacklist/detail", "black_subs", "id");
        s.list("/api/monitor/list", "monitors").by("project_id");
        s.list("/api/project/monitor/list", "monitors").by("project_id");
        s.list("/api/project/source/list", "plots").by("project_id", "community", "building", "unit");
        s.detail("/api/project/source/detail", "plots", "source_id>id");
        s.route("/api/project/source/select", r -> {
            r.need("project_id");
            Set<String> buildings = new LinkedHashSet<>();
            Set<String> units = new LinkedHashSet<>();
            for (JsonObject p : st.rows("plots")) {
                if (Store.str(p, "project_id").equals(r.get("project_id"))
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
        s.record("/api/project/board", "boards").by("xiangmu_id>project_id");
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
                    for (JsonObject t : st.rows("teams")) {
                        if (Store.str(t, "sub_id").equals(Store.str(sub, "id"))) {
                            teams.add(t);
                        }
                    }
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
        s.edit("/api/attendance/team_member_write", "teams", "team_id>id").stamp("write_time");
        s.edit("/api/worker/leader/add", "teams", "team_id>id").need("worker_id").map("worker_id>leader_id");
        s.list("/api/zhdetails", "special_accounts").by("xiangmu_id>xm_id");
    }

    private static void workers(BackendServer s) {
        Store st = s.store();
        s.list("/api/worker/list", "workers").by("project_id", "team_id", "work_status")
                .search("key", "name", "IDCardNumber", "CellPhone");
        s.list("/api/project/worker/list", "workers").by("project_id", "team_id", "status>work_status", "image_status")
                .search("key", "name", "IDCardNumber", "CellPhone");
        s.list("/api/worker/exit_list", "workers").by("project_id", "work_status=1").search("content", "name");
        s.list("/api/project/worker/select/status", "worker_statuses");
        s.detail("/api/worker/details", "workers", "id");
        s.detail("/api/project/worker/detail", "workers", "worker_id>id");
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
        s.edit("/api/worker/idcard/image/edit", "workers", "worker_id>id").need("CardImageFront", "CardImageBack")
                .map("CardImageFront>image_front_url", "CardImageBack>image_back_url");
        s.edit("/api/worker/team/exit", "workers", "pro_worker_id>id").set("work_status", "2").set("status_", "已退场")
                .stamp("exit_time");
        s.list("/api/worker/blacklist", "black_workers").search("key", "name", "iDCardNumber");
        s.list("/api/change/face/list", "face_applies").by("state").search("key", "name");
        s.detail("/api/change/face/detail", "face_applies", "face_id>id");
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
        s.list("/api/health/worker/list", "health").by("project_id", "file_upload", "completed").search("key", "name");
        s.list("/api/health/worker/detail", "health").by("health_id>id");
        s.insert("/api/health/worker/add", "health").need("worker_id", "come_time", "health_status").set("completed", "1")
                .set("completed_str", "已完善");
        s.edit("/api/health/worker/edit", "health", "health_id>id");
        s.list("/api/vero/list", "workers").by("project_id", "state>vero_state").search("key", "name");
        s.edit("/api/vero/edit", "workers", "worker_id>id").need("state", "attachment_ids")
                .map("state>vero_state", "attachment_ids>vero_attachment_ids");
        s.list("/api/contract/list", "workers").by("project_id", "status>contract_status").search("key", "name");
        s.record("/api/contract/person/sign", "contracts").by("worker_id");
        s.record("/api/contract/view/url", "contracts").by("contract_id>id");
        s.edit("/api/contract/edit", "workers", "contract_id").need("attachment_ids")
                .map("attachment_ids>contract_attachment_ids").set("contract_status", "1");
        s.list("/api/attendance/member_status", "member_devices").by("projectwork_id");
        s.route("/api/attendance/member_upload", r -> memberWrite(st, r, null));
        s.route("/api/attendance/member_photo", r -> memberWrite(st, r, "head_image"));
        s.route("/nopwd/pda/codeOrCard", r -> {
            String card = r.get("idCard").isEmpty() ? r.get("codeText") : r.get("idCard");
            JsonObject w = st.find("workers", "IDCardNumber", card);
            JsonObject o = new JsonObject();
            o.addProperty("success", w != null);
            o.addProperty("code", w != null ? 200 : 404);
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
        s.list("/api/worker/attendance/list", "attendance_months").by("worker_id", "project_id").search("key", "name");
        s.list("/api/worker/attendance/details", "attendance_months").by("project_worker_id_", "month");
        s.list("/api/attend/instant/list", "instant").by("projseq", "date").search("key", "name");
        s.route("/api/attend/instant/chart", r -> {
            r.need("projseq", "date");
            List<String> names = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            int total = 0;
            for (JsonObject p : st.rows("instant")) {
                if (Store.str(p, "projseq").equals(r.get("projseq")) && Store.str(p, "date").equals(r.get("date"))) {
                    String gz = Store.str(p, "gz");
                    int i = names.indexOf(gz);
                    if (i < 0) {
                        names.add(gz);
                        counts.add(1);
                    } else {
                        counts.set(i, counts.get(i) + 1);
                    }
                    total++;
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
            o.addProperty("total", total);
            return Reply.ok("成功", o);
        });
        s.list("/api/alarm/attendance/worker", "attendance_alarms").by("month", "project_id");
        s.list("/api/alarm/attendance/detail", "attendance_alarm_days").by("month", "idcardnumber");
        s.counts("/api/report/attendance", "workers").out("worker_num", "count")
                .out("registered_num", "count").out("entry_num", "count:work_status=1")
                .out("exit_num", "count:work_status=2").out("live_num", "count:live=1").out("att_num", "count:att_today=1");
        s.list("/api/report/attendance/line", "attendance_lines").by("year");
        s.list("/api/attendance/project_detail", "devices").by("project_id");
        s.route("/api/collect/device/binding", r -> {
            r.need("project_id", "device_key");
            JsonObject d = st.find("devices", "device_key", r.get("device_key"));
            if (d != null) {
                return Reply.error(Reply.REFUSED, "该设备已绑定项目");
            }
            return Reply.ok("设备可绑定", null);
        });
        s.insert("/api/attendance/project_add", "devices").need("project_id", "device_key").set("online_state", "1")
                .set("state", "1").stamp("entry_time");
        s.edit("/api/attendance/project_member_write", "projects", "project_id>id").stamp("member_write_time");
        for (String action : new String[]{"open_door", "reboot", "reset", "setting", "upgrade"}) {
            s.edit("/api/attendance/device/" + action, "devices", "device_key").set("mes", action).stamp("action_time");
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
            punch(st, r.get("worker_id"), r.get("check_type"));
            return Reply.ok("打卡成功", null);
        });
        s.route("/api/speed_punch/workers_att", r -> {
            r.need("ids", "check_type");
            // sent as a JSON array text, e.g. ["12","15"]
            for (String id : r.get("ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
                punch(st, id, r.get("check_type"));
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
        s.list("/api/salary/apply/list", "salary_applies").by("stage", "project_id").search("key", "xmmc", "title");
        s.list("/api/salary/report/list", "salary_applies").by("project_id").search("key", "name", "xmmc");
        s.detail("/api/salary/report/details", "salary_applies", "gzb_id>id");
        s.route("/api/salary/apply/team", r -> {
            r.need("gzb_id");
            JsonObject a = st.find("salary_applies", "id", r.get("gzb_id"));
            if (a == null) {
                return Reply.error(Reply.NOT_FOUND, "工资表不存在");
            }
            JsonObject o = a.deepCopy();
            o.add("gzb_teams", Store.array(where(st, "salary_teams", "gzb_id", r.get("gzb_id"))));
            JsonArray data = new JsonArray();
            data.add(o);
            return Reply.list(data, 1);
        });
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
            JsonObject o = t.deepCopy();
            o.add("gzb_worker_ids", Store.array(where(st, "salary_workers", "gzb_team_id", Store.str(t, "id"))));
            JsonArray data = new JsonArray();
            data.add(o);
            return Reply.list(data, 1);
        });
        s.route("/api/salary/apply/worker/update", r -> {
            r.need("gzb_team_id", "gzb_worker_ids");
            synchronized (st) {
                for (String id : r.get("gzb_worker_ids").split(",")) {
                    JsonObject w = st.find("salary_workers", "id", id.trim());
                    if (w == null || !Store.str(w, "gzb_team_id").equals(r.get("gzb_team_id"))) {
                        return Reply.error(Reply.NOT_FOUND, "工人工资记录不存在: " + id);
                    }
                    w.addProperty("bz", r.get("bz"));
                }
            }
            JsonObject o = Reply.ok("修改成功", null);
            return o;
        });
        s.edit("/api/salary/apply/send", "salary_applies", "gzb_id>id").set("stage", "2confirm").set("stage_", "待审核");
        s.edit("/api/team_salary/apply/send", "salary_teams", "gzb_team_id>id").set("state", "sent").set("state_", "已提交");
        s.route("/api/salary/approve", r -> {
            r.need("gzb_id", "state");
            String state = r.get("state");
            synchronized (st) {
                JsonObject a = st.find("salary_applies", "id", r.get("gzb_id"));
                if (a == null) {
                    return Reply.error(Reply.NOT_FOUND, "工资表不存在");
                }
                boolean ok = state.endsWith("confirmed");
                a.addProperty("state", state);
                a.addProperty("state_", ok ? "审核通过" : "已驳回");
                a.addProperty("stage", ok ? "confirmed" : "refused");
                a.addProperty("comment", r.get("comment"));
                JsonObject h = new JsonObject();
                h.addProperty("gzb_id", r.get("gzb_id"));
                h.addProperty("value", (ok ? "审核通过" : "驳回") + (r.get("comment").isEmpty() ? "" : "：" + r.get("comment")));
                h.add("author", r.session.user.get("name"));
                h.addProperty("date", today());
                st.insert("salary_history", h);
            }
            return Reply.ok("审核完成", null);
        });
        s.list("/api/salary/apply/history", "salary_history").by("gzb_id");
        s.list("/api/team_salary/list", "salary_teams").search("key", "team_name", "xmmc");
        s.list("/api/salary", "worker_salaries").by("worker_id").search("key", "name");
        s.list("/api/salary/details", "salary_months").by("id>worker_id", "xiangmu_id");
        s.record("/api/worker/salary/summary", "worker_salaries").by("user_id>worker_id", "xiangmu_id");
        s.list("/api/alarm/wage/list", "wage_alarms").by("month", "state").search("key", "name");
        s.detail("/api/alarm/wage/detail", "wage_alarms", "gzb_id").by("state");
        s.counts("/api/report/wage", "salary_applies").out("pay_num", "sum:ffrs").out("need_pay", "sum:yfgz")
                .out("real_pay", "sum:sfgz").out("not_pay", "sum:ljwf");
        s.list("/api/report/wage/line", "wage_lines").by("year");
    }

    private static void complaints(BackendServer s) {
        Store st = s.store();
        s.list("/api/complaint/list", "complaints").by("state", "project_id>xiangmu_id").search("key", "cjr", "gsmc", "xmmc");
        s.list("/api/complaint/process/list", "complaints").by("pstate").search("key", "cjr", "gsmc");
        s.list("/api/complaint/details", "complaints").by("tousu_id>id");
        s.insert("/api/complaint/submit", "complaints").need("cjr", "lxfs", "tsnr").map("attachments>attachment_ids")
                .lookup("xiangmu_id", "projects", "name", "name>xmmc", "seq_no>xiangmu_seq_no")
                .set("state", "pending").set("state_", "待处理").set("pstate", "pending").set("pstate_", "待转办").stamp("tssj");
        s.insert("/api/complaint/reply", "complaint_replies").need("tousu_id", "comment").stamp("reply_time");
        s.edit("/api/complaint/reject", "complaints", "tousu_id>id").need("comment").map("comment>reject_comment")
                .set("pstate", "reject").set("pstate_", "已退回").stamp("gxsj");
        s.edit("/api/complaint/process", "complaints", "tousu_id>id").need("assignee_id").map("assignee_id>assignee")
                .set("state", "processing").set("state_", "处理中").set("pstate", "processing").set("pstate_", "已转办")
                .stamp("gxsj");
        s.edit("/api/complaint/solve", "complaints", "tousu_id>id").set("state", "solved").set("state_", "已解决").stamp("gxsj");
        s.list("/api/complaint/assignee", "assignees");
        s.record("/api/complaint/phone", "complaint_phones");
        s.list("/api/complaint/analysis", "complaint_stats");
        s.list("/api/report/bm", "bm_reports").by("type", "id", "state_code");
    }

    private static void accounts(BackendServer s) {
        s.list("/api/special/list", "special_accounts").search("key", "name", "zhzh");
        s.list("/api/alarm/special/list", "special_accounts").by("state>alarm_state").search("key", "name");
        s.list("/api/special_line/list", "account_lines").by("xm_id");
        s.list("/api/special_line/details", "account_lines").by("id");
        s.list("/api/alarm/special/detail", "account_lines").by("zh_id", "detail_type>mxlx");
        s.counts("/api/report/special", "special_accounts").out("balance", "sum:zhye")
                .out("open_num", "count:open=1").out("not_open_num", "count:open=0")
                .out("have_balance_num", "count:has_balance=1").out("no_balance_num", "count:has_balance=0");
        s.counts("/api/report/special/detail", "account_lines").out("in_money", "sum:fse:mxlx=in")
                .out("out_money", "sum:fse:mxlx=out").out("paid_num", "count:mxlx=out").out("new_num", "count:mxlx=in")
                .out("not_in_num", "count:mxlx=none");
        s.list("/api/report/special/line", "account_month_lines").by("year");
        s.list("/api/report/zh", "account_reports");
        s.list("/api/report/zhlsdt", "account_pay_reports");
        s.list("/api/report/sm", "realname_reports").by("scope");
        s.list("/api/guarantee/list", "guarantees").search("key", "project_name");
        s.detail("/api/guarantee", "guarantees", "guarantee_id>id");
        s.list("/api/guarantee/detail/list", "guarantee_details").by("guarantee_id");
        s.detail("/api/guarantee/detail", "guarantee_details", "detail_id>id");
        s.list("/api/margin/list", "margins").search("key", "recipnam");
        s.detail("/api/margin", "guarantees", "guarantee_id>id");
        s.detail("/api/margin/detail", "margins", "detail_id>id");
        s.counts("/api/report/guarantee", "guarantees").out("paid", "sum:paid").out("surplus", "sum:surplus")
                .out("refund", "sum:refund");
        s.list("/api/report/guarantee/line", "guarantee_lines").by("year");
    }

    private static void misc(BackendServer s) {
        Store st = s.store();
        BackendServer.Handler upload = r -> {
            String name = r.get("file_name").isEmpty() ? r.path.replace('/', '_') + ".jpg" : r.get("file_name");
            if (!r.files.isEmpty()) {
                String part = r.files.values().iterator().next();
                return Reply.ok("上传成功", store(st, part.replaceAll(":\\d+$", ""), part));
            }
            r.need("file_b64");
            return Reply.ok("上传成功", store(st, name, r.get("file_b64")));
        };
        for (String p : new String[]{"/api/file/upload", "/api/contract/upload", "/api/vero/upload",
                "/api/project/source/image/upload", "/api/complaint/attach"}) {
            s.route(p, upload);
        }
        s.list("/api/yzg/file/list", "files").by("state", "category").search("key", "name");
        s.insert("/api/yzg/file/add", "files").need("name", "attachment_ids", "category").set("state", "enable")
                .stamp("create_date").code(1);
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
                for (String id : r.get("file_ids").split(",")) {
                    JsonObject f = st.find("files", "id", id.trim());
                    if (f != null) {
                        st.remove("files", f);
                    }
                }
            }
            return Reply.ok("删除成功", null);
        });
        s.list("/api/material_name", "materials");
        s.list("/api/material_attribute", "material_attrs").by("material_id");
        s.list("/api/material_order_list", "material_orders");
        s.insert("/api/material_order", "material_orders").need("order_name", "order_lines")
                .map("order_lines>order_line").stamp("order_date");
        s.list("/api/stat_material", "material_stats").by("month");
        s.list("/api/stat_material_detail", "material_stats").by("month", "material_id");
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

    private static JsonObject memberWrite(Store st, Req r, String photoParam) {
        r.need("projectwork_id");
        if (photoParam != null) {
            r.need(photoParam);
        }
        int n = 0;
        synchronized (st) {
            for (JsonObject d : st.table("member_devices")) {
                if (Store.str(d, "projectwork_id").equals(r.get("projectwork_id"))) {
                    d.addProperty("status", "1");
                    n++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", n > 0 ? 0 : 1);
        o.addProperty("msg", n > 0 ? "已下发到" + n + "台设备" : "该人员没有关联设备");
        return Reply.ok("成功", o);
    }

    /** Keeps an uploaded file's record (not its bytes) and answers its id and url. */
    private static JsonObject store(Store st, String name, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("name", name);
        a.addProperty("size", content.length());
        synchronized (st) {
            st.insert("attachments", a);
            a.addProperty("url", "/uploads/" + a.get("id").getAsString() + "/" + name);
        }
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("url", a.get("url"));
        return o;
    }

    private static void punch(Store st, String workerId, String checkType) {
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
        }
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

    /** Rows of a table in the caller's city, optionally only those with field=value. */
    private static String count(Store st, Req r, String table, String cond) {
        int n = 0;
        for (JsonObject o : st.rows(table)) {
            if (Route.ownCity(r, o) && (cond == null || Store.str(o, cond.split("=")[0]).equals(cond.split("=")[1]))) {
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

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
