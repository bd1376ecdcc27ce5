package backend;

import static backend.BackendServer.LOGGED_OUT;
import static backend.BackendServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

/**
 * The older version's paths (com.weldemex.kuozhi, com.hyphenate.easeim). Its screens call them
 * through clean.http.HttpUtils (Retrofit, the login token in the "token" header as the app's own
 * requests send it; base https://learning.example/, its api/ or mapi_v2/ folder, or another host
 * that a caller names: invoice, oa, edu-api, edu-service, school, www.school .example all reach this
 * server) and through WeldemexApp's form posts (bindUrl: mapi_v2/..., bindNewUrl: the path given).
 * The user is the one of the app's own login: req.user() as for the app's paths.
 *
 * Answers. Where the caller's type reads a code, the older envelope, with HTTP 200:
 *   {"code": 200, "msg": text, "mes": text, "mess": text, "data": ...}
 * Success is 200 (not the app's 2001); screens read the code as a number or as a string, and the
 * message under msg, mes or mess depending on the screen, so it is written under all three;
 * v6.rebuild.Resource reads the same code/msg/data. A refusal (BackendServer.refuse, e.g. 401 from
 * req.user()) gives the same envelope with its own code and message. Where the caller's type is the
 * data itself (a List of beans, or a JsonObject whose fields it reads at the top), the answer is
 * that JSON alone, and a refusal is an HTTP error status (401 logged out, else 400) that the
 * screen's SubscriberProcessor reports through onError.
 *
 * Register old paths with route(..., wrapped(handler)) for the envelope or bare(handler) for the
 * data alone; the screens' own paths go into *Api.java files next to this one, registered from
 * BackendServer.registerRoutes.
 */
final class OldApi {
    static final int OLD_OK = 200;

    private OldApi() {
    }

    static void register() {
        Data.load("/backend/old.json");
        // An account of the older screens' own, with lessons finished.
        Data.list("users").addAll(Data.list("oldUsers"));
        Data.list("taskProgress").addAll(Data.list("oldTaskProgress"));
        route("GET", "api/me/learn_day", bare(OldApi::learnDay));
    }

    /** The user's study figures: hours of lesson video finished, days with answers, questions answered. */
    private static JsonObject learnDay(BackendServer.Req req) {
        JsonObject user = req.user();
        String id = str(user, "id");
        long seconds = 0;
        for (JsonElement e : Data.list("taskProgress")) {
            JsonObject row = e.getAsJsonObject();
            if (id.equals(str(row, "userId")) && "finish".equals(str(row, "status"))) {
                JsonObject task = Data.findBy("tasks", "id", str(row, "taskId"));
                seconds += task == null || !task.has("length") ? 0 : task.get("length").getAsLong();
            }
        }
        Set<String> days = new TreeSet<>();
        int questions = 0;
        for (JsonElement e : Data.list("hwRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (!id.equals(str(record, "userId"))) {
                continue;
            }
            days.add(str(record, "updatedTime").substring(0, 10));
            for (JsonElement section : record.getAsJsonArray("responses")) {
                for (JsonElement item : section.getAsJsonObject().getAsJsonArray("item_responses")) {
                    for (JsonElement q : item.getAsJsonObject().getAsJsonArray("question_responses")) {
                        for (JsonElement answer : q.getAsJsonObject().getAsJsonArray("response")) {
                            if (!answer.getAsString().isBlank()) {
                                questions++;
                                break;
                            }
                        }
                    }
                }
            }
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("learntime", String.format("%.1f", seconds / 3600.0));
        figures.addProperty("learnDay", String.valueOf(days.size()));
        figures.addProperty("learnQuestion", String.valueOf(questions));
        return figures;
    }

    interface Handler {
        Object handle(BackendServer.Req req) throws Exception;
    }

    /** The handler's data in the older envelope; a refusal in the same envelope. */
    static BackendServer.Handler wrapped(Handler handler) {
        return req -> {
            try {
                return envelope(200, OLD_OK, "success", handler.handle(req));
            } catch (BackendServer.Refusal r) {
                return envelope(200, r.code, r.getMessage(), r.data);
            }
        };
    }

    /** The handler's data alone; a refusal as an HTTP error status. */
    static BackendServer.Handler bare(Handler handler) {
        return req -> {
            try {
                Object data = handler.handle(req);
                return new BackendServer.Reply(200, "application/json; charset=utf-8",
                        BackendServer.GSON.toJson(data instanceof JsonElement ? (JsonElement) data : BackendServer.GSON.toJsonTree(data))
                                .getBytes(StandardCharsets.UTF_8));
            } catch (BackendServer.Refusal r) {
                return envelope(r.code == LOGGED_OUT ? 401 : 400, r.code, r.getMessage(), r.data);
            }
        };
    }

    static BackendServer.Reply envelope(int status, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("mes", msg);
        o.addProperty("mess", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : BackendServer.GSON.toJsonTree(data));
        return new BackendServer.Reply(status, "application/json; charset=utf-8",
                BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
