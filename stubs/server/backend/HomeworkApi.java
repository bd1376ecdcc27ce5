/*
 * Serves the question-bank routes over the shared Data tree: register merges homework.json into it
 * and then binds path patterns to handlers. Handlers read the request, look objects up through
 * Data.findBy or by scanning Data.list, and answer with ok or throw the result of refuse with a
 * status and message. Records, favourites and wrong-answer entries are the live objects inside
 * those Data lists, so takeSheet, finish and noteWrongAnswers change them in place and later
 * requests see the change. A submit runs takeSheet first and then finish, which scores the
 * responses stored on the record rather than the request body. New entries take their ids from
 * Data.nextId, and paged replies go through page, which slices a list by the offset and limit
 * query parameters.
 */
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.CONFLICT;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The question bank paths used by com.selrivel.homework, with data from backend/homework.json:
 * question banks and their modules (hwExercises: real papers,
 * mock papers, chapter practice, ability report), chapters (hwChapters), items with their
 * questions and right answers (hwItems) and papers made of sections of items (hwPapers).
 *
 * Opening a paper or a chapter starts an answer record for the user (or resumes the unfinished
 * one); save_answer keeps the posted answer sheet on it, submit_answer scores the sheet against the
 * stored answers, finishes the record and puts the wrongly answered questions into the user's
 * wrong-answer book. Records (hwRecords), favourites (hwFavorites) and the wrong-answer book
 * (hwWrongBook) are kept per user in memory.
 *
 * Scoring per question: no answer (empty or blank) scores 0 and is not a wrong answer; an answer
 * equal to the right one (as a set for multiple choice, trimmed text for fill-in) gets the
 * question's score; a multiple-choice answer picking only right options, but not all, is partly
 * right and gets half the score; anything else is wrong and scores 0.
 */
final class HomeworkApi {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private HomeworkApi() {
    }

    static void register() {
        Data.load("/backend/homework.json");
        route("GET", "api/item_bank_exercises", HomeworkApi::modules);
        route("GET", "api/item_bank_exercises/(\\d+)/module/(\\d+)/assessment", HomeworkApi::papers);
        route("GET", "api/item_bank_exercises/(\\d+)/module/(\\d+)/category", HomeworkApi::chapterTree);
        route("GET", "api/me/item_bank_exercise/(\\d+)/module/(\\d+)/category", HomeworkApi::lastChapter);
        route("POST", "api/item_bank_exercises/(\\d+)/assessment/12/exercise/2/record", HomeworkApi::startPaper);
        route("POST", "api/item_bank_exercises/(\\d+)/chapter/12/exercise/2/record", HomeworkApi::startChapter);
        route("GET", "api/continue_answer", HomeworkApi::records);
        route("POST", "api/continue_answer", HomeworkApi::continueRecord);
        route("POST", "api/save_answer", HomeworkApi::saveAnswers);
        route("POST", "api/submit_answer", HomeworkApi::submitAnswers);
        route("GET", "api/me/question_favorite", HomeworkApi::favorites);
        route("POST", "api/me/question_favorite", HomeworkApi::addFavorite);
        route("DELETE", "api/me/question_favorite/(\\d+)", HomeworkApi::removeFavorite);
        route("GET", "api/me/wrong_book/exercise/certain_type", HomeworkApi::wrongBook);
        route("POST", "api/me/wrong_book/exercise/certain_type", HomeworkApi::removeWrong);
        route("GET", "api/wrong_book/(\\d+)/question_show", HomeworkApi::wrongQuestions);
    }

    // ------------------------------------------------------------ question bank

    /** Query categoryId (a bank category) -> the modules of its question banks. */
    private static BackendServer.Reply modules(BackendServer.Req req) {
        String category = req.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("hwExercises")) {
            JsonObject exercise = e.getAsJsonObject();
            if (!category.equals(str(exercise, "categoryId"))) {
                continue;
            }
            for (JsonElement m : exercise.getAsJsonArray("modules")) {
                JsonObject module = m.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", str(module, "id"));
                item.addProperty("exerciseId", str(exercise, "id"));
                item.addProperty("title", str(module, "title"));
                if (module.has("tag")) {
                    item.addProperty("tag", module.get("tag").getAsInt());
                }
                out.add(item);
            }
        }
        return ok(out);
    }

    /** One page (offset, limit) of the papers of a real-paper or mock-paper module. */
    private static BackendServer.Reply papers(BackendServer.Req req) {
        String exerciseId = req.path(1);
        String moduleId = req.path(2);
        module(exerciseId, moduleId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.list("hwPapers")) {
            JsonObject p = e.getAsJsonObject();
            if (exerciseId.equals(str(p, "exerciseId")) && moduleId.equals(str(p, "moduleId"))) {
                JsonObject page = new JsonObject();
                page.add("assessment", paperSummary(p));
                page.addProperty("exerciseId", exerciseId);
                page.addProperty("id", str(p, "id"));
                page.addProperty("moduleId", moduleId);
                found.add(page);
            }
        }
        return ok(page(found, req));
    }

    /** The chapters of a chapter-practice module as a tree (chapter, section, point). */
    private static BackendServer.Reply chapterTree(BackendServer.Req req) {
        String exerciseId = req.path(1);
        String moduleId = req.path(2);
        module(exerciseId, moduleId);
        JsonObject user = BackendServer.userFor(req.ex);
        return ok(chapterChildren("0", exerciseId, moduleId, 1, user));
    }

    private static JsonArray chapterChildren(String parentId, String exerciseId, String moduleId, int depth, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.list("hwChapters")) {
            JsonObject c = e.getAsJsonObject();
            if (!parentId.equals(str(c, "parentId")) || !moduleId.equals(str(c, "moduleId"))) {
                continue;
            }
            JsonObject node = chapterNode(c, depth);
            node.add("children", chapterChildren(str(c, "id"), exerciseId, moduleId, depth + 1, user));
            if (depth > 1) {
                node.addProperty("class_id", "0");
                node.addProperty("created_time", "2023-09-01 09:00");
                node.addProperty("created_user_id", "1");
                node.addProperty("updated_time", "2023-09-01 09:00");
                node.addProperty("updated_user_id", "1");
                node.addProperty("object_id", "0");
                node.addProperty("md5", "");
                node.addProperty("is_done", user != null && finishedChapter(user, str(c, "id")) ? "1" : "0");
            }
            out.add(node);
        }
        return out;
    }

    private static JsonObject chapterNode(JsonObject c, int depth) {
        int items = chapterItems(str(c, "id")).size();
        JsonObject node = new JsonObject();
        node.addProperty("bank_id", str(c, "exerciseId"));
        node.addProperty("depth", depth);
        node.addProperty("id", str(c, "id"));
        node.addProperty("item_num", Integer.toString(items));
        node.addProperty("name", str(c, "name"));
        node.addProperty("parent_id", str(c, "parentId"));
        node.addProperty("question_num", Integer.toString(items));
        node.addProperty("weight", "0");
        return node;
    }

    /** The chapter the user practised last in this module, with that record; refused when none. */
    private static BackendServer.Reply lastChapter(BackendServer.Req req) {
        JsonObject user = req.user();
        String moduleId = req.path(2);
        module(req.path(1), moduleId);
        JsonObject latest = null;
        for (JsonObject r : recordsOf(user)) {
            if ("chapter".equals(str(r, "kind")) && moduleId.equals(str(r, "moduleId"))) {
                latest = r;
                break;
            }
        }
        if (latest == null) {
            throw refuse(NOT_FOUND, "暂无练习记录");
        }
        JsonObject chapter = Data.findBy("hwChapters", "id", str(latest, "itemCategoryId"));
        JsonObject bean = chapterNode(chapter, depthOf(chapter));
        JsonObject record = new JsonObject();
        record.addProperty("answerRecordId", str(latest, "id"));
        record.addProperty("doneQuestionNum", Integer.toString(answeredCount(latest)));
        record.addProperty("exerciseId", str(latest, "exerciseId"));
        record.addProperty("id", str(latest, "id"));
        record.addProperty("itemCategoryId", str(latest, "itemCategoryId"));
        record.addProperty("moduleId", moduleId);
        record.addProperty("questionNum", Integer.toString(questionCount(latest)));
        record.addProperty("rightRate", latest.has("report") ? str(latest.getAsJsonObject("report"), "right_rate") : "0");
        record.addProperty("status", str(latest, "status"));
        bean.add("latestAnswerRecord", record);
        return ok(bean);
    }

    // ------------------------------------------------------------ answering

    /** Body {moduleId, assessmentId} -> the paper with the user's answer record. */
    private static BackendServer.Reply startPaper(BackendServer.Req req) {
        JsonObject user = req.user();
        String exerciseId = req.path(1);
        String moduleId = req.need("moduleId");
        String paperId = req.need("assessmentId");
        module(exerciseId, moduleId);
        JsonObject paper = Data.findBy("hwPapers", "id", paperId);
        if (paper == null || !moduleId.equals(str(paper, "moduleId"))) {
            throw refuse(NOT_FOUND, "试卷不存在");
        }
        return ok(exerciseBean(user, openPaper(user, paper)));
    }

    static JsonObject openPaper(JsonObject user, JsonObject paper) {
        return openRecord(user, "testPaper", str(paper, "exerciseId"), str(paper, "moduleId"), str(paper, "id"), "",
                str(paper, "name"), paper.getAsJsonArray("sections"), str(paper, "limitedTime"));
    }

    /** Body {moduleId, categoryId} -> the chapter's questions (with those of its sub-chapters). */
    private static BackendServer.Reply startChapter(BackendServer.Req req) {
        JsonObject user = req.user();
        String exerciseId = req.path(1);
        String moduleId = req.need("moduleId");
        String chapterId = req.need("categoryId");
        module(exerciseId, moduleId);
        JsonObject chapter = Data.findBy("hwChapters", "id", chapterId);
        if (chapter == null || !moduleId.equals(str(chapter, "moduleId"))) {
            throw refuse(NOT_FOUND, "章节不存在");
        }
        return ok(exerciseBean(user, openChapter(user, chapter)));
    }

    static JsonObject openChapter(JsonObject user, JsonObject chapter) {
        String chapterId = str(chapter, "id");
        JsonObject section = new JsonObject();
        section.addProperty("id", chapterId);
        section.addProperty("name", "章节练习");
        JsonArray items = new JsonArray();
        chapterItems(chapterId).forEach(items::add);
        if (items.isEmpty()) {
            throw refuse(NOT_FOUND, "该章节暂无试题");
        }
        section.add("items", items);
        JsonArray sections = new JsonArray();
        sections.add(section);
        return openRecord(user, "chapter", str(chapter, "exerciseId"), str(chapter, "moduleId"), chapterId, chapterId,
                str(chapter, "name"), sections, "0");
    }

    /** The user's unfinished record of that paper or chapter, else a new one. */
    static JsonObject openRecord(JsonObject user, String kind, String exerciseId, String moduleId, String assessmentId,
                                         String chapterId, String name, JsonArray sections, String limitedTime) {
        for (JsonObject r : recordsOf(user)) {
            if (assessmentId.equals(str(r, "assessmentId")) && kind.equals(str(r, "kind")) && "doing".equals(str(r, "status"))) {
                r.addProperty("updatedTime", BackendServer.now());
                return r;
            }
        }
        String now = BackendServer.now();
        JsonObject r = new JsonObject();
        r.addProperty("id", Data.nextId("hwRecords"));
        r.addProperty("userId", str(user, "id"));
        r.addProperty("kind", kind);
        r.addProperty("exerciseId", exerciseId);
        r.addProperty("moduleId", moduleId);
        r.addProperty("assessmentId", assessmentId);
        r.addProperty("itemCategoryId", chapterId);
        r.addProperty("name", name);
        r.add("sections", sections.deepCopy());
        r.addProperty("limitedTime", limitedTime);
        r.addProperty("status", "doing");
        r.add("responses", new JsonArray());
        r.addProperty("usedTime", 0);
        r.addProperty("beginTime", now);
        r.addProperty("updatedTime", now);
        r.addProperty("endTime", "");
        Data.list("hwRecords").add(r);
        return r;
    }

    /** One page (offset, limit) of the user's records, newest first. */
    private static BackendServer.Reply records(BackendServer.Req req) {
        JsonObject user = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recordsOf(user)) {
            JsonObject row = new JsonObject();
            row.addProperty("count", Integer.toString(questionCount(r)));
            row.addProperty("id", str(r, "id"));
            row.addProperty("name", str(r, "name"));
            row.addProperty("right_question_count", r.has("report")
                    ? r.getAsJsonObject("report").get("right_question_count").getAsInt() : 0);
            row.addProperty("status", str(r, "status"));
            row.addProperty("updated_time", shown(str(r, "updatedTime")));
            row.addProperty("moduleId", str(r, "moduleId"));
            row.addProperty("assessmentId", str(r, "assessmentId"));
            row.addProperty("original_type", str(r, "kind"));
            out.add(row);
        }
        return ok(page(out, req));
    }

    /** Body {answer_record_id} -> that record with its questions, saved answers and (when finished) report. */
    private static BackendServer.Reply continueRecord(BackendServer.Req req) {
        JsonObject user = req.user();
        return ok(exerciseBean(user, ownRecord(user, req.need("answer_record_id"))));
    }

    /** Body: the answer sheet. Keeps the answers on the unfinished record. */
    private static BackendServer.Reply saveAnswers(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject record = takeSheet(user, req);
        JsonObject data = new JsonObject();
        data.addProperty("answer_record_id", str(record, "id"));
        return ok("保存成功", data);
    }

    /** Body: the answer sheet. Scores it, finishes the record and fills the wrong-answer book. */
    private static BackendServer.Reply submitAnswers(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject record = takeSheet(user, req);
        JsonObject report = finish(user, record);
        String now = str(record, "endTime");

        JsonObject data = new JsonObject();
        data.addProperty("answer_report_id", str(report, "id"));
        data.addProperty("answer_scene_id", str(record, "assessmentId"));
        data.addProperty("assessment_id", str(record, "assessmentId"));
        data.addProperty("begin_time", shown(str(record, "beginTime")));
        data.addProperty("created_time", shown(str(record, "beginTime")));
        data.addProperty("end_time", shown(now));
        data.addProperty("id", str(record, "id"));
        data.add("report", report);
        data.addProperty("right_question_count", str(report, "right_question_count"));
        data.addProperty("status", "finished");
        data.addProperty("updated_time", shown(now));
        data.addProperty("used_time", str(record, "usedTime"));
        data.addProperty("user_id", str(user, "id"));
        return ok("交卷成功", data);
    }

    /**
     * Reads {assessment_id, answer_record_id, section_responses, used_time} into the user's
     * unfinished record: the answers of the record's questions, the time used.
     */
    private static JsonObject takeSheet(JsonObject user, BackendServer.Req req) {
        return takeSheet(user, req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject());
    }

    static JsonObject takeSheet(JsonObject user, JsonObject sheet) {
        JsonObject record = ownRecord(user, need(sheet, "answer_record_id"));
        if (!"doing".equals(str(record, "status"))) {
            throw refuse(CONFLICT, "试卷已提交");
        }
        if (!str(record, "assessmentId").equals(need(sheet, "assessment_id"))) {
            throw refuse(BAD_REQUEST, "答题卡与试卷不符");
        }
        if (!sheet.has("section_responses")) {
            throw refuse(BAD_REQUEST, "缺少参数 section_responses");
        }
        Map<String, JsonArray> answers = new LinkedHashMap<>();
        for (JsonElement s : sheet.getAsJsonArray("section_responses")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("item_responses")) {
                for (JsonElement q : i.getAsJsonObject().getAsJsonArray("question_responses")) {
                    JsonObject qr = q.getAsJsonObject();
                    answers.put(str(qr, "question_id"), qr.has("response") ? qr.getAsJsonArray("response") : new JsonArray());
                }
            }
        }
        JsonArray sections = new JsonArray();
        for (JsonElement s : record.getAsJsonArray("sections")) {
            JsonArray itemResponses = new JsonArray();
            for (JsonElement itemId : s.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = item(itemId.getAsString());
                JsonArray questionResponses = new JsonArray();
                for (JsonElement q : item.getAsJsonArray("questions")) {
                    String qid = str(q.getAsJsonObject(), "id");
                    JsonObject qr = new JsonObject();
                    qr.add("attachments", new JsonArray());
                    qr.addProperty("question_id", Integer.parseInt(qid));
                    qr.add("response", answers.getOrDefault(qid, new JsonArray()).deepCopy());
                    questionResponses.add(qr);
                }
                JsonObject ir = new JsonObject();
                ir.addProperty("item_id", Integer.parseInt(str(item, "id")));
                ir.add("question_responses", questionResponses);
                itemResponses.add(ir);
            }
            JsonObject sr = new JsonObject();
            sr.add("item_responses", itemResponses);
            sr.addProperty("section_id", Integer.parseInt(str(s.getAsJsonObject(), "id")));
            sections.add(sr);
        }
        record.add("responses", sections);
        String used = str(sheet, "used_time");
        record.addProperty("usedTime", used.isBlank() ? 0 : Integer.parseInt(used));
        record.addProperty("updatedTime", BackendServer.now());
        return record;
    }

    /** Scores a record's answers, finishes it and puts its wrong answers into the wrong-answer book. */
    static JsonObject finish(JsonObject user, JsonObject record) {
        String now = BackendServer.now();
        JsonObject report = score(record);
        record.add("report", report);
        record.addProperty("status", "finished");
        record.addProperty("endTime", now);
        noteWrongAnswers(user, record, report, now);
        return report;
    }

    private static String need(JsonObject o, String name) {
        String v = str(o, name);
        if (v.isBlank()) {
            throw refuse(BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    /** The report of a record's answers (Report bean), scored by the rules in the class comment. */
    private static JsonObject score(JsonObject record) {
        Map<String, JsonArray> answers = answersOf(record);
        double total = 0;
        double earned = 0;
        int right = 0;
        int questions = 0;
        int questionNumber = 0;
        JsonArray sectionReports = new JsonArray();
        for (JsonElement s : record.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            int[] sectionCounts = new int[4]; // right, part right, wrong, no answer
            double sectionTotal = 0;
            double sectionEarned = 0;
            JsonArray itemReports = new JsonArray();
            for (JsonElement itemId : section.getAsJsonArray("items")) {
                JsonObject item = item(itemId.getAsString());
                int[] itemCounts = new int[4];
                double itemTotal = 0;
                double itemEarned = 0;
                JsonArray questionReports = new JsonArray();
                for (JsonElement q : item.getAsJsonArray("questions")) {
                    JsonObject question = q.getAsJsonObject();
                    JsonArray response = answers.getOrDefault(str(question, "id"), new JsonArray());
                    String status = judge(question, response);
                    double full = Double.parseDouble(str(question, "score"));
                    double got = "right".equals(status) ? full : "partRight".equals(status) ? full / 2 : 0;
                    itemCounts[index(status)]++;
                    itemTotal += full;
                    itemEarned += got;
                    JsonObject qr = new JsonObject();
                    qr.add("attachments", new JsonArray());
                    qr.addProperty("id", str(question, "id"));
                    qr.addProperty("question_id", str(question, "id"));
                    qr.add("response", response.deepCopy());
                    qr.addProperty("score", number(got));
                    qr.addProperty("status", status);
                    qr.addProperty("total_score", number(full));
                    questionReports.add(qr);
                }
                JsonObject ir = new JsonObject();
                ir.addProperty("item_id", Integer.parseInt(str(item, "id")));
                ir.addProperty("no_answer_question_num", itemCounts[3]);
                ir.addProperty("part_right_question_num", itemCounts[1]);
                ir.addProperty("question_count", questionReports.size());
                ir.add("question_reports", questionReports);
                ir.addProperty("reviewing_question_num", 0);
                ir.addProperty("right_question_num", itemCounts[0]);
                ir.addProperty("score", number(itemEarned));
                ir.addProperty("total_score", number(itemTotal));
                ir.addProperty("wrong_question_num", itemCounts[2]);
                ir.addProperty("question_number", ++questionNumber);
                itemReports.add(ir);
                for (int k = 0; k < 4; k++) {
                    sectionCounts[k] += itemCounts[k];
                }
                sectionTotal += itemTotal;
                sectionEarned += itemEarned;
            }
            JsonObject sr = new JsonObject();
            sr.add("item_reports", itemReports);
            sr.addProperty("no_answer_question_num", sectionCounts[3]);
            sr.addProperty("part_right_question_num", sectionCounts[1]);
            sr.addProperty("question_count", sectionCounts[0] + sectionCounts[1] + sectionCounts[2] + sectionCounts[3]);
            sr.addProperty("reviewing_question_num", 0);
            sr.addProperty("right_question_num", sectionCounts[0]);
            sr.addProperty("score", number(sectionEarned));
            sr.addProperty("section_id", Integer.parseInt(str(section, "id")));
            sr.addProperty("section_name", str(section, "name"));
            sr.addProperty("total_score", number(sectionTotal));
            sr.addProperty("wrong_question_num", sectionCounts[2]);
            sectionReports.add(sr);
            total += sectionTotal;
            earned += sectionEarned;
            right += sectionCounts[0];
            questions += sr.get("question_count").getAsInt();
        }
        String now = BackendServer.now();
        JsonObject report = new JsonObject();
        report.addProperty("answer_record_id", str(record, "id"));
        report.addProperty("answer_scene_id", str(record, "assessmentId"));
        report.addProperty("assessment_id", str(record, "assessmentId"));
        report.addProperty("created_time", shown(now));
        report.addProperty("grade", earned >= total * 0.6 ? "passed" : "unpassed");
        report.addProperty("id", str(record, "id"));
        report.addProperty("objective_score", number(earned));
        report.addProperty("review_time", shown(now));
        report.addProperty("review_user_id", "0");
        report.addProperty("right_question_count", right);
        report.addProperty("right_rate", questions == 0 ? "0" : number(Math.round(right * 1000.0 / questions) / 10.0));
        report.addProperty("score", number(earned));
        report.add("section_reports", sectionReports);
        report.addProperty("subjective_score", "0");
        report.addProperty("total_score", number(total));
        report.addProperty("updated_time", shown(now));
        report.addProperty("user_id", str(record, "userId"));
        return report;
    }

    /** "right", "partRight", "wrong" or "noAnswer" for one question's response. */
    private static String judge(JsonObject question, JsonArray response) {
        TreeSet<String> given = new TreeSet<>();
        for (JsonElement e : response) {
            String v = e.isJsonNull() ? "" : e.getAsString().trim();
            if (!v.isEmpty()) {
                given.add(v);
            }
        }
        if (given.isEmpty()) {
            return "noAnswer";
        }
        TreeSet<String> right = new TreeSet<>();
        for (JsonElement e : question.getAsJsonArray("answer")) {
            right.add(e.getAsString().trim());
        }
        if (given.equals(right)) {
            return "right";
        }
        if ("choice".equals(str(question, "answer_mode")) && right.containsAll(given)) {
            return "partRight";
        }
        return "wrong";
    }

    private static int index(String status) {
        switch (status) {
            case "right":
                return 0;
            case "partRight":
                return 1;
            case "wrong":
                return 2;
            default:
                return 3;
        }
    }

    /** Puts each answered but not right question of a finished record into the wrong-answer book. */
    static void noteWrongAnswers(JsonObject user, JsonObject record, JsonObject report, String now) {
        for (JsonElement s : report.getAsJsonArray("section_reports")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("item_reports")) {
                JsonObject ir = i.getAsJsonObject();
                for (JsonElement q : ir.getAsJsonArray("question_reports")) {
                    JsonObject qr = q.getAsJsonObject();
                    String status = str(qr, "status");
                    if (!"wrong".equals(status) && !"partRight".equals(status)) {
                        continue;
                    }
                    JsonObject entry = null;
                    for (JsonElement w : Data.list("hwWrongBook")) {
                        JsonObject o = w.getAsJsonObject();
                        if (str(user, "id").equals(str(o, "userId")) && str(qr, "question_id").equals(str(o, "questionId"))
                                && str(record, "moduleId").equals(str(o, "moduleId"))) {
                            entry = o;
                        }
                    }
                    if (entry == null) {
                        entry = new JsonObject();
                        entry.addProperty("id", Data.nextId("hwWrongBook"));
                        entry.addProperty("userId", str(user, "id"));
                        entry.addProperty("questionId", str(qr, "question_id"));
                        entry.addProperty("itemId", Integer.toString(ir.get("item_id").getAsInt()));
                        entry.addProperty("exerciseId", str(record, "exerciseId"));
                        entry.addProperty("moduleId", str(record, "moduleId"));
                        entry.addProperty("assessmentId", str(record, "assessmentId"));
                        entry.addProperty("wrongTimes", 0);
                        entry.addProperty("createdTime", now);
                        Data.list("hwWrongBook").add(entry);
                    }
                    entry.addProperty("wrongTimes", entry.get("wrongTimes").getAsInt() + 1);
                    entry.addProperty("submitTime", now);
                }
            }
        }
    }

    /** The DoHomeworkExerciseBean of a record, as the user sees it. */
    private static JsonObject exerciseBean(JsonObject user, JsonObject record) {
        boolean finished = "finished".equals(str(record, "status"));
        String id = str(record, "id");
        String assessmentId = str(record, "assessmentId");
        String begin = shown(str(record, "beginTime"));
        String updated = shown(str(record, "updatedTime"));

        JsonObject answerRecord = new JsonObject();
        answerRecord.addProperty("answer_report_id", finished ? id : "0");
        answerRecord.addProperty("answer_scene_id", assessmentId);
        answerRecord.addProperty("assessment_id", assessmentId);
        answerRecord.addProperty("begin_time", begin);
        answerRecord.addProperty("created_time", begin);
        answerRecord.addProperty("end_time", shown(str(record, "endTime")));
        answerRecord.addProperty("id", id);
        answerRecord.addProperty("status", str(record, "status"));
        answerRecord.addProperty("updated_time", updated);
        answerRecord.addProperty("used_time", str(record, "usedTime"));
        answerRecord.addProperty("user_id", str(user, "id"));

        JsonObject report = finished ? record.getAsJsonObject("report") : null;
        JsonObject answerReport = new JsonObject();
        answerReport.addProperty("total_score", report == null ? number(totalScore(record)) : str(report, "total_score"));
        answerReport.addProperty("score", report == null ? "0" : str(report, "score"));
        answerReport.addProperty("objective_score", report == null ? "0" : str(report, "objective_score"));
        answerReport.add("section_reports", report == null ? new JsonArray() : report.getAsJsonArray("section_reports").deepCopy());

        JsonObject exerciseRecord = new JsonObject();
        exerciseRecord.addProperty("answerRecordId", id);
        exerciseRecord.addProperty("assessmentExerciseId", str(record, "moduleId"));
        exerciseRecord.addProperty("assessmentId", assessmentId);
        exerciseRecord.addProperty("bankExerciseId", str(record, "exerciseId"));
        exerciseRecord.addProperty("createdTime", begin);
        exerciseRecord.addProperty("exerciseId", str(record, "exerciseId"));
        exerciseRecord.addProperty("id", id);
        exerciseRecord.addProperty("moduleId", str(record, "moduleId"));
        exerciseRecord.addProperty("status", str(record, "status"));
        exerciseRecord.addProperty("type", str(record, "kind"));
        exerciseRecord.addProperty("updatedTime", updated);
        exerciseRecord.addProperty("userId", str(user, "id"));
        exerciseRecord.addProperty("itemCategoryId", str(record, "itemCategoryId"));

        JsonObject scene = new JsonObject();
        for (String k : new String[]{"created_user_id", "last_review_time", "question_report_job_name",
                "question_report_update_time", "redo_interval", "updated_user_id"}) {
            scene.addProperty(k, "");
        }
        scene.addProperty("created_time", begin);
        scene.addProperty("do_times", "0");
        scene.addProperty("doing_look_analysis", "chapter".equals(str(record, "kind")) ? "1" : "0");
        scene.addProperty("enable_facein", "0");
        scene.addProperty("id", assessmentId);
        scene.addProperty("limited_time", str(record, "limitedTime"));
        scene.addProperty("manual_marking", "0");
        scene.addProperty("name", str(record, "name"));
        scene.addProperty("need_score", "1");
        scene.addProperty("pass_score", "0");
        scene.addProperty("start_time", begin);
        scene.addProperty("updated_time", updated);

        JsonArray sections = new JsonArray();
        int itemCount = 0;
        for (JsonElement s : record.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            JsonArray items = new JsonArray();
            int seq = 0;
            for (JsonElement itemId : section.getAsJsonArray("items")) {
                items.add(itemFor(user, item(itemId.getAsString()), str(section, "id"), ++seq));
            }
            itemCount += items.size();
            JsonObject out = new JsonObject();
            out.addProperty("assessment_id", assessmentId);
            out.addProperty("created_time", begin);
            out.addProperty("description", "");
            out.addProperty("id", str(section, "id"));
            out.addProperty("item_count", Integer.toString(items.size()));
            out.add("items", items);
            out.addProperty("name", str(section, "name"));
            out.addProperty("question_count", Integer.toString(items.size()));
            out.addProperty("score_rule", "");
            out.addProperty("seq", Integer.toString(sections.size() + 1));
            out.addProperty("total_score", number(sectionScore(section)));
            out.addProperty("updated_time", begin);
            sections.add(out);
        }
        JsonObject assessment = new JsonObject();
        assessment.addProperty("bank_id", str(record, "exerciseId"));
        assessment.addProperty("created_time", begin);
        assessment.addProperty("created_user_id", "1");
        assessment.addProperty("description", "");
        assessment.addProperty("displayable", "1");
        assessment.addProperty("id", assessmentId);
        assessment.addProperty("item_count", Integer.toString(itemCount));
        assessment.addProperty("name", str(record, "name"));
        assessment.addProperty("question_count", Integer.toString(questionCount(record)));
        assessment.add("sections", sections);
        assessment.addProperty("status", "open");
        assessment.addProperty("total_score", number(totalScore(record)));
        assessment.addProperty("updated_time", begin);
        assessment.addProperty("updated_user_id", "1");

        JsonObject response = new JsonObject();
        response.addProperty("answer_record_id", id);
        response.addProperty("assessment_id", assessmentId);
        response.add("section_responses", record.getAsJsonArray("responses").deepCopy());
        response.addProperty("used_time", str(record, "usedTime"));

        JsonObject bean = new JsonObject();
        bean.addProperty("is_continue", !finished && !record.getAsJsonArray("responses").isEmpty() ? 1 : 0);
        bean.add("answer_record", answerRecord);
        bean.add("answer_report", answerReport);
        bean.add("exercise_record", exerciseRecord);
        bean.add("answer_scene", scene);
        bean.add("assessment", assessment);
        bean.add("assessment_response", response);
        return bean;
    }

    /** An item as the app reads it, its questions marked with the user's favourites. */
    static JsonObject itemFor(JsonObject user, JsonObject item, String sectionId, int seq) {
        JsonArray questions = new JsonArray();
        int n = 0;
        for (JsonElement q : item.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("analysis", str(question, "analysis"));
            out.add("answer", question.getAsJsonArray("answer").deepCopy());
            out.addProperty("answer_mode", str(question, "answer_mode"));
            out.add("attachments", new JsonArray());
            out.addProperty("id", str(question, "id"));
            out.addProperty("isDelete", 0);
            out.addProperty("item_id", str(item, "id"));
            out.add("response_points", question.getAsJsonArray("response_points").deepCopy());
            out.addProperty("score", str(question, "score"));
            out.addProperty("seq", ++n);
            JsonObject favorite = user == null ? null : favoriteOf(user, str(question, "id"));
            out.addProperty("favorite_id", favorite == null ? "0" : str(favorite, "id"));
            out.addProperty("stem", str(question, "stem"));
            questions.add(out);
        }
        JsonObject out = new JsonObject();
        out.addProperty("analysis", str(questions.get(0).getAsJsonObject(), "analysis"));
        out.addProperty("id", str(item, "id"));
        out.addProperty("wrong_id", "0");
        out.addProperty("material", str(questions.get(0).getAsJsonObject(), "stem"));
        out.add("questions", questions);
        out.addProperty("score", str(item, "score"));
        out.addProperty("section_id", sectionId);
        out.addProperty("seq", Integer.toString(seq));
        out.addProperty("type", str(item, "type"));
        return out;
    }

    // ------------------------------------------------------------ favourites

    /** The user's favourite questions, one group per paper or chapter they were kept from. */
    private static BackendServer.Reply favorites(BackendServer.Req req) {
        JsonObject user = req.user();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("hwFavorites")) {
            if (str(user, "id").equals(str(e.getAsJsonObject(), "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject f) -> str(f, "createdTime")).reversed());
        for (JsonObject f : mine) {
            String target = str(f, "targetId");
            JsonObject group = groups.computeIfAbsent(target, t -> {
                JsonObject g = new JsonObject();
                g.addProperty("count", 0);
                g.addProperty("created_time", shown(str(f, "createdTime")));
                g.addProperty("id", t);
                g.add("items", new JsonArray());
                g.addProperty("name", targetName(t));
                return g;
            });
            JsonArray items = group.getAsJsonArray("items");
            items.add(itemFor(user, item(str(f, "itemId")), "0", items.size() + 1));
            group.addProperty("count", items.size());
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return ok(out);
    }

    /** Body {question_id, target_id, target_type} -> the favourite (the existing one if already kept). */
    private static BackendServer.Reply addFavorite(BackendServer.Req req) {
        JsonObject user = req.user();
        String questionId = req.need("question_id");
        String targetId = req.need("target_id");
        String targetType = req.need("target_type");
        JsonObject item = itemOfQuestion(questionId);
        if (item == null) {
            throw refuse(NOT_FOUND, "试题不存在");
        }
        if (targetName(targetId) == null) {
            throw refuse(NOT_FOUND, "试卷不存在");
        }
        JsonObject favorite = favoriteOf(user, questionId);
        if (favorite == null) {
            favorite = newFavorite(user, item, questionId, targetId, targetType);
        }
        JsonObject data = new JsonObject();
        data.addProperty("created_time", shown(str(favorite, "createdTime")));
        data.addProperty("id", str(favorite, "id"));
        data.addProperty("item_id", str(favorite, "itemId"));
        data.addProperty("target_id", str(favorite, "targetId"));
        data.addProperty("target_type", str(favorite, "targetType"));
        data.addProperty("user_id", str(user, "id"));
        return ok("收藏成功", data);
    }

    static JsonObject newFavorite(JsonObject user, JsonObject item, String questionId, String targetId, String targetType) {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("id", Data.nextId("hwFavorites"));
        favorite.addProperty("userId", str(user, "id"));
        favorite.addProperty("questionId", questionId);
        favorite.addProperty("itemId", str(item, "id"));
        favorite.addProperty("targetId", targetId);
        favorite.addProperty("targetType", targetType);
        favorite.addProperty("createdTime", BackendServer.now());
        Data.list("hwFavorites").add(favorite);
        return favorite;
    }

    private static BackendServer.Reply removeFavorite(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject favorite = Data.findBy("hwFavorites", "id", req.path(1));
        if (favorite == null || !str(user, "id").equals(str(favorite, "userId"))) {
            throw refuse(NOT_FOUND, "收藏不存在");
        }
        Data.list("hwFavorites").remove(favorite);
        JsonObject data = new JsonObject();
        data.addProperty("favorite_id", str(favorite, "id"));
        return ok("已取消收藏", data);
    }

    // ------------------------------------------------------------ wrong-answer book

    /** Query offset, limit, categoryId (a bank category) -> the user's wrong answers, one group per module. */
    private static BackendServer.Reply wrongBook(BackendServer.Req req) {
        JsonObject user = req.user();
        String category = req.need("categoryId");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject w : wrongOf(user, null)) {
            JsonObject exercise = Data.findBy("hwExercises", "id", str(w, "exerciseId"));
            if (!category.equals(str(exercise, "categoryId"))) {
                continue;
            }
            JsonObject module = module(str(w, "exerciseId"), str(w, "moduleId"));
            JsonObject group = groups.computeIfAbsent(str(w, "moduleId"), m -> {
                JsonObject g = new JsonObject();
                g.addProperty("id", m);
                g.addProperty("module", "examination");
                g.addProperty("target_id", str(exercise, "id"));
                g.addProperty("title", str(exercise, "title") + " · " + str(module, "title"));
                g.addProperty("type", "chapter".equals(str(module, "kind")) ? "homework" : "exam");
                g.addProperty("wrong_number", 0);
                return g;
            });
            group.addProperty("wrong_number", group.get("wrong_number").getAsInt() + 1);
        }
        return ok(page(new ArrayList<>(groups.values()), req));
    }

    /** One page (offset, limit) of the questions in one group of the user's wrong-answer book. */
    private static BackendServer.Reply wrongQuestions(BackendServer.Req req) {
        JsonObject user = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : wrongOf(user, req.path(1))) {
            JsonObject item = itemFor(user, item(str(w, "itemId")), "0", out.size() + 1);
            JsonObject row = new JsonObject();
            row.addProperty("analysis", str(item, "analysis"));
            row.add("attachments", new JsonArray());
            row.addProperty("bank_id", str(w, "exerciseId"));
            row.addProperty("category_id", str(item(str(w, "itemId")), "categoryId"));
            row.addProperty("created_time", shown(str(w, "createdTime")));
            row.addProperty("created_user_id", "1");
            row.addProperty("difficulty", "normal");
            row.addProperty("id", str(item, "id"));
            row.addProperty("includeImg", false);
            row.addProperty("material", str(item, "material"));
            row.addProperty("question_num", Integer.toString(item.getAsJsonArray("questions").size()));
            row.add("questions", item.getAsJsonArray("questions"));
            row.add("sources", new JsonArray());
            row.addProperty("submit_time", shown(str(w, "submitTime")));
            row.addProperty("type", str(item, "type"));
            row.addProperty("updated_time", shown(str(w, "submitTime")));
            row.addProperty("updated_user_id", "1");
            row.addProperty("wrong_id", str(w, "id"));
            row.addProperty("wrong_times", str(w, "wrongTimes"));
            out.add(row);
        }
        return ok(page(out, req));
    }

    /** Body {wrong_id} -> takes that question out of the user's wrong-answer book. */
    private static BackendServer.Reply removeWrong(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject entry = Data.findBy("hwWrongBook", "id", req.need("wrong_id"));
        if (entry == null || !str(user, "id").equals(str(entry, "userId"))) {
            throw refuse(NOT_FOUND, "错题不存在");
        }
        Data.list("hwWrongBook").remove(entry);
        JsonObject data = new JsonObject();
        data.addProperty("wrong_id", str(entry, "id"));
        return ok("删除成功", data);
    }

    // ------------------------------------------------------------ helpers

    static JsonObject module(String exerciseId, String moduleId) {
        JsonObject exercise = Data.findBy("hwExercises", "id", exerciseId);
        if (exercise != null) {
            for (JsonElement m : exercise.getAsJsonArray("modules")) {
                if (moduleId.equals(str(m.getAsJsonObject(), "id"))) {
                    return m.getAsJsonObject();
                }
            }
        }
        throw refuse(NOT_FOUND, "题库模块不存在");
    }

    static JsonObject paperSummary(JsonObject p) {
        int testers = Integer.parseInt(str(p, "testerCount"));
        for (JsonElement e : Data.list("hwRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (str(p, "id").equals(str(r, "assessmentId")) && "finished".equals(str(r, "status"))) {
                testers++;
            }
        }
        int items = 0;
        double total = 0;
        for (JsonElement s : p.getAsJsonArray("sections")) {
            items += s.getAsJsonObject().getAsJsonArray("items").size();
            total += sectionScore(s.getAsJsonObject());
        }
        JsonObject a = new JsonObject();
        a.addProperty("bank_id", str(p, "exerciseId"));
        a.addProperty("created_time", "2023-09-01 09:00");
        a.addProperty("created_user_id", "1");
        a.addProperty("description", "");
        a.addProperty("displayable", "1");
        a.addProperty("id", str(p, "id"));
        a.addProperty("item_count", Integer.toString(items));
        a.addProperty("name", str(p, "name"));
        a.addProperty("question_count", Integer.toString(items));
        a.addProperty("status", "open");
        a.addProperty("total_score", number(total));
        a.addProperty("updated_time", "2023-09-01 09:00");
        a.addProperty("updated_user_id", "1");
        a.addProperty("average", str(p, "average"));
        a.addProperty("tester_count", Integer.toString(testers));
        return a;
    }

    static JsonObject item(String id) {
        JsonObject item = Data.findBy("hwItems", "id", id);
        if (item == null) {
            throw refuse(NOT_FOUND, "试题不存在");
        }
        return item;
    }

    static JsonObject itemOfQuestion(String questionId) {
        for (JsonElement e : Data.list("hwItems")) {
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                if (questionId.equals(str(q.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The ids of the items of a chapter and of its sub-chapters, in item order. */
    static List<String> chapterItems(String chapterId) {
        List<String> chapters = new ArrayList<>();
        chapters.add(chapterId);
        for (int i = 0; i < chapters.size(); i++) {
            for (JsonElement e : Data.list("hwChapters")) {
                if (chapters.get(i).equals(str(e.getAsJsonObject(), "parentId"))) {
                    chapters.add(str(e.getAsJsonObject(), "id"));
                }
            }
        }
        List<String> items = new ArrayList<>();
        for (JsonElement e : Data.list("hwItems")) {
            if (chapters.contains(str(e.getAsJsonObject(), "categoryId"))) {
                items.add(str(e.getAsJsonObject(), "id"));
            }
        }
        return items;
    }

    private static int depthOf(JsonObject chapter) {
        int depth = 1;
        JsonObject c = chapter;
        while (!"0".equals(str(c, "parentId"))) {
            c = Data.findBy("hwChapters", "id", str(c, "parentId"));
            depth++;
        }
        return depth;
    }

    private static boolean finishedChapter(JsonObject user, String chapterId) {
        for (JsonObject r : recordsOf(user)) {
            if (chapterId.equals(str(r, "itemCategoryId")) && "finished".equals(str(r, "status"))) {
                return true;
            }
        }
        return false;
    }

    static String targetName(String targetId) {
        JsonObject paper = Data.findBy("hwPapers", "id", targetId);
        if (paper != null) {
            return str(paper, "name");
        }
        JsonObject chapter = Data.findBy("hwChapters", "id", targetId);
        return chapter == null ? null : str(chapter, "name");
    }

    /** The user's records, newest first. */
    static List<JsonObject> recordsOf(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("hwRecords")) {
            if (str(user, "id").equals(str(e.getAsJsonObject(), "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject r) -> str(r, "updatedTime"))
                .thenComparing(r -> Long.parseLong(str(r, "id"))).reversed());
        return mine;
    }

    static JsonObject ownRecord(JsonObject user, String id) {
        JsonObject record = Data.findBy("hwRecords", "id", id);
        if (record == null || !str(user, "id").equals(str(record, "userId"))) {
            throw refuse(NOT_FOUND, "答题记录不存在");
        }
        return record;
    }

    static JsonObject favoriteOf(JsonObject user, String questionId) {
        for (JsonElement e : Data.list("hwFavorites")) {
            JsonObject f = e.getAsJsonObject();
            if (str(user, "id").equals(str(f, "userId")) && questionId.equals(str(f, "questionId"))) {
                return f;
            }
        }
        return null;
    }

    /** The user's wrong-answer entries (of one module when moduleId is given), latest first. */
    static List<JsonObject> wrongOf(JsonObject user, String moduleId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("hwWrongBook")) {
            JsonObject w = e.getAsJsonObject();
            if (str(user, "id").equals(str(w, "userId")) && (moduleId == null || moduleId.equals(str(w, "moduleId")))) {
                mine.add(w);
            }
        }
        mine.sort(Comparator.comparing((JsonObject w) -> Long.parseLong(str(w, "id"))).reversed());
        return mine;
    }

    static Map<String, JsonArray> answersOf(JsonObject record) {
        Map<String, JsonArray> answers = new LinkedHashMap<>();
        for (JsonElement s : record.getAsJsonArray("responses")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("item_responses")) {
                for (JsonElement q : i.getAsJsonObject().getAsJsonArray("question_responses")) {
                    JsonObject qr = q.getAsJsonObject();
                    answers.put(str(qr, "question_id"), qr.getAsJsonArray("response"));
                }
            }
        }
        return answers;
    }

    static int answeredCount(JsonObject record) {
        int n = 0;
        for (JsonArray response : answersOf(record).values()) {
            if (!response.isEmpty()) {
                n++;
            }
        }
        return n;
    }

    static int questionCount(JsonObject record) {
        int n = 0;
        for (JsonElement s : record.getAsJsonArray("sections")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("items")) {
                n += item(i.getAsString()).getAsJsonArray("questions").size();
            }
        }
        return n;
    }

    private static double sectionScore(JsonObject section) {
        double total = 0;
        for (JsonElement i : section.getAsJsonArray("items")) {
            for (JsonElement q : item(i.getAsString()).getAsJsonArray("questions")) {
                total += Double.parseDouble(str(q.getAsJsonObject(), "score"));
            }
        }
        return total;
    }

    private static double totalScore(JsonObject record) {
        double total = 0;
        for (JsonElement s : record.getAsJsonArray("sections")) {
            total += sectionScore(s.getAsJsonObject());
        }
        return total;
    }

    static List<JsonObject> page(List<JsonObject> all, BackendServer.Req req) {
        int offset = intParam(req, "offset", 0);
        int limit = intParam(req, "limit", 10);
        if (offset < 0 || limit <= 0) {
            throw refuse(BAD_REQUEST, "分页参数有误");
        }
        return offset >= all.size() ? new ArrayList<>() : all.subList(offset, Math.min(all.size(), offset + limit));
    }

    private static int intParam(BackendServer.Req req, String name, int fallback) {
        String v = req.param(name);
        try {
            return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw refuse(BAD_REQUEST, "参数有误: " + name);
        }
    }

    /** 12.0 -> "12", 0.5 -> "0.5". */
    private static String number(double d) {
        return d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d);
    }

    /** An ISO time as the app shows it ("2024-05-01 10:00"); blank stays blank. */
    private static String shown(String iso) {
        return iso == null || iso.isEmpty() ? "" : OffsetDateTime.parse(iso).format(SHOWN);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
