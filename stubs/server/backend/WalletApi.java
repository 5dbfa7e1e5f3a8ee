// Backend replacement: the wallet (balance, withdrawals against the pay password, the money ledger, WeChat
// binding for withdrawals, pay passwords set by SMS code or changed), points (职豆: the sign-in cycle, point
// tasks, the points ledger, the mall and explanation pages) and the task tab's list with its filters.
// A user's balance and points are the user record's user_money and user_point.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.DetailApi.now;

final class WalletApi {
    /** Rows a page of the money ledger or the task list holds. */
    static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private WalletApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        String base = s.settings.values.get("api_base_url");
        s.route("Api/Wallet/index", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject conf = st.object("wallet_config");
            String min = money(conf.get("min_money").getAsString());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_money", money(user.get("user_money").getAsString()));
            d.put("min_money", min);
            d.put("min_money_cn", "最低提现" + min + "元");
            d.put("fee", "提现手续费" + conf.get("fee_rate").getAsString() + "%");
            d.put("is_paypwd", payPassword(st, user) != null ? 1 : 0);
            d.put("is_audit", "1".equals(DetailApi.text(user, "authentication")) ? 1 : 0);
            d.put("wx_bind", wxBind(st, user) != null ? 1 : 0);
            return Replies.ok(d);
        });
        s.route("Api/Wallet/guWalletLog", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            List<JsonObject> mine = newestFirst(mine(st, "wallet_log", user));
            BigDecimal income = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject e : mine) {
                boolean in = "1".equals(DetailApi.text(e, "operate"));
                if (in) {
                    income = income.add(new BigDecimal(DetailApi.text(e, "money")));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("htype_cn", DetailApi.text(e, "htype_cn"));
                row.put("addtime", time(e));
                row.put("operate", DetailApi.text(e, "operate"));
                row.put("money", (in ? "+" : "-") + money(DetailApi.text(e, "money")));
                rows.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total_amount", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("list", page(rows, r.get("p", "1")));
            return Replies.ok(d);
        });
        // wll: to WeChat (type 2) once verified, bound and with a pay password; a wrong password answers 203
        s.route("Api/Wallet/withdrawals", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (!"2".equals(r.get("type"))) {
                return Replies.fail("暂不支持该提现方式");
            }
            if (!"1".equals(DetailApi.text(user, "authentication"))) {
                return Replies.fail("请先完成实名认证");
            }
            if (wxBind(st, user) == null) {
                return Replies.fail("请先绑定微信");
            }
            JsonObject pwd = payPassword(st, user);
            if (pwd == null) {
                return Replies.fail("请先设置支付密码");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.get("money", "")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                return Replies.fail("请输入提现金额");
            }
            JsonObject conf = st.object("wallet_config");
            BigDecimal min = new BigDecimal(conf.get("min_money").getAsString());
            BigDecimal balance = new BigDecimal(user.get("user_money").getAsString());
            if (amount.compareTo(min) < 0) {
                return Replies.fail("最低提现" + money(min.toPlainString()) + "元");
            }
            if (amount.compareTo(balance) > 0) {
                return Replies.fail("余额不足");
            }
            if (!BackendServer.md5(r.get("paypass", "")).equals(DetailApi.text(pwd, "paypass"))) {
                return Replies.of(203, "支付密码错误", null);
            }
            BigDecimal fee = amount.multiply(new BigDecimal(conf.get("fee_rate").getAsString()))
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            JsonObject w = new JsonObject();
            w.addProperty("id", String.valueOf(st.nextId("withdrawals", "id")));
            w.addProperty("userid", DetailApi.text(user, "userid"));
            w.addProperty("money", amount.toPlainString());
            w.addProperty("fee", fee.toPlainString());
            w.addProperty("openid", DetailApi.text(wxBind(st, user), "openid"));
            w.addProperty("status", "0");
            w.addProperty("addtime", String.valueOf(now()));
            st.list("withdrawals").add(w);
            addMoney(st, user, "提现", amount.negate());
            return Replies.of(1, "提现申请已提交", null);
        });
        // bindWx: the openid the sign-in stand-in gave, one account per WeChat
        s.route("Api/member/binding_wx", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String openid = r.get("openid", "");
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (openid.isEmpty()) {
                return Replies.fail("微信授权失败");
            }
            JsonObject other = st.find("wx_binds", "openid", openid);
            if (other != null && !DetailApi.text(other, "userid").equals(DetailApi.text(user, "userid"))) {
                return Replies.fail("该微信已绑定其他账号");
            }
            JsonObject bind = wxBind(st, user);
            if (bind == null) {
                bind = new JsonObject();
                bind.addProperty("userid", DetailApi.text(user, "userid"));
                st.list("wx_binds").add(bind);
            }
            bind.addProperty("openid", openid);
            return Replies.of(1, "绑定成功", null);
        });
        // sendCodePay: a code to the signed-in user's own number
        s.route("Api/member/reg_send_sms", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            st.issueCode(DetailApi.text(user, "mobile"), "paypwd_" + r.get("sms_type", ""));
            return Replies.of(1, "验证码已发送", null);
        });
        // wPwd: a wrong or spent code answers 201 (the app goes back for a new one)
        s.route("Api/Wallet/setpaypass", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String pass = r.get("paypass", "");
            if (!pass.matches("\\d{6}")) {
                return Replies.fail("支付密码为六位数字");
            }
            if (!pass.equals(r.get("paypass_again"))) {
                return Replies.fail("两次输入密码不一致");
            }
            if (!st.useCode(DetailApi.text(user, "mobile"), "paypwd_editpwd", r.get("mobile_vcode"))) {
                return Replies.of(201, "验证码错误，请重新获取", null);
            }
            setPayPassword(st, user, pass);
            return Replies.of(1, "支付密码设置成功", null);
        });
        // updatePayPwd: a wrong old password answers 202 (the app starts over)
        s.route("Api/Wallet/upPayPass", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject pwd = payPassword(st, user);
            if (pwd == null) {
                return Replies.fail("请先设置支付密码");
            }
            if (!BackendServer.md5(r.get("usedpass", "")).equals(DetailApi.text(pwd, "paypass"))) {
                return Replies.of(202, "原支付密码错误", null);
            }
            if (!r.get("newpass", "").matches("\\d{6}")) {
                return Replies.fail("支付密码为六位数字");
            }
            setPayPassword(st, user, r.get("newpass"));
            return Replies.of(1, "修改成功", null);
        });

        // task_sign: a guest gets the page with nothing signed or done
        s.route("Api/Systemtask/user_points_task", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            LocalDate today = LocalDate.now(ZONE);
            Map<String, Object> d = new LinkedHashMap<>();
            List<Map<String, Object>> notices = new ArrayList<>();
            for (JsonElement e : st.list("score_notices")) {
                notices.add(one("title", DetailApi.text(e.getAsJsonObject(), "title")));
            }
            d.put("notice", notices);
            JsonObject mall = st.object("score_mall");
            d.put("mall_status", DetailApi.text(mall, "status"));
            d.put("mall_url", base + DetailApi.text(mall, "path") + sessionQuery(r, user));
            int streak = user == null ? 0 : streak(st, user, today);
            boolean signed = user != null && signed(st, user, today);
            int todayIndex = cycleIndex(streak, signed);
            List<Map<String, Object>> grid = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("day", i + 1);
                day.put("is_day", i == todayIndex ? 1 : 0);
                day.put("date", today.plusDays(i - todayIndex).format(DateTimeFormatter.ofPattern("MM.dd")));
                day.put("is_sign", i < todayIndex || (i == todayIndex && signed) ? 1 : 0);
                day.put("points", signPoints(st, i));
                grid.add(day);
            }
            d.put("sign_task", grid);
            List<Map<String, Object>> daily = new ArrayList<>();
            List<Map<String, Object>> once = new ArrayList<>();
            for (JsonElement e : st.list("point_tasks")) {
                JsonObject t = e.getAsJsonObject();
                boolean isDaily = "today".equals(DetailApi.text(t, "kind"));
                int done = user == null ? 0 : done(st, user, DetailApi.text(t, "t_alias"), isDaily ? today : null);
                int times = isDaily ? Integer.parseInt(DetailApi.text(t, "times")) : 1;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"id", "title", "points", "t_alias", "img", "unit", "buttxt"}) {
                    row.put(k, DetailApi.text(t, k));
                }
                if (isDaily) {
                    row.put("times", DetailApi.text(t, "times"));
                    row.put("done_count", Math.min(done, times));
                }
                row.put("is_dis", done >= times ? 1 : 0);
                (isDaily ? daily : once).add(row);
            }
            d.put("today_task", daily);
            d.put("one_task", once);
            int todayPoints = 0;
            if (user != null) {
                for (JsonObject e : mine(st, "points_log", user)) {
                    if ("1".equals(DetailApi.text(e, "operate")) && day(e).equals(today)) {
                        todayPoints += Integer.parseInt(DetailApi.text(e, "points"));
                    }
                }
            }
            d.put("today_point", String.valueOf(todayPoints));
            d.put("total_points", user == null ? "0" : DetailApi.text(user, "user_point"));
            d.put("today_count", String.valueOf(streak));
            d.put("user_money", user == null ? "0.00" : money(DetailApi.text(user, "user_money")));
            d.put("invit_url", base + "index.php?m=Mobile&c=Points&a=invite" + sessionQuery(r, user));
            d.put("pointexp_url", base + "index.php?m=Mobile&c=Points&a=explain");
            d.put("today_sign", signed ? 1 : 0);
            List<Map<String, Object>> ads = new ArrayList<>();
            for (JsonElement e : st.list("score_ads")) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("content", DetailApi.text(a, "content"));
                ad.put("explain_type", DetailApi.text(a, "explain_type"));
                ad.put("url", DetailApi.text(a, "url").isEmpty() || DetailApi.text(a, "url").startsWith("http") ? DetailApi.text(a, "url") : base + DetailApi.text(a, "url"));
                ad.put("aid", DetailApi.text(a, "aid"));
                ads.add(ad);
            }
            d.put("adcenter", ads);
            return Replies.ok(d);
        });
        // sign: once a day; the points of the day's place in the seven-day cycle
        s.route("Api/Systemtask/sign_in", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            LocalDate today = LocalDate.now(ZONE);
            if (signed(st, user, today)) {
                return Replies.fail("今日已签到");
            }
            int points = signPoints(st, cycleIndex(streak(st, user, today), false));
            JsonObject rec = new JsonObject();
            rec.addProperty("userid", DetailApi.text(user, "userid"));
            rec.addProperty("date", today.toString());
            st.list("sign_records").add(rec);
            addPoints(st, user, "签到", points);
            return Replies.of(1, "签到成功，获得" + points + "职豆", null);
        });
        s.route("Api/Systemtask/get_handsel_list", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject e : newestFirst(mine(st, "points_log", user))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("htype_cn", DetailApi.text(e, "htype_cn"));
                row.put("addtime", time(e));
                row.put("operate", DetailApi.text(e, "operate"));
                row.put("points", DetailApi.text(e, "points"));
                rows.add(row);
            }
            return Replies.ok(rows);
        });
        s.page("mall/index/index", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            StringBuilder body = new StringBuilder();
            if (user != null) {
                body.append("<p>我的职豆：").append(DetailApi.text(user, "user_point")).append("</p>");
            }
            for (JsonElement e : st.list("mall_goods")) {
                JsonObject g = e.getAsJsonObject();
                body.append("<div class=\"goods\"><h3>").append(DetailApi.text(g, "title")).append("</h3><p>")
                        .append(DetailApi.text(g, "points")).append("职豆</p></div>");
            }
            return PageApi.page("积分商城", body.toString());
        });
        s.page("Mobile/Points/explain", r -> {
            StringBuilder body = new StringBuilder("<h3>签到</h3><p>连续签到七天为一轮，第1至7天依次获得");
            for (int i = 0; i < 7; i++) {
                body.append(i == 0 ? "" : "、").append(signPoints(st, i));
            }
            body.append("职豆，中断后从第1天重新开始。</p><h3>任务</h3>");
            for (JsonElement e : st.list("point_tasks")) {
                JsonObject t = e.getAsJsonObject();
                body.append("<p>").append(DetailApi.text(t, "title")).append("：+").append(DetailApi.text(t, "points")).append(DetailApi.text(t, "unit")).append("</p>");
            }
            return PageApi.page("职豆说明", body.toString());
        });
        s.page("Mobile/Points/invite", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            return PageApi.page("邀请好友", user == null ? "<p>请先登录</p>"
                    : "<p>我的邀请码：" + DetailApi.text(user, "userid") + "</p><p>好友注册时填写邀请码，您即可获得职豆奖励。</p>");
        });

        // the task tab's filters (jobAllSearch; JobSearchApi adds the offline and new-media ones) and list (taskAllSearch):
        // type_id, sort 1 newest / 2 highest pay, search
        s.route("Api/index/get_job_search", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            addTaskFilters(st, d);
            JobSearchApi.addJobFilters(st, r, d);
            return Replies.ok(d);
        });
        s.route("Api/index/get_jobs_task_list", r -> {
            String type = r.get("type_id", "");
            String search = r.get("search", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if ((type.isEmpty() || type.equals(DetailApi.text(t, "category"))) && DetailApi.text(t, "jobs_name").contains(search)) {
                    found.add(t);
                }
            }
            Comparator<JsonObject> order = "2".equals(r.get("sort"))
                    ? Comparator.comparing((JsonObject t) -> new BigDecimal(DetailApi.text(t, "datewage"))).reversed()
                    : Comparator.comparing((JsonObject t) -> Long.parseLong(DetailApi.text(t, "addtime"))).reversed();
            found.sort(order);
            List<Map<String, Object>> rows = new ArrayList<>();
            long now = now();
            for (JsonObject t : found) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"id", "uid", "jobs_name", "nature", "datewage", "unit", "category", "category_cn"}) {
                    row.put(k, DetailApi.text(t, k));
                }
                row.put("adtype", "1");
                row.put("prop", DetailApi.text(t, "prop"));
                long added = Long.parseLong(DetailApi.text(t, "addtime"));
                row.put("refresh", now - added < 3 * 86400 ? "1" : "0");
                row.put("refreshtime", date(added, "yyyy-MM-dd") + "更新");
                row.put("stoptime", date(Long.parseLong(DetailApi.text(t, "stoptime")), "MM-dd"));
                JsonObject company = st.find("companies", "uid", DetailApi.text(t, "uid"));
                row.put("audit_type", company == null ? "" : DetailApi.text(company, "audit_type"));
                row.put("short_name", company == null ? "" : DetailApi.text(company, "short_name"));
                rows.add(row);
            }
            return Replies.ok(page(rows, r.get("p", "1")));
        });
    }

    /** The task tab's filter groups, for any reply of get_job_search. */
    static void addTaskFilters(Store st, Map<String, Object> data) {
        data.put("task_type", st.list("task_types"));
        data.put("task_sort", st.list("task_sorts"));
    }

    /** Credits (or, negative, debits) the user's balance and writes the money ledger. */
    static void addMoney(Store st, JsonObject user, String what, BigDecimal amount) {
        synchronized (st) {
            BigDecimal balance = new BigDecimal(user.get("user_money").getAsString()).add(amount);
            user.addProperty("user_money", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(st.nextId("wallet_log", "id")));
            e.addProperty("userid", DetailApi.text(user, "userid"));
            e.addProperty("htype_cn", what);
            e.addProperty("operate", amount.signum() < 0 ? "2" : "1");
            e.addProperty("money", amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
            e.addProperty("addtime", String.valueOf(now()));
            st.list("wallet_log").add(e);
        }
    }

    /** Adds (or, negative, takes) points and writes the points ledger. */
    static void addPoints(Store st, JsonObject user, String what, int points) {
        synchronized (st) {
            user.addProperty("user_point", String.valueOf(Integer.parseInt(DetailApi.text(user, "user_point")) + points));
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(st.nextId("points_log", "id")));
            e.addProperty("userid", DetailApi.text(user, "userid"));
            e.addProperty("htype_cn", what);
            e.addProperty("operate", points < 0 ? "2" : "1");
            e.addProperty("points", String.valueOf(Math.abs(points)));
            e.addProperty("addtime", String.valueOf(now()));
            st.list("points_log").add(e);
        }
    }

    /** How often the user did a point task (on that day, or ever when day is null), from the stored records. */
    private static int done(Store st, JsonObject user, String alias, LocalDate day) {
        String uid = DetailApi.text(user, "userid");
        switch (alias) {
            case "sign":
                return signed(st, user, day) ? 1 : 0;
            case "login":
            case "reg":
                return 1;
            case "upload_avatar":
                return DetailApi.text(user, "avatars").isEmpty() ? 0 : 1;
            case "authentication":
                return "1".equals(DetailApi.text(user, "authentication")) ? 1 : 0;
            case "submit_resume":
            case "first_job":
                return count(st, "applications", "uid", uid, day);
            case "fbjzgl":
                return count(st, "articles", "uid", uid, day);
            default:
                return 0;
        }
    }

    private static int count(Store st, String list, String key, String uid, LocalDate day) {
        int n = 0;
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(DetailApi.text(o, key)) && (day == null || day(o).equals(day))) {
                n++;
            }
        }
        return n;
    }

    /** Days signed in a row, up to today when signed today, else up to yesterday. */
    private static int streak(Store st, JsonObject user, LocalDate today) {
        LocalDate d = signed(st, user, today) ? today : today.minusDays(1);
        int n = 0;
        while (signed(st, user, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Today's place (0 to 6) in the seven-day cycle. */
    private static int cycleIndex(int streak, boolean signedToday) {
        return signedToday ? (streak - 1) % 7 : streak % 7;
    }

    private static boolean signed(Store st, JsonObject user, LocalDate day) {
        for (JsonElement e : st.list("sign_records")) {
            JsonObject o = e.getAsJsonObject();
            if (DetailApi.text(o, "userid").equals(DetailApi.text(user, "userid")) && DetailApi.text(o, "date").equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    private static int signPoints(Store st, int index) {
        return st.list("sign_points").get(index).getAsInt();
    }

    private static JsonObject payPassword(Store st, JsonObject user) {
        return st.find("pay_passwords", "userid", DetailApi.text(user, "userid"));
    }

    private static void setPayPassword(Store st, JsonObject user, String pass) {
        JsonObject pwd = payPassword(st, user);
        if (pwd == null) {
            pwd = new JsonObject();
            pwd.addProperty("userid", DetailApi.text(user, "userid"));
            st.list("pay_passwords").add(pwd);
        }
        pwd.addProperty("paypass", BackendServer.md5(pass));
    }

    private static JsonObject wxBind(Store st, JsonObject user) {
        return st.find("wx_binds", "userid", DetailApi.text(user, "userid"));
    }

    private static String sessionQuery(BackendServer.Request r, JsonObject user) {
        return user == null ? "" : "&token=" + r.get("token") + "&session_id=" + r.get("session_id");
    }

    private static List<JsonObject> mine(Store st, String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            if (DetailApi.text(e.getAsJsonObject(), "userid").equals(DetailApi.text(user, "userid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject e) -> Long.parseLong(DetailApi.text(e, "addtime")))
                .thenComparing(e -> Integer.parseInt(DetailApi.text(e, "id"))).reversed());
        return rows;
    }

    private static <T> List<T> page(List<T> rows, String p) {
        int from = (Math.max(1, Integer.parseInt(p)) - 1) * PAGE;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static String money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static LocalDate day(JsonObject o) {
        return Instant.ofEpochSecond(Long.parseLong(DetailApi.text(o, "addtime"))).atZone(ZONE).toLocalDate();
    }

    private static String time(JsonObject o) {
        return date(Long.parseLong(DetailApi.text(o, "addtime")), "yyyy-MM-dd HH:mm");
    }

    private static String date(long seconds, String pattern) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).format(DateTimeFormatter.ofPattern(pattern));
    }
}
