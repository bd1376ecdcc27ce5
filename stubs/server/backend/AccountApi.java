package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.CONFLICT;
import static backend.BackendServer.DENIED;
import static backend.BackendServer.NOT_FOUND;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Login and account paths used by com.selrivel.login: password login, the slider captcha, SMS
 * codes, registration and password reset.
 *
 * Flow for register / reset: POST api/DragCaptcha (limitType) gives a puzzle and a captcha token;
 * GET api/DragCaptcha/{answer} checks the slider offset; POST api/sms_center with the same answer
 * string as dragCaptchaToken uses up the passed captcha and sends a code (readable through
 * BackendServer.lastSmsCode); POST api/user or PATCH api/user/{phone}/password/mobile use up the
 * smsToken + smsCode.
 */
final class AccountApi {
    private static final long CAPTCHA_TTL_MS = 5 * 60_000;
    private static final long SMS_TTL_MS = 10 * 60_000;
    private static final int SMS_MAX_TRIES = 5;
    private static final int MIN_PASSWORD = 6;
    /** Fields of a user record that stay on the server. */
    private static final String[] PRIVATE = {"password"};

    /** Captcha limitType -> the sms_center type it allows. */
    private static final Map<String, String> SMS_TYPE_FOR_LIMIT = Map.of(
            "mobile_register", "register",
            "mobile_reset_password", "sms_forget_password");

    private static final class Puzzle {
        final Captcha captcha = new Captcha();
        final String imageId = BackendServer.randomToken();
        final String limitType;
        final long created = System.currentTimeMillis();
        boolean passed;

        Puzzle(String limitType) {
            this.limitType = limitType;
        }
    }

    private static final class Sms {
        final String mobile;
        final String type;
        final String code = BackendServer.randomDigits(6);
        final long created = System.currentTimeMillis();
        int tries;

        Sms(String mobile, String type) {
            this.mobile = mobile;
            this.type = type;
        }
    }

    private static final Map<String, Puzzle> puzzles = new LinkedHashMap<>(); // by captcha token
    private static final Map<String, Sms> smses = new LinkedHashMap<>();      // by smsToken

    private AccountApi() {
    }

    static void register() {
        route("POST", "api/login", AccountApi::login);
        route("POST", "api/DragCaptcha", AccountApi::newPuzzle);
        route("GET", "captcha/([0-9a-f]+)\\.png", AccountApi::puzzleImage);
        route("GET", "api/DragCaptcha/(.+)", AccountApi::checkPuzzle);
        route("POST", "api/sms_center", AccountApi::sendSms);
        route("POST", "api/user", AccountApi::registerUser);
        route("PATCH", "api/user/([^/]+)/password/mobile", AccountApi::resetPassword);
    }

    /** A user record as answers show it (User bean fields, no password). */
    static JsonObject publicUser(JsonObject user) {
        return Data.without(user, PRIVATE);
    }

    // ------------------------------------------------------------ login

    /** JSON body {loginType:"password", client, mobile, password: XXTEA+Base64} -> {token, user}. */
    private static BackendServer.Reply login(BackendServer.Req req) {
        String loginType = req.need("loginType");
        if (!"password".equals(loginType)) {
            throw refuse(BAD_REQUEST, "不支持的登录方式: " + loginType);
        }
        return ok("登录成功", session(req.need("mobile").trim(), decryptPassword(req.need("password")), req));
    }

    /** Checks the password of the user with that mobile -> {token, user}; the token is good for every path. */
    static JsonObject session(String mobile, String password, BackendServer.Req req) {
        JsonObject user = Data.findBy("users", "verifiedMobile", mobile);
        if (user == null) {
            throw refuse(NOT_FOUND, "该手机号未注册");
        }
        if (truthy(user.get("locked"))) {
            throw refuse(DENIED, "账号已被锁定");
        }
        if (!password.equals(str(user.get("password")))) {
            user.addProperty("lastPasswordFailTime", BackendServer.now());
            throw refuse(DENIED, "密码错误");
        }
        String token = BackendServer.randomToken();
        synchronized (BackendServer.sessions) {
            BackendServer.sessions.put(token, str(user.get("id")));
        }
        user.addProperty("loginTime", BackendServer.now());
        user.addProperty("currentIp", req.ex.getRemoteAddress().getAddress().getHostAddress());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", publicUser(user));
        return data;
    }

    // ------------------------------------------------------------ slider captcha

    /** Form {limitType} -> {jigsaw: "data:image/png;base64,...", token, url: "/captcha/<id>.png"}. */
    private static BackendServer.Reply newPuzzle(BackendServer.Req req) {
        return ok(puzzle(req.need("limitType")));
    }

    static JsonObject puzzle(String limitType) {
        if (!SMS_TYPE_FOR_LIMIT.containsKey(limitType)) {
            throw refuse(BAD_REQUEST, "未知的 limitType: " + limitType);
        }
        prune();
        Puzzle p = new Puzzle(limitType);
        String token = BackendServer.randomToken();
        puzzles.put(token, p);
        System.setProperty("backend.captcha.offset", Integer.toString(p.captcha.x));
        JsonObject data = new JsonObject();
        data.addProperty("jigsaw", "data:image/png;base64," + Base64.getEncoder().encodeToString(p.captcha.piece));
        data.addProperty("token", token);
        data.addProperty("url", "/captcha/" + p.imageId + ".png");
        return data;
    }

    /** The background image of a live puzzle (the app loads it from https://app.example + url). */
    private static BackendServer.Reply puzzleImage(BackendServer.Req req) {
        String id = req.path(1);
        for (Puzzle p : puzzles.values()) {
            if (p.imageId.equals(id) && !expired(p.created, CAPTCHA_TTL_MS)) {
                return BackendServer.bytes("image/png", p.captcha.background);
            }
        }
        return BackendServer.envelope(404, 404, "no such captcha image", null);
    }

    /**
     * The path part is the app's answer: Base64 of {"token":..,"captcha":"<offset in dp>"},
     * reversed. -> {status:true}, or a refusal with {status:false} (the puzzle is then used up).
     */
    private static BackendServer.Reply checkPuzzle(BackendServer.Req req) {
        return ok("验证成功", passPuzzle(req.path(1)));
    }

    static JsonObject passPuzzle(String answerText) {
        JsonObject answer = decodeAnswer(answerText);
        String token = str(answer.get("token"));
        double offset;
        try {
            offset = Double.parseDouble(str(answer.get("captcha")));
        } catch (NumberFormatException | NullPointerException e) {
            throw refuse(BAD_REQUEST, "滑块参数错误", status(false));
        }
        Puzzle p = livePuzzle(token);
        if (p == null) {
            throw refuse(DENIED, "滑块已过期，请重试", status(false));
        }
        if (p.passed) {
            throw refuse(CONFLICT, "滑块已验证过", status(false));
        }
        if (Math.abs(offset - p.captcha.x) > Captcha.TOLERANCE) {
            puzzles.remove(token);
            throw refuse(DENIED, "滑块验证失败", status(false));
        }
        p.passed = true;
        return status(true);
    }

    // ------------------------------------------------------------ sms

    /** Form {type: register|sms_forget_password, mobile, dragCaptchaToken} -> {smsToken}. */
    private static BackendServer.Reply sendSms(BackendServer.Req req) {
        return ok("短信已发送", sms(req.need("type"), req.need("mobile"), req.need("dragCaptchaToken")));
    }

    static JsonObject sms(String type, String mobileText, String dragToken) {
        String mobile = mobile(mobileText);
        if (!SMS_TYPE_FOR_LIMIT.containsValue(type)) {
            throw refuse(BAD_REQUEST, "未知的短信类型: " + type);
        }
        boolean registered = Data.findBy("users", "verifiedMobile", mobile) != null;
        if (type.equals("register") && registered) {
            throw refuse(CONFLICT, "该手机号已注册");
        }
        if (type.equals("sms_forget_password") && !registered) {
            throw refuse(NOT_FOUND, "该手机号未注册");
        }
        String captchaToken = str(decodeAnswer(dragToken).get("token"));
        Puzzle p = livePuzzle(captchaToken);
        if (p == null || !p.passed || !type.equals(SMS_TYPE_FOR_LIMIT.get(p.limitType))) {
            throw refuse(DENIED, "请先完成滑块验证");
        }
        puzzles.remove(captchaToken);
        prune();
        Sms sms = new Sms(mobile, type);
        String smsToken = BackendServer.randomToken();
        smses.put(smsToken, sms);
        System.setProperty("backend.sms." + mobile, sms.code);
        System.out.println("[backend] sms code for " + mobile + " (" + type + "): " + sms.code);
        JsonObject data = new JsonObject();
        data.addProperty("smsToken", smsToken);
        return data;
    }

    /** Uses up the sms behind smsToken when mobile, type and code match; else a refusal. */
    private static void useSms(String smsToken, String smsCode, String mobile, String type) {
        Sms sms = smses.get(smsToken);
        if (sms == null || expired(sms.created, SMS_TTL_MS) || !sms.mobile.equals(mobile) || !sms.type.equals(type)) {
            smses.remove(smsToken);
            throw refuse(DENIED, "验证码已失效，请重新获取");
        }
        if (!sms.code.equals(smsCode.trim())) {
            if (++sms.tries >= SMS_MAX_TRIES) {
                smses.remove(smsToken);
            }
            throw refuse(DENIED, "验证码错误");
        }
        smses.remove(smsToken);
    }

    // ------------------------------------------------------------ register / reset

    /** Form {mobile, smsToken, smsCode, encrypt_password} -> the new user (no password). */
    private static BackendServer.Reply registerUser(BackendServer.Req req) {
        return ok("注册成功", newUser(req.need("mobile"), req.need("smsToken"), req.need("smsCode"), req.need("encrypt_password")));
    }

    static JsonObject newUser(String mobileText, String smsToken, String smsCode, String encryptedPassword) {
        String mobile = mobile(mobileText);
        String password = newPassword(encryptedPassword);
        if (Data.findBy("users", "verifiedMobile", mobile) != null) {
            throw refuse(CONFLICT, "该手机号已注册");
        }
        useSms(smsToken, smsCode, mobile, "register");
        JsonObject user = Data.object("newUser").deepCopy();
        user.addProperty("id", Data.nextId("users"));
        user.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("verifiedMobile", mobile);
        user.addProperty("nickname", str(user.get("nickname")) + mobile.substring(mobile.length() - 4));
        user.addProperty("approvalTime", BackendServer.now());
        user.addProperty("password", password);
        Data.list("users").add(user);
        return publicUser(user);
    }

    /** Path phone; form {smsToken, smsCode, encrypt_password} -> {mobile}. Logs the user out everywhere. */
    private static BackendServer.Reply resetPassword(BackendServer.Req req) {
        String mobile = mobile(req.path(1));
        String smsToken = req.need("smsToken");
        String smsCode = req.need("smsCode");
        String password = newPassword(req.need("encrypt_password"));
        JsonObject user = Data.findBy("users", "verifiedMobile", mobile);
        if (user == null) {
            throw refuse(NOT_FOUND, "该手机号未注册");
        }
        useSms(smsToken, smsCode, mobile, "sms_forget_password");
        user.addProperty("password", password);
        String id = str(user.get("id"));
        synchronized (BackendServer.sessions) {
            BackendServer.sessions.values().removeIf(id::equals);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return ok("密码修改成功", data);
    }

    // ------------------------------------------------------------ helpers

    static String decryptPassword(String encrypted) {
        String plain = Xxtea.decryptBase64(encrypted, Xxtea.KEY);
        if (plain == null) {
            throw refuse(BAD_REQUEST, "密码格式错误");
        }
        return plain;
    }

    private static String newPassword(String encrypted) {
        String plain = decryptPassword(encrypted);
        if (plain.length() < MIN_PASSWORD) {
            throw refuse(BAD_REQUEST, "密码至少 " + MIN_PASSWORD + " 位");
        }
        return plain;
    }

    private static String mobile(String s) {
        String m = s == null ? "" : s.trim();
        if (!m.matches("1\\d{10}")) {
            throw refuse(BAD_REQUEST, "请输入合法手机号");
        }
        return m;
    }

    /** Reverses the app's encoding: reverse the string, Base64-decode, parse the JSON object. */
    private static JsonObject decodeAnswer(String s) {
        try {
            String b64 = new StringBuilder(s.trim()).reverse().toString().replace(' ', '+');
            String json = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw refuse(BAD_REQUEST, "滑块参数错误", status(false));
    }

    private static Puzzle livePuzzle(String token) {
        Puzzle p = token == null ? null : puzzles.get(token);
        return p == null || expired(p.created, CAPTCHA_TTL_MS) ? null : p;
    }

    private static void prune() {
        puzzles.values().removeIf(p -> expired(p.created, CAPTCHA_TTL_MS));
        smses.values().removeIf(s -> expired(s.created, SMS_TTL_MS));
    }

    private static boolean expired(long created, long ttl) {
        return System.currentTimeMillis() - created > ttl;
    }

    private static JsonObject status(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        return o;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** "1", "true" or true count as set; anything else as not. */
    private static boolean truthy(JsonElement e) {
        String s = str(e);
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }
}
