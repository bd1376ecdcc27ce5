package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.CONFLICT;
import static backend.BackendServer.DENIED;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;
import static backend.OldApi.bare;
import static backend.OldApi.wrapped;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older version's profile paths (com.weldemex.kuozhi.v6.my: addresses, profile, receipts, coupons, orders, error feedback; v6.setting; v6.show),
 * for the user whose token the request carries. They read and change the records that the
 * personal centre's paths (MineApi) keep: the users, their shipping addresses, orders, receipts,
 * notices and articles, in the older API's shapes (see OldApi). Kept here besides: coupons
 * (unused, used, or expired by their deadline) with the codes that can be exchanged for one,
 * uploaded avatars, and the replies to the reports users sent on questions. A receipt is applied for on the invoice host,
 * which takes no token. Payments are not made here: an order stays unpaid.
 */
final class V6MyApi {
    private static final String INVOICE = "invoice.example";
    /** The older API's code for a list with nothing in it. */
    private static final int NO_DATA = 201;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TAX_ID = Pattern.compile("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern BIRTHDAY = Pattern.compile("((?:19|20)\\d\\d)(?:年|-)(\\d{1,2})(?:月|-)(\\d{1,2})日?");

    /** Uploaded avatars by id: content type and bytes. */
    private static final Map<String, BackendServer.Upload> avatars = new LinkedHashMap<>();

    private V6MyApi() {
    }

    static void register() {
        Data.load("/backend/v6my.json");
        Data.list("users").addAll(Data.list("v6Users"));
        Data.list("mineAddresses").addAll(Data.list("v6Addresses"));
        Data.list("mineOrders").addAll(Data.list("v6Orders"));
        Data.list("mineInvoices").addAll(Data.list("v6Invoices"));
        Data.list("questionFeedback").addAll(Data.list("v6QuestionFeedback"));
        route("GET", "api/me/address", wrapped(V6MyApi::addresses));
        route("POST", "api/me/address", wrapped(V6MyApi::addAddress));
        route("POST", "api/me/address/([^/]+)", wrapped(V6MyApi::changeAddress));
        route("POST", "mapi_v2/me/profile", bare(V6MyApi::changeProfile));
        route("POST", "mapi_v2/me/avatar", bare(V6MyApi::uploadAvatar));
        route("GET", "v6/avatar/([^/]+)", V6MyApi::avatar);
        route("POST", "api/me/password", wrapped(V6MyApi::changePassword));
        route("POST", "mapi_v2/User/logout", bare(V6MyApi::logout));
        route("GET", "api/me/receipts", wrapped(V6MyApi::receipts));
        route("POST", INVOICE, "api/receipt/(\\d+)", bare(V6MyApi::applyReceipt));
        route("GET", "api/me/coupons", wrapped(V6MyApi::coupons));
        route("POST", "api/me/coupons", wrapped(V6MyApi::exchangeCoupon));
        route("GET", "api/orders", wrapped(V6MyApi::orders));
        route("GET", "api/orders/([^/]+)", bare(V6MyApi::orderDetail));
        route("DELETE", "api/orders/([^/]+)", wrapped(V6MyApi::cancelOrder));
        route("POST", "api/orders/([^/]+)/pay", bare(V6MyApi::pay));
        route("GET", "api/me/error_feedback", wrapped(V6MyApi::errorFeedbackList));
        route("GET", "api/me/error_feedback/([^/]+)", wrapped(V6MyApi::errorFeedbackDetail));
        route("GET", "api/articles/([^/]+)", wrapped(req -> NewsApi.read(news("mineArticles", req.path(1)))));
        route("GET", "api/notifications/([^/]+)", wrapped(req -> news("mineNotices", req.path(1))));
    }

    // ------------------------------------------------------------ profile

    /**
     * Multipart {profile[nickname], profile[gender], profile[birthday], profile[city],
     * profile[signature], fileId} -> the profile as stored. An empty birthday, city or signature
     * clears it; a fileId sets the avatar uploaded under it.
     */
    private static JsonElement changeProfile(BackendServer.Req req) {
        JsonObject user = req.user();
        String nickname = req.need("profile[nickname]").trim();
        if (nickname.length() > 20) {
            throw refuse(BAD_REQUEST, "昵称为1到20个字");
        }
        String gender = req.need("profile[gender]");
        if (!List.of("male", "female", "secret").contains(gender)) {
            throw refuse(BAD_REQUEST, "性别取值错误");
        }
        String birthday = value(req, "profile[birthday]");
        if (!birthday.isEmpty()) {
            Matcher m = BIRTHDAY.matcher(birthday);
            if (!m.matches()) {
                throw refuse(BAD_REQUEST, "出生日期格式错误");
            }
            birthday = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).toString();
        }
        String fileId = value(req, "fileId");
        if (!fileId.isEmpty()) {
            if (!avatars.containsKey(id(user) + "-" + fileId)) {
                throw refuse(NOT_FOUND, "头像文件不存在");
            }
            JsonObject avatar = new JsonObject();
            for (String size : new String[]{"large", "middle", "small"}) {
                avatar.addProperty(size, avatarUrl(req, id(user) + "-" + fileId));
            }
            user.add("avatar", avatar);
        }
        user.addProperty("nickname", nickname);
        user.addProperty("gender", gender);
        user.addProperty("birthday", birthday);
        user.addProperty("city", value(req, "profile[city]"));
        user.addProperty("signature", value(req, "profile[signature]"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"nickname", "gender", "birthday", "city", "signature"}) {
            o.addProperty(k, str(user.get(k)));
        }
        o.addProperty("mediumAvatar", str(user.getAsJsonObject("avatar").get("middle")));
        return o;
    }

    /** Multipart {file: an image} -> {id, url}; the image is served at url. */
    private static JsonElement uploadAvatar(BackendServer.Req req) {
        String userId = id(req.user());
        BackendServer.Upload file = req.files.get("file");
        if (file == null || file.bytes().length == 0 || !file.contentType().startsWith("image/")) {
            throw refuse(BAD_REQUEST, "请上传图片");
        }
        String fileId = Integer.toString(avatars.size() + 1);
        avatars.put(userId + "-" + fileId, file);
        JsonObject o = new JsonObject();
        o.addProperty("id", fileId);
        o.addProperty("url", avatarUrl(req, userId + "-" + fileId));
        return o;
    }

    private static BackendServer.Reply avatar(BackendServer.Req req) {
        BackendServer.Upload file = avatars.get(req.path(1));
        if (file == null) {
            throw refuse(NOT_FOUND, "文件不存在");
        }
        return BackendServer.bytes(file.contentType(), file.bytes());
    }

    private static String avatarUrl(BackendServer.Req req, String key) {
        return "https://" + req.host + "/v6/avatar/" + key;
    }

    /**
     * Form {oldPassWord, newPassWord, new2PassWord}, each XXTEA+Base64 under the app's domain ->
     * {code: 200}. Ends all of the user's sessions.
     */
    private static JsonElement changePassword(BackendServer.Req req) {
        JsonObject user = req.user();
        String old = decrypt(req.need("oldPassWord"));
        String fresh = decrypt(req.need("newPassWord"));
        if (!old.equals(str(user.get("password")))) {
            throw refuse(DENIED, "原密码错误");
        }
        if (!fresh.equals(decrypt(req.need("new2PassWord")))) {
            throw refuse(BAD_REQUEST, "两次输入的新密码不一致");
        }
        if (fresh.length() < 6 || fresh.equals(old)) {
            throw refuse(BAD_REQUEST, "新密码至少6位，且不能与原密码相同");
        }
        user.addProperty("password", fresh);
        synchronized (BackendServer.sessions) {
            BackendServer.sessions.values().removeIf(id(user)::equals);
        }
        return null;
    }

    /** Ends the session of the request's token. */
    private static JsonElement logout(BackendServer.Req req) {
        synchronized (BackendServer.sessions) {
            BackendServer.sessions.remove(req.ex.getRequestHeaders().getFirst("token"));
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    // ------------------------------------------------------------ addresses

    /** -> {code: 200, data: the user's addresses, newest first} or {code: 201} when there is none. */
    private static JsonElement addresses(BackendServer.Req req) {
        String userId = id(req.user());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("mineAddresses")) {
            if (userId.equals(str(e.getAsJsonObject().get("userId")))) {
                mine.add(Data.without(e.getAsJsonObject(), "userId"));
            }
        }
        mine.sort(Comparator.comparing((JsonObject a) -> Long.parseLong(str(a.get("id")))).reversed());
        if (mine.isEmpty()) {
            throw refuse(NO_DATA, "您还没有收货地址");
        }
        return list(mine);
    }

    /** Form {name, telephone, region, addressInfo} -> {code: 200, data: [the new address]}. */
    private static JsonElement addAddress(BackendServer.Req req) {
        JsonObject address = new JsonObject();
        address.addProperty("id", Data.nextId("mineAddresses"));
        address.addProperty("userId", id(req.user()));
        address.addProperty("createdTime", now());
        fill(req, address);
        Data.list("mineAddresses").add(address);
        return list(List.of(Data.without(address, "userId")));
    }

    /** Path: the address id; form as for adding -> {code: 200, data: [the address]}. */
    private static JsonElement changeAddress(BackendServer.Req req) {
        JsonObject address = Data.findBy("mineAddresses", "id", req.path(1));
        if (address == null || !id(req.user()).equals(str(address.get("userId")))) {
            throw refuse(NOT_FOUND, "收货地址不存在");
        }
        fill(req, address);
        return list(List.of(Data.without(address, "userId")));
    }

    private static void fill(BackendServer.Req req, JsonObject address) {
        String telephone = req.need("telephone").trim();
        if (!telephone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            throw refuse(BAD_REQUEST, "请输入正确的联系电话");
        }
        address.addProperty("name", req.need("name").trim());
        address.addProperty("telephone", telephone);
        address.addProperty("region", req.need("region").trim());
        address.addProperty("addressInfo", req.need("addressInfo").trim());
        address.addProperty("updatedTime", now());
    }

    // ------------------------------------------------------------ orders and receipts

    /**
     * Query {status: success (paid) | created (unpaid), offset, limit} -> {code: 200, data: a page
     * of the user's orders, newest first}.
     */
    private static JsonElement orders(BackendServer.Req req) {
        List<String> wanted = switch (req.need("status")) {
            case "success" -> List.of("success", "finished");
            case "created" -> List.of("paying");
            default -> throw refuse(BAD_REQUEST, "未知的订单状态");
        };
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : ordersOf(req.user())) {
            if (wanted.contains(str(o.get("status")))) {
                JsonObject row = Data.without(o, "userId", "deducts");
                row.addProperty("created_time", time(o.get("created_time")));
                row.addProperty("createdTime", time(o.get("created_time")).substring(0, 10));
                mine.add(row);
            }
        }
        int offset = number(req, "offset", 0);
        int limit = number(req, "limit", 10);
        return list(mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size())));
    }

    /** Path: the order id -> the order, its times in seconds (pay_time "0" while unpaid). */
    private static JsonElement orderDetail(BackendServer.Req req) {
        JsonObject o = order(req);
        JsonObject d = Data.without(o, "userId");
        d.addProperty("name", str(o.get("uname")));
        String paid = str(o.get("pay_time"));
        d.addProperty("pay_time", paid.isEmpty() || "0".equals(paid) ? "0"
                : Long.toString(LocalDateTime.parse(paid, TIME).atZone(ZONE).toEpochSecond()));
        return d;
    }

    /** Path: the order id -> {code: 200}; only an unpaid order can be cancelled, and it is gone. */
    private static JsonElement cancelOrder(BackendServer.Req req) {
        JsonObject o = order(req);
        if (!"paying".equals(str(o.get("status")))) {
            throw refuse(DENIED, "已支付的订单不能取消");
        }
        Data.list("mineOrders").remove(o);
        return null;
    }

    /**
     * Path: the trade number (or, for an order just made by the older order screen, its id); form
     * {targetType, payment} -> the order's status, and where to pay. The payment pages are not
     * served and coins are not taken: the order stays unpaid.
     */
    private static JsonElement pay(BackendServer.Req req) {
        JsonObject o = Data.findBy("mineOrders", "trade_sn", req.path(1));
        if (o == null) {
            o = Data.findBy("mineOrders", "id", req.path(1));
        }
        if (o == null || !id(req.user()).equals(str(o.get("userId")))) {
            throw refuse(NOT_FOUND, "订单不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", str(o.get("status")));
        String sn = str(o.get("sn"));
        switch (req.need("payment")) {
            case "coin" -> r.addProperty("sn", sn);
            case "alipay" -> r.addProperty("paymentHtml", "<form method=\"post\" action=\"https://pay.example/alipay\">"
                    + "<input type=\"hidden\" name=\"sn\" value=\"" + sn + "\"></form>");
            case "wechat" -> {
                r.addProperty("paymentUrl", "/pay/wechat?sn=" + sn);
                r.addProperty("sn", sn);
            }
            default -> throw refuse(BAD_REQUEST, "不支持的支付方式");
        }
        return r;
    }

    /**
     * -> {code: 200, data: the user's paid orders that come with a receipt, each with its state:
     * status 0 not applied for, 1 issued with the PDFs in url} or {code: 201} when there is none.
     */
    private static JsonElement receipts(BackendServer.Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : ordersOf(req.user())) {
            if ("1".equals(str(o.get("is_oa"))) && List.of("success", "finished").contains(str(o.get("status")))) {
                JsonObject inv = Data.findBy("mineInvoices", "sn", str(o.get("sn")));
                JsonObject r = new JsonObject();
                r.addProperty("id", Integer.parseInt(str(o.get("id"))));
                r.addProperty("status", inv == null ? 0 : 1);
                r.add("url", inv == null ? new JsonArray() : inv.get("url"));
                r.addProperty("is_new_order", 1);
                r.addProperty("orderTime", time(o.get("created_time")));
                r.addProperty("firstCategory", str(o.get("firstCategory")));
                r.addProperty("classroomType", str(o.get("classroomType")));
                r.addProperty("payAmount", str(o.get("pay_amount")));
                mine.add(r);
            }
        }
        if (mine.isEmpty()) {
            throw refuse(NO_DATA, "暂无收据");
        }
        return list(mine);
    }

    /**
     * Path: the order id; form {data[name], data[num] (taxpayer id), data[bank], data[account],
     * data[address], data[mobile], data[email], data[is_new_order]} -> {type: "success"} or
     * {type: "error", message}. The receipt is issued at once as a PDF.
     */
    private static JsonElement applyReceipt(BackendServer.Req req) {
        JsonObject o = Data.findBy("mineOrders", "id", req.path(1));
        String error = null;
        String num = value(req, "data[num]").trim().toUpperCase();
        String email = value(req, "data[email]").trim();
        if (o == null || !"1".equals(str(o.get("is_oa"))) || !List.of("success", "finished").contains(str(o.get("status")))) {
            error = "该订单不能开具收据";
        } else if (Data.findBy("mineInvoices", "sn", str(o.get("sn"))) != null) {
            error = "该订单已开具收据";
        } else if (value(req, "data[name]").isBlank()) {
            error = "请填写公司名称";
        } else if (!TAX_ID.matcher(num).matches()) {
            error = "纳税人识别号应为15、18或20位数字或大写字母";
        } else if (!email.isEmpty() && !EMAIL.matcher(email).matches()) {
            error = "请填写正确的电子邮箱";
        }
        JsonObject r = new JsonObject();
        if (error != null) {
            r.addProperty("type", "error");
            r.addProperty("message", error);
            return r;
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("sn", str(o.get("sn")));
        inv.addProperty("id", Data.list("mineInvoices").size() + 1);
        inv.addProperty("status", 1);
        JsonArray urls = new JsonArray();
        urls.add("https://learning.example/files/invoice/Invoice" + str(o.get("sn")) + ".pdf");
        inv.add("url", urls);
        JsonObject apply = new JsonObject();
        for (String k : new String[]{"name", "num", "bank", "account", "address", "mobile", "email"}) {
            apply.addProperty(k, k.equals("num") ? num : value(req, "data[" + k + "]").trim());
        }
        inv.add("apply", apply);
        Data.list("mineInvoices").add(inv);
        r.addProperty("type", "success");
        r.addProperty("message", "提交成功");
        return r;
    }

    private static List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("mineOrders")) {
            if (id(user).equals(str(e.getAsJsonObject().get("userId")))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o.get("created_time")))).reversed());
        return mine;
    }

    private static JsonObject order(BackendServer.Req req) {
        JsonObject o = Data.findBy("mineOrders", "id", req.path(1));
        if (o == null || !id(req.user()).equals(str(o.get("userId")))) {
            throw refuse(NOT_FOUND, "订单不存在");
        }
        return o;
    }

    // ------------------------------------------------------------ coupons

    /** Query {status: receive (unused) | used | deadline (expired)} -> {code: 200, data: the user's coupons}. */
    private static JsonElement coupons(BackendServer.Req req) {
        String status = req.need("status");
        if (!List.of("receive", "used", "deadline").contains(status)) {
            throw refuse(BAD_REQUEST, "未知的优惠券状态");
        }
        String userId = id(req.user());
        long now = Instant.now().getEpochSecond();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("v6Coupons")) {
            JsonObject c = e.getAsJsonObject();
            String state = "1".equals(str(c.get("used"))) ? "used" : Long.parseLong(str(c.get("deadline"))) < now ? "deadline" : "receive";
            if (userId.equals(str(c.get("userId"))) && state.equals(status)) {
                mine.add(Data.without(c, "userId", "used"));
            }
        }
        mine.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(str(c.get("createdTime")))).reversed());
        return list(mine);
    }

    /** Form {code} -> {code: 200}; each exchange code gives a user one coupon, valid for its days from now. */
    private static JsonElement exchangeCoupon(BackendServer.Req req) {
        String userId = id(req.user());
        JsonObject code = Data.findBy("v6CouponCodes", "code", req.need("code").trim().toUpperCase());
        if (code == null) {
            throw refuse(NOT_FOUND, "兑换码无效");
        }
        JsonArray exchangedBy = code.getAsJsonArray("exchangedBy");
        for (JsonElement e : exchangedBy) {
            if (userId.equals(e.getAsString())) {
                throw refuse(CONFLICT, "您已兑换过该优惠券");
            }
        }
        long now = Instant.now().getEpochSecond();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", Data.nextId("v6Coupons"));
        coupon.addProperty("userId", userId);
        for (String k : new String[]{"name", "type", "rate"}) {
            coupon.addProperty(k, str(code.get(k)));
        }
        coupon.addProperty("createdTime", Long.toString(now));
        coupon.addProperty("deadline", Long.toString(now + code.get("validDays").getAsLong() * 86400));
        coupon.addProperty("used", 0);
        Data.list("v6Coupons").add(coupon);
        exchangedBy.add(userId);
        return null;
    }

    // ------------------------------------------------------------ feedback on questions, articles

    /**
     * -> {code: 200, data: the reports the user sent on questions of the question bank (kept as
     * "questionFeedback"), newest first, each with its question's stem and any reply}.
     */
    private static JsonElement errorFeedbackList(BackendServer.Req req) {
        String userId = id(req.user());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.list("questionFeedback")) {
            if (userId.equals(str(e.getAsJsonObject().get("userId")))) {
                mine.add(feedback(e.getAsJsonObject(), false));
            }
        }
        mine.sort(Comparator.comparing((JsonObject f) -> str(f.get("created_time"))).reversed());
        return list(mine);
    }

    /** Path: the report id -> {code: 200, data: the report with its question's options and answer}. */
    private static JsonElement errorFeedbackDetail(BackendServer.Req req) {
        JsonObject f = Data.findBy("questionFeedback", "id", req.path(1));
        if (f == null || !id(req.user()).equals(str(f.get("userId")))) {
            throw refuse(NOT_FOUND, "反馈不存在");
        }
        return feedback(f, true);
    }

    /** A report as the older screens read it: times as China's local time, status 1 once replied. */
    private static JsonObject feedback(JsonObject report, boolean withQuestion) {
        JsonObject question = new JsonObject();
        for (JsonElement item : Data.list("hwItems")) {
            for (JsonElement q : item.getAsJsonObject().getAsJsonArray("questions")) {
                if (str(report.get("questionId")).equals(str(q.getAsJsonObject().get("id")))) {
                    question = q.getAsJsonObject();
                }
            }
        }
        String reply = str(report.get("reply"));
        JsonObject f = new JsonObject();
        for (String k : new String[]{"id", "userId", "questionId", "type", "content", "handler"}) {
            f.addProperty(k, str(report.get(k)));
        }
        f.addProperty("question_title", str(question.get("stem")));
        f.addProperty("reply", reply);
        f.addProperty("status", reply.isEmpty() ? "0" : "1");
        f.addProperty("is_using", "1");
        f.addProperty("created_time", local(report.get("createdTime")));
        f.addProperty("updated_time", local(report.get(reply.isEmpty() ? "createdTime" : "repliedTime")));
        if (withQuestion) {
            f.add("answer", question.has("answer") ? question.get("answer") : new JsonArray());
            f.add("response_points", question.has("response_points") ? question.get("response_points") : new JsonArray());
        }
        return f;
    }

    /** A published notice or article by id -> {code: 200, data: it}. */
    private static JsonElement news(String list, String id) {
        JsonObject n = Data.findBy(list, "id", id);
        if (n == null || !"1".equals(str(n.get("published")))) {
            throw refuse(NOT_FOUND, "内容不存在");
        }
        return n;
    }

    // ------------------------------------------------------------ helpers

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static String id(JsonObject user) {
        return str(user.get("id"));
    }

    /** A parameter, or "" when it was not sent. */
    private static String value(BackendServer.Req req, String name) {
        String v = req.param(name);
        return v == null ? "" : v;
    }

    private static int number(BackendServer.Req req, String name, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(value(req, name).trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Seconds since 1970 as China's local time. */
    private static String time(JsonElement seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(str(seconds))), ZONE).format(TIME);
    }

    /** An ISO-8601 time as China's local time. */
    private static String local(JsonElement iso) {
        return java.time.OffsetDateTime.parse(str(iso)).atZoneSameInstant(ZONE).format(TIME);
    }

    private static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    private static String decrypt(String encrypted) {
        String plain = Xxtea.decryptBase64(encrypted, Xxtea.KEY);
        if (plain == null) {
            throw refuse(BAD_REQUEST, "密码格式错误");
        }
        return plain;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
