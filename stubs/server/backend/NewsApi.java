package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;
import static backend.OldApi.str;
import static backend.OldApi.wrapped;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The older message tab's news (com.weldemex.kuozhi.v6.news), on OldApi's conventions (the older
 * envelope): an article category's latest articles with the latest notices, the category's
 * articles page by page, and all notices. An article category is an exam type's articleCategory
 * (data.json). The articles and notices are the personal centre's (mine.json; news.json adds
 * articles), published ones only, newest first, their times in epoch seconds; an article's hits
 * are its reads (api/articles/{id}, V6MyApi).
 */
final class NewsApi {
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How many articles and notices the tab shows of each. */
    private static final int LATEST = 3;

    private NewsApi() {
    }

    static void register() {
        Data.load("/backend/news.json");
        Data.list("mineArticles").addAll(Data.list("newsArticles"));
        route("GET", "api/news/(\\d+)", wrapped(NewsApi::tab));
        route("GET", "api/news/(\\d+)/articles", wrapped(NewsApi::articles));
        route("GET", "api/notifications", wrapped(req -> notices(Integer.MAX_VALUE)));
    }

    /** An article read (its page opened): one more hit. */
    static JsonElement read(JsonElement article) {
        JsonObject a = article.getAsJsonObject();
        a.addProperty("hits", Integer.toString(Integer.parseInt(a.has("hits") ? str(a, "hits") : "0") + 1));
        return a;
    }

    /** {"article": the category's latest articles, "notification": the latest notices}. */
    private static JsonObject tab(BackendServer.Req req) {
        List<JsonObject> articles = category(req.path(1));
        JsonObject o = new JsonObject();
        o.add("article", articles(articles.subList(0, Math.min(LATEST, articles.size()))));
        o.add("notification", notices(LATEST));
        return o;
    }

    /** Query {offset, limit} -> that page of the category's articles. */
    private static JsonArray articles(BackendServer.Req req) {
        List<JsonObject> all = category(req.path(1));
        int offset = number(req, "offset", 0);
        int limit = number(req, "limit", 10);
        return articles(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    /** The published articles of an exam type's article category, newest first. */
    private static List<JsonObject> category(String id) {
        boolean known = false;
        for (JsonElement e : Data.list("categories")) {
            known |= id.equals(str(e.getAsJsonObject(), "articleCategory"));
        }
        if (!known) {
            throw refuse(NOT_FOUND, "资讯分类不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : published("mineArticles")) {
            if (id.equals(str(a, "categoryId"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonArray articles(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("picture", str(a, "picture"));
            o.addProperty("publishedTime", seconds(a));
            o.addProperty("hits", a.has("hits") ? str(a, "hits") : "0");
            out.add(o);
        }
        return out;
    }

    private static JsonArray notices(int count) {
        JsonArray out = new JsonArray();
        for (JsonObject n : published("mineNotices")) {
            if (out.size() == count) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(n, "id"));
            o.addProperty("title", str(n, "title"));
            o.addProperty("sendedTime", seconds(n));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> published(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list(list)) {
            if ("1".equals(str(e.getAsJsonObject(), "published"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "sendedTime")).reversed());
        return out;
    }

    /** The sending time (China's local time) in epoch seconds. */
    private static String seconds(JsonObject o) {
        return Long.toString(LocalDateTime.parse(str(o, "sendedTime"), TIME).atZone(CHINA).toEpochSecond());
    }

    private static int number(BackendServer.Req req, String name, int fallback) {
        String v = req.param(name);
        try {
            return v == null ? fallback : Math.max(0, Integer.parseInt(v.trim()));
        } catch (NumberFormatException e) {
            throw refuse(BAD_REQUEST, name + " 不是数字");
        }
    }
}
