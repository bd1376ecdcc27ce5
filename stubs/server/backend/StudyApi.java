/*
 * Registers the study, trial-class, rebuild, order and pay-password routes with BackendServer and
 * serves them from the in-memory Data lists loaded from study.json, so handlers that read or write
 * study data share those lists across requests. Handlers find the caller through req.user() or
 * BackendServer.userFor, and answer either through the bare or wrapped envelopes or, for the
 * object-store host, the school's host and the SMS post, with raw replies. Three static maps keep
 * state between requests: uploaded objects by key, sent SMS codes by token, and reset windows by
 * user id. A pay-password reset needs sendSms, then verifySms with that token and code, then
 * resetPayPassword within ten minutes of the check.
 */
package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;
import static backend.OldApi.bare;
import static backend.OldApi.wrapped;
import static backend.CourseApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the older version's study screens (com.weldemex.kuozhi: v6.study, v6.rebuild, v4, v5
 * and clean's more classes and payments): the user's bought classrooms and live calendar, course
 * Q&A (common questions and the user's own threads), experience (trial) classes, exam types and
 * projects, open lives, rebuild applications (scores, a transcript uploaded to the object store,
 * the review), orders and the pay password.
 *
 * Answers follow OldApi: the data alone (bare) where the screen reads it so, the older envelope
 * (wrapped) where it reads a code. The SMS code for the pay password is a form post whose refusal
 * the screen reads as {"error":{"code","message"}}.
 *
 * Data: backend/study.json, beside the classrooms, courses, tasks and teachers of course.json and
 * the trial courses and live schedule of learn.json; orders go among mine.json's (the app's order
 * list shows them). Nothing is ever paid: an order stays "paying" whatever the payment.
 */
final class StudyApi {
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final String FILES = "https://learning.example/files/";
    /** The object store's host for the rebuild transcripts and complaint photos, and the school's host it calls back. */
    private static final String OSS_HOST = "example-bucket.oss-cn-beijing.aliyuncs.com";
    private static final String EDU_HOST = "edu-api.example";
    /** Pay-password resets allowed after an SMS check: user id -> until (ms). */
    private static final Map<String, Long> resetAllowed = new LinkedHashMap<>();
    /** SMS codes of pay-password finding: verified_token -> {mobile, code}. */
    private static final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    /** The object store's objects by key. */
    private static final Map<String, BackendServer.Upload> objects = new LinkedHashMap<>();

    private StudyApi() {
    }

    static void register() {
        Data.load("/backend/study.json");
        route("GET", "api/me/bought_classrooms", bare(StudyApi::boughtClassrooms));
        route("GET", "api/me/live_calendar", wrapped(StudyApi::liveCalendar));
        route("GET", "api/course_questions", wrapped(StudyApi::faqs));
        route("GET", "api/course_question/answers", bare(StudyApi::faqAnswers));
        route("GET", "api/me/course_questions", wrapped(StudyApi::myQuestions));
        route("POST", "api/me/course_questions", wrapped(StudyApi::ask));
        route("GET", "api/me/course_question", bare(StudyApi::myQuestion));
        route("POST", "api/me/course_question/posts", wrapped(StudyApi::reply));
        route("GET", "api/experience/classify", bare(StudyApi::classify));
        route("GET", "api/experience/courses", bare(StudyApi::experienceCourses));
        route("GET", "api/experience/introduction", bare(StudyApi::introduction));
        route("GET", "api/experience/courses/(\\d+)/catalogue", bare(StudyApi::catalogue));
        route("GET", "api/experience/classes", bare(StudyApi::experienceClasses));
        route("GET", "api/experience/classes/(\\d+)/items", bare(StudyApi::experienceItems));
        route("GET", "api/course_projects/(\\d+)", bare(StudyApi::courseProject));
        route("GET", "api/lessons/(\\d+)", bare(StudyApi::lesson));
        route("GET", "api/courses/(\\d+)/tasks/(\\d+)/live", bare(StudyApi::liveTask));
        route("GET", "api/classrooms_page", bare(StudyApi::classroomsPage));
        route("GET", "api/exam_classes", bare(StudyApi::examClasses));
        route("GET", "api/project_category", bare(StudyApi::projects));
        route("GET", "api/open_lives", bare(StudyApi::openLives));
        route("GET", "api/remake/provinces", wrapped(req -> Data.list("remakeProvinces")));
        route("GET", "api/remake/grades", wrapped(StudyApi::grades));
        route("GET", "api/remake/situation", wrapped(StudyApi::situation));
        route("GET", EDU_HOST, "api/remake/verify", req -> json(stsToken()));
        route("POST", EDU_HOST, "api/remake", req -> json(remake(req.params)));
        route("POST", EDU_HOST, "api/complain", req -> json(complainPhoto(req.params)));
        // A PUT to the bucket host is stored without checking the request's OSS signature, which
        // the real object store checks before writing to a bucket that does not allow anonymous
        // writes.
        route("PUT", OSS_HOST, "(retake/.+)", StudyApi::putObject);
        route("GET", OSS_HOST, "(retake/.+)", StudyApi::getObject);
        route("GET", "api/order_info", bare(StudyApi::orderInfo));
        route("POST", "api/orders", bare(StudyApi::createOrder));
        route("GET", "api/orders/(\\w+)/is_paid", bare(StudyApi::isPaid));
        route("POST", "api/me/pay_password", wrapped(StudyApi::setPayPassword));
        route("PATCH", "api/me/pay_password", wrapped(StudyApi::changePayPassword));
        route("POST", "api/sms_codes", StudyApi::sendSms);
        route("POST", "api/me/pay_password/verify", wrapped(StudyApi::verifySms));
        route("PUT", "api/me/pay_password", wrapped(StudyApi::resetPayPassword));
    }

    // ------------------------------------------------------------ the older answers

    /** A refusal as the older form posts read it: an HTTP error with {"error":{"code","message"}}. */
    private static BackendServer.Reply error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", status);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new BackendServer.Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static BackendServer.Reply json(Object o) {
        return BackendServer.bytes("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":code, "mess":mess, "data":data}: the rebuild application's answer to the object store's callback. */
    private static JsonObject coded(String code, String mess, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("mess", mess);
        o.add("data", data);
        return o;
    }

    private static String uid(JsonObject user) {
        return str(user.get("id"));
    }

    // ------------------------------------------------------------ categories

    /** The category and its children's ids (an exam type and its projects). */
    private static List<String> categoryTree(String id) {
        List<String> out = new ArrayList<>();
        out.add(id);
        for (JsonElement e : Data.list("categories")) {
            JsonObject top = e.getAsJsonObject();
            if (id.equals(str(top.get("id"))) || id.equals(str(top.get("courseCategory")))) {
                top.getAsJsonArray("children").forEach(c -> out.add(str(c.getAsJsonObject().get("id"))));
            }
        }
        return out;
    }

    private static JsonObject picture(String name) {
        JsonObject p = new JsonObject();
        for (String size : new String[]{"small", "middle", "large"}) {
            p.addProperty(size, FILES + "cover/" + name + "-" + size + ".png");
        }
        return p;
    }

    private static Object examClasses(BackendServer.Req req) {
        return examTypes();
    }

    /** The exam types (the top categories) with their groups ("label", "label2" 热门) and categories. */
    private static JsonArray examTypes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("categories")) {
            JsonObject top = e.getAsJsonObject();
            JsonObject label = Data.findBy("examLabels", "categoryId", str(top.get("id")));
            JsonObject c = new JsonObject();
            for (String key : new String[]{"id", "name", "courseCategory", "questionCategory", "articleCategory", "bankCategory"}) {
                c.add(key, top.get(key));
            }
            c.addProperty("label", label == null ? "" : str(label.get("label")));
            c.addProperty("label2", label == null ? "" : str(label.get("label2")));
            out.add(c);
        }
        return out;
    }

    /** The exam types as the project list shows them: a header per group, then its projects. */
    private static Object projects(BackendServer.Req req) {
        JsonArray types = examTypes();
        JsonArray out = new JsonArray();
        List<String> groups = new ArrayList<>();
        for (JsonElement e : types) {
            String group = str(e.getAsJsonObject().get("label"));
            if (!groups.contains(group)) {
                groups.add(group);
                JsonObject header = new JsonObject();
                header.addProperty("isHeader", true);
                header.addProperty("header", group);
                out.add(header);
            }
        }
        for (JsonElement e : types) {
            JsonObject type = e.getAsJsonObject();
            JsonObject label = Data.findBy("examLabels", "categoryId", str(type.get("id")));
            JsonObject info = type.deepCopy();
            info.addProperty("title", str(type.get("name")));
            info.addProperty("group", str(type.get("label")));
            info.addProperty("image_url", label == null ? "" : str(label.get("image")));
            if ("热门".equals(str(type.get("label2")))) {
                info.addProperty("hot", "1");
            }
            JsonObject item = new JsonObject();
            item.addProperty("isHeader", false);
            item.add("info", info);
            out.add(item);
        }
        return out;
    }

    // ------------------------------------------------------------ classrooms

    private static JsonObject teacherBrief(JsonElement teacher) {
        JsonObject t = new JsonObject();
        t.add("id", teacher.getAsJsonObject().get("id"));
        t.add("nickname", teacher.getAsJsonObject().get("nickname"));
        t.add("avatar", teacher.getAsJsonObject().get("avatar"));
        return t;
    }

    private static JsonObject classroomCard(JsonObject room) {
        JsonObject c = new JsonObject();
        for (String key : new String[]{"id", "title", "price", "originPrice", "studentNum", "createdTime", "expiryValue", "categoryId"}) {
            c.add(key, room.get(key));
        }
        int courses = 0;
        for (JsonElement e : Data.list("courses")) {
            if (str(room.get("id")).equals(str(e.getAsJsonObject().get("classroomId")))) {
                courses++;
            }
        }
        c.addProperty("courseNum", courses);
        JsonArray teachers = new JsonArray();
        room.getAsJsonArray("teachers").forEach(t -> teachers.add(teacherBrief(t)));
        c.add("teachers", teachers);
        return c;
    }

    /**
     * The user's classrooms. remake 1: the category takes rebuild applications; is_apply_for 1: the
     * user has sent one for it.
     */
    private static Object boughtClassrooms(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("classrooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!CourseApi.isMember(user, str(room.get("id")))) {
                continue;
            }
            JsonObject c = classroomCard(room);
            // The list prints "createdTime至expiryValue" as sent: both as dates.
            c.addProperty("createdTime", str(room.get("createdTime")).substring(0, 10));
            c.addProperty("expiryValue", date(room.get("expiryValue")));
            String category = str(room.get("categoryId"));
            c.addProperty("status", "draft".equals(str(room.get("status"))) ? "closed" : "published");
            c.addProperty("remake", Data.findBy("remakeGrades", "categoryId", category) != null ? 1 : 2);
            c.addProperty("is_apply_for", application(uid(user), category) != null ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    /** Epoch seconds -> the day in China, yyyy-MM-dd. */
    private static String date(JsonElement seconds) {
        return Instant.ofEpochSecond(Long.parseLong(str(seconds))).atZone(CHINA).toLocalDate().toString();
    }

    /** Query {categoryId (an exam type), offset, limit} -> one page of its published classrooms. */
    private static Object classroomsPage(BackendServer.Req req) {
        List<String> tree = categoryTree(req.need("categoryId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.list("classrooms")) {
            JsonObject room = e.getAsJsonObject();
            if (tree.contains(str(room.get("categoryId"))) && !"draft".equals(str(room.get("status")))) {
                found.add(room);
            }
        }
        int offset = CourseApi.number(req.param("offset"), 0);
        int limit = CourseApi.number(req.param("limit"), 10);
        JsonArray page = new JsonArray();
        found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit)).forEach(r -> page.add(classroomCard(r)));
        JsonObject out = new JsonObject();
        out.add("data", page);
        return out;
    }

    // ------------------------------------------------------------ live lessons

    /** Query {startTime, endTime} (epoch seconds) -> {code:200, data:{day: the user's live lessons that day}}. */
    private static Object liveCalendar(BackendServer.Req req) {
        JsonObject user = req.user();
        long from = Long.parseLong(req.need("startTime"));
        long to = Long.parseLong(req.need("endTime"));
        JsonObject days = new JsonObject();
        for (JsonObject live : LearnApi.myLives(user)) {
            long start = live.get("startTime").getAsLong();
            long end = live.get("endTime").getAsLong();
            if (start < from || start >= to) {
                continue;
            }
            String day = Instant.ofEpochSecond(start).atZone(CHINA).toLocalDate().toString();
            JsonObject item = new JsonObject();
            item.addProperty("courseId", str(live.getAsJsonObject("course").get("id")));
            item.addProperty("taskId", str(live.get("id")));
            item.addProperty("title", str(live.get("title")));
            item.addProperty("startTime", Instant.ofEpochSecond(start).atZone(CHINA).toLocalTime().toString());
            item.addProperty("endTime", Instant.ofEpochSecond(end).atZone(CHINA).toLocalTime().toString());
            item.addProperty("status", str(live.get("liveStatus")));
            item.add("cover", picture("task" + str(live.get("id"))));
            if (!days.has(day)) {
                days.add(day, new JsonArray());
            }
            days.getAsJsonArray(day).add(item);
        }
        return days;
    }

    /** A classroom's live task with what its live room or replay needs, for its members. */
    private static Object liveTask(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject task = CourseApi.memberTask(user, req.path(2));
        if (!req.path(1).equals(str(task.get("courseId"))) || !"live".equals(str(task.get("type")))) {
            throw refuse(404, "直播不存在");
        }
        JsonObject cc = new JsonObject();
        cc.addProperty("roomId", str(task.get("roomId")));
        cc.addProperty("userId", "CC" + uid(user));
        cc.addProperty("liveId", str(task.get("liveId")));
        cc.addProperty("recordId", task.has("recordId") ? str(task.get("recordId")) : "");
        cc.addProperty("viewerToken", CourseApi.sign("viewer", uid(user), str(task.get("id"))));
        JsonObject activity = new JsonObject();
        activity.addProperty("replayStatus", str(task.get("replayStatus")));
        JsonObject out = new JsonObject();
        out.add("id", task.get("id"));
        out.add("title", task.get("title"));
        out.add("nickname", user.get("nickname"));
        out.add("cc", cc);
        out.add("activity", activity);
        return out;
    }

    /** Query {categoryId (an exam type), start, limit} -> {response:{data: its open lives}}. */
    private static Object openLives(BackendServer.Req req) {
        JsonObject user = BackendServer.userFor(req.ex);
        List<String> tree = categoryTree(req.need("categoryId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.list("openCourses")) {
            if (tree.contains(str(e.getAsJsonObject().get("categoryId")))) {
                found.add(e.getAsJsonObject());
            }
        }
        int start = CourseApi.number(req.param("start"), 0);
        int limit = CourseApi.number(req.param("limit"), 6);
        JsonArray data = new JsonArray();
        for (JsonObject open : found.subList(Math.min(start, found.size()), Math.min(found.size(), start + limit))) {
            JsonObject lesson = open.getAsJsonObject("lesson");
            JsonObject cc = new JsonObject();
            cc.addProperty("roomId", str(lesson.get("roomId")));
            cc.addProperty("liveId", str(lesson.get("liveId")));
            cc.addProperty("recordId", str(lesson.get("recordId")));
            cc.addProperty("userId", user == null ? "" : "CC" + uid(user));
            cc.addProperty("viewerName", user == null ? "" : str(user.get("nickname")));
            cc.addProperty("viewerToken", user == null ? "" : CourseApi.sign("viewer", uid(user), str(lesson.get("id"))));
            JsonObject item = new JsonObject();
            item.add("title", open.get("title"));
            item.add("studentNum", open.get("studentNum"));
            item.addProperty("middlePicture", FILES + "cover/open" + str(open.get("id")) + "-middle.png");
            item.addProperty("startTime", Long.toString(LearnApi.time(lesson, "start")));
            item.addProperty("endTime", Long.toString(LearnApi.time(lesson, "end")));
            item.add("cclive", cc);
            data.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        JsonObject out = new JsonObject();
        out.add("response", response);
        return out;
    }

    // ------------------------------------------------------------ course Q&A

    /** Query {categoryId} -> {code:"200", data: the category's common questions}. */
    private static Object faqs(BackendServer.Req req) {
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("studyFaqs")) {
            if (category.equals(str(e.getAsJsonObject().get("categoryId")))) {
                JsonObject q = new JsonObject();
                q.add("id", e.getAsJsonObject().get("id"));
                q.add("title", e.getAsJsonObject().get("title"));
                out.add(q);
            }
        }
        return out;
    }

    /** Query {typeId (a common question)} -> {data: its answers}. */
    private static Object faqAnswers(BackendServer.Req req) {
        JsonObject faq = Data.findBy("studyFaqs", "id", req.need("typeId"));
        if (faq == null) {
            throw refuse(404, "问题不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : faq.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject teacher = Data.findBy("teachers", "id", str(a.get("teacherId")));
            JsonObject answer = new JsonObject();
            answer.add("nickname", teacher.get("nickname"));
            answer.add("mediumAvatar", teacher.getAsJsonObject("avatar").get("middle"));
            answer.add("createdTime", a.get("createdTime"));
            answer.add("answer", a.get("answer"));
            out.add(answer);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    private static List<JsonObject> postsOf(String questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("studyQuestionPosts")) {
            if (questionId.equals(str(e.getAsJsonObject().get("questionId")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Query {categoryId} -> {code:"200", data: the user's questions in it, newest first}. */
    private static Object myQuestions(BackendServer.Req req) {
        JsonObject user = req.user();
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonElement e : Data.list("studyQuestions")) {
            JsonObject q = e.getAsJsonObject();
            if (!category.equals(str(q.get("categoryId"))) || !uid(user).equals(str(q.get("userId")))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", q.get("id"));
            item.add("title", q.get("title"));
            item.add("createdTime", q.get("createdTime"));
            item.add("userName", user.get("nickname"));
            item.add("smallAvatar", user.getAsJsonObject("avatar").get("small"));
            item.addProperty("number", Integer.toString(postsOf(str(q.get("id"))).size()));
            newestFirst.add(0, item);
        }
        newestFirst.forEach(out::add);
        return out;
    }

    private static JsonObject post(String questionId, String userId, String content, JsonArray files) {
        JsonObject p = new JsonObject();
        p.addProperty("id", Data.nextId("studyQuestionPosts"));
        p.addProperty("questionId", questionId);
        p.addProperty("userId", userId);
        p.addProperty("content", content == null ? "" : content);
        p.add("file", files);
        p.addProperty("createdTime", BackendServer.now().substring(0, 19).replace('T', ' '));
        Data.list("studyQuestionPosts").add(p);
        return p;
    }

    /** Multipart {title, content, categoryId, file[i]} -> a new question of the user. */
    private static Object ask(BackendServer.Req req) {
        JsonObject user = req.user();
        String title = req.param("title");
        String content = req.param("content");
        String category = req.param("categoryId");
        if (title == null || title.isBlank() || content == null || content.isBlank() || category == null || category.isBlank()) {
            throw refuse(400, "请填写标题、内容和项目");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", Data.nextId("studyQuestions"));
        q.addProperty("categoryId", category);
        q.addProperty("userId", uid(user));
        q.addProperty("title", title.trim());
        q.addProperty("createdTime", BackendServer.now().substring(0, 19).replace('T', ' '));
        Data.list("studyQuestions").add(q);
        post(str(q.get("id")), uid(user), content.trim(), CourseApi.uploads(req, "question-" + str(q.get("id"))));
        return q;
    }

    private static JsonObject ownQuestion(JsonObject user, String id) {
        JsonObject q = Data.findBy("studyQuestions", "id", id);
        if (q == null || !uid(user).equals(str(q.get("userId")))) {
            throw refuse(404, "问题不存在");
        }
        return q;
    }

    /** Query {id} -> {data: the posts of the user's question, the question first}. */
    private static Object myQuestion(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject q = ownQuestion(user, req.need("id"));
        JsonArray out = new JsonArray();
        for (JsonObject p : postsOf(str(q.get("id")))) {
            // a teacher's answer, or the user's own post
            JsonObject by = p.has("teacherId") ? Data.findBy("teachers", "id", str(p.get("teacherId"))) : Data.findBy("users", "id", str(p.get("userId")));
            JsonObject item = new JsonObject();
            item.add("userName", by.get("nickname"));
            item.add("smallAvatar", by.getAsJsonObject("avatar").get("small"));
            item.add("createdTime", p.get("createdTime"));
            item.add("content", p.get("content"));
            item.add("file", p.get("file"));
            out.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** Multipart {categoryId, id, content?, file[i]} -> a new post (text or pictures) in the user's question. */
    private static Object reply(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject q = ownQuestion(user, req.need("id"));
        JsonArray files = CourseApi.uploads(req, "question-" + str(q.get("id")) + "-" + Data.nextId("studyQuestionPosts"));
        String content = req.param("content");
        if ((content == null || content.isBlank()) && files.isEmpty()) {
            throw refuse(400, "请输入内容或选择图片");
        }
        return post(str(q.get("id")), uid(user), content, files);
    }

    // ------------------------------------------------------------ experience classes

    /** The trial courses: learn.json's recorded ones ("normal") and this file's live ones. */
    private static List<JsonObject> trials(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("live".equals(type) ? "liveTrials" : "trialCourses")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject trial(String id) {
        JsonObject t = Data.findBy("trialCourses", "id", id);
        return t != null ? t : Data.findBy("liveTrials", "id", id);
    }

    private static List<JsonObject> trialTasks(String courseId) {
        JsonObject live = Data.findBy("liveTrials", "id", courseId);
        List<JsonObject> out = new ArrayList<>();
        if (live != null) {
            live.getAsJsonArray("tasks").forEach(t -> out.add(t.getAsJsonObject()));
            return out;
        }
        for (JsonElement e : Data.list("trialTasks")) {
            if (courseId.equals(str(e.getAsJsonObject().get("courseId")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject trialCover(JsonObject trial) {
        JsonObject set = trial.getAsJsonObject("courseSet");
        return set != null ? set.getAsJsonObject("cover") : picture("course" + str(trial.get("id")));
    }

    /** Query {categoryId (a course category)} -> {data: its projects (sub-categories)}. */
    private static Object classify(BackendServer.Req req) {
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("categories")) {
            JsonObject top = e.getAsJsonObject();
            if (category.equals(str(top.get("id"))) || category.equals(str(top.get("courseCategory")))) {
                for (JsonElement c : top.getAsJsonArray("children")) {
                    JsonObject child = new JsonObject();
                    child.add("id", c.getAsJsonObject().get("id"));
                    child.add("name", c.getAsJsonObject().get("name"));
                    child.add("courseCategory", c.getAsJsonObject().get("courseCategory"));
                    out.add(child);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** Query {type live|normal, courseCategoryId (an exam type's) or id (a project)} -> {data: its trial courses}. */
    private static Object experienceCourses(BackendServer.Req req) {
        String project = req.param("id");
        List<String> tree = project != null ? List.of(project) : categoryTree(req.need("courseCategoryId"));
        JsonArray out = new JsonArray();
        for (JsonObject t : trials(req.param("type"))) {
            if (!tree.contains(str(t.get("categoryId")))) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.add("id", t.get("id"));
            c.add("courseSetTitle", t.get("title"));
            c.addProperty("lessonNum", Integer.toString(trialTasks(str(t.get("id"))).size()));
            c.add("studentNum", t.get("studentNum"));
            c.add("cover", trialCover(t));
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** Query {categoryId (a project), type} -> {data: its recorded trial courses with the user's progress}. */
    private static Object experienceClasses(BackendServer.Req req) {
        JsonObject user = BackendServer.userFor(req.ex);
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonObject t : trials("normal")) {
            if (!category.equals(str(t.get("categoryId")))) {
                continue;
            }
            List<JsonObject> tasks = trialTasks(str(t.get("id")));
            int learnt = 0;
            for (JsonObject task : tasks) {
                JsonObject row = user == null ? null : CourseApi.progressOf(user, str(task.get("id")));
                if (row != null && "finish".equals(str(row.get("status")))) {
                    learnt++;
                }
            }
            JsonObject c = new JsonObject();
            c.add("id", t.get("id"));
            c.add("courseSetTitle", t.get("title"));
            c.add("cover", trialCover(t));
            c.addProperty("lessonNum", learnt);
            c.addProperty("publishLessonNum", tasks.size());
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** A trial course's lessons: [{title, task:{type, length}}]. */
    private static Object experienceItems(BackendServer.Req req) {
        if (trial(req.path(1)) == null) {
            throw refuse(404, "体验课不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : trialTasks(req.path(1))) {
            JsonObject task = new JsonObject();
            task.add("type", t.get("type"));
            task.addProperty("length", str(t.get("length")));
            JsonObject item = new JsonObject();
            item.add("title", t.get("title"));
            item.add("task", task);
            out.add(item);
        }
        return out;
    }

    /** A course (trial or classroom course) as the course screen shows it. */
    private static Object courseProject(BackendServer.Req req) {
        String id = req.path(1);
        JsonObject course = trial(id);
        JsonObject out = new JsonObject();
        JsonObject set = new JsonObject();
        JsonArray teachers = new JsonArray();
        if (course != null) {
            out.addProperty("studentNum", CourseApi.number(str(course.get("studentNum")), 0));
            if (course.has("teachers")) {
                course.getAsJsonArray("teachers").forEach(t -> teachers.add(teacherBrief(t)));
            } else {
                teachers.add(teacherBrief(Data.findBy("teachers", "id", str(course.get("teacherId")))));
            }
        } else {
            course = Data.findBy("courses", "id", id);
            if (course == null) {
                throw refuse(404, "课程不存在");
            }
            out.addProperty("studentNum", CourseApi.number(str(course.get("studentNum")), 0));
            course.getAsJsonArray("teachers").forEach(t -> teachers.add(teacherBrief(t)));
        }
        out.addProperty("id", Integer.parseInt(id));
        out.add("title", course.get("title"));
        set.addProperty("id", Integer.parseInt(id));
        set.add("title", course.get("title"));
        set.add("cover", course.has("courseSet") ? course.getAsJsonObject("courseSet").get("cover") : picture("course" + id));
        out.add("courseSet", set);
        out.add("teachers", teachers);
        return out;
    }

    /** Query {teacherId, courseSetId} -> {data:{teacherName, about, courseAbout, cover}}. */
    private static Object introduction(BackendServer.Req req) {
        JsonObject teacher = Data.findBy("teachers", "id", req.need("teacherId"));
        String setId = req.need("courseSetId");
        JsonObject course = trial(setId);
        if (course == null) {
            course = Data.findBy("courses", "id", setId);
        }
        if (teacher == null || course == null) {
            throw refuse(404, "课程不存在");
        }
        JsonObject data = new JsonObject();
        data.add("teacherName", teacher.get("nickname"));
        data.addProperty("about", "<p>" + str(teacher.get("title")) + "</p>");
        data.addProperty("courseAbout", course.has("about") ? str(course.get("about")) : "<p>" + str(course.get("title")) + "</p>");
        data.add("cover", teacher.get("avatar"));
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** A course's catalogue: [{title, task:{id, type, activity:{replayStatus}}}]. */
    private static Object catalogue(BackendServer.Req req) {
        String id = req.path(1);
        List<JsonObject> tasks = trial(id) != null ? trialTasks(id) : CourseApi.tasksOf(id);
        if (tasks.isEmpty() && Data.findBy("courses", "id", id) == null) {
            throw refuse(404, "课程不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : tasks) {
            JsonObject activity = new JsonObject();
            activity.addProperty("replayStatus", t.has("replayStatus") ? str(t.get("replayStatus")) : "ungenerated");
            JsonObject task = new JsonObject();
            task.add("id", t.get("id"));
            task.add("type", t.get("type"));
            task.add("activity", activity);
            JsonObject item = new JsonObject();
            item.add("title", t.get("title"));
            item.add("task", task);
            out.add(item);
        }
        return out;
    }

    /** A lesson the user may open: where its media is served from. */
    private static Object lesson(BackendServer.Req req) {
        JsonObject task = CourseApi.memberTask(req.user(), req.path(1));
        JsonObject out = new JsonObject();
        out.add("id", task.get("id"));
        out.add("title", task.get("title"));
        out.addProperty("mediaSource", "live".equals(str(task.get("type"))) ? "cc" : "self");
        return out;
    }

    // ------------------------------------------------------------ rebuild applications

    private static JsonObject application(String userId, String category) {
        JsonObject found = null;
        for (JsonElement e : Data.list("remakes")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(str(r.get("user_id"))) && category.equals(str(r.get("item_id")))) {
                found = r;
            }
        }
        return found;
    }

    /** Query {categoryId} -> {code:200, data:{cate_list, item_name}}, or code 404 when it takes no applications. */
    private static Object grades(BackendServer.Req req) {
        req.user();
        JsonObject g = Data.findBy("remakeGrades", "categoryId", req.need("categoryId"));
        if (g == null) {
            throw refuse(404, "该项目不支持重修");
        }
        JsonObject data = new JsonObject();
        data.add("cate_list", g.get("cate_list"));
        data.add("item_name", g.get("item_name"));
        return data;
    }

    /**
     * Query {categoryId} -> the user's application for it (audit 0 waiting, 1 passed with the
     * classroom to buy, 2 refused with the reason), or code 201 when there is none.
     */
    private static Object situation(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject r = application(uid(user), req.need("categoryId"));
        if (r == null) {
            throw refuse(201, "未提交申请");
        }
        JsonObject data = r.deepCopy();
        JsonObject room = Data.findBy("classrooms", "id", str(r.get("classroom_id")));
        if (room != null) {
            JsonObject c = new JsonObject();
            c.add("id", room.get("id"));
            c.add("title", room.get("title"));
            c.add("price", room.get("price"));
            c.add("about", room.get("about"));
            c.add("smallPicture", room.getAsJsonObject("cover").get("small"));
            data.add("classroom", c);
        }
        return data;
    }

    /** Temporary keys for the object store, as its client asks the school's server for them. */
    private static JsonObject stsToken() {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", "STS." + BackendServer.randomToken());
        o.addProperty("AccessKeySecret", BackendServer.randomToken());
        o.addProperty("SecurityToken", BackendServer.randomToken());
        o.addProperty("Expiration", Instant.now().plusSeconds(3600).toString().replaceAll("\\.\\d+Z$", "Z"));
        return o;
    }

    /**
     * An upload to the object store: keeps the object, then does what the request's x-oss-callback
     * asks (the rebuild application at edu-api.example/api/remake, a complaint photo at
     * edu-api.example/api/complain) and answers its answer.
     */
    private static BackendServer.Reply putObject(BackendServer.Req req) {
        String key = req.path(1);
        byte[] body = req.body;
        String type = req.ex.getRequestHeaders().getFirst("Content-Type");
        objects.put(key, new BackendServer.Upload(key, type == null ? "application/octet-stream" : type, body));
        // The ETag here is a signature over the key and the body's length, unlike the object
        // store, where the ETag of a simple upload is the hex MD5 of the content.
        req.ex.getResponseHeaders().set("ETag", "\"" + CourseApi.sign("etag", key, Integer.toString(body.length)) + "\"");
        req.ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        req.ex.getResponseHeaders().set("x-oss-request-id", BackendServer.randomToken());
        String header = req.ex.getRequestHeaders().getFirst("x-oss-callback");
        if (header == null) {
            return BackendServer.bytes("text/plain", new byte[0]);
        }
        JsonObject callback = JsonParser.parseString(new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8)).getAsJsonObject();
        String url = str(callback.get("callbackUrl"));
        Map<String, String> form = new LinkedHashMap<>();
        // Only ${object} is filled in here; the object store also substitutes its other system
        // variables, such as ${size}, ${etag} and ${mimeType}, and custom ${x:...} ones, which
        // reach this form as literal text. The body is also read as form pairs whatever
        // callbackBodyType the callback names.
        for (String pair : str(callback.get("callbackBody")).replace("${object}", key).split("&")) {
            int eq = pair.indexOf('=');
            form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        // Rather than posting the callback body to callbackUrl as the object store does, the
        // upload is handed straight to remake or complainPhoto, matched only by how the URL ends,
        // so the school host's own POST routes are not called on this path.
        if (url.endsWith("://" + EDU_HOST + "/api/remake")) {
            return json(remake(form));
        }
        if (url.endsWith("://" + EDU_HOST + "/api/complain")) {
            return json(complainPhoto(form));
        }
        // Any other callback address fails at once with 203 CallbackFailed; the object store would
        // instead post to that address and answer 203 only when that call fails or gives a bad
        // answer.
        return new BackendServer.Reply(203, "application/xml",
                "<Error><Code>CallbackFailed</Code><Message>callback to an unknown address</Message></Error>".getBytes(StandardCharsets.UTF_8));
    }

    /** A stored object as the bucket serves it to anyone (the complaint photos are read by their address). */
    private static BackendServer.Reply getObject(BackendServer.Req req) {
        BackendServer.Upload o = objects.get(req.path(1));
        if (o == null) {
            return new BackendServer.Reply(404, "application/xml",
                    "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>".getBytes(StandardCharsets.UTF_8));
        }
        return BackendServer.bytes(o.contentType(), o.bytes());
    }

    /** Form {filename}: a complaint photo in the store -> its address, which the complaint then names. */
    private static JsonObject complainPhoto(Map<String, String> form) {
        String key = form.get("filename");
        if (key == null || !objects.containsKey(key)) {
            return coded("404", "文件不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://" + OSS_HOST + "/" + key);
        return coded("200", "上传成功", data);
    }

    /** The object store's CRC-64 (ECMA-182, reflected, as in xz) of the bytes. */
    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    /**
     * Form {filename, province, item_id, score, user_id} -> the user's application for the
     * category, new or replacing a refused one, waiting for review.
     */
    private static JsonObject remake(Map<String, String> form) {
        String userId = form.get("user_id");
        String category = form.get("item_id");
        JsonObject grades = category == null ? null : Data.findBy("remakeGrades", "categoryId", category);
        if (Data.findBy("users", "id", userId) == null || grades == null || form.get("filename") == null
                || Data.findBy("remakeProvinces", "id", form.get("province")) == null) {
            return coded("400", "申请信息不完整", null);
        }
        JsonArray score = JsonParser.parseString(form.get("score")).getAsJsonArray();
        JsonObject r = application(userId, category);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", Data.nextId("remakes"));
            r.addProperty("user_id", userId);
            r.addProperty("item_id", category);
            r.add("item_name", grades.get("item_name"));
            r.addProperty("createdTime", BackendServer.now().substring(0, 19).replace('T', ' '));
            Data.list("remakes").add(r);
        } else if (!"2".equals(str(r.get("audit")))) {
            return coded("409", "申请已提交", null);
        }
        r.addProperty("province", form.get("province"));
        r.addProperty("score", score.toString());
        r.addProperty("images", "https://" + OSS_HOST + "/" + form.get("filename"));
        r.addProperty("audit", "0");
        r.addProperty("reason", "");
        r.addProperty("classroom_id", "");
        r.addProperty("updatedTime", BackendServer.now().substring(0, 19).replace('T', ' '));
        return coded("200", "提交成功", r);
    }

    // ------------------------------------------------------------ orders and the pay password

    private static float price(JsonObject room) {
        return Float.parseFloat(str(room.get("price")));
    }

    private static String payPassword(JsonObject user) {
        JsonObject row = Data.findBy("studyPayPasswords", "userId", uid(user));
        return row == null ? null : str(row.get("payPassword"));
    }

    private static String decrypt(String encrypted) {
        String plain = encrypted == null ? null : Xxtea.decryptBase64(encrypted, Xxtea.KEY);
        return plain == null ? "" : plain;
    }

    /** Query {targetType "classroom", targetId} -> what its order would cost the user (RMB, and coins at 10 a yuan). */
    private static Object orderInfo(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject room = Data.findBy("classrooms", "id", req.need("targetId"));
        if (!"classroom".equals(req.param("targetType")) || room == null) {
            throw refuse(404, "商品不存在");
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("RMB", price(room));
        sum.addProperty("Coin", price(room) * 10);
        JsonObject out = new JsonObject();
        out.addProperty("targetType", "classroom");
        out.addProperty("targetId", Integer.parseInt(str(room.get("id"))));
        out.add("title", room.get("title"));
        out.addProperty("hasPayPassword", payPassword(user) == null ? 0 : 1);
        out.add("sumPrice", sum);
        out.add("availableCoupons", new JsonArray());
        return out;
    }

    /**
     * Form {targetType, targetId, payment, coinPayAmount?, payPassword?, learn_id?} -> a new order,
     * waiting for payment ("paying"), among the user's orders that the app's order list shows.
     */
    private static Object createOrder(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject room = Data.findBy("classrooms", "id", req.need("targetId"));
        if (!"classroom".equals(req.param("targetType")) || room == null) {
            throw refuse(404, "商品不存在");
        }
        String payment = req.need("payment");
        boolean coin = "coin".equals(payment);
        if (coin) {
            String stored = payPassword(user);
            if (stored == null) {
                throw refuse(403, "请先设置支付密码");
            }
            if (!stored.equals(decrypt(req.need("payPassword")))) {
                throw refuse(403, "支付密码错误");
            }
        }
        String id = Data.nextId("mineOrders");
        JsonObject convert = new JsonObject();
        convert.addProperty("amount", str(room.get("price")));
        convert.addProperty("coinAmount", coin ? Long.toString((long) (price(room) * 10)) : "0");
        convert.addProperty("coinName", coin ? "学币" : "");
        convert.addProperty("currency", coin ? "Coin" : "RMB");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", uid(user));
        order.addProperty("sn", "2" + System.currentTimeMillis() + id);
        // The trade the unpaid list's 立即支付 pays by (V6MyApi.pay), and the end of the classroom.
        order.addProperty("trade_sn", "T" + str(order.get("sn")));
        order.addProperty("expiryValue", date(room.get("expiryValue")));
        order.add("title", room.get("title"));
        order.addProperty("status", "paying");
        order.addProperty("created_time", Long.toString(Instant.now().getEpochSecond()));
        order.addProperty("pay_time", "");
        order.add("price_amount", room.get("price"));
        order.add("pay_amount", room.get("price"));
        order.addProperty("payment", payment);
        order.addProperty("payType", coin ? "学币支付" : payment);
        order.add("targetId", room.get("id"));
        order.addProperty("targetType", "classroom");
        order.addProperty("targetUrl", "https://learning.example/classroom/" + str(room.get("id")));
        order.add("cover", room.get("cover"));
        order.add("priceConvert", convert);
        order.addProperty("is_oa", 0);
        order.addProperty("is_bill", 0);
        order.add("uname", user.get("nickname"));
        order.addProperty("firstCategory", "");
        order.addProperty("classroomType", "");
        order.addProperty("learnId", req.param("learn_id") == null ? "" : req.param("learn_id"));
        Data.list("mineOrders").add(order);
        return order;
    }

    private static JsonObject ownOrder(JsonObject user, String key, String value) {
        JsonObject order = Data.findBy("mineOrders", key, value);
        if (order == null || !uid(user).equals(str(order.get("userId")))) {
            throw refuse(404, "订单不存在");
        }
        return order;
    }

    private static Object isPaid(BackendServer.Req req) {
        JsonObject order = ownOrder(req.user(), "sn", req.path(1));
        JsonObject out = new JsonObject();
        out.addProperty("isPaid", "success".equals(str(order.get("status"))));
        return out;
    }

    /** Stores the pay password; a refusal (in the envelope's own code) where it is too short or not repeated. */
    private static Object storePayPassword(JsonObject user, String payPassword, String again) {
        if (payPassword.length() < 6 || !payPassword.matches("\\d+")) {
            throw refuse(400, "支付密码为6位以上数字");
        }
        if (!payPassword.equals(again)) {
            throw refuse(400, "两次输入的支付密码不一致");
        }
        JsonObject row = Data.findBy("studyPayPasswords", "userId", uid(user));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", uid(user));
            Data.list("studyPayPasswords").add(row);
        }
        row.addProperty("payPassword", payPassword);
        return null;
    }

    /** Multipart {loginPassword, payPassword, confirmPayPassword} (XXTEA) -> the user's first pay password. */
    private static Object setPayPassword(BackendServer.Req req) {
        JsonObject user = req.user();
        if (!str(user.get("password")).equals(decrypt(req.param("loginPassword")))) {
            throw refuse(403, "登录密码错误");
        }
        if (payPassword(user) != null) {
            throw refuse(409, "已设置支付密码");
        }
        return storePayPassword(user, decrypt(req.param("payPassword")), decrypt(req.param("confirmPayPassword")));
    }

    /** Form {oldPayPassword, newPayPassword, confirmPayPassword} (XXTEA) -> a changed pay password. */
    private static Object changePayPassword(BackendServer.Req req) {
        JsonObject user = req.user();
        String stored = payPassword(user);
        if (stored == null || !stored.equals(decrypt(req.param("oldPayPassword")))) {
            throw refuse(403, "原支付密码错误");
        }
        return storePayPassword(user, decrypt(req.param("newPayPassword")), decrypt(req.param("confirmPayPassword")));
    }

    /** Form {type sms_change_password, mobile} -> an SMS code to a user's phone, and the token that checking it needs. */
    private static BackendServer.Reply sendSms(BackendServer.Req req) {
        String mobile = req.param("mobile");
        if (!"sms_change_password".equals(req.param("type")) || Data.findBy("users", "verifiedMobile", mobile) == null) {
            return error(400, "该手机号未注册");
        }
        String code = BackendServer.randomDigits(6);
        String token = BackendServer.randomToken();
        smsCodes.put(token, new String[]{mobile, code});
        System.setProperty("backend.sms." + mobile, code);
        JsonObject out = new JsonObject();
        out.addProperty("status", "ok");
        out.addProperty("verified_token", token);
        return json(out);
    }

    /** Multipart {phone, type sms, sms_code, verified_token} -> the user may reset the pay password for ten minutes. */
    private static Object verifySms(BackendServer.Req req) {
        JsonObject user = req.user();
        String[] sent = smsCodes.get(req.param("verified_token"));
        String phone = req.param("phone");
        if (sent == null || !sent[0].equals(phone) || !phone.equals(str(user.get("verifiedMobile")))) {
            throw refuse(403, "请先获取验证码");
        }
        if (!sent[1].equals(req.param("sms_code"))) {
            throw refuse(403, "验证码错误");
        }
        smsCodes.remove(req.param("verified_token"));
        resetAllowed.put(uid(user), System.currentTimeMillis() + 10 * 60_000);
        return null;
    }

    /** Form {loginPassword, payPassword, confirmPayPassword} (XXTEA), after an SMS check -> a new pay password. */
    private static Object resetPayPassword(BackendServer.Req req) {
        JsonObject user = req.user();
        Long until = resetAllowed.get(uid(user));
        if (until == null || until < System.currentTimeMillis()) {
            throw refuse(403, "请先完成短信验证");
        }
        if (!str(user.get("password")).equals(decrypt(req.param("loginPassword")))) {
            throw refuse(403, "登录密码错误");
        }
        storePayPassword(user, decrypt(req.param("payPassword")), decrypt(req.param("confirmPayPassword")));
        resetAllowed.remove(uid(user));
        return null;
    }
}
