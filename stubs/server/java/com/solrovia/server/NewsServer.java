/*
 * Answers the news app's API, article, upload and image requests from memory, on a free port of
 * 127.0.0.1. The constructor loads the seed, dates seed news and comments back from their age in
 * minutes, and starts listening. Every request goes through handle, which reads the body and then
 * calls route while holding the server lock. route chooses a reply by path and host, and sends
 * JSON API calls to api. api dispatches on fixed paths or on the service number in
 * /N/index.action. A Fail thrown inside api becomes a 200 reply that carries its code and message;
 * any other exception becomes a 500.
 */
package com.solrovia.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 新闻接口服务器 (api.newsfeed.example 及图片/上传域名) 的替代品，供测试与启动在进程内运行。
 * App 经 JVM 代理设置 (http.proxyHost/http.proxyPort) 把请求发到这里，请求行带完整 URI。
 * 状态存于内存，由 classpath 上的 /newsseed.json 初始化；每个答复都由请求与当前状态算出。
 */
public class NewsServer implements HttpHandler {
    static final Gson GSON = new Gson();
    static final String IMG = "http://images.newsfeed.example/";
    /**
     * Article links point back here; route answers /24/article.action with the body of the news
     * item named by news_id.
     */
    static final String ARTICLE = "http://api.newsportal.example/24/article.action?news_id=";
    /**
     * Fallback bytes, sent for any image-host path whose last segment matches no uploaded image.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGN4BwAA8ADv8GkuoQAAAABJRU5ErkJggg==");
    /**
     * Page size used by page(list, pageNumber), and by list endpoints when num is missing or not
     * positive.
     */
    static final int PAGE = 10;
    /**
     * Codes expire ten minutes after sendCode; checkCode compares the current time with the stored
     * send time.
     */
    static final long CODE_TTL = 10 * 60 * 1000L;

    /**
     * Created from the seed, by init (keyed by imei), by login (keyed by bind, as name:value) or
     * by phoneRegister. favourites and history hold news ids with the newest first.
     */
    static class User {
        int id;
        String imei, bind, phone, password, clientId, nickname = "", avatar = "";
        List<Integer> channels, favourites = new ArrayList<>(), history = new ArrayList<>();
    }

    /**
     * parent is 0 for a top-level comment, otherwise the id of the comment it replies to. age only
     * comes from the seed and sets time. likers is a set of user ids, so each user can like a
     * comment once.
     */
    static class Comment {
        long id, parent, time, age;
        int newsId, userId;
        String content;
        boolean read;
        Set<Integer> likers = new HashSet<>();
    }

    /**
     * answer stays null until answerFeedback fills it. read turns true only once an answered item
     * has been listed by feedback().
     */
    static class Feedback {
        int id, userId;
        long time, answerTime;
        String content, answer;
        boolean read;
    }

    /** 业务错误：以 HTTP 200 与非零 code 答复 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final HttpServer http;
    /**
     * Fixed at construction, and seed items are dated relative to it. News, comments and feedback
     * created later use the clock at that time.
     */
    final long now = System.currentTimeMillis();
    final JsonObject seed;
    final List<JsonObject> news = new ArrayList<>();
    final Map<Integer, JsonObject> newsById = new HashMap<>();
    final List<Integer> defaultChannels = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    /**
     * Maps a phone number to {six-digit code, send time in ms as text}. A new sendCode for the
     * same phone replaces the pair.
     */
    final Map<String, String[]> codes = new HashMap<>();
    /**
     * Key is the kind followed by the news id, for example like42 or dislike42, mapped to the ids
     * of users who have already voted that way.
     */
    final Map<String, Set<Integer>> votes = new HashMap<>();
    /**
     * Uploaded bytes keyed by their lowercase hex MD5. The image host looks them up by the last
     * segment of the path.
     */
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /**
     * Next ids to hand out; the constructor raises them past the largest seeded id.
     */
    int nextUser = 1;
    long nextComment = 1;

    NewsServer() throws IOException {
        try (Reader r = new InputStreamReader(NewsServer.class.getResourceAsStream("/newsseed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Each item's age in minutes is removed and turned into an import time. For example, age
        // 90 gives now minus 5,400,000 ms.
        for (JsonElement e : seed.getAsJsonArray("news")) add(e.getAsJsonObject(), now - e.getAsJsonObject().remove("age").getAsLong() * 60000L);
        // Sorted newest first. newsList, search and related lists walk this order, and publish
        // relies on it.
        news.sort((a, b) -> Long.compare(b.get("import_time").getAsLong(), a.get("import_time").getAsLong()));
        for (JsonElement e : seed.getAsJsonArray("default_channels")) defaultChannels.add(e.getAsInt());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            // Seed users always start with the default channels, replacing any channels given in
            // their JSON.
            u.channels = new ArrayList<>(defaultChannels);
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            Comment c = GSON.fromJson(e, Comment.class);
            c.time = now - c.age * 60000L;
            comments.put(c.id, c);
            // Each seeded comment adds one to its news item's comment_count, on top of any count
            // the seed gave.
            addCount(newsById.get(c.newsId), "comment_count");
            nextComment = Math.max(nextComment, c.id + 1);
        }
        // Port 0 lets the system pick a free port, which port() reads back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this);
        http.start();
    }

    /** 种子新闻补全字段后入库 (t 为入库时间) */
    void add(JsonObject n, long t) {
        int id = n.get("news_id").getAsInt();
        // import_time (epoch ms) drives the ordering and the timestamp filters in newsList;
        // release_time is its local-time display form.
        n.addProperty("import_time", t);
        n.addProperty("release_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t)));
        n.addProperty("url", ARTICLE + id);
        // Fills missing counters with 0, so addCount can always increment them.
        for (String k : new String[]{"like_count", "dislike_count", "comment_count"}) if (!n.has(k)) n.addProperty(k, 0);
        if (!n.has("skip_way")) n.addProperty("skip_way", 0);
        if (!n.has("media_name")) n.addProperty("media_name", "资讯日报");
        if (!n.has("body")) n.addProperty("body", "<p>" + s(n, "summary") + "</p>");
        // An image_type other than "0" gets image URLs; a missing field reads as "" and also gets
        // them. For id 7 this gives news/7.png, plus 7a, 7b and 7c joined by |#|#|.
        if (!"0".equals(s(n, "image_type"))) {
            String img = IMG + "news/" + id;
            n.addProperty("image", img + ".png");
            n.addProperty("small_image", img + ".png");
            n.addProperty("images_path", img + "a.png|#|#|" + img + "b.png|#|#|" + img + "c.png");
            if (n.has("specialTitle")) n.addProperty("specialImage", img + ".png");
        }
        // Appended at the end; the constructor sorts afterwards, and publish moves the item to the
        // front.
        news.add(n);
        newsById.put(id, n);
    }

    // ---- 测试与启动可调用的方法 ----

    /** 在 127.0.0.1 的空闲端口上启动一个新服务器 (状态取自 seed) */
    public static NewsServer start() throws IOException {
        return new NewsServer();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 设置 JVM 代理属性，使 App 的 HTTP 请求都发到本服务器 */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        http.stop(0);
        // The proxy properties are cleared only if they still name this server's port, so stopping
        // one server leaves another server's proxy setting in place.
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** 最近发给该手机号的验证码 (短信本身无法发送) */
    public synchronized String lastCode(String phone) {
        // Gives only the code part of the pair; null once registration or a password change has
        // used the code.
        return codes.containsKey(phone) ? codes.get(phone)[0] : null;
    }

    /** 记录下的上报：type 为 cliendIdBind、updatepushinfo、recordBehavior 或 statistics */
    public synchronized List<JsonObject> reports(String type) {
        List<JsonObject> l = new ArrayList<>();
        // Returns deep copies, so changes made by the caller don't reach the stored reports.
        for (JsonObject r : reports) if (type.equals(s(r, "type"))) l.add(r.deepCopy());
        return l;
    }

    /** 客服回复该用户最近一条未回复的反馈 */
    public synchronized boolean answerFeedback(int userId, String answer) {
        // Walks from the end, so this user's most recent unanswered feedback gets the answer;
        // returns false if there is none.
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = feedbacks.get(i);
            if (f.userId == userId && f.answer == null) {
                f.answer = answer;
                f.answerTime = System.currentTimeMillis();
                return true;
            }
        }
        return false;
    }

    /** 上传的头像 (按 md5 名) */
    public synchronized byte[] image(String md5) {
        return images.get(md5);
    }

    /** 编辑此刻发布一条新闻 (无图)，排在最前，返回其 id */
    public synchronized int publish(int channelId, String title) {
        // The new id is one past the largest news id. image_type "0" means the item gets no image
        // URLs.
        int id = Collections.max(newsById.keySet()) + 1;
        add(obj("news_id", id, "channel_id", channelId, "title", title, "summary", title, "image_type", "0"), System.currentTimeMillis());
        // add put the item last; moving it to index 0 keeps the list newest first without sorting
        // again.
        news.add(0, news.remove(news.size() - 1));
        return id;
    }

    /** 新闻的当前状态 (含 like_count、dislike_count、comment_count) */
    public synchronized JsonObject news(int id) {
        return newsById.containsKey(id) ? newsById.get(id).deepCopy() : null;
    }

    // ---- HTTP ----

    private int served;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // A proxied request has an absolute URI that includes the host. A direct request has
            // only a path, so the Host header is used, and "null" results when that header is also
            // missing.
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            // The body is read in full before the lock is taken, so only routing and state changes
            // are serialized.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            synchronized (this) {
                // Query fields are parsed here; route adds form fields from the body only for API
                // calls.
                route(ex, host, uri.getPath(), form(uri.getRawQuery()), body.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        synchronized (this) {
            // Counted after the reply is sent, whether or not it failed. A test polling served()
            // therefore sees a request only after its reply has gone out.
            served++;
        }
    }

    /** 已答复的请求数 */
    public synchronized int served() {
        return served;
    }

    void route(HttpExchange ex, String host, String path, Map<String, String> f, byte[] body) throws Exception {
        if (path.equals("/upload")) {
            // 头像上传：存下图片，答复其 md5 名 (info 是 ImageUploader 再解析一次的 JSON 串)
            String md5 = hex(MessageDigest.getInstance("MD5").digest(body));
            if (body.length > 0) images.put(md5, body);
            // info is itself a JSON string inside the JSON reply, so the client has to parse it a
            // second time.
            json(ex, obj("ret", body.length > 0, "info", obj("size", body.length, "md5", md5).toString()));
        } else if (path.equals("/24/article.action") || path.equals("/24/shareArticle.action")) {
            // A known user opening a known article gets it moved to the front of their history
            // (removed by value, then re-added). An unknown news or user skips this step.
            JsonObject n = newsById.get(fi(f, "news_id"));
            User u = users.get(fi(f, "user_id"));
            if (n != null && u != null) {
                u.history.remove(Integer.valueOf(fi(f, "news_id")));
                u.history.add(0, fi(f, "news_id"));
            }
            html(ex, n == null ? 404 : 200, n == null ? "新闻不存在" : s(n, "title"), n == null ? "" : s(n, "body"));
        } else if (path.endsWith("/agreement.html")) {
            html(ex, 200, "用户协议", s(seed, "agreement"));
        } else if (path.startsWith("/5/sdkupload/") || host.startsWith("media.")) {
            send(ex, 200, "application/octet-stream", ("solrovia " + path).getBytes(StandardCharsets.UTF_8));
        } else if (host.startsWith("images.")) {
            // Example: /avatar/<md5> returns that upload if one exists; any other name gets the
            // built-in PNG bytes.
            byte[] b = images.get(path.substring(path.lastIndexOf('/') + 1));
            send(ex, 200, "image/png", b != null ? b : PNG);
        } else {
            // Body fields are merged over the query fields, so a key present in both takes the
            // body's value.
            f.putAll(form(new String(body, StandardCharsets.UTF_8)));
            JsonObject r;
            try {
                r = api(path, f);
            } catch (Fail e) {
                // The business code goes into code and the exception message into msg, still under
                // HTTP 200.
                r = obj("code", e.code, "msg", e.getMessage());
            }
            // api returns null for unknown paths and services, and that becomes a plain-text 404.
            if (r == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            else json(ex, r);
        }
    }

    JsonObject api(String path, Map<String, String> f) {
        String params = f.get("params");
        // Only a params value that starts with { is parsed. Anything else, such as phoneRegister's
        // encrypted Base64, leaves p empty.
        JsonObject p = params != null && params.trim().startsWith("{") ? JsonParser.parseString(params).getAsJsonObject() : new JsonObject();
        // The user id comes from params.user_id when present, else from the uid form field; it is
        // 0 if neither parses.
        int uid = p.has("user_id") ? i(p, "user_id") : fi(f, "uid");
        switch (path) {
            case "/1/news/getlist": return newsList(f);
            case "/1/news/search": {
                String kw = String.valueOf(f.get("keyword")).toLowerCase();
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject n : news) if (s(n, "title").toLowerCase().contains(kw)) l.add(n);
                int num = fi(f, "num") > 0 ? fi(f, "num") : PAGE;
                // A page_number below 1 counts as 1. Example: page_number 3 with num 5 returns
                // matches 10 to 14, newest first.
                return ok(page(l, (Math.max(fi(f, "page_number"), 1) - 1) * num, num));
            }
            case "/1/news/gettopicnewslist": {
                JsonObject t = newsById.get(fi(f, "topic_id"));
                // A topic is itself a news item whose topic_ids array lists its member news ids in
                // order.
                if (t == null || !t.has("topic_ids")) throw new Fail(1, "专题不存在");
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("topic_ids")) l.add(newsById.get(e.getAsInt()));
                // The option field is used as the page number.
                return ok(page(l, fi(f, "option")));
            }
            case "/1/user/getchannellist": return ok(channelList(fi(f, "uid"), fi(f, "news_type")));
            case "/1/user/setchannellist": {
                // Replaces the whole subscription list in the given order, dropping ids that name
                // no seed channel.
                User u = user(fi(f, "uid"));
                u.channels = new ArrayList<>();
                for (String id : f.get("channel_list").split(",")) {
                    if (channelName(Integer.parseInt(id.trim())) != null) u.channels.add(Integer.parseInt(id.trim()));
                }
                return ok(null);
            }
            case "/1/user/recommend":
                // recom_count is the number of news items beyond start. Example: 25 items with
                // start 10 gives 15.
                return ok(obj("recom_count", Math.max(0, news.size() - Math.max(0, fi(f, "start"))), "lockscreen_flag", 1,
                        "lockscreen_showtime", s(seed, "lockscreen_showtime"), "version", seed.get("version").toString()));
            case "/1/audio/getlist": {
                // 推荐音频：page_number 为条数 (锁屏取 3 条)
                List<JsonElement> l = list(seed.getAsJsonArray("radios"));
                // Without a positive page_number in params, the whole radio list is returned.
                return ok(i(p, "page_number") > 0 ? page(l, 0, i(p, "page_number")) : l);
            }
            // Feedback-service calls are only recorded under their action, and statistics records
            // the whole form; both can be read back through reports(type).
            case "/1/commonservice/feedback": return record(f.get("action"), p);
            case "/1/statistics/upload": return record("statistics", GSON.toJsonTree(f).getAsJsonObject());
        }
        // Other calls must match /N/index.action. N picks the service, and the action field picks
        // the operation in services 3 and 27.
        if (!path.matches("/\\d+/index\\.action")) return null;
        String action = String.valueOf(f.get("action"));
        // Example: /14/index.action gives service 14.
        int svc = Integer.parseInt(path.substring(1, path.indexOf('/', 1)));
        switch (svc) {
            case 3: return account(action, p, f);
            case 4: {
                needNews(p);
                User u = user(uid);
                // A duplicate favourite fails with code 5; otherwise the news id goes to the
                // front.
                if (u.favourites.contains(i(p, "news_id"))) throw new Fail(5, "已收藏");
                u.favourites.add(0, i(p, "news_id"));
                return ok(null);
            }
            case 5: {
                // news_id 1 needs no news item and updates no counter; any other id must exist or
                // the call fails with code 1.
                JsonObject n = i(p, "news_id") == 1 ? null : needNews(p); // 1: 随手记 (RecordCommendActivity)
                user(uid);
                if (s(p, "content").trim().isEmpty()) throw new Fail(3, "评论内容为空");
                // A reply's parent must exist, or the call fails with code 6 before anything is
                // stored.
                if (l(p, "parent_id") != 0) comment(l(p, "parent_id"));
                Comment c = new Comment();
                c.id = nextComment++;
                c.newsId = i(p, "news_id");
                c.userId = uid;
                c.parent = l(p, "parent_id");
                c.content = s(p, "content");
                c.time = System.currentTimeMillis();
                comments.put(c.id, c);
                if (n != null) addCount(n, "comment_count");
                return ok(obj("comment_id", c.id));
            }
            case 6: {
                int count = 0;
                // Counts the unread replies other users made to this user's comments.
                for (Comment c : repliesTo(uid)) if (!c.read) count++;
                return ok(obj("count", count));
            }
            case 7: return vote("dislike", p, uid);
            case 8: {
                if (s(p, "content").trim().isEmpty()) throw new Fail(3, "反馈内容为空");
                Feedback fb = new Feedback();
                // Ids are list positions counted from 1; feedback is never removed, so they stay
                // unique.
                fb.id = feedbacks.size() + 1;
                fb.userId = uid;
                fb.content = s(p, "content");
                fb.time = System.currentTimeMillis();
                feedbacks.add(fb);
                return ok(null);
            }
            case 9: return ok(outs(page(repliesTo(uid), i(p, "page_number"))));
            // Services 10 and 17 both return the comment with its whole reply subtree, paged
            // newest first, plus its top five liked replies. Only 17 also marks that subtree read.
            case 10: case 17: {
                Comment root = comment(l(p, "comment_id"));
                List<Comment> subs = find(c -> under(c, root.id));
                JsonObject d = out(root);
                d.add("new_comment", outs(page(subs, i(p, "page_number"))));
                d.add("host_comment", outs(hot(subs)));
                if (svc == 17) for (Comment c : subs) c.read = true;
                return ok(d);
            }
            // Favourites come in stored order, newest added first; an unknown user gets an empty
            // page.
            case 11: return ok(newsOf(users.containsKey(uid) ? users.get(uid).favourites : null, i(p, "page_number")));
            case 12: {
                User u = users.get(uid);
                return ok(obj("commentCount", find(c -> c.userId == uid).size(),
                        "collectCount", u == null ? 0 : u.favourites.size(), "readCount", u == null ? 0 : u.history.size()));
            }
            case 14: {
                JsonObject n = needNews(p);
                // All comments on the news item, replies included, paged newest first. my_comment
                // is filtered by the uid form field, not by a user_id in params.
                List<Comment> all = find(c -> c.newsId == i(p, "news_id"));
                return ok(obj("my_comment", outs(find(c -> c.newsId == i(p, "news_id") && c.userId == fi(f, "uid"))),
                        "new_comment", outs(page(all, i(p, "page_number"))), "host_comment", outs(hot(all)),
                        "likeCount", n.get("like_count"), "dislikeCount", n.get("dislike_count")));
            }
            case 15: {
                JsonObject n = needNews(p);
                List<JsonObject> l = new ArrayList<>();
                // Other items in the same channel, newest first. The identity check leaves out the
                // item itself.
                for (JsonObject o : news) if (o != n && o.get("channel_id").equals(n.get("channel_id"))) l.add(o);
                return ok(page(l, i(p, "page_number")));
            }
            case 16: return ok(newsOf(users.containsKey(uid) ? users.get(uid).history : null, i(p, "page_number")));
            case 18: return ok(outs(page(find(c -> c.userId == uid), i(p, "page_number"))));
            case 20:
                // likers is a set, so repeated likes by one user count once. The comment must
                // exist or the call fails with code 6.
                comment(l(p, "comment_id")).likers.add(uid);
                return ok(null);
            case 21: return vote("like", p, uid);
            case 22: {
                User u = user(uid);
                boolean removed = false;
                // news_ids is a comma-separated list. The call fails with code 4 only if none of
                // the ids was a favourite.
                for (String id : s(p, "news_ids").split(",")) {
                    if (!id.trim().isEmpty()) removed |= u.favourites.remove(Integer.valueOf(id.trim()));
                }
                if (!removed) throw new Fail(4, "未收藏");
                return ok(null);
            }
            case 23: {
                // comment_id 0 marks every reply to this user as read. Otherwise only that comment
                // is marked, and only if it is such a reply; it must exist.
                long id = l(p, "comment_id");
                if (id != 0) comment(id);
                for (Comment c : repliesTo(uid)) if (id == 0 || c.id == id) c.read = true;
                return ok(null);
            }
            case 27:
                // Start-up images: the first num ads, at least one.
                if (action.equals("getStartImg")) return ok(page(list(seed.getAsJsonArray("ads")), 0, Math.max(1, i(p, "num"))));
                if (action.equals("getFeedback")) return feedback(uid, i(p, "page_number"), i(p, "is_answer_feedback"));
                throw new Fail(3, "未知操作 " + action);
            default: return null;
        }
    }

    /** /3/index.action：设备注册、登录、短信验证码、注册、改密码、改资料、绑定推送 id */
    JsonObject account(String action, JsonObject p, Map<String, String> f) {
        User u = null;
        switch (action) {
            case "init":
                if (s(p, "imei").isEmpty()) throw new Fail(3, "缺少 imei");
                // Reuses the last user found with this imei, or creates a new one; client_id is
                // overwritten on every call.
                for (User o : users.values()) if (s(p, "imei").equals(o.imei)) u = o;
                if (u == null) {
                    u = newUser();
                    u.imei = s(p, "imei");
                }
                u.clientId = s(p, "client_id");
                return ok(obj("user_id", u.id));
            case "login": {
                // Third-party accounts are keyed by bind_name:bind_value, for example site:42.
                // Every login replaces the stored nickname and avatar, even with empty values.
                String bind = s(p, "bind_name") + ":" + s(p, "bind_value");
                if (s(p, "bind_value").isEmpty()) throw new Fail(3, "缺少第三方账号");
                for (User o : users.values()) if (bind.equals(o.bind)) u = o;
                if (u == null) {
                    u = newUser();
                    u.bind = bind;
                }
                u.nickname = s(p, "nickname");
                u.avatar = s(p, "avatar_url");
                u.clientId = s(p, "client_id");
                return ok(obj("user_id", u.id));
            }
            case "sendCode": {
                String phone = s(p, "phone");
                // Accepts only 11-digit numbers that start with 1.
                if (!phone.matches("1\\d{10}")) throw new Fail(12, "手机号错误");
                // purpose 2 为找回密码，其余为注册
                if (i(p, "purpose") == 2 && phoneUser(phone) == null) throw new Fail(2, "用户不存在");
                if (i(p, "purpose") != 2 && phoneUser(phone) != null) throw new Fail(9, "手机号已注册");
                // Six digits with leading zeros: a draw of 4821 gives 004821. It is stored with
                // the send time in ms.
                codes.put(phone, new String[]{String.format("%06d", new Random().nextInt(1000000)), String.valueOf(System.currentTimeMillis())});
                return ok(null);
            }
            case "phoneRegister": {
                // params 是密文：逐个用已发出的验证码试解，手机号与验证码都对上才算
                JsonObject r = null;
                for (Map.Entry<String, String[]> e : codes.entrySet()) {
                    // The key text is timestamp, then code, then the imei form field (empty if
                    // absent). Example: timestamp 123, code 004821 and no imei give 123004821. A
                    // decrypt counts only if its JSON names that same phone and code.
                    JsonObject d = decrypt(f.get("params"), f.get("timestamp") + e.getValue()[0] + (f.containsKey("imei") ? f.get("imei") : ""));
                    if (d != null && e.getKey().equals(s(d, "phone")) && e.getValue()[0].equals(s(d, "code"))) r = d;
                }
                if (r == null) throw new Fail(8, "验证码错误");
                // The matched code must still be within CODE_TTL of its send time.
                checkCode(s(r, "phone"), s(r, "code"));
                if (phoneUser(s(r, "phone")) != null) throw new Fail(9, "手机号已注册");
                u = newUser();
                u.phone = s(r, "phone");
                u.password = s(r, "password");
                u.nickname = s(r, "nickname");
                u.clientId = s(r, "client_id");
                // Consuming the code means it can't be used again for registration or a password
                // change.
                codes.remove(u.phone);
                return ok(phoneMessage(u));
            }
            case "phoneLogin":
                u = phoneUser(s(p, "phone"));
                if (u == null) throw new Fail(2, "用户不存在");
                // Compared with the password stored at registration or by modifyPsd.
                if (!u.password.equals(s(p, "password"))) throw new Fail(10, "账号或密码错误");
                u.clientId = s(p, "client_id");
                return ok(phoneMessage(u));
            case "modifyPsd":
                // The code is checked before the user lookup, so an expired or wrong code fails
                // with 7 or 8 even for an unknown phone.
                checkCode(s(p, "phone"), s(p, "code"));
                u = phoneUser(s(p, "phone"));
                if (u == null) throw new Fail(2, "用户不存在");
                u.password = s(p, "password");
                codes.remove(u.phone);
                return ok(null);
            case "modifyInfo":
                u = user(i(p, "user_id"));
                // Empty fields leave the stored value unchanged.
                if (!s(p, "nickname").isEmpty()) u.nickname = s(p, "nickname");
                if (!s(p, "avatar_url").isEmpty()) u.avatar = s(p, "avatar_url");
                return ok(null);
            case "cliendIdBind":
                // Updates the push client id only for a known user, but records the report either
                // way.
                if (users.containsKey(i(p, "user_id"))) users.get(i(p, "user_id")).clientId = s(p, "client_id");
                return record(action, p);
            case "recordBehavior": return record(action, p);
            default: throw new Fail(3, "未知操作 " + action);
        }
    }

    /**
     * 频道新闻：updown 0 取比 timestamp 新的，1 取 timestamp 及更早的并跳过 start 条。
     * 推荐 (0) 翻页只按 start：客户端以其第二条的时间为锚，而 start 从第一条数起
     */
    JsonObject newsList(Map<String, String> f) {
        int ch = fi(f, "type_id"), num = fi(f, "num") > 0 ? fi(f, "num") : PAGE;
        // A missing or non-positive timestamp turns off time filtering.
        long ts = Long.parseLong(f.containsKey("timestamp") ? f.get("timestamp") : "0");
        boolean down = fi(f, "updown") == 1;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : news) {
            long t = n.get("import_time").getAsLong();
            // Example: channel 3 with updown 0 and timestamp T keeps channel-3 items imported
            // after T; updown 1 keeps those at or before T. Channel 0 with updown 1 ignores T
            // completely.
            if ((ch == 0 || n.get("channel_id").getAsInt() == ch) && (ts <= 0 || (down ? ch == 0 || t <= ts : t > ts))) l.add(n);
        }
        // An updown 0 request with a timestamp ignores start and always returns the newest num
        // matches.
        JsonObject r = ok(page(l, down || ts <= 0 ? Math.max(0, fi(f, "start")) : 0, num));
        String name = channelName(ch), asked = f.get("name");
        // isChangeName is 1 only when the client sent a non-empty name that differs from the
        // seed's channel name. name is empty for an unknown channel id.
        r.addProperty("isChangeName", name != null && asked != null && !asked.isEmpty() && !asked.equals(name) ? 1 : 0);
        r.addProperty("name", name != null ? name : "");
        return r;
    }

    /** 用户订阅的频道与其余频道 (JSON 串，客户端再解析一次)；news_type 1 为视频频道 */
    JsonObject channelList(int uid, int newsType) {
        JsonArray mine = new JsonArray(), others = new JsonArray();
        if (newsType == 1) {
            // Video channels are returned exactly as the seed lists them, with no others.
            mine = seed.getAsJsonArray("video_channels");
        } else {
            List<Integer> ids = users.containsKey(uid) ? users.get(uid).channels : defaultChannels;
            // Subscribed channels keep the user's order; an unknown user gets the default
            // channels.
            for (int id : ids) for (JsonElement c : seed.getAsJsonArray("channels")) if (c.getAsJsonObject().get("id").getAsInt() == id) mine.add(c);
            for (JsonElement c : seed.getAsJsonArray("channels")) if (!ids.contains(c.getAsJsonObject().get("id").getAsInt())) others.add(c);
        }
        // Both lists are serialized to strings inside the JSON reply.
        return obj("version", seed.get("channel_version"), "channel_list", mine.toString(), "others", others.toString());
    }

    /** getFeedback：page_number 0 且 is_answer_feedback 1 是回复提醒 (有未读回复答 0，否则非 0)；其余为分页的历史 */
    JsonObject feedback(int uid, int pageNumber, int kind) {
        List<Feedback> mine = new ArrayList<>();
        // Inserting each item at the front makes the list newest first.
        for (Feedback fb : feedbacks) if (fb.userId == uid) mine.add(0, fb);
        if (pageNumber == 0 && kind == 1) {
            // Code 0 while any answered item is still unread. Only listing a page marks answers
            // read, so the reminder repeats until then.
            for (Feedback fb : mine) if (fb.answer != null && !fb.read) return ok(null);
            throw new Fail(1, "暂无新回复");
        }
        List<Feedback> pg = page(mine, pageNumber);
        JsonArray a = new JsonArray();
        for (Feedback fb : pg) {
            a.add(obj("id", fb.id, "content", fb.content, "time", fb.time, "answerContent", fb.answer, "answertime", fb.answerTime,
                    "isread", fb.read ? 1 : 0, "userAvatarUrl", users.containsKey(uid) ? users.get(uid).avatar : "",
                    "managerAvatarUrl", IMG + "avatar/service.png"));
            // read is set after the item has been added to this reply, so the first listing still
            // shows isread 0.
            if (fb.answer != null) fb.read = true;
        }
        return ok(a);
    }

    /** 赞/踩：每个用户对每条新闻只计一次 */
    JsonObject vote(String kind, JsonObject p, int uid) {
        JsonObject n = needNews(p);
        // Set.add returns false for a repeat vote, so each user raises each counter once. Liking
        // and disliking the same item both count.
        if (votes.computeIfAbsent(kind + i(p, "news_id"), k -> new HashSet<>()).add(uid)) addCount(n, kind + "_count");
        return ok(null);
    }

    JsonObject record(String type, JsonObject p) {
        // The type is added to a copy, so the caller's object is left unchanged.
        JsonObject r = p.deepCopy();
        r.addProperty("type", type);
        reports.add(r);
        return ok(null);
    }

    // ---- 状态查询 ----

    User newUser() {
        User u = new User();
        u.id = nextUser++;
        // Guest nickname built from the id: user 5 becomes 游客5.
        u.nickname = "游客" + u.id;
        u.channels = new ArrayList<>(defaultChannels);
        users.put(u.id, u);
        return u;
    }

    User user(int id) {
        // Unknown ids fail with code 2.
        if (!users.containsKey(id)) throw new Fail(2, "用户不存在");
        return users.get(id);
    }

    User phoneUser(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        // A code older than CODE_TTL, for example one sent 11 minutes ago, fails with 7 before its
        // value is compared.
        if (c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL) throw new Fail(7, "验证码过期");
        if (!c[0].equals(code)) throw new Fail(8, "验证码错误");
    }

    JsonObject needNews(JsonObject p) {
        if (!newsById.containsKey(i(p, "news_id"))) throw new Fail(1, "新闻不存在");
        return newsById.get(i(p, "news_id"));
    }

    Comment comment(long id) {
        if (!comments.containsKey(id)) throw new Fail(6, "评论不存在");
        return comments.get(id);
    }

    String channelName(int id) {
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return s(c.getAsJsonObject(), "name");
        }
        return null;
    }

    List<JsonObject> newsOf(List<Integer> ids, int pageNumber) {
        List<JsonObject> l = new ArrayList<>();
        if (ids != null) for (int id : ids) l.add(newsById.get(id));
        return page(l, pageNumber);
    }

    /** 按时间从新到旧 */
    List<Comment> find(Predicate<Comment> p) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) if (p.test(c)) l.add(c);
        // Newest first; equal times put the higher id first.
        l.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
        return l;
    }

    /** 别人对该用户评论的回复 */
    List<Comment> repliesTo(int uid) {
        // A user's replies to their own comments are not counted.
        return find(c -> c.userId != uid && comments.containsKey(c.parent) && comments.get(c.parent).userId == uid);
    }

    boolean under(Comment c, long root) {
        // Walks the parent links upward, so any descendant of root matches, not only direct
        // replies. The walk stops at a parent id that is not in comments.
        for (Comment a = comments.get(c.parent); a != null; a = comments.get(a.parent)) if (a.id == root) return true;
        return false;
    }

    /** 热门：有赞的按赞数排序，前五条 */
    List<Comment> hot(List<Comment> all) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : all) if (!c.likers.isEmpty()) l.add(c);
        // Most likes first. List.sort is stable, so ties keep the newest-first order of all.
        l.sort((a, b) -> b.likers.size() - a.likers.size());
        return page(l, 0, 5);
    }

    JsonArray outs(List<Comment> l) {
        JsonArray a = new JsonArray();
        for (Comment c : l) a.add(out(c));
        return a;
    }

    /** Commends / CommendLev1ForList / CommendLev2 的形状：带由顶层起的上级评论链与所属新闻 */
    JsonObject out(Comment c) {
        JsonObject o = brief(c);
        JsonArray chain = new JsonArray();
        List<JsonObject> up = new ArrayList<>();
        // Ancestors are collected top-level first. For C replying to B, which replies to A,
        // parentsComment is [A, B].
        for (Comment a = comments.get(c.parent); a != null; a = comments.get(a.parent)) up.add(0, brief(a));
        for (JsonObject a : up) chain.add(a);
        o.add("parentsComment", chain);
        // parent_comment is the direct parent, the last entry in the chain.
        if (c.parent != 0) o.add("parent_comment", up.get(up.size() - 1));
        // childComment is set only when there are two or more ancestors, and it holds the same
        // direct parent.
        if (up.size() > 1) o.add("childComment", up.get(up.size() - 1));
        // The stored news object is embedded, so the reply shows its current counts; it is null
        // when the news id has no item.
        o.add("news", newsById.get(c.newsId));
        return o;
    }

    JsonObject brief(Comment c) {
        User u = users.get(c.userId);
        // Counts direct replies only, found by scanning all comments.
        int replies = find(r -> r.parent == c.id).size();
        return obj("comment_id", c.id, "parent_id", c.parent, "user_id", c.userId, "nickname", u == null ? "" : u.nickname,
                "avatar_url", u == null ? "" : u.avatar, "content", c.content, "create_time", c.time, "time", c.time,
                "comment_count", replies, "commentCount", replies, "likeCount", c.likers.size(), "hasRead", c.read ? 1 : 0,
                "parentsComment", new JsonArray());
    }

    JsonObject phoneMessage(User u) {
        return obj("user", obj("user_id", u.id, "nickname", u.nickname, "avatar_url", u.avatar, "avatarLocalUrl", ""));
    }

    // ---- 工具 ----

    /** 由键值对组成 JsonObject */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value. Values go through Gson, so null becomes JSON null and
        // JsonElements keep their shape.
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonObject ok(Object data) {
        JsonObject r = obj("code", 0, "msg", "");
        // data is left out when null: ok(null) gives {"code":0,"msg":""}.
        if (data != null) r.add("data", GSON.toJsonTree(data));
        return r;
    }

    static void addCount(JsonObject n, String key) {
        // The key must already hold a number; add gives every news item its three counters.
        n.addProperty(key, n.get(key).getAsInt() + 1);
    }

    /** 页码从 1 起，每页 10 条 */
    static <T> List<T> page(List<T> l, int pageNumber) {
        // Example: page 2 gives items 10 to 19; 0 or a negative number counts as page 1.
        return page(l, (Math.max(pageNumber, 1) - 1) * PAGE, PAGE);
    }

    static <T> List<T> page(List<T> l, int from, int n) {
        // A from beyond the end gives an empty list instead of an exception. The result is a copy,
        // not a view of l.
        from = Math.min(from, l.size());
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // A missing or JSON-null value gives ""; getAsString also turns numbers into text.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // A missing or JSON-null value gives 0.
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static int fi(Map<String, String> f, String k) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so a
            // missing field reads as 0.
            return Integer.parseInt(f.get(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> f = new HashMap<>();
        // Pairs without '=' or with an empty key are skipped; a repeated key keeps its last value.
        if (s != null) for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return f;
    }

    /** 按 AesKeyHelper 的方案解密：密钥为 MD5(timestamp+验证码+设备号) 的 16 字节，AES/ECB/PKCS5Padding，Base64 */
    static JsonObject decrypt(String data, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
            // The MIME decoder allows line breaks in the Base64. Any failure (wrong key, bad
            // padding or non-JSON text) gives null, which phoneRegister treats as no match.
            return JsonParser.parseString(new String(c.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        // Two lowercase hex digits per byte, so an MD5 digest gives 32 characters.
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static void json(HttpExchange ex, JsonObject r) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        // Title and body are inserted as they are, so article bodies are served as HTML.
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        // The length is known, so the reply has a fixed Content-Length; close then ends the
        // exchange.
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}
