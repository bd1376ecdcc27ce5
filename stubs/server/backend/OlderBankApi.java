package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;
import static backend.HomeworkApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question-bank paths of the older version's screens (com.weldemex.kuozhi.v6.timu, through
 * clean.api.V6Api). They work on HomeworkApi's question bank: the same banks, papers, chapters,
 * answer records, favourites and wrong-answer book, and a sheet handed in here is scored by
 * HomeworkApi's rules.
 *
 * A category here is a bank category ("bankCategory" of the exam categories); the question
 * categories of an exam are the bank categories whose "questionCategory" is that exam's value and
 * that hold a bank. Answers use the older envelope (see OldApi), with the codes the screens read:
 * 200, or 201 when there is nothing to list (202 when a list has no last practice, 201 too for a
 * question already collected or an exercise to resume); the question categories are answered bare.
 * Papers and chapters are answered with their items grouped into one section per question type,
 * under the older section names.
 */
final class OlderBankApi {
    /** Item type -> the older section name, in the order the sections are shown. */
    private static final Map<String, String> SECTIONS = new LinkedHashMap<>();

    static {
        SECTIONS.put("single_choice", "单选题");
        SECTIONS.put("choice", "多选题");
        SECTIONS.put("determine", "判断题");
        SECTIONS.put("uncertain_choice", "配伍选择题");
        SECTIONS.put("rich_text", "材料题");
    }

    private static final String[] FEEDBACK_TYPES = {"题干有误", "答案有误", "解析有误", "其他问题"};

    private OlderBankApi() {
    }

    static void register() {
        route("GET", "v6/question_categories", OldApi.bare(OlderBankApi::categories));
        route("GET", "v6/question_categories/record", OldApi.bare(OlderBankApi::recordCategories));
        older("GET", "v6/testpapers", OlderBankApi::papers);
        older("GET", "v6/testpapers/(\\d+)/(\\d+)", OlderBankApi::openPaper);
        older("GET", "v6/chapters/(\\d+)", OlderBankApi::chapters);
        older("GET", "v6/chapter_exercise", OlderBankApi::openChapter);
        older("GET", "v6/exercise_records/(\\d+)", OlderBankApi::records);
        older("GET", "v6/exercise_record", OlderBankApi::openRecord);
        older("POST", "v6/answer_sheet/save", OlderBankApi::save);
        older("POST", "v6/answer_sheet/submit", OlderBankApi::submit);
        older("GET", "v6/wrong_questions", OlderBankApi::wrongTypes);
        older("GET", "v6/wrong_questions/(\\d+)", OlderBankApi::wrongQuestions);
        older("POST", "v6/wrong_questions/remove", OlderBankApi::removeWrong);
        older("GET", "v6/question_favorites", OlderBankApi::favoriteTypes);
        older("GET", "v6/question_favorites/(\\d+)", OlderBankApi::favoriteQuestions);
        older("POST", "v6/question_favorites", OlderBankApi::addFavorite);
        older("POST", "v6/question_favorites/cancel", OlderBankApi::removeFavorite);
        older("POST", "v6/question_feedback", OlderBankApi::feedback);
    }

    // ------------------------------------------------------------ the older envelope

    /** A route in the older envelope; a refusal in the same envelope, with its own code. */
    static void older(String method, String path, BackendServer.Handler h) {
        route(method, path, req -> {
            try {
                return h.handle(req);
            } catch (BackendServer.Refusal r) {
                return OldApi.envelope(200, r.code, r.getMessage(), r.data);
            }
        });
    }

    static BackendServer.Reply reply(JsonObject o) {
        return new BackendServer.Reply(200, "application/json; charset=utf-8",
                BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static BackendServer.Reply answer(int code, String mes, JsonElement data) {
        return answer(code, mes, data, new JsonObject());
    }

    /** The older envelope with that code, and the members of extra beside code, message and data. */
    private static BackendServer.Reply answer(int code, String mes, JsonElement data, JsonObject extra) {
        extra.addProperty("code", code);
        for (String key : new String[]{"msg", "mes", "mess"}) {
            extra.addProperty(key, mes);
        }
        if (data != null) {
            extra.add("data", data);
        }
        return reply(extra);
    }

    // ------------------------------------------------------------ categories

    /** Query category (an exam's question category) -> {data: its question categories}. */
    private static JsonObject categories(BackendServer.Req req) {
        return questionCategories(req.param("category"));
    }

    /** Query bankCategory -> {data: the question categories of the exam it belongs to}. */
    private static JsonObject recordCategories(BackendServer.Req req) {
        return questionCategories(str(category(req.need("bankCategory")), "questionCategory"));
    }

    private static JsonObject questionCategories(String questionCategory) {
        JsonArray out = new JsonArray();
        for (JsonObject c : allCategories()) {
            if (questionCategory != null && questionCategory.equals(str(c, "questionCategory"))
                    && !banks(str(c, "bankCategory")).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "bankCategory"));
                o.addProperty("name", str(c, "name"));
                out.add(o);
            }
        }
        if (out.isEmpty()) {
            throw refuse(NOT_FOUND, "暂无题库分类");
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    private static List<JsonObject> allCategories() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Data.list("categories")) {
            all.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("children")) {
                e.getAsJsonObject().getAsJsonArray("children").forEach(c -> all.add(c.getAsJsonObject()));
            }
        }
        return all;
    }

    private static JsonObject category(String bankCategory) {
        for (JsonObject c : allCategories()) {
            if (bankCategory.equals(str(c, "bankCategory"))) {
                return c;
            }
        }
        throw refuse(NOT_FOUND, "分类不存在");
    }

    private static List<JsonObject> banks(String bankCategory) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("hwExercises")) {
            if (bankCategory.equals(str(e.getAsJsonObject(), "categoryId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The ids of the modules of one kind (real, simulation, chapter) of a category's banks. */
    private static List<String> modules(String bankCategory, String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject bank : banks(bankCategory)) {
            for (JsonElement m : bank.getAsJsonArray("modules")) {
                if (kind.equals(str(m.getAsJsonObject(), "kind"))) {
                    out.add(str(m.getAsJsonObject(), "id"));
                }
            }
        }
        return out;
    }

    /** The bank category an exercise (bank) belongs to. */
    private static String categoryOf(String exerciseId) {
        return str(Data.findBy("hwExercises", "id", exerciseId), "categoryId");
    }

    // ------------------------------------------------------------ papers and chapters

    /** Query type ("2" real, "1" mock), id (a category) -> its papers and, under bankInfo, the one practised last. */
    private static BackendServer.Reply papers(BackendServer.Req req) {
        String type = req.need("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw refuse(BAD_REQUEST, "参数有误: type");
        }
        List<String> modules = modules(req.need("id"), type.equals("2") ? "real" : "simulation");
        JsonArray papers = new JsonArray();
        for (JsonElement e : Data.list("hwPapers")) {
            JsonObject p = e.getAsJsonObject();
            if (!modules.contains(str(p, "moduleId"))) {
                continue;
            }
            JsonObject summary = HomeworkApi.paperSummary(p);
            JsonObject testpaper = new JsonObject();
            testpaper.addProperty("name", str(p, "name"));
            testpaper.addProperty("type", type);
            testpaper.addProperty("categoryName", str(Data.findBy("hwExercises", "id", str(p, "exerciseId")), "title"));
            testpaper.addProperty("item_count", str(summary, "item_count"));
            testpaper.addProperty("total_score", str(summary, "total_score"));
            testpaper.addProperty("finished_user", str(summary, "tester_count"));
            JsonObject scene = new JsonObject();
            scene.addProperty("limited_time", str(p, "limitedTime"));
            JsonObject ext = new JsonObject();
            ext.add("testpaper", testpaper);
            ext.add("answerScene", scene);
            JsonObject active = new JsonObject();
            active.add("ext", ext);
            JsonObject row = new JsonObject();
            row.addProperty("title", str(p, "name"));
            row.addProperty("courseId", str(p, "moduleId"));
            row.addProperty("activityId", str(p, "id"));
            row.addProperty("joined_user_num", str(summary, "tester_count"));
            row.addProperty("avg_user", str(summary, "average"));
            row.add("active", active);
            papers.add(row);
        }
        if (papers.isEmpty()) {
            return answer(201, "暂无试卷", null);
        }
        JsonObject last = lastRecord(req, "testPaper", modules);
        if (last == null) {
            return answer(202, "", papers);
        }
        JsonObject bankInfo = new JsonObject();
        bankInfo.addProperty("title", str(last, "name"));
        bankInfo.addProperty("courseId", str(last, "moduleId"));
        bankInfo.addProperty("activityId", str(last, "assessmentId"));
        JsonObject extra = new JsonObject();
        extra.add("bankInfo", bankInfo);
        return answer(200, "", papers, extra);
    }

    /** Path id (a category) -> its chapters with their sections and, under bankInfo, the chapter practised last. */
    private static BackendServer.Reply chapters(BackendServer.Req req) {
        List<String> modules = modules(req.path(1), "chapter");
        JsonArray chapters = new JsonArray();
        for (JsonElement e : Data.list("hwChapters")) {
            JsonObject c = e.getAsJsonObject();
            if (!"0".equals(str(c, "parentId")) || !modules.contains(str(c, "moduleId"))) {
                continue;
            }
            JsonArray sections = new JsonArray();
            for (JsonElement s : Data.list("hwChapters")) {
                JsonObject section = s.getAsJsonObject();
                if (str(c, "id").equals(str(section, "parentId"))) {
                    JsonObject task = new JsonObject();
                    task.addProperty("activityId", str(section, "id"));
                    JsonArray tasks = new JsonArray();
                    tasks.add(task);
                    JsonObject row = new JsonObject();
                    row.addProperty("title", str(section, "name"));
                    // a section without questions is not open yet
                    row.addProperty("status", HomeworkApi.chapterItems(str(section, "id")).isEmpty() ? "created" : "published");
                    row.add("tasks", tasks);
                    sections.add(row);
                }
            }
            JsonObject chapter = new JsonObject();
            chapter.addProperty("title", str(c, "name"));
            chapter.add("item", sections);
            chapters.add(chapter);
        }
        if (chapters.isEmpty()) {
            return answer(201, "暂无章节", null);
        }
        JsonObject last = lastRecord(req, "chapter", modules);
        if (last == null) {
            return answer(202, "", chapters);
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("id", str(last, "itemCategoryId"));
        JsonObject task = new JsonObject();
        task.add("activity", activity);
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject bankInfo = new JsonObject();
        bankInfo.addProperty("title", str(last, "name"));
        bankInfo.add("tasks", tasks);
        JsonObject extra = new JsonObject();
        extra.add("bankInfo", bankInfo);
        return answer(200, "", chapters, extra);
    }

    /** The logged-in user's latest record of that kind in those modules, or null. */
    private static JsonObject lastRecord(BackendServer.Req req, String kind, List<String> modules) {
        JsonObject user = BackendServer.userFor(req.ex);
        if (user != null) {
            for (JsonObject r : HomeworkApi.recordsOf(user)) {
                if (kind.equals(str(r, "kind")) && modules.contains(str(r, "moduleId"))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Path module, paper -> the paper with the user's answer record (resumed when unfinished). */
    private static BackendServer.Reply openPaper(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject paper = Data.findBy("hwPapers", "id", req.path(2));
        if (paper == null || !req.path(1).equals(str(paper, "moduleId"))) {
            throw refuse(NOT_FOUND, "试卷不存在");
        }
        return exercise(user, HomeworkApi.openPaper(user, paper));
    }

    /** Query activityId (a chapter) -> its questions with the user's answer record. */
    private static BackendServer.Reply openChapter(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject chapter = Data.findBy("hwChapters", "id", req.need("activityId"));
        if (chapter == null) {
            throw refuse(NOT_FOUND, "章节不存在");
        }
        return exercise(user, HomeworkApi.openChapter(user, chapter));
    }

    /** Query recordId, assessment_id -> that record of the user with its answers. */
    private static BackendServer.Reply openRecord(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject record = HomeworkApi.ownRecord(user, req.need("recordId"));
        if (!str(record, "assessmentId").equals(req.need("assessment_id"))) {
            throw refuse(BAD_REQUEST, "记录与试卷不符");
        }
        return exercise(user, record);
    }

    /**
     * A record as the answering screen reads it: code 201 and, under "number", the last answered
     * item when an unfinished record has answers to resume, else 200; the saved answers go with each
     * item under question_responses, when the record has any.
     */
    private static BackendServer.Reply exercise(JsonObject user, JsonObject record) {
        Map<String, JsonArray> answers = HomeworkApi.answersOf(record);
        boolean saved = !record.getAsJsonArray("responses").isEmpty();
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        SECTIONS.keySet().forEach(t -> byType.put(t, new JsonArray()));
        for (JsonElement s : record.getAsJsonArray("sections")) {
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = HomeworkApi.item(id.getAsString());
                if (byType.containsKey(str(item, "type"))) {
                    byType.get(str(item, "type")).add(item);
                }
            }
        }
        JsonArray sections = new JsonArray();
        String number = "";
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            String sectionId = Integer.toString(sections.size() + 1);
            JsonArray items = new JsonArray();
            for (JsonElement i : e.getValue()) {
                JsonObject item = HomeworkApi.itemFor(user, i.getAsJsonObject(), sectionId, items.size() + 1);
                if (saved) {
                    JsonArray responses = new JsonArray();
                    for (JsonElement q : item.getAsJsonArray("questions")) {
                        JsonArray response = answers.getOrDefault(str(q.getAsJsonObject(), "id"), new JsonArray());
                        JsonObject qr = new JsonObject();
                        qr.addProperty("question_id", str(q.getAsJsonObject(), "id"));
                        qr.add("response", response);
                        responses.add(qr);
                        if (!response.isEmpty()) {
                            number = str(item, "id");
                        }
                    }
                    item.add("question_responses", responses);
                }
                items.add(item);
            }
            JsonObject section = new JsonObject();
            section.addProperty("id", Integer.parseInt(sectionId));
            section.addProperty("name", SECTIONS.get(e.getKey()));
            section.add("items", items);
            sections.add(section);
        }
        int limit = Integer.parseInt(str(record, "limitedTime"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(str(record, "assessmentId")));
        data.addProperty("name", str(record, "name"));
        // a paper without a time limit gets two hours
        data.addProperty("remaining_time", Math.max(0, (limit == 0 ? 120 : limit) * 60 - record.get("usedTime").getAsInt()));
        data.addProperty("answerRecordId", str(record, "id"));
        data.add("sections", sections);
        boolean resume = "doing".equals(str(record, "status")) && !number.isEmpty();
        JsonObject extra = new JsonObject();
        extra.addProperty("number", resume ? number : "");
        return answer(resume ? 201 : 200, "", data, extra);
    }

    // ------------------------------------------------------------ answer sheets

    /** Multipart content: the answer sheet (JSON). Keeps the answers on the unfinished record. */
    private static BackendServer.Reply save(BackendServer.Req req) {
        HomeworkApi.takeSheet(req.user(), sheet(req));
        return answer(200, "保存成功", null);
    }

    /** Multipart content: the answer sheet (JSON). Scores it, finishes the record -> the report by question type. */
    private static BackendServer.Reply submit(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject record = HomeworkApi.takeSheet(user, sheet(req));
        JsonObject report = HomeworkApi.finish(user, record);
        Map<String, double[]> byType = new LinkedHashMap<>(); // type -> score, total
        int questions = 0;
        for (JsonElement s : report.getAsJsonArray("section_reports")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("item_reports")) {
                JsonObject ir = i.getAsJsonObject();
                String type = str(HomeworkApi.item(Integer.toString(ir.get("item_id").getAsInt())), "type");
                double[] sums = byType.computeIfAbsent(SECTIONS.getOrDefault(type, type), t -> new double[2]);
                sums[0] += Double.parseDouble(str(ir, "score"));
                sums[1] += Double.parseDouble(str(ir, "total_score"));
                questions += ir.get("question_count").getAsInt();
            }
        }
        JsonArray items = new JsonArray();
        byType.forEach((name, sums) -> {
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("scort", number(sums[0]));
            row.addProperty("total_score", number(sums[1]));
            items.add(row);
        });
        int right = report.get("right_question_count").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("score", str(report, "score"));
        data.addProperty("total_score", str(report, "total_score"));
        data.addProperty("choice", str(report, "objective_score"));
        data.addProperty("right_question_count", right);
        // every question not answered right, unanswered ones too
        data.addProperty("wrong_question_count", questions - right);
        data.add("item", items);
        return answer(200, "交卷成功", data);
    }

    private static JsonObject sheet(BackendServer.Req req) {
        try {
            return JsonParser.parseString(req.need("content")).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof BackendServer.Refusal) {
                throw e;
            }
            throw refuse(BAD_REQUEST, "答题卡格式错误");
        }
    }

    // ------------------------------------------------------------ records

    /** Path id (a category), query type (finished or doing) -> the user's records of that state, by day. */
    private static BackendServer.Reply records(BackendServer.Req req) {
        JsonObject user = req.user();
        String type = req.need("type");
        if (!type.equals("finished") && !type.equals("doing")) {
            throw refuse(BAD_REQUEST, "参数有误: type");
        }
        JsonObject days = new JsonObject();
        for (JsonObject r : HomeworkApi.recordsOf(user)) {
            if (!type.equals(str(r, "status")) || !req.path(1).equals(categoryOf(str(r, "exerciseId")))) {
                continue;
            }
            String day = OffsetDateTime.parse(str(r, "updatedTime")).toLocalDate().toString();
            if (!days.has(day)) {
                days.add(day, new JsonArray());
            }
            int used = r.get("usedTime").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("recordId", str(r, "id"));
            row.addProperty("assessment_id", str(r, "assessmentId"));
            row.addProperty("type", str(HomeworkApi.module(str(r, "exerciseId"), str(r, "moduleId")), "title"));
            row.addProperty("name", str(r, "name"));
            row.addProperty("used_time", String.format("用时%d分%d秒", used / 60, used % 60));
            row.addProperty("item_count", Integer.toString(HomeworkApi.questionCount(r)));
            row.addProperty("finished_count", HomeworkApi.answeredCount(r));
            row.addProperty("right_question_count", r.has("report") ? r.getAsJsonObject("report").get("right_question_count").getAsInt() : 0);
            days.getAsJsonArray(day).add(row);
        }
        if (days.size() == 0) {
            return answer(201, "暂无记录", null);
        }
        return answer(200, "", days);
    }

    // ------------------------------------------------------------ wrong questions and favourites

    /** Query categoryId -> the user's wrong questions of that category, counted per question type. */
    private static BackendServer.Reply wrongTypes(BackendServer.Req req) {
        return types(wrongOf(req.user(), req.need("categoryId")));
    }

    /** Path category, query type, offset, limit -> one page of the user's wrong questions of that type. */
    private static BackendServer.Reply wrongQuestions(BackendServer.Req req) {
        String type = req.need("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : wrongOf(req.user(), req.path(1))) {
            if (type.equals(str(HomeworkApi.item(str(w, "itemId")), "type"))) {
                rows.add(question(w, str(w, "assessmentId")));
            }
        }
        JsonArray out = new JsonArray();
        HomeworkApi.page(rows, req).forEach(out::add);
        return answer(200, "", out);
    }

    /** Form questionIds ("[1, 2]") -> takes those questions out of the user's wrong-answer book. */
    private static BackendServer.Reply removeWrong(BackendServer.Req req) {
        JsonObject user = req.user();
        List<String> ids = new ArrayList<>();
        for (String id : req.need("questionIds").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject w : HomeworkApi.wrongOf(user, null)) {
            if (ids.contains(str(w, "questionId"))) {
                gone.add(w);
            }
        }
        if (gone.isEmpty()) {
            throw refuse(NOT_FOUND, "错题不存在");
        }
        gone.forEach(Data.list("hwWrongBook")::remove);
        return answer(200, "已移出错题本", null);
    }

    private static List<JsonObject> wrongOf(JsonObject user, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : HomeworkApi.wrongOf(user, null)) {
            if (category.equals(categoryOf(str(w, "exerciseId")))) {
                out.add(w);
            }
        }
        return out;
    }

    /** Query bankCategoryId -> the user's favourite questions of that category, counted per question type. */
    private static BackendServer.Reply favoriteTypes(BackendServer.Req req) {
        return types(favoritesOf(req.user(), req.need("bankCategoryId")));
    }

    /** Path category, query type -> the user's favourite questions of that type. */
    private static BackendServer.Reply favoriteQuestions(BackendServer.Req req) {
        String type = req.need("type");
        JsonArray out = new JsonArray();
        for (JsonObject f : favoritesOf(req.user(), req.path(1))) {
            if (type.equals(str(HomeworkApi.item(str(f, "itemId")), "type"))) {
                out.add(question(f, str(f, "targetId")));
            }
        }
        return answer(200, "", out);
    }

    /** Form question_id, target_id (the paper or chapter), target_type -> keeps the question; 201 when already kept. */
    private static BackendServer.Reply addFavorite(BackendServer.Req req) {
        JsonObject user = req.user();
        String questionId = req.need("question_id");
        String targetId = req.need("target_id");
        String targetType = req.need("target_type");
        JsonObject item = HomeworkApi.itemOfQuestion(questionId);
        if (item == null) {
            throw refuse(NOT_FOUND, "试题不存在");
        }
        if (HomeworkApi.targetName(targetId) == null) {
            throw refuse(NOT_FOUND, "试卷不存在");
        }
        if (HomeworkApi.favoriteOf(user, questionId) != null) {
            return answer(201, "当前题目已经收藏过了", null);
        }
        HomeworkApi.newFavorite(user, item, questionId, targetId, targetType);
        return answer(200, "收藏成功", null);
    }

    /** Form question_id -> drops the user's favourite of that question. */
    private static BackendServer.Reply removeFavorite(BackendServer.Req req) {
        JsonObject favorite = HomeworkApi.favoriteOf(req.user(), req.need("question_id"));
        if (favorite == null) {
            throw refuse(NOT_FOUND, "收藏不存在");
        }
        Data.list("hwFavorites").remove(favorite);
        return answer(200, "已取消收藏", null);
    }

    private static List<JsonObject> favoritesOf(JsonObject user, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.list("hwFavorites")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject target = Data.findBy("hwPapers", "id", str(f, "targetId"));
            if (target == null) {
                target = Data.findBy("hwChapters", "id", str(f, "targetId"));
            }
            if (str(user, "id").equals(str(f, "userId")) && category.equals(categoryOf(str(target, "exerciseId")))) {
                out.add(f);
            }
        }
        return out;
    }

    /** Wrong-book entries or favourites counted per question type (older types only); 201 when none. */
    private static BackendServer.Reply types(List<JsonObject> entries) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject e : entries) {
            String type = str(HomeworkApi.item(str(e, "itemId")), "type");
            if (SECTIONS.containsKey(type)) {
                counts.merge(type, 1, Integer::sum);
            }
        }
        if (counts.isEmpty()) {
            return answer(201, "暂无试题", null);
        }
        JsonArray out = new JsonArray();
        counts.forEach((type, n) -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", type);
            row.addProperty("type", type);
            row.addProperty("name", SECTIONS.get(type));
            row.addProperty("counts", Integer.toString(n));
            out.add(row);
        });
        return answer(200, "", out);
    }

    /** The question of a wrong-book entry or favourite, with the paper or chapter it was answered in. */
    private static JsonObject question(JsonObject entry, String assessmentId) {
        for (JsonElement q : HomeworkApi.item(str(entry, "itemId")).getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (str(entry, "questionId").equals(str(question, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(question, "id"));
                row.addProperty("assessmentId", assessmentId);
                row.addProperty("stem", str(question, "stem"));
                row.add("answer", question.getAsJsonArray("answer"));
                row.addProperty("analysis", str(question, "analysis"));
                row.add("response_points", question.getAsJsonArray("response_points"));
                return row;
            }
        }
        throw refuse(NOT_FOUND, "试题不存在");
    }

    // ------------------------------------------------------------ error reports

    /** Multipart questionId, type (0-3: stem, answer, analysis, other), content -> keeps the report. */
    private static BackendServer.Reply feedback(BackendServer.Req req) {
        JsonObject user = req.user();
        String questionId = req.need("questionId");
        String content = req.need("content");
        int type;
        try {
            type = Integer.parseInt(req.need("type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (type < 0 || type >= FEEDBACK_TYPES.length) {
            throw refuse(BAD_REQUEST, "参数有误: type");
        }
        if (HomeworkApi.itemOfQuestion(questionId) == null) {
            throw refuse(NOT_FOUND, "试题不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", Data.nextId("questionFeedback"));
        report.addProperty("userId", str(user, "id"));
        report.addProperty("questionId", questionId);
        report.addProperty("type", FEEDBACK_TYPES[type]);
        report.addProperty("content", content.trim());
        report.addProperty("createdTime", BackendServer.now());
        Data.list("questionFeedback").add(report);
        return answer(200, "提交成功", null);
    }

    private static String number(double d) {
        return d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d);
    }
}
