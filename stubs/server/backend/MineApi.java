/*
 * Answers the personal-account requests from the JSON lists that Data loads, and changes those
 * lists and the static files map in place. register must run first: it loads the data, appends the
 * extra accounts to users, and binds each path to its handler. Learning-host handlers match a
 * record's userId against the caller's before reading or changing it. Office-host handlers answer
 * through oa with a numeric errcode instead of throwing, and the mailing and tracking lookups also
 * require the check parameter. Uploaded images and feedback attachments are kept in files and
 * served by file, which builds an invoice PDF when an issued invoice matches the order number.
 */
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.CONFLICT;
import static backend.BackendServer.DENIED;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The personal centre's paths (com.selrivel.mineinfo). On the learning host, for the logged-in
 * user: profile and nickname, avatar upload (served back under files/), password change, the
 * shipping address (one per user: a post adds it or replaces it), orders with their receipts
 * (an electronic invoice applied for is issued at once as a PDF) and agreements, feedback
 * questions and replies, notices and articles. On the office host, in its own envelope
 * {errcode: 200, errmsg, data, r_address}: mailed materials and their tracking, and sign-in
 * records, looked up by phone number.
 */
final class MineApi {
    private static final String OFFICE = "office.example";
    private static final String FILES = "https://learning.example/files/";
    private static final int MIN_PASSWORD = 6;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern TAX_ID = Pattern.compile("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}");

    private record Stored(String contentType, byte[] bytes) {
    }

    /** Uploaded and generated files by their path below files/. */
    private static final Map<String, Stored> files = new LinkedHashMap<>();

    private MineApi() {
    }

    static void register() {
        Data.load("/backend/mine.json");
        Data.list("users").addAll(Data.list("mineUsers")); // more accounts, with no address or orders yet
        route("PATCH", "api/me", MineApi::changeProfile);
        route("PATCH", "api/me/nickname/(\\d+)", MineApi::changeNickname);
        route("POST", "api/file", MineApi::upload);
        route("GET", "files/(.+)", MineApi::file);
        route("PATCH", "api/user/([^/]+)/password/password", MineApi::changePassword);
        route("GET", "api/address", MineApi::addresses);
        route("POST", "api/address", MineApi::saveAddress);
        route("GET", "api/feedback", MineApi::feedbackList);
        route("POST", "api/feedback", MineApi::postFeedback);
        route("GET", "api/feedback/([^/]+)", MineApi::feedbackDetail);
        route("GET", "api/notice", req -> page(req, Data.list("mineNotices")));
        route("GET", "api/article", req -> page(req, Data.list("mineArticles")));
        route("GET", "api/me/orders", MineApi::orders);
        route("GET", "api/Agreement", MineApi::agreement);
        route("GET", "api/Invoice/([^/]+)", MineApi::invoice);
        route("POST", "api/Invoice", MineApi::applyInvoice);
        route("GET", OFFICE, "api/c_logistic", MineApi::mailings);
        route("GET", OFFICE, "api/c_logistics", MineApi::traces);
        route("GET", OFFICE, "api/sign_list", MineApi::signRecords);
    }

    // ------------------------------------------------------------ profile

    /** Form {gender?, city?, birthday?, avatarId?} -> the user. Only the fields sent change. */
    private static BackendServer.Reply changeProfile(BackendServer.Req req) {
        JsonObject user = req.user();
        String gender = req.param("gender");
        if (gender != null) {
            if (!List.of("male", "female", "secret").contains(gender)) {
                throw refuse(BAD_REQUEST, "性别取值错误");
            }
            user.addProperty("gender", gender);
        }
        String birthday = req.param("birthday");
        if (birthday != null) {
            if (!birthday.matches("(19|20)\\d\\d-(0?[1-9]|1[0-2])-(0?[1-9]|[12]\\d|3[01])")) {
                throw refuse(BAD_REQUEST, "出生日期格式错误");
            }
            user.addProperty("birthday", birthday);
        }
        String city = req.param("city");
        if (city != null) {
            user.addProperty("city", city.trim());
        }
        String avatarId = req.param("avatarId");
        if (avatarId != null) {
            JsonObject upload = Data.findBy("mineUploads", "id", avatarId);
            if (upload == null || !str(upload.get("userId")).equals(str(user.get("id")))) {
                throw refuse(NOT_FOUND, "头像文件不存在");
            }
            JsonObject avatar = new JsonObject();
            for (String size : new String[]{"large", "middle", "small"}) {
                avatar.addProperty(size, str(upload.get("uri")));
            }
            user.add("avatar", avatar);
        }
        return ok("修改成功", AccountApi.publicUser(user));
    }

    /** Form {nickname} -> the user. The path's number is not a user id; the token says whose. */
    private static BackendServer.Reply changeNickname(BackendServer.Req req) {
        JsonObject user = req.user();
        String nickname = req.need("nickname").trim();
        if (nickname.isEmpty() || nickname.length() > 20) {
            throw refuse(BAD_REQUEST, "昵称为1到20个字");
        }
        user.addProperty("nickname", nickname);
        return ok("修改成功", AccountApi.publicUser(user));
    }

    /** Multipart {file, group} -> {id, uri, size, createdTime}; the file is served at uri. */
    private static BackendServer.Reply upload(BackendServer.Req req) {
        JsonObject user = req.user();
        BackendServer.Upload file = req.files.get("file");
        if (file == null || file.bytes().length == 0) {
            throw refuse(BAD_REQUEST, "缺少文件");
        }
        if (!file.contentType().startsWith("image/")) {
            throw refuse(BAD_REQUEST, "只能上传图片");
        }
        String group = req.param("group") == null ? "default" : req.param("group");
        String id = Data.nextId("mineUploads");
        String name = file.filename().substring(file.filename().lastIndexOf('/') + 1);
        String path = group + "/" + id + "-" + name;
        files.put(path, new Stored(file.contentType(), file.bytes()));
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("userId", str(user.get("id")));
        upload.addProperty("uri", FILES + path);
        upload.addProperty("size", Integer.toString(file.bytes().length));
        upload.addProperty("createdTime", BackendServer.now());
        Data.list("mineUploads").add(upload);
        return ok(Data.without(upload, "userId"));
    }

    /** An uploaded file, or the PDF of an issued invoice (invoice/Invoice<order number>.pdf). */
    private static BackendServer.Reply file(BackendServer.Req req) {
        Stored f = files.get(req.path(1));
        java.util.regex.Matcher invoice = Pattern.compile("invoice/Invoice(\\d+)\\.pdf").matcher(req.path(1));
        if (f == null && invoice.matches()) {
            JsonObject inv = Data.findBy("mineInvoices", "sn", invoice.group(1));
            JsonObject o = Data.findBy("mineOrders", "sn", invoice.group(1));
            if (inv != null && o != null) {
                f = new Stored("application/pdf", invoicePdf(str(o.get("sn")), str(o.get("pay_amount"))));
            }
        }
        if (f == null) {
            return BackendServer.envelope(404, NOT_FOUND, "文件不存在", null);
        }
        return BackendServer.bytes(f.contentType(), f.bytes());
    }

    /**
     * Path phone; form {old_encrypt_password, new_encrypt_password, confirm_encrypt_password},
     * each XXTEA+Base64. The phone must be the logged-in user's. Ends all of the user's sessions.
     */
    private static BackendServer.Reply changePassword(BackendServer.Req req) {
        JsonObject user = req.user();
        if (!req.path(1).equals(str(user.get("verifiedMobile")))) {
            throw refuse(DENIED, "只能修改自己的密码");
        }
        String old = decrypt(req.need("old_encrypt_password"));
        String fresh = decrypt(req.need("new_encrypt_password"));
        String confirm = decrypt(req.need("confirm_encrypt_password"));
        if (!old.equals(str(user.get("password")))) {
            throw refuse(DENIED, "旧密码错误");
        }
        if (!fresh.equals(confirm)) {
            throw refuse(BAD_REQUEST, "两次输入的密码不一致");
        }
        if (fresh.length() < MIN_PASSWORD) {
            throw refuse(BAD_REQUEST, "密码至少 " + MIN_PASSWORD + " 位");
        }
        if (fresh.equals(old)) {
            throw refuse(BAD_REQUEST, "新密码不能与旧密码相同");
        }
        user.addProperty("password", fresh);
        String id = str(user.get("id"));
        synchronized (BackendServer.sessions) {
            BackendServer.sessions.values().removeIf(id::equals);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobile", str(user.get("verifiedMobile")));
        return ok("密码修改成功，请重新登录", data);
    }

    // ------------------------------------------------------------ shipping address

    private static BackendServer.Reply addresses(BackendServer.Req req) {
        String userId = str(req.user().get("id"));
        JsonArray mine = new JsonArray();
        for (JsonElement e : Data.list("mineAddresses")) {
            if (userId.equals(str(e.getAsJsonObject().get("userId")))) {
                mine.add(e);
            }
        }
        return ok(mine.isEmpty() ? "暂无收货地址" : "success", mine);
    }

    /** Form {name, telephone, region, addressInfo} -> the address; a user has one address. */
    private static BackendServer.Reply saveAddress(BackendServer.Req req) {
        String userId = str(req.user().get("id"));
        String name = req.need("name").trim();
        String telephone = req.need("telephone").trim();
        String region = req.need("region").trim();
        String addressInfo = req.need("addressInfo").trim();
        if (!telephone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            throw refuse(BAD_REQUEST, "请输入正确的联系电话");
        }
        JsonObject address = Data.findBy("mineAddresses", "userId", userId);
        String now = now();
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", Data.nextId("mineAddresses"));
            address.addProperty("userId", userId);
            address.addProperty("createdTime", now);
            Data.list("mineAddresses").add(address);
        }
        address.addProperty("name", name);
        address.addProperty("telephone", telephone);
        address.addProperty("region", region);
        address.addProperty("addressInfo", addressInfo);
        address.addProperty("updatedTime", now);
        return ok("保存成功", address);
    }

    // ------------------------------------------------------------ feedback

    /** Query {offset, limit} -> the user's questions, newest first. */
    private static BackendServer.Reply feedbackList(BackendServer.Req req) {
        String userId = str(req.user().get("id"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("mineFeedback")) {
            if (userId.equals(str(e.getAsJsonObject().get("userId")))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject f) -> Long.parseLong(str(f.get("updatedTime")))).reversed());
        int offset = intParam(req, "offset", 0);
        int limit = intParam(req, "limit", 10);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) {
            page.add(listItem(mine.get(i)));
        }
        return ok(page);
    }

    /**
     * Multipart {categoryId, content, type, file[0..]}: a new question. With {id}, a reply of the
     * user to that question of theirs.
     */
    private static BackendServer.Reply postFeedback(BackendServer.Req req) {
        JsonObject user = req.user();
        String content = req.need("content").trim();
        if (content.isEmpty()) {
            throw refuse(BAD_REQUEST, "请输入内容");
        }
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, BackendServer.Upload> f : req.files.entrySet()) {
            if (f.getKey().startsWith("file[")) {
                String path = "feedback/" + BackendServer.randomToken() + ".png";
                files.put(path, new Stored(f.getValue().contentType(), f.getValue().bytes()));
                urls.add(FILES + path);
            }
        }
        String questionId = req.param("id");
        if (questionId != null) {
            JsonObject question = Data.findBy("mineFeedback", "id", questionId);
            if (question == null || !str(question.get("userId")).equals(str(user.get("id")))) {
                throw refuse(NOT_FOUND, "该反馈不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", Long.toString(System.nanoTime()));
            answer.addProperty("content", content);
            answer.addProperty("createdTime", now());
            answer.add("file", urls.isEmpty() ? JsonNull.INSTANCE : urls);
            answer.addProperty("smallAvatar", str(user.getAsJsonObject("avatar").get("small")));
            answer.addProperty("username", str(user.get("nickname")));
            question.getAsJsonArray("answers").add(answer);
            question.addProperty("updatedTime", Long.toString(System.currentTimeMillis() / 1000));
            return ok("回复成功", answer);
        }
        String categoryId = req.need("categoryId");
        if (category(categoryId) == null) {
            throw refuse(BAD_REQUEST, "请选择项目");
        }
        String type = req.need("type");
        if (!List.of("1", "2", "3", "4").contains(type)) {
            throw refuse(BAD_REQUEST, "未知的反馈类型");
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", Data.nextId("mineFeedback"));
        question.addProperty("userId", str(user.get("id")));
        question.addProperty("categoryId", categoryId);
        question.addProperty("type", type);
        question.addProperty("content", content);
        question.add("file", urls);
        question.addProperty("status", "0");
        question.addProperty("createdTime", now());
        question.addProperty("updatedTime", Long.toString(System.currentTimeMillis() / 1000));
        question.add("answers", new JsonArray());
        Data.list("mineFeedback").add(question);
        return ok("提交成功", listItem(question));
    }

    private static BackendServer.Reply feedbackDetail(BackendServer.Req req) {
        JsonObject user = req.user();
        JsonObject q = Data.findBy("mineFeedback", "id", req.path(1));
        if (q == null || !str(q.get("userId")).equals(str(user.get("id")))) {
            throw refuse(NOT_FOUND, "该反馈不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", str(q.get("id")));
        d.addProperty("parentId", "0");
        d.addProperty("categoryId", str(q.get("categoryId")));
        d.addProperty("title", title(q));
        d.addProperty("content", str(q.get("content")));
        d.add("file", q.getAsJsonArray("file").isEmpty() ? JsonNull.INSTANCE : q.get("file"));
        d.addProperty("status", str(q.get("status")));
        d.addProperty("type", str(q.get("type")));
        d.addProperty("createdTime", str(q.get("createdTime")));
        d.addProperty("updatedTime", str(q.get("updatedTime")));
        d.addProperty("userId", str(user.get("id")));
        d.add("userN", userN(user));
        d.addProperty("userName", str(user.get("nickname")));
        d.addProperty("smallAvatar", str(user.getAsJsonObject("avatar").get("small")));
        d.add("answer", q.getAsJsonArray("answers"));
        return ok(d);
    }

    /** A question as the list shows it (AskQuestionBean). */
    private static JsonObject listItem(JsonObject q) {
        JsonObject user = Data.findBy("users", "id", str(q.get("userId")));
        LocalDateTime created = LocalDateTime.parse(str(q.get("createdTime")), TIME);
        JsonObject category = category(str(q.get("categoryId")));
        JsonObject item = new JsonObject();
        item.addProperty("id", str(q.get("id")));
        item.addProperty("parentID", "0");
        item.addProperty("categoryId", str(q.get("categoryId")));
        item.addProperty("categoryName", category == null ? "" : str(category.get("name")));
        item.addProperty("content", str(q.get("content")));
        item.add("file", q.get("file"));
        item.addProperty("type", str(q.get("type")));
        item.addProperty("status", str(q.get("status")));
        item.addProperty("answerNum", q.getAsJsonArray("answers").size());
        item.addProperty("createdTime", str(q.get("createdTime")));
        item.addProperty("updatedTime", str(q.get("updatedTime")));
        item.addProperty("year", Integer.toString(created.getYear()));
        item.addProperty("months", Integer.toString(created.getMonthValue()));
        item.addProperty("day", Integer.toString(created.getDayOfMonth()));
        item.addProperty("hour", String.format("%02d:%02d", created.getHour(), created.getMinute()));
        item.addProperty("userId", str(q.get("userId")));
        item.add("userN", user == null ? new JsonObject() : userN(user));
        return item;
    }

    private static String title(JsonObject q) {
        String c = str(q.get("content"));
        return c.length() > 20 ? c.substring(0, 20) + "…" : c;
    }

    private static JsonObject userN(JsonObject user) {
        JsonObject n = new JsonObject();
        n.addProperty("id", str(user.get("id")));
        n.addProperty("nickname", str(user.get("nickname")));
        return n;
    }

    private static JsonObject category(String id) {
        return Data.findBy("categories", "courseCategory", id);
    }

    // ------------------------------------------------------------ orders, receipts, agreements

    /** Query {status: success|paying, offset, limit} -> a page of the user's orders, newest first. */
    private static BackendServer.Reply orders(BackendServer.Req req) {
        String userId = str(req.user().get("id"));
        String status = req.need("status");
        List<String> wanted = switch (status) {
            case "success" -> List.of("success", "finished");
            case "paying" -> List.of("paying");
            default -> throw refuse(BAD_REQUEST, "未知的订单状态: " + status);
        };
        JsonArray mine = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : Data.list("mineOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(str(o.get("userId"))) && wanted.contains(str(o.get("status")))) {
                sorted.add(o);
            }
        }
        sorted.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o.get("created_time")))).reversed());
        sorted.forEach(o -> mine.add(Data.without(o, "userId")));
        return page(req, mine);
    }

    /** The user's order with that number, or a refusal. */
    private static JsonObject order(BackendServer.Req req, String sn) {
        JsonObject o = Data.findBy("mineOrders", "sn", sn);
        if (o == null || !str(o.get("userId")).equals(str(req.user().get("id")))) {
            throw refuse(NOT_FOUND, "订单不存在");
        }
        return o;
    }

    /** Query {orderId: the order number} -> {status: 1 signed | 0 not yet, url, signTime}. */
    private static BackendServer.Reply agreement(BackendServer.Req req) {
        JsonObject o = order(req, req.need("orderId"));
        if (!"1".equals(str(o.get("is_bill")))) {
            throw refuse(NOT_FOUND, "该订单没有协议");
        }
        JsonObject a = Data.findBy("mineAgreements", "sn", str(o.get("sn")));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("sn", str(o.get("sn")));
            a.addProperty("status", 0);
            a.addProperty("url", "https://edu-portal.example/agreement/sign?sn=" + str(o.get("sn")));
            a.addProperty("signTime", "");
        }
        return ok(Data.without(a, "sn"));
    }

    /** Path: the order number -> its invoice; status 0 and no file until one is applied for. */
    private static BackendServer.Reply invoice(BackendServer.Req req) {
        JsonObject o = order(req, req.path(1));
        if (!"1".equals(str(o.get("is_oa")))) {
            throw refuse(NOT_FOUND, "该订单没有收据");
        }
        JsonObject inv = Data.findBy("mineInvoices", "sn", str(o.get("sn")));
        return ok(inv != null ? Data.without(inv, "sn", "apply") : invoiceOf(o, 0, new JsonArray()));
    }

    /**
     * Form {orderId, name, email} for a person, plus {num (taxpayer id), bank, account, address,
     * mobile} for a company -> {id}. The electronic invoice is issued at once: GET api/Invoice
     * then has status 1 and the PDF's address.
     */
    private static BackendServer.Reply applyInvoice(BackendServer.Req req) {
        JsonObject o = order(req, req.need("orderId"));
        if (!"1".equals(str(o.get("is_oa")))) {
            throw refuse(NOT_FOUND, "该订单没有收据");
        }
        if (!List.of("success", "finished").contains(str(o.get("status")))) {
            throw refuse(DENIED, "订单未付款，不能开票");
        }
        if (Data.findBy("mineInvoices", "sn", str(o.get("sn"))) != null) {
            throw refuse(CONFLICT, "该订单已开票");
        }
        String name = req.need("name").trim();
        String email = req.need("email").trim();
        if (!EMAIL.matcher(email).matches()) {
            throw refuse(BAD_REQUEST, "请填写正确的电子邮箱");
        }
        String num = req.param("num");
        if (num != null && !TAX_ID.matcher(num.trim().toUpperCase()).matches()) {
            throw refuse(BAD_REQUEST, "纳税人识别号应为15、18或20位数字或大写字母");
        }
        JsonArray urls = new JsonArray();
        urls.add(FILES + "invoice/Invoice" + str(o.get("sn")) + ".pdf");
        JsonObject inv = invoiceOf(o, 1, urls);
        inv.addProperty("id", Data.list("mineInvoices").size() + 1);
        inv.addProperty("sn", str(o.get("sn")));
        JsonObject apply = new JsonObject();
        for (String k : new String[]{"name", "email", "num", "bank", "account", "address", "mobile"}) {
            if (req.param(k) != null) {
                apply.addProperty(k, req.param(k).trim());
            }
        }
        inv.add("apply", apply);
        Data.list("mineInvoices").add(inv);
        JsonObject data = new JsonObject();
        data.addProperty("id", inv.get("id").getAsInt());
        return ok("提交成功", data);
    }

    /** An OrderInvoiceBean for the order; billType 1 is an electronic invoice. */
    private static JsonObject invoiceOf(JsonObject o, int status, JsonArray urls) {
        LocalDateTime created = LocalDateTime.ofEpochSecond(Long.parseLong(str(o.get("created_time"))), 0,
                ZONE.getRules().getOffset(java.time.Instant.now()));
        JsonObject inv = new JsonObject();
        inv.addProperty("status", status);
        inv.add("url", urls);
        inv.addProperty("billType", 1);
        inv.addProperty("id", 0);
        inv.addProperty("year", created.getYear());
        inv.addProperty("firstCategory", str(o.get("firstCategory")));
        inv.addProperty("classroomType", str(o.get("classroomType")));
        inv.addProperty("orderTime", created.format(TIME));
        inv.addProperty("payAmount", str(o.get("pay_amount")));
        return inv;
    }

    /** A one-page PDF (ASCII text in Helvetica) standing for the issued invoice. */
    static byte[] invoicePdf(String sn, String amount) {
        String text = "BT /F1 20 Tf 72 760 Td (Electronic Invoice) Tj ET\n"
                + "BT /F1 12 Tf 72 720 Td (Order No. " + sn + ") Tj ET\n"
                + "BT /F1 12 Tf 72 700 Td (Amount CNY " + amount + ") Tj ET\n";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------ office host

    /** Query {check, phone} -> the materials mailed to that phone, newest first. */
    private static BackendServer.Reply mailings(BackendServer.Req req) {
        BackendServer.Reply refused = officeCheck(req);
        if (refused != null) {
            return refused;
        }
        String phone = req.param("phone");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("mineMailings")) {
            if (str(e.getAsJsonObject().get("phone")).equals(phone)) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject m) -> str(m.get("created_at"))).reversed());
        JsonArray list = new JsonArray();
        mine.forEach(m -> list.add(Data.without(m, "phone", "r_address")));
        JsonObject data = new JsonObject();
        data.add("data", list);
        return oa(200, "ok", data, "");
    }

    /** Query {check, num} -> the tracking steps of that waybill, newest first, and where it goes. */
    private static BackendServer.Reply traces(BackendServer.Req req) {
        BackendServer.Reply refused = officeCheck(req);
        if (refused != null) {
            return refused;
        }
        JsonObject mailing = Data.findBy("mineMailings", "waybill_no", req.param("num"));
        if (mailing == null) {
            return oa(404, "运单不存在", null, "");
        }
        JsonArray steps = new JsonArray();
        for (JsonElement e : Data.list("mineTraces")) {
            if (str(e.getAsJsonObject().get("traceNo")).equals(str(mailing.get("waybill_no")))) {
                steps.add(e);
            }
        }
        return oa(200, "ok", steps, str(mailing.get("r_address")));
    }

    /**
     * Query {c_phone, per_page, page} -> {data: [{datetime, list: [records]}]}: the phone's
     * sign-ins grouped by day, newest first; a page holds per_page days.
     */
    private static BackendServer.Reply signRecords(BackendServer.Req req) {
        String phone = req.param("c_phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return oa(422, "c_phone 格式错误", null, "");
        }
        int perPage = intParam(req, "per_page", 10);
        int page = Math.max(1, intParam(req, "page", 1));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : Data.list("mineSignRecords")) {
            if (phone.equals(str(e.getAsJsonObject().get("phone")))) {
                records.add(e.getAsJsonObject());
            }
        }
        records.sort(Comparator.comparing((JsonObject r) -> str(r.get("datetime")) + " " + str(r.get("time"))).reversed());
        for (JsonObject r : records) {
            days.computeIfAbsent(str(r.get("datetime")), d -> new JsonArray()).add(Data.without(r, "phone"));
        }
        JsonArray groups = new JsonArray();
        List<String> keys = new ArrayList<>(days.keySet());
        for (int i = (page - 1) * perPage; i < Math.min(keys.size(), page * perPage); i++) {
            JsonObject g = new JsonObject();
            g.addProperty("datetime", keys.get(i));
            g.add("list", days.get(keys.get(i)));
            groups.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("data", groups);
        return oa(200, "ok", data, "");
    }

    private static BackendServer.Reply officeCheck(BackendServer.Req req) {
        return "selrivel".equals(req.param("check")) ? null : oa(403, "check 参数错误", null, "");
    }

    /** The office host's envelope: {errcode, errmsg, data, r_address}. */
    private static BackendServer.Reply oa(int errcode, String errmsg, JsonElement data, String rAddress) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("r_address", rAddress);
        return BackendServer.bytes("application/json; charset=utf-8",
                BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------ helpers

    /** Query {offset, limit} over a list -> {code, msg, data: the page, paging: {offset, limit, total}}. */
    private static BackendServer.Reply page(BackendServer.Req req, JsonArray all) {
        int offset = intParam(req, "offset", 0);
        int limit = intParam(req, "limit", 10);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            page.add(all.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("offset", offset);
        paging.addProperty("limit", limit);
        paging.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.addProperty("code", BackendServer.OK);
        o.addProperty("msg", "success");
        o.add("data", page);
        o.add("paging", paging);
        return BackendServer.bytes("application/json; charset=utf-8",
                BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static int intParam(BackendServer.Req req, String name, int fallback) {
        String v = req.param(name);
        if (v == null || v.isBlank()) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 0) {
                throw refuse(BAD_REQUEST, name + " 不能为负数");
            }
            return n;
        } catch (NumberFormatException e) {
            throw refuse(BAD_REQUEST, name + " 应为整数");
        }
    }

    private static String decrypt(String encrypted) {
        String plain = Xxtea.decryptBase64(encrypted, Xxtea.KEY);
        if (plain == null) {
            throw refuse(BAD_REQUEST, "密码格式错误");
        }
        return plain;
    }

    private static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
