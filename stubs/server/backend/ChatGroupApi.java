package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Class-group paths of the older chat screens (com.hyphenate.easeim, com.weldemex.kuozhi.v6.group):
 * the kinds and papers of exercises a group can be sent, sending an exercise or a notice to a group
 * (listed afterwards in the group's exercises and notices), the sensitive words, whether a member is
 * muted, and the chat users' profiles.
 *
 * These answers keep the older service's own shapes: {"code":200,"mess":...} or {"code":200,"data":...}
 * (the group exercise list has "code":"200" and "mes"), and a bare array for the exercise kinds.
 * Data: backend/chat_group.json (groups by chat group id, papers, sent tasks, finished papers).
 */
final class ChatGroupApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));

    private ChatGroupApi() {
    }

    static void register() {
        Data.load("/backend/chat_group.json");
        route("GET", "api/classwork/task/type", req -> json(Data.list("classworkTypes")));
        route("GET", "api/classwork/all/keyword", ChatGroupApi::sensitiveWords);
        route("GET", "api/classwork/([^/]+)/type/([^/]+)", ChatGroupApi::muted);
        route("GET", "api/classwork/([^/]+)", ChatGroupApi::papers);
        route("POST", "api/classwork/task/notice", ChatGroupApi::send);
        route("GET", "classwork", ChatGroupApi::exercises);
        route("GET", "classwork/list/notice/([^/]+)", ChatGroupApi::notices);
        route("POST", "api/user/Im/Info", ChatGroupApi::userInfo);
    }

    /** The papers of one kind ("type") that the group can be sent. */
    private static BackendServer.Reply papers(BackendServer.Req req) {
        JsonObject group = Data.findBy("classworkGroups", "id", req.path(1));
        if (group == null) {
            return json(result(404, "没有这个班级"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("papers")) {
            JsonObject paper = Data.findBy("classworkPapers", "activityId", id.getAsString());
            if (paper != null && paper.get("type").getAsString().equals(req.param("type"))) {
                out.add(Data.without(paper, "type"));
            }
        }
        JsonObject o = result(200, "success");
        o.add("data", out);
        return json(o);
    }

    /** Sends an exercise (type 1, with the paper's activityId) or a notice (type 2) to a group. */
    private static BackendServer.Reply send(BackendServer.Req req) {
        String type = String.valueOf(req.param("type"));
        JsonObject group = Data.findBy("classworkGroups", "id", req.param("group_id"));
        String activityId = req.param("activityId");
        String missing = blank(req, "created_user_id", "title", "content", "group_id");
        if (missing != null) {
            return json(result(400, "缺少参数 " + missing));
        } else if (Data.findBy("users", "id", req.param("created_user_id")) == null) {
            return json(result(403, "没有这个用户"));
        } else if (group == null) {
            return json(result(404, "没有这个班级"));
        } else if (!type.equals("1") && !type.equals("2")) {
            return json(result(400, "类型只能是 1（练习）或 2（通知）"));
        } else if (type.equals("1") && (activityId == null || !group.getAsJsonArray("papers").toString().contains("\"" + activityId + "\""))) {
            return json(result(400, "这个班级没有这份试卷"));
        }
        JsonObject task = new JsonObject();
        task.addProperty("id", Data.nextId("classworkTasks"));
        task.addProperty("group_id", req.param("group_id"));
        task.addProperty("type", type);
        task.addProperty("title", req.param("title"));
        task.addProperty("content", req.param("content"));
        task.addProperty("activityId", type.equals("1") ? activityId : null);
        task.addProperty("created_user_id", req.param("created_user_id"));
        task.addProperty("created_time", System.currentTimeMillis());
        Data.list("classworkTasks").add(task);
        return json(result(200, "发布成功"));
    }

    /**
     * The group's exercises, newest first: statu "part" the ones whose paper the caller hasn't
     * finished, statu "all" a page of all (offset, limit).
     */
    private static BackendServer.Reply exercises(BackendServer.Req req) {
        JsonObject user = BackendServer.userFor(req.ex);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("code", "401");
            o.addProperty("mes", "请先登录");
            return json(o);
        }
        List<JsonObject> tasks = tasks(req.param("groupId"), "1");
        if ("part".equals(req.param("statu"))) {
            tasks.removeIf(t -> done(user.get("id").getAsString(), t.get("activityId").getAsString()));
        } else {
            tasks = page(tasks, req);
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : tasks) {
            out.add(row(t));
        }
        o.addProperty("code", "200");
        o.addProperty("mes", "success");
        o.add("data", out);
        return json(o);
    }

    /** A page (offset, limit) of the group's notices, newest first, each with its sender's avatar. */
    private static BackendServer.Reply notices(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : page(tasks(req.path(1), "2"), req)) {
            JsonObject row = row(t);
            JsonObject sender = Data.findBy("users", "id", t.get("created_user_id").getAsString());
            row.addProperty("mediumAvatar", sender == null ? null : sender.getAsJsonObject("avatar").get("middle").getAsString());
            out.add(row);
        }
        JsonObject o = result(200, "success");
        o.add("data", out);
        return json(o);
    }

    private static BackendServer.Reply sensitiveWords(BackendServer.Req req) {
        JsonObject words = Data.object("sensitiveWords");
        JsonArray list = new JsonArray();
        for (JsonElement w : words.getAsJsonArray("word")) {
            JsonObject entity = new JsonObject();
            entity.add("word", w);
            list.add(entity);
        }
        JsonObject data = new JsonObject();
        data.add("version", words.get("version"));
        data.add("word", list);
        JsonObject o = result(200, "success");
        o.add("data", data);
        return json(o);
    }

    /** 200 when the user (path 1) is muted in the group (path 2), 201 when not. */
    private static BackendServer.Reply muted(BackendServer.Req req) {
        JsonObject group = Data.findBy("classworkGroups", "id", req.path(2));
        boolean muted = group != null && group.getAsJsonArray("muted").toString().contains("\"" + req.path(1) + "\"");
        return json(muted ? result(200, "您已被禁言") : result(201, "未被禁言"));
    }

    /** The profiles of the users whose ids the form field userIds lists ("[1, 2]"); unknown ids are left out. */
    private static BackendServer.Reply userInfo(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (String id : String.valueOf(req.param("userIds")).replaceAll("[\\[\\]\\s]", "").split(",")) {
            JsonObject user = Data.findBy("users", "id", id);
            if (user != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("nickname", user.get("nickname"));
                o.add("mediumAvatar", user.getAsJsonObject("avatar").get("middle"));
                out.add(o);
            }
        }
        JsonObject o = result(200, "success");
        o.add("data", out);
        return json(o);
    }

    // ------------------------------------------------------------ helpers

    /** The group's tasks of a type, newest first. */
    private static List<JsonObject> tasks(String group, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("classworkTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("group_id").getAsString().equals(group) && t.get("type").getAsString().equals(type)) {
                out.add(0, t);
            }
        }
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, BackendServer.Req req) {
        int offset = Math.min(number(req.param("offset"), 0), all.size());
        int limit = number(req.param("limit"), 10);
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }

    private static JsonObject row(JsonObject task) {
        JsonObject row = new JsonObject();
        row.add("activityId", task.get("activityId"));
        row.add("title", task.get("title"));
        row.add("content", task.get("content"));
        JsonObject sender = Data.findBy("users", "id", task.get("created_user_id").getAsString());
        row.addProperty("created_user_name", sender == null ? "" : sender.get("nickname").getAsString());
        row.addProperty("created_time", TIME.format(Instant.ofEpochMilli(task.get("created_time").getAsLong())));
        return row;
    }

    private static boolean done(String user, String activityId) {
        for (JsonElement e : Data.list("classworkDone")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("user").getAsString().equals(user) && d.get("activityId").getAsString().equals(activityId)) {
                return true;
            }
        }
        return false;
    }

    private static String blank(BackendServer.Req req, String... names) {
        for (String n : names) {
            String v = req.param(n);
            if (v == null || v.isBlank()) {
                return n;
            }
        }
        return null;
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject result(int code, String mess) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("mess", mess);
        return o;
    }

    private static BackendServer.Reply json(Object body) {
        return BackendServer.bytes("application/json; charset=utf-8", BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
