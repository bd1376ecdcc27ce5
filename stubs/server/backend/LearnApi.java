package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.CONFLICT;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;
import static backend.CourseApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Learning-tab paths used by com.selrivel.learn: the user's live lessons (today's per category, and
 * those in a time window), open courses and trial courses (listed per category, their detail, joining
 * a trial), the user's classrooms with their progress, and the learning Q&A.
 *
 * Data: backend/learn.json, next to course.json whose classrooms, courses and tasks it reads. Live
 * lessons are scheduled relative to the day the server runs ("day" offset and clock times in
 * China's time), so "today" is always today, and their live status follows the clock.
 */
final class LearnApi {
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final String FILES = "https://learning.example/files/";

    private LearnApi() {
    }

    static void register() {
        Data.load("/backend/learn.json");
        route("GET", "api/me/live/(\\d+)", LearnApi::todayLive);
        route("GET", "api/me/live", LearnApi::liveWindow);
        route("GET", "api/open_course_set", LearnApi::openCourses);
        route("GET", "api/open_course/(\\d+)", LearnApi::openCourse);
        route("GET", "api/courses", LearnApi::trialCourses);
        route("GET", "api/courses/(\\d+)/tasks", LearnApi::trialCourse);
        route("POST", "api/courses/(\\d+)/members", LearnApi::joinTrial);
        route("GET", "api/mee/classrooms", LearnApi::myClassrooms);
        route("GET", "api/LearnQuestion", LearnApi::questions);
        route("POST", "api/LearnQuestion", LearnApi::ask);
        route("GET", "api/LearnQuestion/(\\d+)", LearnApi::question);
    }

    // ------------------------------------------------------------ live lessons

    /** Today's live lessons of the user's classrooms in a course category (type 1), and today's open lessons (type 2). */
    private static BackendServer.Reply todayLive(BackendServer.Req req) {
        JsonObject user = req.user();
        String category = req.path(1);
        long dayStart = today().atStartOfDay(CHINA).toEpochSecond();
        long dayEnd = dayStart + 86_400;
        JsonArray out = new JsonArray();
        for (JsonObject live : myLives(user)) {
            JsonObject room = classroomOf(live.get("course").getAsJsonObject());
            long start = live.get("startTime").getAsLong();
            if (start >= dayStart && start < dayEnd && category.equals(courseCategoryOf(str(room.get("categoryId"))))) {
                out.add(projectInfo(live, 1, user));
            }
        }
        for (JsonElement e : Data.list("openCourses")) {
            JsonObject open = e.getAsJsonObject();
            JsonObject lesson = openLesson(str(open.getAsJsonObject("lesson").get("id")));
            long start = time(lesson, "start");
            if (start >= dayStart && start < dayEnd && category.equals(str(open.get("categoryId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(lesson.get("id")));
                item.addProperty("title", str(open.get("title")));
                item.addProperty("startTime", clock(start));
                item.addProperty("endTime", clock(time(lesson, "end")));
                item.addProperty("liveStatus", liveStatus(start, time(lesson, "end")));
                item.addProperty("replayStatus", str(lesson.get("replayStatus")));
                item.addProperty("type", 2);
                item.add("activity", activity(lesson, start, time(lesson, "end")));
                item.add("course", course(str(open.get("id")), str(open.get("title"))));
                item.add("cc", cc(lesson, user));
                out.add(item);
            }
        }
        return ok(out);
    }

    /** Query {startTime, endTime} in epoch seconds -> the user's live lessons starting in that window. */
    private static BackendServer.Reply liveWindow(BackendServer.Req req) {
        JsonObject user = req.user();
        long from = epoch(req.need("startTime"));
        long to = epoch(req.need("endTime"));
        JsonArray out = new JsonArray();
        for (JsonObject live : myLives(user)) {
            long start = live.get("startTime").getAsLong();
            if (start >= from && start < to) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "liveStatus", "activity", "course"}) {
                    item.add(key, live.get(key));
                }
                // the schedule's time column shows the clock time alone
                item.addProperty("startTime", shown(start, "HH:mm"));
                item.addProperty("endTime", shown(live.get("endTime").getAsLong(), "HH:mm"));
                item.addProperty("categoryId", "0");
                item.add("classroom", classroomOf(live.get("course").getAsJsonObject()));
                item.addProperty("isFree", "0");
                item.addProperty("isOptional", "0");
                item.addProperty("length", str(live.get("length")));
                item.addProperty("mediaSource", "cc");
                item.addProperty("mode", "lesson");
                item.addProperty("number", "1");
                item.addProperty("seq", "1");
                item.addProperty("status", "published");
                item.addProperty("type", "live");
                out.add(item);
            }
        }
        return ok(out);
    }

    /** The live lessons of the classrooms the user belongs to, each with its times worked out for today's calendar. */
    static List<JsonObject> myLives(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("liveSchedule")) {
            JsonObject slot = e.getAsJsonObject();
            JsonObject task = Data.findBy("tasks", "id", str(slot.get("taskId")));
            JsonObject course = Data.findBy("courses", "id", str(task.get("courseId")));
            if (!CourseApi.isMember(user, str(course.get("classroomId")))) {
                continue;
            }
            long start = time(slot, "start");
            long end = time(slot, "end");
            JsonObject live = new JsonObject();
            live.addProperty("id", str(task.get("id")));
            live.addProperty("title", str(task.get("title")));
            live.addProperty("liveStatus", liveStatus(start, end));
            live.addProperty("replayStatus", str(task.get("replayStatus")));
            live.addProperty("length", str(task.get("length")));
            live.addProperty("startTime", start);
            live.addProperty("endTime", end);
            live.add("activity", activity(task, start, end));
            live.add("course", course(str(course.get("id")), str(course.get("courseSetTitle"))));
            live.add("task", task);
            out.add(live);
        }
        return out;
    }

    private static JsonObject projectInfo(JsonObject live, int type, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "liveStatus", "replayStatus", "activity", "course"}) {
            item.add(key, live.get(key));
        }
        item.addProperty("startTime", clock(live.get("startTime").getAsLong()));
        item.addProperty("endTime", clock(live.get("endTime").getAsLong()));
        item.addProperty("type", type);
        item.add("cc", cc(live.getAsJsonObject("task"), user));
        return item;
    }

    private static JsonObject activity(JsonObject task, long start, long end) {
        JsonObject a = new JsonObject();
        a.addProperty("id", str(task.get("id")));
        a.addProperty("title", str(task.get("title")));
        a.addProperty("content", "");
        a.addProperty("mediaId", str(task.has("liveId") ? task.get("liveId") : task.get("id")));
        a.addProperty("remark", "");
        a.addProperty("replayStatus", str(task.get("replayStatus")));
        a.addProperty("startTime", Long.toString(start));
        a.addProperty("finishData", Long.toString(end));
        return a;
    }

    private static JsonObject course(String id, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", title);
        c.addProperty("courseSetTitle", title);
        c.addProperty("displayedTitle", title);
        return c;
    }

    private static JsonObject cc(JsonObject task, JsonObject user) {
        JsonObject cc = new JsonObject();
        cc.addProperty("liveId", str(task.get("liveId")));
        cc.addProperty("roomId", str(task.get("roomId")));
        cc.addProperty("userId", "CC" + str(user.get("id")));
        cc.addProperty("viewerName", str(user.get("nickname")));
        cc.addProperty("viewerToken", CourseApi.sign("viewer", str(user.get("id")), str(task.get("id"))));
        cc.addProperty("recordId", task.has("recordId") ? str(task.get("recordId")) : "");
        return cc;
    }

    // ------------------------------------------------------------ open and trial courses

    /** Query {categoryId (a course category), offset, limit} -> that category's open courses. */
    private static BackendServer.Reply openCourses(BackendServer.Req req) {
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonObject open : page(req, "openCourses", category)) {
            out.add(openCourseAnswer(open, BackendServer.userFor(req.ex)));
        }
        return ok(out);
    }

    private static BackendServer.Reply openCourse(BackendServer.Req req) {
        JsonObject open = Data.findBy("openCourses", "id", req.path(1));
        if (open == null) {
            throw refuse(NOT_FOUND, "公开课不存在");
        }
        return ok(openCourseAnswer(open, req.user()));
    }

    private static JsonObject openCourseAnswer(JsonObject open, JsonObject user) {
        JsonObject out = new JsonObject();
        String id = str(open.get("id"));
        for (String key : new String[]{"id", "categoryId", "title", "about", "studentNum"}) {
            out.add(key, open.get(key));
        }
        JsonObject lesson = openLesson(str(open.getAsJsonObject("lesson").get("id")));
        out.addProperty("liveStatus", liveStatus(time(lesson, "start"), time(lesson, "end")));
        out.addProperty("lessonNum", "1");
        out.addProperty("createdTime", "2024-03-01 09:00:00");
        out.addProperty("updatedTime", "2024-03-01 09:00:00");
        out.addProperty("largePicture", FILES + "cover/open" + id + "-large.png");
        out.addProperty("middlePicture", FILES + "cover/open" + id + "-middle.png");
        out.addProperty("smallPicture", FILES + "cover/open" + id + "-small.png");
        for (String key : new String[]{"hitNum", "likeNum", "postNum", "recommendedSeq", "recommendedTime", "orgId", "parentId"}) {
            out.addProperty(key, "0");
        }
        out.addProperty("locked", "0");
        out.addProperty("orgCode", "1.");
        out.addProperty("recommended", "0");
        out.addProperty("status", "published");
        out.addProperty("subtitle", "");
        out.addProperty("type", "liveOpen");
        out.add("tags", new JsonArray());
        out.add("teachers", new JsonArray());
        JsonObject teacher = Data.findBy("teachers", "id", "21");
        out.add("user", teacher);
        JsonObject l = new JsonObject();
        l.addProperty("id", str(lesson.get("id")));
        l.addProperty("courseId", id);
        l.addProperty("title", str(lesson.get("title")));
        l.addProperty("type", "liveOpen");
        l.addProperty("startTime", Long.toString(time(lesson, "start")));
        l.addProperty("endTime", Long.toString(time(lesson, "end")));
        l.addProperty("replayStatus", str(lesson.get("replayStatus")));
        for (String key : new String[]{"chapterId", "copyId", "exerciseId", "free", "giveCredit", "homeworkId", "learnedNum", "length",
                "materialNum", "maxOnlineNum", "mediaId", "memberNum", "number", "quizNum", "requireCredit", "seq", "testStartTime",
                "userId", "viewedNum", "weight"}) {
            l.addProperty(key, "0");
        }
        for (String key : new String[]{"createdTime", "updatedTime"}) {
            l.addProperty(key, "2024-03-01 09:00:00");
        }
        l.addProperty("content", "");
        l.addProperty("liveProvider", "cc");
        l.addProperty("mediaName", "");
        l.addProperty("mediaSource", "cc");
        l.addProperty("mediaUri", "");
        l.addProperty("progressStatus", "");
        l.addProperty("status", "published");
        l.addProperty("summary", "");
        l.addProperty("tags", "");
        l.addProperty("testMode", "normal");
        l.add("cc", user == null ? new JsonObject() : cc(lesson, user));
        out.add("lesson", l);
        return out;
    }

    /** An open course's lesson as a task: its course, times and live room. */
    static JsonObject openLesson(String id) {
        for (JsonElement e : Data.list("openCourses")) {
            JsonObject lesson = e.getAsJsonObject().getAsJsonObject("lesson");
            if (id.equals(str(lesson.get("id")))) {
                JsonObject task = lesson.deepCopy();
                task.addProperty("courseId", str(e.getAsJsonObject().get("id")));
                task.addProperty("type", "live");
                task.addProperty("length", 3600);
                return task;
            }
        }
        return null;
    }

    /** Query {categoryId (a course category), offset, limit} -> that category's trial courses. */
    private static BackendServer.Reply trialCourses(BackendServer.Req req) {
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonObject trial : page(req, "trialCourses", category)) {
            JsonObject c = CourseApi.merged("courseTemplate", trial);
            c.remove("categoryId");
            c.addProperty("courseSetTitle", str(trial.get("title")));
            c.addProperty("displayedTitle", str(trial.get("title")));
            c.addProperty("subtitle", "免费体验");
            c.addProperty("updatedTime", str(trial.get("createdTime")));
            int tasks = trialTasks(str(trial.get("id"))).size();
            c.addProperty("taskNum", Integer.toString(tasks));
            c.addProperty("publishedTaskNum", Integer.toString(tasks));
            c.addProperty("compulsoryTaskNum", Integer.toString(tasks));
            out.add(c);
        }
        return ok(out);
    }

    /** A trial course with its tasks, and whether the user has joined it. */
    private static BackendServer.Reply trialCourse(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject trial = Data.findBy("trialCourses", "id", req.path(1));
        if (trial == null) {
            throw refuse(NOT_FOUND, "体验课不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", str(trial.get("id")));
        out.addProperty("title", str(trial.get("title")));
        out.add("courseSet", trial.get("courseSet"));
        out.addProperty("isFree", "1");
        out.addProperty("is_member", joined(user, str(trial.get("id"))));
        out.addProperty("seq", "1");
        out.addProperty("status", "published");
        out.addProperty("studentNum", str(trial.get("studentNum")));
        out.addProperty("type", "normal");
        JsonArray tasks = new JsonArray();
        for (JsonObject t : trialTasks(str(trial.get("id")))) {
            JsonObject task = new JsonObject();
            for (String key : new String[]{"id", "courseId", "title", "type"}) {
                task.add(key, t.get(key));
            }
            task.addProperty("length", str(t.get("length")));
            for (String key : new String[]{"activityId", "categoryId", "copyId", "createdUserId", "endTime", "fromCourseSetId",
                    "maxOnlineNum", "migrateLessonId", "seq", "startTime", "syncId"}) {
                task.addProperty(key, "0");
            }
            task.addProperty("createdTime", str(trial.get("createdTime")));
            task.addProperty("updatedTime", str(trial.get("createdTime")));
            task.addProperty("isFree", "1");
            task.addProperty("isLesson", "1");
            task.addProperty("isOptional", "0");
            task.addProperty("mediaSource", "self");
            task.addProperty("mode", "lesson");
            task.addProperty("number", Integer.toString(tasks.size() + 1));
            task.addProperty("status", "published");
            tasks.add(task);
        }
        out.add("tasks", tasks);
        return ok(out);
    }

    private static BackendServer.Reply joinTrial(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject trial = Data.findBy("trialCourses", "id", req.path(1));
        if (trial == null) {
            throw refuse(NOT_FOUND, "体验课不存在");
        }
        if (joined(user, str(trial.get("id")))) {
            throw refuse(CONFLICT, "已加入该体验课");
        }
        JsonObject row = new JsonObject();
        row.addProperty("courseId", str(trial.get("id")));
        row.addProperty("userId", str(user.get("id")));
        Data.list("courseMembers").add(row);
        trial.addProperty("studentNum", Integer.toString(Integer.parseInt(str(trial.get("studentNum"))) + 1));
        return ok("加入成功", row);
    }

    static boolean joined(JsonObject user, String courseId) {
        for (JsonElement e : Data.list("courseMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (courseId.equals(str(m.get("courseId"))) && str(user.get("id")).equals(str(m.get("userId")))) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> trialTasks(String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("trialTasks")) {
            if (courseId.equals(str(e.getAsJsonObject().get("courseId")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    // ------------------------------------------------------------ my classrooms

    /** The user's classrooms, each with the share of its tasks the user has finished. */
    private static BackendServer.Reply myClassrooms(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("classrooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!CourseApi.isMember(user, str(room.get("id")))) {
                continue;
            }
            int all = 0;
            int done = 0;
            for (JsonElement c : Data.list("courses")) {
                if (str(room.get("id")).equals(str(c.getAsJsonObject().get("classroomId")))) {
                    for (JsonObject task : CourseApi.tasksOf(str(c.getAsJsonObject().get("id")))) {
                        all++;
                        JsonObject row = CourseApi.progressOf(user, str(task.get("id")));
                        if (row != null && "finish".equals(str(row.get("status")))) {
                            done++;
                        }
                    }
                }
            }
            JsonObject full = CourseApi.merged("classroomTemplate", room);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "title", "categoryId", "cover", "createdTime", "creator", "expiryValue", "originPrice",
                    "price", "status", "studentNum", "teachers", "courseNum"}) {
                item.add(key, full.get(key));
            }
            // the list prints the expiry as it prints the start: a date and time, not epoch seconds
            item.addProperty("expiryValue", shown(full.get("expiryValue").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
            item.add("assistants", new JsonArray());
            item.addProperty("is_apply_for", "0");
            item.addProperty("remake", "");
            item.addProperty("learningProgressPercent", all == 0 ? 0 : done * 100 / all);
            out.add(item);
        }
        return ok(out);
    }

    // ------------------------------------------------------------ Q&A

    /** Query {offset, limit} -> the user's questions, newest first. */
    private static BackendServer.Reply questions(BackendServer.Req req) {
        JsonObject user = req.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("learnQuestions")) {
            JsonObject q = e.getAsJsonObject();
            if ("0".equals(str(q.get("parentId"))) && str(user.get("id")).equals(str(q.get("userId")))) {
                mine.add(0, q);
            }
        }
        int offset = CourseApi.number(req.param("offset"), 0);
        int limit = CourseApi.number(req.param("limit"), 10);
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) {
            JsonObject q = entry(mine.get(i));
            q.addProperty("answerNum", answers(str(mine.get(i).get("id"))).size());
            q.addProperty("categoryName", categoryName(str(mine.get(i).get("categoryId"))));
            // the list shows a question's pictures as one comma-separated text
            q.addProperty("file", String.join(",", strings(mine.get(i).getAsJsonArray("file"))));
            out.add(q);
        }
        return ok(out);
    }

    /**
     * Multipart: a question {id: the course category of the exam, content, file[i]}, or an answer
     * {categoryId, id: the question, content, file[i]}.
     */
    private static BackendServer.Reply ask(BackendServer.Req req) {
        JsonObject user = req.user();
        String content = req.need("content").trim();
        String id = req.need("id");
        JsonObject q = new JsonObject();
        q.addProperty("id", Data.nextId("learnQuestions"));
        if (req.param("categoryId") != null) {
            JsonObject question = Data.findBy("learnQuestions", "id", id);
            if (question == null || !"0".equals(str(question.get("parentId")))) {
                throw refuse(NOT_FOUND, "问题不存在");
            }
            q.addProperty("parentId", id);
            q.addProperty("categoryId", str(question.get("categoryId")));
        } else {
            if (categoryName(id).isEmpty()) {
                throw refuse(BAD_REQUEST, "请选择项目");
            }
            q.addProperty("parentId", "0");
            q.addProperty("categoryId", id);
        }
        if (content.isEmpty()) {
            throw refuse(BAD_REQUEST, "请输入内容");
        }
        q.addProperty("userId", str(user.get("id")));
        q.addProperty("content", content);
        q.add("file", CourseApi.uploads(req, "learn-" + str(q.get("id"))));
        long now = System.currentTimeMillis() / 1000;
        q.addProperty("createdTime", now);
        q.addProperty("updatedTime", now);
        Data.list("learnQuestions").add(q);
        return ok("提交成功", entry(q));
    }

    /** One question with its answers, oldest first. */
    private static BackendServer.Reply question(BackendServer.Req req) {
        req.user();
        JsonObject q = Data.findBy("learnQuestions", "id", req.path(1));
        if (q == null || !"0".equals(str(q.get("parentId")))) {
            throw refuse(NOT_FOUND, "问题不存在");
        }
        JsonObject out = entry(q);
        JsonArray list = new JsonArray();
        for (JsonObject a : answers(str(q.get("id")))) {
            list.add(entry(a));
        }
        out.add("answer", list);
        return ok(out);
    }

    /** A question or answer as the app reads it. */
    private static JsonObject entry(JsonObject q) {
        JsonObject u = CourseApi.person(str(q.get("userId")));
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "parentId", "categoryId", "content", "file", "userId"}) {
            out.add(key, q.get(key));
        }
        out.addProperty("createdTime", str(q.get("createdTime")));
        out.addProperty("updatedTime", str(q.get("updatedTime")));
        out.addProperty("userName", str(u.get("nickname")));
        out.addProperty("smallAvatar", str(u.getAsJsonObject("avatar").get("small")));
        out.addProperty("status", "0".equals(str(q.get("parentId"))) && answers(str(q.get("id"))).isEmpty() ? "open" : "answered");
        out.addProperty("title", categoryName(str(q.get("categoryId"))));
        out.addProperty("type", "0".equals(str(q.get("parentId"))) ? "question" : "answer");
        out.addProperty("userN", "");
        return out;
    }

    private static List<JsonObject> answers(String questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("learnQuestions")) {
            if (questionId.equals(str(e.getAsJsonObject().get("parentId")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    // ------------------------------------------------------------ helpers

    /** The name of the category (an exam or one of its subjects) whose course category this is, or "". */
    private static String categoryName(String courseCategory) {
        for (JsonElement e : Data.list("categories")) {
            if (courseCategory.equals(str(e.getAsJsonObject().get("courseCategory")))) {
                return str(e.getAsJsonObject().get("name"));
            }
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                if (courseCategory.equals(str(c.getAsJsonObject().get("courseCategory")))) {
                    return str(c.getAsJsonObject().get("name"));
                }
            }
        }
        return "";
    }

    /** The course category of a child category id (a classroom's categoryId). */
    private static String courseCategoryOf(String childId) {
        for (JsonElement e : Data.list("categories")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                if (childId.equals(str(c.getAsJsonObject().get("id")))) {
                    return str(c.getAsJsonObject().get("courseCategory"));
                }
            }
        }
        return null;
    }

    private static JsonObject classroomOf(JsonObject course) {
        JsonObject c = Data.findBy("courses", "id", str(course.get("id")));
        JsonObject room = Data.findBy("classrooms", "id", str(c.get("classroomId")));
        JsonObject out = new JsonObject();
        out.add("id", room.get("id"));
        out.add("title", room.get("title"));
        out.add("categoryId", room.get("categoryId"));
        return out;
    }

    /** One page (offset, limit) of a collection's records in a category. */
    private static List<JsonObject> page(BackendServer.Req req, String list, String category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.list(list)) {
            if (category.equals(str(e.getAsJsonObject().get("categoryId")))) {
                found.add(e.getAsJsonObject());
            }
        }
        int offset = CourseApi.number(req.param("offset"), 0);
        int limit = CourseApi.number(req.param("limit"), 10);
        return found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit));
    }

    /** The epoch second of a schedule entry's "start" or "end" clock time on its day (offset from today). */
    static long time(JsonObject slot, String which) {
        LocalDate day = today().plusDays(slot.get("day").getAsLong());
        return day.atTime(LocalTime.parse(str(slot.get(which)))).atZone(CHINA).toEpochSecond();
    }

    /** Now in epoch seconds, or the time the system property "backend.clock" pins (tests pin it). */
    static long now() {
        String pinned = System.getProperty("backend.clock");
        return pinned != null ? Long.parseLong(pinned) : System.currentTimeMillis() / 1000;
    }

    private static LocalDate today() {
        return java.time.Instant.ofEpochSecond(now()).atZone(CHINA).toLocalDate();
    }

    /** A live lesson's status now: willing before its start, living until its end, then finish. */
    private static String liveStatus(long start, long end) {
        long now = now();
        return now < start ? "willing" : now < end ? "living" : "finish";
    }

    /** A live task's status by its schedule entry; a task without one has none. */
    static String liveStatusOf(String taskId) {
        for (JsonElement e : Data.list("liveSchedule")) {
            JsonObject slot = e.getAsJsonObject();
            if (taskId.equals(str(slot.get("taskId")))) {
                return liveStatus(time(slot, "start"), time(slot, "end"));
            }
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm" in China's time. */
    private static String clock(long epochSecond) {
        return shown(epochSecond, "yyyy-MM-dd HH:mm");
    }

    /** The time in China's time, in the pattern of java.time's DateTimeFormatter. */
    private static String shown(long epochSecond, String pattern) {
        return java.time.Instant.ofEpochSecond(epochSecond).atZone(CHINA).format(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    private static long epoch(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw refuse(BAD_REQUEST, "时间格式错误");
        }
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }
}
