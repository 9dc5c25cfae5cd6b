// Stands in for the app's backend storage: the content file plus accounts, tokens, results and history in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static class Account {
        int id;
        String username, salt, hash, tempPass, type, fbKey, lang = "vi";
        String deviceId, deviceToken, deviceType, firebaseToken, avatar = "", phone = "", levelName = "";
        long tempUntil;
        int userType, levelId, chatType;
        final Map<String, String> profile = new LinkedHashMap<>();
    }

    static class Token {
        String value;
        Account acc;
        long issued;
        boolean revoked;
    }

    static class Attempt {
        int id;
        Account acc;
        JsonObject exam;
        List<JsonObject> questions;
        Result base;
    }

    static class Result {
        int id, lessonId, correct, total, duration;
        Account acc;
        JsonObject exam;
        List<JsonObject> questions;
        Map<Integer, Integer> answers;
        long time;
        boolean pass;
    }

    static class History {
        Account acc;
        int lessonId;
        long start, end;
    }

    static class Message {
        Set<String> between;
        String content;
        long time;
    }

    final JsonObject seed;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<Integer, Attempt> attempts = new HashMap<>();
    final List<Result> results = new ArrayList<>();
    final List<History> history = new ArrayList<>();
    final Map<String, Integer> ratings = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Set<String> remembered = new HashSet<>();
    final Set<String> read = new HashSet<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, byte[]> media = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    final long started = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    Store() {
        seed = new JsonParser().parse(new InputStreamReader(Store.class.getResourceAsStream("/backend/content.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = addAccount(s(o, "username"), s(o, "password"), s(o, "account_type"));
            a.profile.put("full_name", s(o, "full_name"));
            if (o.has("profile")) {
                for (Map.Entry<String, JsonElement> f : o.getAsJsonObject("profile").entrySet()) a.profile.put(f.getKey(), f.getValue().getAsString());
            }
            a.phone = s(o, "phone");
            a.chatType = n(o, "chat_type");
        }
    }

    int id() {
        return nextId++;
    }

    String random(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    Account addAccount(String username, String password, String type) {
        Account a = new Account();
        a.id = id();
        a.username = username;
        a.type = type;
        a.userType = "STUDENT".equals(type) ? 1 : 2;
        a.salt = random(8);
        a.hash = hash(a.salt + password);
        accounts.add(a);
        return a;
    }

    Account account(String username) {
        for (Account a : accounts) if (a.username.equalsIgnoreCase(username == null ? "" : username.trim())) return a;
        return null;
    }

    Token issue(Account a) {
        Token t = new Token();
        t.value = random(24);
        t.acc = a;
        t.issued = System.currentTimeMillis();
        tokens.put(t.value, t);
        return t;
    }

    long ttl() {
        return 1000L * config("token_ttl_seconds", 86400);
    }

    int config(String key, int def) {
        JsonObject c = seed.getAsJsonObject("config");
        return c.has(key) ? c.get(key).getAsInt() : def;
    }

    Account auth(String header) {
        Token t = header == null ? null : tokens.get(header.replaceFirst("(?i)^Bearer\\s+", "").trim());
        return t == null || t.revoked || t.issued + ttl() < System.currentTimeMillis() ? null : t.acc;
    }

    static String hash(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String msg(String key, String lang, Object... args) {
        JsonObject m = seed.getAsJsonObject("messages").getAsJsonObject(key);
        String s = m.has(lang) ? m.get(lang).getAsString() : m.has("en") ? m.get("en").getAsString() : m.get("vi").getAsString();
        return String.format(s, args);
    }

    static String t(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        if (o.has(lang)) return o.get(lang).getAsString();
        if (o.has("vi")) return o.get("vi").getAsString();
        return o.entrySet().isEmpty() ? "" : o.entrySet().iterator().next().getValue().getAsString();
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int n(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], js(kv[i + 1]));
        return o;
    }

    static JsonElement js(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(js(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String key, String idKey, String id) {
        for (JsonObject o : list(key)) if (s(o, idKey).equals(id == null ? "" : id.trim())) return o;
        return null;
    }

    static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return size <= 0 ? all : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    static String fmt(long time, boolean withTime) {
        return new SimpleDateFormat(withTime ? "dd/MM/yyyy HH:mm:ss" : "dd/MM/yyyy").format(new Date(time));
    }

    static Long parse(String s) {
        if (s == null) return null;
        for (String p : new String[]{"dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s.trim(), pos);
            if (d != null && pos.getIndex() == s.trim().length()) return d.getTime();
        }
        return null;
    }

    static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long nextDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    static String dec(double v) {
        return new BigDecimal(v).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    JsonObject lesson(int id) {
        return find("lessons", "lesson_id", String.valueOf(id));
    }

    JsonObject examOf(JsonObject lesson) {
        return lesson == null ? null : find("exams", "exam_id", s(lesson, "exam_id"));
    }

    boolean passed(Account a, JsonObject exam) {
        for (Result r : results) if (r.acc == a && r.exam == exam && r.pass) return true;
        return false;
    }

    Map<JsonObject, String> statuses(Account a, int menuId) {
        Map<JsonObject, String> m = new LinkedHashMap<>();
        boolean prevPassed = true;
        for (JsonObject l : list("lessons")) {
            if (n(l, "menu_id") != menuId) continue;
            boolean passed = passed(a, examOf(l));
            m.put(l, passed ? "PASSED" : prevPassed || n(l, "level_id") <= a.levelId ? "LEARN" : "CAN_NOT_LEARN");
            prevPassed = passed;
        }
        return m;
    }

    List<Result> resultsOf(Account a) {
        List<Result> l = new ArrayList<>();
        for (Result r : results) if (r.acc == a) l.add(r);
        return l;
    }

    long studied(Account a, long from, long to, int lessonId) {
        long sum = 0;
        for (History h : history)
            if (h.acc == a && h.start >= from && h.start < to && (lessonId == 0 || h.lessonId == lessonId)) sum += h.end - h.start;
        return sum / 1000;
    }
}
