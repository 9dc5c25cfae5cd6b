// Stands in for the app's backend Account controller: register, sign-in, tokens, password reset and profile.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Token;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.t;

class AccountApi {
    private static final List<String> REQUIRED = Arrays.asList("full_name", "brith_day", "gender", "address", "literacy",
            "japanese_degree", "specialized", "date_entry", "date_return_home", "company_name", "unions");
    private static final List<String> FIELDS = Arrays.asList("full_name", "address", "gender", "brith_day", "note",
            "literacy", "japanese_degree", "specialized", "date_entry", "date_return_home", "target_uses", "company_name", "unions");
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Handler> m) {
        m.put("post account/register", this::register);
        m.put("post account/login", this::login);
        m.put("post account/loginfacebook", this::loginFacebook);
        m.put("post account/refreshtoken", this::refresh);
        m.put("post account/forgotpassword", this::forgot);
        m.put("post account/updatedevicetoken", this::deviceToken);
        m.put("get account/getinfo", r -> profile(r.acc, r));
        m.put("post account/updateinfo", this::updateInfo);
        m.put("post account/uploadavatar", this::uploadAvatar);
    }

    private Object register(Req r) throws Fail {
        String user = r.p("username") == null ? "" : r.p("username").trim();
        if (!user.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(0, "bad_email");
        if (r.p("password") == null || r.p("password").isEmpty()) throw new Fail(0, "bad_password");
        if (store.account(user) != null) throw new Fail(0, "email_taken");
        Account a = store.addAccount(user, r.p("password"), "STUDENT");
        a.lang = r.lang;
        a.deviceId = r.p("imei");
        r.message = store.msg("registered", r.lang);
        return new JsonObject();
    }

    private Object login(Req r) throws Fail {
        Account a = store.account(r.p("username"));
        String pass = r.p("password") == null ? "" : r.p("password");
        if (a == null) throw new Fail(0, "wrong_login");
        if (!Store.hash(a.salt + pass).equals(a.hash)) {
            if (a.tempPass == null || !a.tempPass.equals(pass) || a.tempUntil < System.currentTimeMillis())
                throw new Fail(0, "wrong_login");
            a.hash = Store.hash(a.salt + pass);
            a.tempPass = null;
        }
        a.deviceId = r.p("device_id");
        return signIn(a, r);
    }

    private Object loginFacebook(Req r) throws Fail {
        String fb = r.p("fb_token");
        if (fb == null || fb.isEmpty()) throw new Fail(0, "bad_value");
        String key = Store.hash(fb);
        Account a = null;
        for (Account x : store.accounts) if (key.equals(x.fbKey)) a = x;
        if (a == null) {
            a = store.addAccount("fb_" + key.substring(0, 12) + "@facebook.local", store.random(16), "STUDENT");
            a.fbKey = key;
        }
        return signIn(a, r);
    }

    private Object refresh(Req r) throws Fail {
        Token old = r.p("token") == null ? null : store.tokens.get(r.p("token"));
        long grace = 86400000L * store.config("refresh_grace_days", 30);
        if (old == null || old.revoked || old.issued + grace < System.currentTimeMillis()) throw new Fail(2, "session_expired");
        old.revoked = true;
        r.lang = old.acc.lang;
        return signIn(old.acc, r);
    }

    private JsonObject signIn(Account a, Req r) {
        if (r.p("device_token") != null) a.deviceToken = r.p("device_token");
        if (r.p("device_type") != null) a.deviceType = r.p("device_type");
        if (r.p("language") != null && !r.p("language").isEmpty()) a.lang = r.p("language");
        Token t = store.issue(a);
        JsonArray subscribes = new JsonArray();
        subscribes.addAll(store.seed.getAsJsonArray("subscribes"));
        if (a.levelId > 0) subscribes.add("level_" + a.levelId);
        JsonObject help = store.seed.getAsJsonObject("menu_help");
        JsonObject musics = new JsonObject();
        for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("musics").entrySet())
            musics.addProperty(e.getKey(), r.url(e.getValue().getAsString()));
        return obj("access_token", t.value, "token_type", "bearer", "expires_in", store.ttl() / 1000,
                "issued", Store.fmt(t.issued, true), "expires", Store.fmt(t.issued + store.ttl(), true),
                "username", a.username, "iscompleted", completed(a), "account_type", a.type, "user_type", a.userType,
                "version", store.config("version", 1), "subscribes", subscribes,
                "menu_vi", menus(store.seed.getAsJsonArray("menus"), "vi"), "menu_jp", menus(store.seed.getAsJsonArray("menus"), "jp"),
                "menu_help_vi", t(help, "vi"), "menu_help_jp", t(help, "jp"), "musics", musics);
    }

    private List<JsonObject> menus(JsonArray items, String lang) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject m = e.getAsJsonObject();
            l.add(obj("menu_id", Store.n(m, "menu_id"), "menu_name", t(m.get("menu_name"), lang), "language", lang,
                    "type", s(m, "type"), "child_items", m.has("child_items") ? menus(m.getAsJsonArray("child_items"), lang) : null));
        }
        return l;
    }

    private static boolean completed(Account a) {
        for (String f : REQUIRED) if (a.profile.get(f) == null || a.profile.get(f).trim().isEmpty()) return false;
        return true;
    }

    private Object forgot(Req r) throws Fail {
        Account a = store.account(r.p("email"));
        if (a == null) throw new Fail(0, "unknown_email");
        a.tempPass = store.random(4);
        a.tempUntil = System.currentTimeMillis() + 86400000L;
        store.outbox.add("mail to " + a.username + " at " + Store.fmt(System.currentTimeMillis(), true) + ": temporary password " + a.tempPass);
        r.message = store.msg("password_sent", r.lang, a.username);
        return null;
    }

    private Object deviceToken(Req r) {
        r.acc.deviceToken = r.p("device_token");
        r.acc.firebaseToken = r.p("firebase_token");
        return null;
    }

    private JsonObject profile(Account a, Req r) {
        JsonObject p = obj("email", a.username, "avatar", r.url(a.avatar), "level_id", a.levelId, "level_name", a.levelName);
        for (String f : FIELDS) p.addProperty(f, a.profile.containsKey(f) ? a.profile.get(f) : "");
        Set<Integer> menus = new LinkedHashSet<>();
        for (JsonObject l : store.list("lessons")) menus.add(Store.n(l, "menu_id"));
        for (int menu : menus) {
            for (Map.Entry<JsonObject, String> e : store.statuses(a, menu).entrySet()) {
                if (!e.getValue().equals("LEARN")) continue;
                p.addProperty("lesson_id", Store.n(e.getKey(), "lesson_id"));
                p.addProperty("lesson_name", t(e.getKey().get("name"), r.lang));
                return p;
            }
        }
        return p;
    }

    private Object updateInfo(Req r) throws Fail {
        for (String f : REQUIRED) if (r.p(f) == null || r.p(f).trim().isEmpty()) throw new Fail(0, "missing_field", f);
        for (String f : FIELDS) if (r.p(f) != null) r.acc.profile.put(f, r.p(f));
        r.message = store.msg("updated", r.lang);
        return profile(r.acc, r);
    }

    private Object uploadAvatar(Req r) throws Fail {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int b = r.contentType == null ? -1 : r.contentType.indexOf("boundary=");
        if (b < 0) throw new Fail(0, "bad_file");
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end).toLowerCase();
            if (!head.contains("filename=")) continue;
            byte[] data = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (!head.contains("content-type: image/") || data.length == 0 || data.length > 5 << 20) throw new Fail(0, "bad_file");
            String name = "avatar_" + r.acc.id + "_" + store.id() + (head.contains("image/jp") ? ".jpg" : ".png");
            store.media.put(name, data);
            r.acc.avatar = "/media/" + name;
            return r.url(r.acc.avatar);
        }
        throw new Fail(0, "bad_file");
    }
}
