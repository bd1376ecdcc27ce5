package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The login, captcha, SMS and register paths of the older version's screens (com.weldemex.kuozhi.v3),
 * on AccountApi's accounts and checks: the same users, XXTEA password (same key), slider captcha and
 * SMS codes, and a login token that every path takes. The screens read these answers bare (see
 * OldApi): a refused login answers its message as text (the login screen shows an answer that is no
 * user), the other refusals are HTTP errors.
 */
final class OlderAccountApi {
    private OlderAccountApi() {
    }

    static void register() {
        route("POST", "mapi_v2/User/login", OlderAccountApi::login);
        route("POST", "v6/drag_captcha", OldApi.bare(req -> AccountApi.puzzle(req.need("limitType"))));
        route("GET", "v6/drag_captcha/(.+)", OldApi.bare(req -> AccountApi.passPuzzle(req.path(1))));
        route("POST", "v6/sms_codes", OldApi.bare(req -> AccountApi.sms(req.need("type"), req.need("mobile"),
                req.need("dragCaptchaToken"))));
        route("POST", "v6/users", OldApi.bare(req -> AccountApi.newUser(req.need("mobile"), req.need("smsToken"),
                req.need("smsCode"), req.need("encrypt_password"))));
    }

    /** Form _username and encrypt_password (XXTEA, Base64) or _password -> {user, token}. */
    private static BackendServer.Reply login(BackendServer.Req req) {
        try {
            String encrypted = req.param("encrypt_password");
            String password = encrypted != null ? AccountApi.decryptPassword(encrypted) : req.need("_password");
            JsonObject session = AccountApi.session(req.need("_username").trim(), password, req);
            JsonObject user = session.getAsJsonObject("user");
            JsonObject older = new JsonObject();
            older.addProperty("id", user.get("id").getAsInt());
            older.addProperty("nickname", HomeworkApi.str(user, "nickname"));
            older.addProperty("verifiedMobile", HomeworkApi.str(user, "verifiedMobile"));
            older.addProperty("mediumAvatar", HomeworkApi.str(user.getAsJsonObject("avatar"), "middle"));
            // the user's chat password
            older.addProperty("word", HomeworkApi.str(user, "uuid"));
            JsonObject o = new JsonObject();
            o.add("user", older);
            o.addProperty("token", HomeworkApi.str(session, "token"));
            return OlderBankApi.reply(o);
        } catch (BackendServer.Refusal r) {
            return BackendServer.bytes("text/plain; charset=utf-8", r.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }
}
