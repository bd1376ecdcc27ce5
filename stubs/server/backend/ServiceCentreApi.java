/*
 * Serves the logged-in user's service-centre screens from the data loaded in register: the head
 * teacher and its appraisal, problem-feedback threads, order agreements, check-ins on the office
 * host, complaints, and the share-for-cash activity. Handlers read and append to Data lists
 * directly. List screens answer code 201 when they have nothing to show. The teacher and
 * sendProblem replies go through flat, so their fields sit at the top level. The share handlers
 * first call inviteCode and shareCourse, which create the invite code and admit only courses whose
 * window covers today.
 */
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.CONFLICT;
import static backend.BackendServer.DENIED;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The older version's "my" service screens (com.weldemex.kuozhi.v6.my: myteacher,
 * problemfeedback, protocol, qrcode, serviceComplaint, shareAndGetMoney), for the logged-in user:
 * the head teacher and its appraisal, problem-feedback threads, the agreements of the user's
 * orders (mine.json), complaints with their reply and evaluation, and the share-for-cash activity
 * (courses from course.json with the user's invite code, a poster per course, incomes, withdrawals,
 * binding WeChat with an SMS code; a withdrawal is refused: the platform has no money to pay out).
 * On the office host oa.example: check-in records by phone (mine.json's sign-in records).
 * Replies use the older screens' envelope (OldApi), code 201 where a list screen shows its empty
 * state; two screens read their fields at the top level, next to code and msg (flat).
 */
final class ServiceCentreApi {
    private static final String OA = "oa.example";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> RATINGS = List.of("OneProblem", "TwoProblem", "ThreeProblem");
    private static final List<String> ANSWERED = List.of("已回复", "已关闭");

    /** verified_token -> {mobile, code} of the SMS codes sent for binding WeChat. */
    private static final Map<String, String[]> smsCodes = new LinkedHashMap<>();

    private ServiceCentreApi() {
    }

    static void register() {
        Data.load("/backend/service_centre.json");
        route("GET", "api/head_teacher", ServiceCentreApi::teacher);
        route("POST", "api/head_teacher/appraise", ServiceCentreApi::appraise);
        route("GET", "api/problem_feedback", ServiceCentreApi::threads);
        route("POST", "api/problem_feedback", ServiceCentreApi::sendProblem);
        route("GET", "api/problem_feedback/([^/]+)", ServiceCentreApi::thread);
        route("GET", "api/protocol", ServiceCentreApi::protocols);
        route("GET", OA, "api/sign_in", ServiceCentreApi::signIns);
        route("GET", "api/complaint/menu", req -> {
            req.user();
            return ok(Data.object("complaintMenu"));
        });
        route("GET", "api/complaint", req -> ok(mine(req, "complaints")));
        route("POST", "api/complaint", ServiceCentreApi::complain);
        route("GET", "api/complaint/(\\d+)", req -> ok(complaint(req)));
        route("POST", "api/complaint/(\\d+)/evaluate", ServiceCentreApi::evaluate);
        route("GET", "api/share/courses", ServiceCentreApi::shareCourses);
        route("GET", "api/share/incomes", req -> page(req, mine(req, "shareIncomes")));
        route("GET", "api/share/withdrawals", req -> page(req, mine(req, "shareWithdrawals")));
        route("GET", "api/share/balance", req -> {
            JsonObject total = new JsonObject();
            total.addProperty("total", balance(req.user()).toPlainString());
            return ok(total);
        });
        route("POST", "api/share/sms", ServiceCentreApi::sendSms);
        route("POST", "api/share/wechat", ServiceCentreApi::bindWechat);
        route("GET", "api/share/wechat", req -> {
            JsonObject binding = Data.findBy("wechatBindings", "userId", str(req.user().get("id")));
            if (binding == null) {
                throw refuse(NOT_FOUND, "还没有绑定微信");
            }
            return ok(binding.get("wechat"));
        });
        route("POST", "api/share/withdraw", ServiceCentreApi::withdraw);
        route("GET", "api/share/poster/(\\d+)", ServiceCentreApi::poster);
        route("GET", "share/poster/([A-Z0-9]+)-(\\d+)\\.png", ServiceCentreApi::posterImage);
    }

    private static BackendServer.Reply ok(String msg, Object data) {
        return OldApi.envelope(200, OldApi.OLD_OK, msg, data);
    }

    private static BackendServer.Reply ok(Object data) {
        return ok("success", data);
    }

    /** A reply whose fields the screen reads at the top level, next to code and msg. */
    private static BackendServer.Reply flat(JsonObject fields) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        fields.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return BackendServer.bytes("application/json; charset=utf-8",
                BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------ head teacher

    private static JsonObject teacherOf(JsonObject user) {
        for (JsonElement e : Data.list("headTeachers")) {
            if (e.getAsJsonObject().getAsJsonArray("students").contains(user.get("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's head teacher {id, name, username (phone), avatar, wechat (QR picture)} at the top level; code 201 when none. */
    private static BackendServer.Reply teacher(BackendServer.Req req) {
        JsonObject t = teacherOf(req.user());
        if (t == null) {
            return OldApi.envelope(200, 201, "暂未分配班主任", null);
        }
        return flat(Data.without(t, "students"));
    }

    /** Form {OneProblem, TwoProblem, ThreeProblem: 1 to 5 stars, content, teacherId, teacherName}. */
    private static BackendServer.Reply appraise(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject t = teacherOf(user);
        if (t == null || !str(t.get("id")).equals(req.param("teacherId"))) {
            throw refuse(NOT_FOUND, "只能评价自己的班主任");
        }
        JsonObject appraisal = new JsonObject();
        for (String key : RATINGS) {
            float stars = parse(req.param(key));
            if (stars < 1 || stars > 5) {
                throw refuse(BAD_REQUEST, "第" + "一二三".charAt(RATINGS.indexOf(key)) + "条还没有评价哦~");
            }
            appraisal.addProperty(key, stars);
        }
        String content = req.param("content") == null ? "" : req.param("content").trim();
        if (content.length() > 200) {
            throw refuse(BAD_REQUEST, "评价内容不能超过200字");
        }
        appraisal.addProperty("userId", str(user.get("id")));
        appraisal.addProperty("teacherId", str(t.get("id")));
        appraisal.addProperty("content", content);
        appraisal.addProperty("createdTime", now());
        Data.list("teacherAppraisals").add(appraisal);
        return ok("评价成功", null);
    }

    private static float parse(String number) {
        try {
            return number == null ? 0 : Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------ problem feedback

    private static JsonObject ownThread(JsonObject user, String id) {
        JsonObject t = Data.findBy("problemThreads", "id", id);
        if (t == null || !str(t.get("userId")).equals(str(user.get("id")))) {
            throw refuse(NOT_FOUND, "该反馈不存在");
        }
        return t;
    }

    /** The user's threads, the latest first: {id, type, messages (the first), year, months, day, hour, number}; code 201 when none. */
    private static BackendServer.Reply threads(BackendServer.Req req) {
        JsonArray list = mine(req, "problemThreads");
        if (list.isEmpty()) {
            return OldApi.envelope(200, 201, "还没有反馈", new JsonArray());
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : list) {
            JsonObject t = e.getAsJsonObject();
            JsonArray messages = t.getAsJsonArray("messages");
            LocalDateTime created = LocalDateTime.parse(str(t.get("createdTime")), TIME);
            JsonObject item = new JsonObject();
            item.addProperty("id", str(t.get("id")));
            item.addProperty("type", str(t.get("type")));
            item.addProperty("messages", str(messages.get(0).getAsJsonObject().get("text")));
            item.addProperty("year", Integer.toString(created.getYear()));
            item.addProperty("months", Integer.toString(created.getMonthValue()));
            item.addProperty("day", Integer.toString(created.getDayOfMonth()));
            item.addProperty("hour", created.format(DateTimeFormatter.ofPattern("HH:mm")));
            item.addProperty("number", Integer.toString(messages.size()));
            data.add(item);
        }
        return ok(data);
    }

    /** One thread's messages, oldest first: {nickname, smallAvatar, createdTime, messages}. */
    private static BackendServer.Reply thread(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonArray data = new JsonArray();
        for (JsonElement e : ownThread(user, req.path(1)).getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            boolean service = m.has("nickname");
            JsonObject item = new JsonObject();
            item.addProperty("nickname", str((service ? m : user).get("nickname")));
            item.addProperty("smallAvatar", str(service ? m.get("smallAvatar") : user.getAsJsonObject("avatar").get("small")));
            item.addProperty("createdTime", str(m.get("createdTime")));
            item.addProperty("messages", str(m.get("text")));
            data.add(item);
        }
        return ok(data);
    }

    /** Form {messages, type: 1 to 4, id?}: a new thread, or with id one more message in it -> {code, id} at the top level. */
    private static BackendServer.Reply sendProblem(BackendServer.Req req) {
        JsonObject user = req.user();
        String text = req.need("messages").trim();
        if (text.length() > 500) {
            throw refuse(BAD_REQUEST, "问题描述不能超过500字");
        }
        JsonObject message = new JsonObject();
        message.addProperty("text", text);
        message.addProperty("createdTime", now());
        JsonObject t;
        if (req.param("id") != null) {
            t = ownThread(user, req.param("id"));
        } else {
            if (!List.of("1", "2", "3", "4").contains(req.param("type"))) {
                throw refuse(BAD_REQUEST, "请选择问题类型");
            }
            t = new JsonObject();
            t.addProperty("id", Data.nextId("problemThreads"));
            t.addProperty("userId", str(user.get("id")));
            t.addProperty("type", req.param("type"));
            t.addProperty("createdTime", now());
            t.add("messages", new JsonArray());
            Data.list("problemThreads").add(t);
        }
        t.getAsJsonArray("messages").add(message);
        t.addProperty("updatedTime", now());
        JsonObject id = new JsonObject();
        id.add("id", t.get("id"));
        return flat(id);
    }

    // ------------------------------------------------------------ agreements and check-ins

    /** The agreements of the user's paid orders that have one: {year, firstCategory, classroomType, signTime ("" unsigned), url}; code 201 when none. */
    private static BackendServer.Reply protocols(BackendServer.Req req) {
        String userId = str(req.user().get("id"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Data.list("mineOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(str(o.get("userId"))) && "1".equals(str(o.get("is_bill")))
                    && List.of("success", "finished").contains(str(o.get("status")))) {
                orders.add(o);
            }
        }
        if (orders.isEmpty()) {
            return OldApi.envelope(200, 201, "暂无协议", null);
        }
        orders.sort(Comparator.comparing((JsonObject o) -> str(o.get("pay_time"))).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject signed = Data.findBy("mineAgreements", "sn", str(o.get("sn")));
            JsonObject p = new JsonObject();
            p.addProperty("year", str(o.get("pay_time")).substring(0, 4));
            p.add("firstCategory", o.get("firstCategory"));
            p.add("classroomType", o.get("classroomType"));
            p.addProperty("signTime", signed == null ? "" : str(signed.get("signTime")));
            p.addProperty("url", signed == null ? "https://edu-portal.example/agreement/sign?sn=" + str(o.get("sn")) : str(signed.get("url")));
            data.add(p);
        }
        return ok(data);
    }

    /** Query {c_phone} -> {data: {list: [{sign_date, sign_time, t_class, t_address, course_name}]}}, the latest first. */
    private static BackendServer.Reply signIns(BackendServer.Req req) {
        String phone = req.param("c_phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw refuse(422, "c_phone 格式错误");
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : Data.list("mineSignRecords")) {
            if (phone.equals(str(e.getAsJsonObject().get("phone")))) {
                records.add(e.getAsJsonObject());
            }
        }
        records.sort(Comparator.comparing((JsonObject r) -> str(r.get("datetime")) + " " + str(r.get("time"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            JsonObject item = new JsonObject();
            item.add("sign_date", r.get("datetime"));
            item.add("sign_time", r.get("time"));
            item.add("t_class", r.get("category"));
            item.add("t_address", r.get("t_address"));
            item.add("course_name", r.get("course_name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    // ------------------------------------------------------------ complaints

    private static JsonObject complaint(BackendServer.Req req) {
        JsonObject c = Data.findBy("complaints", "id", req.path(1));
        if (c == null || !str(c.get("user_id")).equals(str(req.user().get("id")))) {
            throw refuse(NOT_FOUND, "该投诉不存在");
        }
        return c;
    }

    /** Form {campus, type (both from the menu), complain_user, content, name, mobile, images? ("a;b")} -> the new id. */
    private static BackendServer.Reply complain(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject menu = Data.object("complaintMenu");
        if (!menu.getAsJsonArray("campus").contains(new com.google.gson.JsonPrimitive(req.need("campus")))) {
            throw refuse(BAD_REQUEST, "请选择校区！");
        }
        if (!menu.getAsJsonArray("type_list").contains(new com.google.gson.JsonPrimitive(req.need("type")))) {
            throw refuse(BAD_REQUEST, "请选择投诉类型！");
        }
        if (!req.need("mobile").trim().matches("1\\d{10}")) {
            throw refuse(BAD_REQUEST, "请输入正确的手机号码");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", Data.nextId("complaints"));
        c.addProperty("user_id", str(user.get("id")));
        for (String field : new String[]{"campus", "type", "complain_user", "content", "name", "mobile"}) {
            c.addProperty(field, req.need(field).trim());
        }
        JsonArray images = new JsonArray();
        String sent = req.param("images");
        if (sent != null && !sent.isBlank()) {
            for (String url : sent.split(";")) {
                images.add(url);
            }
        }
        c.add("images", images);
        String seconds = Long.toString(System.currentTimeMillis() / 1000);
        c.addProperty("created_time", seconds);
        c.addProperty("updated_time", seconds);
        c.addProperty("status", "待处理");
        c.addProperty("reply", "");
        c.addProperty("process_time", "");
        c.addProperty("evaluate", "");
        Data.list("complaints").add(c);
        return ok("投诉已提交", str(c.get("id")));
    }

    /** Form {evaluate}: once, and only after the complaint has been answered. */
    private static BackendServer.Reply evaluate(BackendServer.Req req) {
        JsonObject c = complaint(req);
        String evaluate = req.need("evaluate").trim();
        if (!ANSWERED.contains(str(c.get("status")))) {
            throw refuse(DENIED, "投诉还未处理，暂不能评价");
        }
        if (!str(c.get("evaluate")).isEmpty()) {
            throw refuse(CONFLICT, "您已评价过了");
        }
        c.addProperty("evaluate", evaluate);
        c.addProperty("updated_time", Long.toString(System.currentTimeMillis() / 1000));
        return ok("评价成功", null);
    }

    // ------------------------------------------------------------ share and get money

    /** The user's invite code, made on first use. */
    private static String inviteCode(JsonObject user) {
        JsonObject codes = Data.object("shareInviteCodes");
        String id = str(user.get("id"));
        if (!codes.has(id)) {
            codes.addProperty(id, BackendServer.randomToken().substring(0, 6).toUpperCase());
        }
        return str(codes.get(id));
    }

    private static JsonObject shareCourse(String classroomId, String today) {
        JsonObject share = Data.findBy("shareCourses", "classroomId", classroomId);
        JsonObject room = Data.findBy("classrooms", "id", classroomId);
        if (share == null || room == null || today.compareTo(str(share.get("startTime"))) < 0
                || today.compareTo(str(share.get("endTime"))) > 0) {
            return null;
        }
        JsonObject c = share.deepCopy();
        c.add("title", room.get("title"));
        c.add("price", room.get("price"));
        c.add("originPrice", room.get("originPrice"));
        c.add("pic", room.getAsJsonObject("cover").get("middle"));
        return c;
    }

    /** Query {offset, limit} -> the courses on offer today, each with the user's invite code, and the paging. */
    private static BackendServer.Reply shareCourses(BackendServer.Req req) {
        String code = inviteCode(req.user());
        String today = LocalDate.now(ZONE).toString();
        JsonArray open = new JsonArray();
        for (JsonElement e : Data.list("shareCourses")) {
            JsonObject c = shareCourse(str(e.getAsJsonObject().get("classroomId")), today);
            if (c != null) {
                c.addProperty("inviteCode", code);
                open.add(c);
            }
        }
        return page(req, open);
    }

    /** Incomes minus withdrawals. */
    private static BigDecimal balance(JsonObject user) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        String id = str(user.get("id"));
        for (String list : new String[]{"shareIncomes", "shareWithdrawals"}) {
            for (JsonElement e : Data.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (id.equals(str(o.get("userId")))) {
                    BigDecimal amount = new BigDecimal(str(o.has("profit") ? o.get("profit") : o.get("money")));
                    total = list.equals("shareIncomes") ? total.add(amount) : total.subtract(amount);
                }
            }
        }
        return total;
    }

    /** Form {mobile}: the account's own phone -> {mobile, verified_token}; the code goes to BackendServer.lastSmsCode. */
    private static BackendServer.Reply sendSms(BackendServer.Req req) {
        JsonObject user = req.user();
        String mobile = req.need("mobile").trim();
        if (!mobile.equals(str(user.get("verifiedMobile")))) {
            throw refuse(DENIED, "请使用账号绑定的手机号");
        }
        String code = BackendServer.randomDigits(6);
        String token = BackendServer.randomToken();
        // No text message is sent: the code is kept in smsCodes under the returned token, for
        // bindWechat to check, and in a system property keyed by the mobile, where a client
        // running in the same process can read it.
        smsCodes.put(token, new String[]{mobile, code});
        System.setProperty("backend.sms." + mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("verified_token", token);
        return ok("验证码已发送", data);
    }

    /** Form {wechat, name, mobile, verified_token, sms_code}: binds the WeChat account the money is paid to. */
    private static BackendServer.Reply bindWechat(BackendServer.Req req) {
        JsonObject user = req.user();
        String[] sent = smsCodes.get(req.need("verified_token"));
        if (sent == null || !sent[0].equals(req.need("mobile")) || !sent[1].equals(req.need("sms_code").trim())) {
            throw refuse(DENIED, "验证码错误");
        }
        smsCodes.remove(req.param("verified_token"));
        String id = str(user.get("id"));
        Data.list("wechatBindings").remove(Data.findBy("wechatBindings", "userId", id));
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", id);
        binding.addProperty("wechat", req.need("wechat").trim());
        binding.addProperty("name", req.need("name").trim());
        Data.list("wechatBindings").add(binding);
        return ok("绑定成功", null);
    }

    /** Form {money}: checked against the balance and the binding, then refused, as the platform has no money to pay out. */
    private static BackendServer.Reply withdraw(BackendServer.Req req) {
        JsonObject user = req.user();
        String money = req.need("money").trim();
        if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
            throw refuse(BAD_REQUEST, "请输入正确的提现金额");
        }
        if (new BigDecimal(money).compareTo(balance(user)) > 0) {
            throw refuse(DENIED, "可提现金额不足");
        }
        if (Data.findBy("wechatBindings", "userId", str(user.get("id"))) == null) {
            throw refuse(DENIED, "请先绑定微信");
        }
        throw refuse(DENIED, "提现失败：平台付款账户余额不足，请稍后再试");
    }

    /** The poster of an offered course with the user's invite code -> its picture's address. */
    private static BackendServer.Reply poster(BackendServer.Req req) {
        String code = inviteCode(req.user());
        if (shareCourse(req.path(1), LocalDate.now(ZONE).toString()) == null) {
            throw refuse(NOT_FOUND, "该课程不在分享活动中");
        }
        return ok("https://learning.example/share/poster/" + code + "-" + req.path(1) + ".png");
    }

    /** The poster: the course's title and price and the invite code on a plain card. */
    private static BackendServer.Reply posterImage(BackendServer.Req req) throws java.io.IOException {
        JsonObject c = shareCourse(req.path(2), LocalDate.now(ZONE).toString());
        if (c == null) {
            return BackendServer.envelope(404, NOT_FOUND, "文件不存在", null);
        }
        BufferedImage img = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEB4949));
        g.fillRect(0, 0, 360, 480);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        g.drawString(str(c.get("title")), 24, 120);
        g.drawString("¥" + str(c.get("price")), 24, 180);
        g.drawString("邀请码 " + req.path(1), 24, 420);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return BackendServer.bytes("image/png", png.toByteArray());
    }

    // ------------------------------------------------------------ helpers

    /** The entries of the named list that belong to the logged-in user (by userId or user_id), the latest first. */
    private static JsonArray mine(BackendServer.Req req, String list) {
        String id = str(req.user().get("id"));
        JsonArray all = Data.list(list);
        JsonArray latest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (id.equals(str(o.has("userId") ? o.get("userId") : o.get("user_id")))) {
                latest.add(o);
            }
        }
        return latest;
    }

    /** Query {offset, limit} -> {data: that page, paging: {limit, offset, total}}. */
    private static BackendServer.Reply page(BackendServer.Req req, JsonArray all) {
        int offset = Math.max(0, number(req.param("offset"), 0));
        int limit = Math.max(1, number(req.param("limit"), 10));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            data.add(all.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("limit", limit);
        paging.addProperty("offset", offset);
        paging.addProperty("total", all.size());
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.add("paging", paging);
        return ok(page);
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw refuse(BAD_REQUEST, "分页参数错误");
        }
    }

    private static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
