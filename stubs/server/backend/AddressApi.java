// Backend replacement: shipping addresses (list, save, delete), the district tree that the address form picks
// from (province, city, district) and handing an address to a points-mall order that waits for one.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AddressApi {
    private AddressApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // choseCity: the districts under cid ("0": the provinces); isx "0" marks one with none under it
        s.route("Api/Company/getCategoryDistrict", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.list("districts")) {
                JsonObject d = e.getAsJsonObject();
                if (DetailApi.text(d, "parentid").equals(r.get("cid", "0"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("city_id", DetailApi.text(d, "id"));
                    m.put("city_name", DetailApi.text(d, "name"));
                    m.put("isx", st.find("districts", "parentid", DetailApi.text(d, "id")) == null ? "0" : "1");
                    list.add(m);
                }
            }
            return Replies.ok(list);
        });
        // addressData: the user's addresses, the default first, with the names of their districts
        s.route("Api/Personal/guAddress", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject a : mine(st, user)) {
                List<String> names = names(st, DetailApi.text(a, "pcdt"));
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"address_id", "pcdt"}) {
                    m.put(k, DetailApi.text(a, k));
                }
                String[] levels = {"province_cn", "city_cn", "district_cn", "twon_cn"};
                for (int i = 0; i < levels.length; i++) {
                    m.put(levels[i], names != null && i < names.size() ? names.get(i) : "");
                }
                m.put("address_cn", names == null ? "" : String.join("", names) + DetailApi.text(a, "address"));
                for (String k : new String[]{"consignee", "mobile", "address", "is_default"}) {
                    m.put(k, DetailApi.text(a, k));
                }
                if (DetailApi.text(a, "is_default").equals("1")) {
                    list.add(0, m);
                } else {
                    list.add(m);
                }
            }
            return Replies.ok(list);
        });
        // editAddress: a new address, or with address_id one of the user's own; a default one unsets the others
        s.route("Api/Personal/sauAddress", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (r.get("consignee", "").trim().isEmpty()) {
                return Replies.fail("请填写收货人姓名");
            }
            if (!r.get("mobile", "").trim().matches("1\\d{10}")) {
                return Replies.fail("请填写正确的手机号");
            }
            if (names(st, r.get("pcdt", "")) == null) {
                return Replies.fail("请选择所在地区");
            }
            if (r.get("address", "").trim().isEmpty()) {
                return Replies.fail("请填写详细地址");
            }
            JsonObject a;
            if (r.get("address_id") != null) {
                a = own(st, user, r.get("address_id"));
                if (a == null) {
                    return Replies.fail("地址不存在");
                }
            } else {
                a = new JsonObject();
                a.addProperty("address_id", String.valueOf(st.nextId("addresses", "address_id")));
                a.addProperty("uid", DetailApi.text(user, "userid"));
                st.list("addresses").add(a);
            }
            boolean isDefault = "1".equals(r.get("is_default"));
            if (isDefault) {
                for (JsonObject other : mine(st, user)) {
                    other.addProperty("is_default", "0");
                }
            }
            a.addProperty("consignee", r.get("consignee").trim());
            a.addProperty("mobile", r.get("mobile").trim());
            a.addProperty("pcdt", r.get("pcdt"));
            a.addProperty("address", r.get("address").trim());
            a.addProperty("is_default", isDefault ? "1" : "0");
            return Replies.of(1, "保存成功", null);
        });
        s.route("Api/Personal/deluAddress", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject a = own(st, user, r.get("address_id", ""));
            if (a == null) {
                return Replies.fail("地址不存在");
            }
            st.list("addresses").remove(a);
            return Replies.of(1, "删除成功", null);
        });
        // saveShop: the chosen address goes to the user's points-mall order (gid) that waits for one
        s.route("Api/Personal/ugExchange", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject order = st.find("exchange_orders", "id", r.get("gid", ""));
            if (order == null || !DetailApi.text(order, "uid").equals(DetailApi.text(user, "userid"))) {
                return Replies.fail("订单不存在");
            }
            if (!DetailApi.text(order, "address_id").isEmpty()) {
                return Replies.fail("该订单已提交");
            }
            JsonObject a = own(st, user, r.get("address_id", ""));
            if (a == null) {
                return Replies.fail("请选择收货地址");
            }
            order.addProperty("address_id", DetailApi.text(a, "address_id"));
            order.addProperty("address", String.join("", names(st, DetailApi.text(a, "pcdt"))) + DetailApi.text(a, "address")
                    + " " + DetailApi.text(a, "consignee") + " " + DetailApi.text(a, "mobile"));
            order.addProperty("reason", r.get("reason", ""));
            return Replies.of(1, "提交成功", null);
        });
    }

    private static List<JsonObject> mine(Store st, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("addresses")) {
            if (DetailApi.text(e.getAsJsonObject(), "uid").equals(DetailApi.text(user, "userid"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject own(Store st, JsonObject user, String id) {
        JsonObject a = st.find("addresses", "address_id", id);
        return a != null && DetailApi.text(a, "uid").equals(DetailApi.text(user, "userid")) ? a : null;
    }

    /**
     * The names along a chosen district path ("1,101,10101," as ChoseCityActivity joins it), or null unless
     * each id is under the one before it and the last has none under it.
     */
    static List<String> names(Store st, String pcdt) {
        List<String> names = new ArrayList<>();
        String parent = "0";
        for (String id : pcdt.split(",")) {
            JsonObject d = id.trim().isEmpty() ? null : st.find("districts", "id", id.trim());
            if (d == null || !DetailApi.text(d, "parentid").equals(parent)) {
                return null;
            }
            names.add(DetailApi.text(d, "name"));
            parent = DetailApi.text(d, "id");
        }
        return names.isEmpty() || st.find("districts", "parentid", parent) != null ? null : names;
    }
}
