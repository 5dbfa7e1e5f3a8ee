// Backend replacement: strategy articles (兼职攻略): categories, lists and search with their hot words,
// details and the article page, likes, shares, comments and replies with their likes, comment reports,
// tips paid in points, uploads, publishing, editing and deleting one's own articles, and the jobs
// recommended beside an article, with the count of taps on them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static backend.DetailApi.uid;

/**
 * Registers request handlers on the server that serve strategy articles straight from JSON lists
 * in the shared Store: category and article lists with search and hot words, details and a plain
 * article page, likes, comments and threaded replies, point tips, and publishing, editing, listing
 * and deleting one's own articles. Handlers change those JSON objects in place, keeping counters
 * such as likes, click and support as decimal strings that num reads back. Lists are cut into
 * pages of ten by slice. recommendForArticle, called from DetailApi, picks the newest jobs of each
 * kind.
 */
final class ArticleApi {
    /** Cards or comments a page holds. */
    static final int PAGE = 10;
    /** Comments a detail shows under 热门评论. */
    static final int HOT_COMMENTS = 3;
    /** Hot search words shown. */
    static final int HOT_WORDS = 8;
    /** Recommended jobs of each kind beside an article. */
    static final int RECOMMEND_EACH = 2;
    /** Longest comment accepted, as the comment screen counts. */
    static final int COMMENT_MAX = 200;

    private ArticleApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        String base = s.settings.values.get("api_base_url");

        s.route("Api/article/uArtCate", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st.list("article_categories")) {
                JsonObject c = e.getAsJsonObject();
                out.add(map("cid", DetailApi.text(c, "cid"), "pid", DetailApi.text(c, "pid"), "cname", DetailApi.text(c, "cname")));
            }
            return Replies.ok(out);
        });
        // sort 0 综合 (most read), 1 最新, 2 点赞最多; a keyword matches title or content and counts
        // toward the hot words; type_id 0 is every category. Page 1 of an unsearched list carries the
        // ads placed there.
        s.route("Api/Article/get_article_list", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String keyword = r.get("keyword", "").trim();
            String type = r.get("type_id", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("articles")) {
                JsonObject a = e.getAsJsonObject();
                boolean inType = type.isEmpty() || type.equals("0") || DetailApi.text(a, "cid").equals(type);
                boolean hit = keyword.isEmpty() || DetailApi.text(a, "title").contains(keyword) || DetailApi.text(a, "content").contains(keyword);
                if (DetailApi.text(a, "audit").equals("1") && inType && hit) {
                    found.add(a);
                }
            }
            if (!keyword.isEmpty()) {
                countSearch(st, keyword);
            }
            found.sort(order(r.get("sort", "0")));
            int p = page(r);
            List<Map<String, Object>> cards = new ArrayList<>();
            for (JsonObject a : slice(found, p)) {
                cards.add(card(st, a, user));
            }
            if (keyword.isEmpty() && p == 1) {
                for (JsonElement e : st.list("article_ads")) {
                    JsonObject ad = e.getAsJsonObject();
                    if (DetailApi.text(ad, "cid").equals("0") || DetailApi.text(ad, "cid").equals(type)) {
                        cards.add(Math.min(ad.get("position").getAsInt(), cards.size()), adCard(ad));
                    }
                }
            }
            return Replies.ok(map("count", String.valueOf(found.size()), "list", cards));
        });
        s.route("Api/index/search_hot", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : st.list("article_search_words")) {
                words.add(e.getAsJsonObject());
            }
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject w : words.subList(0, Math.min(HOT_WORDS, words.size()))) {
                out.add(map("w_word", DetailApi.text(w, "word"), "bind_word", "", "position", "", "is_adv", "0", "jobs_id", "", "jtype", ""));
            }
            return Replies.ok(out);
        });
        s.page("Mobile/Article/show", r -> {
            JsonObject a = st.find("articles", "id", r.get("id", ""));
            if (a == null) {
                return PageApi.page("兼职攻略", "<p>文章不存在</p>");
            }
            return PageApi.page(DetailApi.text(a, "title"), "<h2>" + DetailApi.text(a, "title") + "</h2><p>" + authorName(st, DetailApi.text(a, "uid"))
                    + " · " + date(DetailApi.text(a, "addtime"), "yyyy-MM-dd") + "</p><p>" + DetailApi.text(a, "content") + "</p>");
        });
        // a reader's view of an approved article: each view counts
        s.route("Api/Article/article_info", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            JsonObject a = st.find("articles", "id", r.get("aid", ""));
            if (a == null || !DetailApi.text(a, "audit").equals("1")) {
                return Replies.fail("文章不存在");
            }
            a.addProperty("click", String.valueOf(num(a, "click") + 1));
            return Replies.ok(detail(st, base, a, user));
        });
        s.route("Api/article/guArtInfo", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            JsonObject a = own(st, user, r.get("aid"));
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "文章不存在");
            }
            return Replies.ok(detail(st, base, a, user));
        });
        // is_likes is the state the user saw: 1 takes the like back, otherwise it likes
        s.route("Api/Article/article_likes", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject a = st.find("articles", "id", r.get("aid", ""));
            if (a == null || !DetailApi.text(a, "audit").equals("1")) {
                return Replies.fail("文章不存在");
            }
            boolean like = !"1".equals(r.get("is_likes"));
            if (toggle(st.list("article_likes"), "aid", DetailApi.text(a, "id"), uid(user), like)) {
                a.addProperty("likes", String.valueOf(num(a, "likes") + (like ? 1 : -1)));
            }
            return Replies.of(1, like ? "点赞成功" : "已取消点赞", map("is_likes", like ? 1 : 0));
        });
        // fid empty or 0: a comment on the article; otherwise a reply in the thread of comment fid,
        // to comment pid, naming user related_id (or rid, as the comment screen sends it)
        s.route("api/Article/addcommnet", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject a = st.find("articles", "id", r.get("aid", ""));
            if (a == null || !DetailApi.text(a, "audit").equals("1")) {
                return Replies.fail("文章不存在");
            }
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return Replies.fail("请输入内容");
            }
            if (content.length() > COMMENT_MAX) {
                return Replies.fail("评论不能超过" + COMMENT_MAX + "字");
            }
            String fid = blankToZero(r.get("fid"));
            String pid = fid;
            String related = blankToZero(r.get("related_id", r.get("rid")));
            if (!fid.equals("0")) {
                JsonObject thread = st.find("article_comments", "id", fid);
                if (thread == null || !DetailApi.text(thread, "aid").equals(DetailApi.text(a, "id")) || !DetailApi.text(thread, "fid").equals("0")) {
                    return Replies.fail("评论不存在");
                }
                JsonObject to = st.find("article_comments", "id", blankToZero(r.get("pid")));
                if (to != null && DetailApi.text(to, "aid").equals(DetailApi.text(a, "id"))) {
                    pid = DetailApi.text(to, "id");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(st.nextId("article_comments", "id")));
            c.addProperty("aid", DetailApi.text(a, "id"));
            c.addProperty("uid", uid(user));
            c.addProperty("fid", fid);
            c.addProperty("pid", pid);
            c.addProperty("related_id", related);
            c.addProperty("content", content);
            c.addProperty("support", "0");
            c.addProperty("addtime", String.valueOf(DetailApi.now()));
            st.list("article_comments").add(c);
            return Replies.of(1, fid.equals("0") ? "评论成功" : "回复成功", null);
        });
        // is_support is the state the user saw: 1 takes the like back, otherwise it likes
        s.route("api/Article/comemnetlike", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject c = st.find("article_comments", "id", r.get("id", ""));
            if (c == null) {
                return Replies.fail("评论不存在");
            }
            boolean like = !"1".equals(r.get("is_support"));
            if (toggle(st.list("article_comment_likes"), "cid", DetailApi.text(c, "id"), uid(user), like)) {
                c.addProperty("support", String.valueOf(num(c, "support") + (like ? 1 : -1)));
            }
            return Replies.of(1, like ? "点赞成功" : "已取消点赞", map("is_support", like ? 1 : 0));
        });
        // sort 1 热门 (most liked), 2 最新
        s.route("api/Article/getcommnet", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            List<JsonObject> threads = threads(st, r.get("aid", ""), "2".equals(r.get("sort")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject c : slice(threads, page(r))) {
                out.add(comment(st, c, user));
            }
            return Replies.ok(map("list", out));
        });
        s.route("api/Article/getrewardconf", r -> {
            JsonObject conf = st.object("article_reward_config");
            List<Map<String, Object>> points = new ArrayList<>();
            for (JsonElement e : conf.getAsJsonArray("points")) {
                points.add(map("points", e.getAsInt()));
            }
            return Replies.ok(map("unit", DetailApi.text(conf, "unit"), "pointslist", points));
        });
        // a tip moves the reader's points (user_point) to the article's author
        s.route("api/Article/addreward", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject a = st.find("articles", "id", r.get("aid", ""));
            if (a == null || !DetailApi.text(a, "audit").equals("1")) {
                return Replies.fail("文章不存在");
            }
            if (!r.get("points", "").matches("\\d{1,9}") || Integer.parseInt(r.get("points")) <= 0) {
                return Replies.fail("请选择打赏");
            }
            int points = Integer.parseInt(r.get("points"));
            if (DetailApi.text(a, "uid").equals(uid(user))) {
                return Replies.fail("不能打赏自己的文章");
            }
            if (num(user, "user_point") < points) {
                return Replies.fail("职豆不足");
            }
            user.addProperty("user_point", String.valueOf(num(user, "user_point") - points));
            JsonObject author = st.find("users", "userid", DetailApi.text(a, "uid"));
            if (author != null) {
                author.addProperty("user_point", String.valueOf(num(author, "user_point") + points));
            }
            JsonObject tip = new JsonObject();
            tip.addProperty("aid", DetailApi.text(a, "id"));
            tip.addProperty("uid", uid(user));
            tip.addProperty("author", DetailApi.text(a, "uid"));
            tip.addProperty("points", String.valueOf(points));
            tip.addProperty("addtime", String.valueOf(DetailApi.now()));
            st.list("article_rewards").add(tip);
            return Replies.of(1, "打赏成功", null);
        });
        // a new article (aid empty) or an edit of one's own; either waits for review
        s.route("Api/article/uArtadd", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String aid = r.get("aid", "");
            JsonObject a = aid.isEmpty() ? null : own(st, user, aid);
            if (!aid.isEmpty() && a == null) {
                return Replies.fail("文章不存在");
            }
            JsonObject category = st.find("article_categories", "cid", r.get("type_id", ""));
            if (category == null) {
                return Replies.fail("请选择攻略类型");
            }
            String title = r.get("title", "").trim();
            String content = r.get("content", "").trim();
            if (title.isEmpty()) {
                return Replies.fail("请输入标题");
            }
            if (content.isEmpty()) {
                return Replies.fail("请输入攻略详情");
            }
            String img = r.get("small_img_name", "");
            JsonObject up = st.find("uploads", "save_name", img);
            boolean kept = a != null && !img.isEmpty() && img.equals(DetailApi.text(a, "small_img_name"));
            if (!kept && (up == null || !DetailApi.text(up, "uid").equals(uid(user)))) {
                return Replies.fail("请上传图片");
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", String.valueOf(st.nextId("articles", "id")));
                a.addProperty("uid", uid(user));
                a.addProperty("likes", "0");
                a.addProperty("click", "0");
                a.addProperty("addtime", String.valueOf(DetailApi.now()));
                st.list("articles").add(a);
            }
            a.addProperty("cid", DetailApi.text(category, "cid"));
            a.addProperty("title", title);
            a.addProperty("content", content);
            if (!kept) {
                a.addProperty("small_img", DetailApi.text(up, "show_path"));
                a.addProperty("small_img_name", img);
                a.addProperty("width", up.get("width").getAsInt());
                a.addProperty("height", up.get("height").getAsInt());
            }
            a.addProperty("audit", "0");
            a.remove("audit_note");
            return Replies.of(1, aid.isEmpty() ? "发布成功，请等待审核" : "修改成功，请等待审核", null);
        });
        s.route("Api/article/gArtedit", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            JsonObject a = own(st, user, r.get("aid"));
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "文章不存在");
            }
            JsonObject category = st.find("article_categories", "cid", DetailApi.text(a, "cid"));
            return Replies.ok(map("type_name", category == null ? "" : DetailApi.text(category, "cname"), "type_id", DetailApi.text(a, "cid"),
                    "title", DetailApi.text(a, "title"), "small_img", DetailApi.text(a, "small_img"), "content", DetailApi.text(a, "content"),
                    "small_img_name", DetailApi.text(a, "small_img_name")));
        });
        // one's own articles, newest first, whatever their review state
        s.route("Api/article/guArtList", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.list("articles")) {
                if (DetailApi.text(e.getAsJsonObject(), "uid").equals(uid(user))) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort(order("1"));
            List<Map<String, Object>> cards = new ArrayList<>();
            for (JsonObject a : slice(mine, page(r))) {
                cards.add(card(st, a, user));
            }
            return Replies.ok(map("count", String.valueOf(mine.size()), "list", cards));
        });
        s.route("Api/article/uArtdel", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            JsonObject a = own(st, user, r.get("aid"));
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "文章不存在");
            }
            st.list("articles").remove(a);
            List<String> gone = new ArrayList<>();
            for (Iterator<JsonElement> i = st.list("article_comments").iterator(); i.hasNext(); ) {
                JsonObject c = i.next().getAsJsonObject();
                if (DetailApi.text(c, "aid").equals(DetailApi.text(a, "id"))) {
                    gone.add(DetailApi.text(c, "id"));
                    i.remove();
                }
            }
            st.list("article_likes").asList().removeIf(e -> DetailApi.text(e.getAsJsonObject(), "aid").equals(DetailApi.text(a, "id")));
            st.list("article_comment_likes").asList().removeIf(e -> gone.contains(DetailApi.text(e.getAsJsonObject(), "cid")));
            return Replies.of(1, "删除成功", null);
        });
    }

    /** An article's detail: its page, counts and the user's relation to it, and its most liked comments. */
    private static Map<String, Object> detail(Store st, String base, JsonObject a, JsonObject user) {
        String audit = DetailApi.text(a, "audit");
        int rewards = 0;
        for (JsonElement e : st.list("article_rewards")) {
            rewards += DetailApi.text(e.getAsJsonObject(), "aid").equals(DetailApi.text(a, "id")) ? 1 : 0;
        }
        List<JsonObject> threads = threads(st, DetailApi.text(a, "id"), false);
        Map<String, Object> info = map("id", DetailApi.text(a, "id"), "title", DetailApi.text(a, "title"), "likes", DetailApi.text(a, "likes"),
                "reward_count", rewards, "comment_count", String.valueOf(threads.size()),
                "author_status", user != null && uid(user).equals(DetailApi.text(a, "uid")) ? 1 : 0,
                "is_likes", liked(st.list("article_likes"), "aid", DetailApi.text(a, "id"), user) ? 1 : 0,
                "is_display", Integer.parseInt(audit),
                "status_cn", audit.equals("1") ? "审核通过" : audit.equals("2") ? "审核未通过：" + DetailApi.text(a, "audit_note") : "审核中");
        List<Map<String, Object>> comments = new ArrayList<>();
        for (JsonObject c : threads.subList(0, Math.min(HOT_COMMENTS, threads.size()))) {
            comments.add(comment(st, c, user));
        }
        return map("url", pageUrl(base, a), "info", info, "comment_list", comments);
    }

    /** The top-level comments of an article, most liked first (newest first when newest). */
    private static List<JsonObject> threads(Store st, String aid, boolean newest) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("article_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (DetailApi.text(c, "aid").equals(aid) && DetailApi.text(c, "fid").equals("0")) {
                out.add(c);
            }
        }
        Comparator<JsonObject> latest = Comparator.comparingLong((JsonObject c) -> num(c, "addtime")).reversed();
        out.sort(newest ? latest : Comparator.comparingLong((JsonObject c) -> num(c, "support")).reversed().thenComparing(latest));
        return out;
    }

    /** A comment with its thread of replies, oldest first; is_replied once the article's author has replied. */
    private static Map<String, Object> comment(Store st, JsonObject c, JsonObject user) {
        JsonObject article = st.find("articles", "id", DetailApi.text(c, "aid"));
        List<Map<String, Object>> replies = new ArrayList<>();
        boolean authorReplied = false;
        for (JsonElement e : st.list("article_comments")) {
            JsonObject v = e.getAsJsonObject();
            if (DetailApi.text(v, "fid").equals(DetailApi.text(c, "id"))) {
                authorReplied |= article != null && DetailApi.text(v, "uid").equals(DetailApi.text(article, "uid"));
                replies.add(map("id", DetailApi.text(v, "id"), "aid", DetailApi.text(v, "aid"), "fid", DetailApi.text(v, "fid"), "author_id", DetailApi.text(v, "uid"),
                        "author", authorName(st, DetailApi.text(v, "uid")), "content", DetailApi.text(v, "content"),
                        "related_id", DetailApi.text(v, "related_id"), "related_name", authorName(st, DetailApi.text(v, "related_id"))));
            }
        }
        return map("id", DetailApi.text(c, "id"), "aid", DetailApi.text(c, "aid"), "author_id", DetailApi.text(c, "uid"), "avatars", avatar(st, DetailApi.text(c, "uid")),
                "author", authorName(st, DetailApi.text(c, "uid")), "time", date(DetailApi.text(c, "addtime"), "yyyy-MM-dd HH:mm"),
                "support", DetailApi.text(c, "support"), "content", DetailApi.text(c, "content"),
                "is_support", liked(st.list("article_comment_likes"), "cid", DetailApi.text(c, "id"), user) ? 1 : 0,
                "is_replied", authorReplied ? "1" : "0", "value", replies);
    }

    private static Map<String, Object> card(Store st, JsonObject a, JsonObject user) {
        return map("id", DetailApi.text(a, "id"), "title", DetailApi.text(a, "title"), "likes", DetailApi.text(a, "likes"),
                "is_likes", liked(st.list("article_likes"), "aid", DetailApi.text(a, "id"), user) ? 1 : 0,
                "width", a.get("width").getAsInt(), "height", a.get("height").getAsInt(), "is_adv", "0",
                "small_img", DetailApi.text(a, "small_img"), "click", DetailApi.text(a, "click"));
    }

    private static Map<String, Object> adCard(JsonObject ad) {
        return map("id", "ad" + DetailApi.text(ad, "id"), "title", DetailApi.text(ad, "title"), "is_adv", "1", "content", DetailApi.text(ad, "content"),
                "width", ad.get("width").getAsInt(), "height", ad.get("height").getAsInt(), "likes", "0", "click", "0",
                "explain_type", DetailApi.text(ad, "explain_type"), "url", DetailApi.text(ad, "url"), "aid", DetailApi.text(ad, "aid"));
    }

    private static Map<String, Object> recommended(Store st, JsonObject job, String jtype) {
        JsonObject company = st.find("companies", "uid", DetailApi.text(job, "uid"));
        String wage = jtype.equals("online") ? DetailApi.text(job, "wage") : DetailApi.text(job, "datewage");
        return map("id", DetailApi.text(job, "id"), "uid", DetailApi.text(job, "uid"), "jtype", jtype, "jobs_name", DetailApi.text(job, "jobs_name"),
                "wage", wage + DetailApi.text(job, "unit"), "datewage", wage, "unit", DetailApi.text(job, "unit"),
                "stoptime", date(DetailApi.text(job, "stoptime"), "yyyy-MM-dd"), "addtime", DetailApi.text(job, "addtime"),
                "small_img", DetailApi.text(job, "small_img"), "type_name", DetailApi.text(job, "type_name"), "nature", DetailApi.text(job, "nature"),
                "district_cn", DetailApi.text(job, "district_cn"), "category_cn", DetailApi.text(job, "category_cn"),
                "settlement_type", DetailApi.text(job, "settlement_type"), "settlement_type_cn", DetailApi.text(job, "settlement_type_cn"),
                "sedate", DetailApi.text(job, "sedate"), "company_audit", company == null ? "0" : DetailApi.text(company, "company_audit"),
                "company_audit_cn", company == null ? "" : DetailApi.text(company, "company_audit_cn"));
    }

    /** The user's own article of that id, or null. */
    private static JsonObject own(Store st, JsonObject user, String aid) {
        JsonObject a = user == null || aid == null ? null : st.find("articles", "id", aid);
        return a != null && DetailApi.text(a, "uid").equals(uid(user)) ? a : null;
    }

    /** Adds (like) or removes the user's mark on the item; true when that changed anything. */
    private static boolean toggle(JsonArray marks, String key, String id, String uid, boolean like) {
        for (Iterator<JsonElement> i = marks.iterator(); i.hasNext(); ) {
            JsonObject m = i.next().getAsJsonObject();
            if (DetailApi.text(m, key).equals(id) && DetailApi.text(m, "uid").equals(uid)) {
                if (!like) {
                    i.remove();
                }
                return !like;
            }
        }
        if (like) {
            JsonObject m = new JsonObject();
            m.addProperty(key, id);
            m.addProperty("uid", uid);
            marks.add(m);
        }
        return like;
    }

    static boolean liked(JsonArray marks, String key, String id, JsonObject user) {
        for (JsonElement e : marks) {
            if (user != null && DetailApi.text(e.getAsJsonObject(), key).equals(id) && DetailApi.text(e.getAsJsonObject(), "uid").equals(uid(user))) {
                return true;
            }
        }
        return false;
    }

    private static void countSearch(Store st, String word) {
        JsonObject w = st.find("article_search_words", "word", word);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("word", word);
            w.addProperty("count", 0);
            st.list("article_search_words").add(w);
        }
        w.addProperty("count", w.get("count").getAsInt() + 1);
    }

    /** 0 综合 (most read), 1 newest, 2 most liked. */
    private static Comparator<JsonObject> order(String sort) {
        String key = sort.equals("1") ? "addtime" : sort.equals("2") ? "likes" : "click";
        return Comparator.comparingLong((JsonObject o) -> num(o, key)).reversed();
    }

    /** A name for a user id: the user's name, else the company's (companies write articles too). */
    private static String authorName(Store st, String uid) {
        JsonObject u = st.find("users", "userid", uid);
        if (u != null) {
            return DetailApi.text(u, "fullname").isEmpty() ? DetailApi.text(u, "username") : DetailApi.text(u, "fullname");
        }
        JsonObject c = st.find("companies", "uid", uid);
        return c == null ? "" : DetailApi.text(c, "short_name");
    }

    private static String avatar(Store st, String uid) {
        JsonObject u = st.find("users", "userid", uid);
        JsonObject c = st.find("companies", "uid", uid);
        return u != null ? DetailApi.text(u, "avatars") : c != null ? DetailApi.text(c, "company_logo") : "";
    }

    private static String pageUrl(String base, JsonObject a) {
        return base + "index.php?m=Mobile&c=Article&a=show&id=" + DetailApi.text(a, "id");
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * PAGE;
        return all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()));
    }

    private static int page(BackendServer.Request r) {
        String p = r.get("p", "1");
        return p.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(p)) : 1;
    }

    private static String date(String seconds, String pattern) {
        if (!seconds.matches("\\d+")) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(Long.parseLong(seconds) * 1000));
    }

    private static String blankToZero(String v) {
        return v == null || v.trim().isEmpty() ? "0" : v.trim();
    }

    private static long num(JsonObject o, String k) {
        String v = DetailApi.text(o, k);
        return v.matches("-?\\d+") ? Long.parseLong(v) : 0;
    }

    /** An ordered map of alternating keys and values. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** An article's recommended jobs: the first of each kind, in turn (getRecomList with jtype article; DetailApi routes it here). */
    static Map<String, Object> recommendForArticle(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[][] kinds = {{"jobs", "jobs"}, {"tasks", "tasks"}, {"online", "online_jobs"}};
        List<List<JsonObject>> lists = new ArrayList<>();
        for (String[] kind : kinds) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonElement e : st.list(kind[1])) {
                of.add(e.getAsJsonObject());
            }
            of.sort(order("1"));
            lists.add(of.subList(0, Math.min(RECOMMEND_EACH, of.size())));
        }
        for (int i = 0; i < PAGE; i++) {
            for (int k = 0; k < kinds.length; k++) {
                if (i < lists.get(k).size()) {
                    out.add(recommended(st, lists.get(k).get(i), kinds[k][0]));
                }
            }
        }
        if (out.isEmpty()) {
            return Replies.fail("没有推荐");
        }
        return Replies.ok(map("list", out));
    }
}
