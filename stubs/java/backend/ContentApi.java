// Stands in for the app's backend content controllers: Games, FlashCard, Notification, Posts, Streaming, Chat.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Message;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.n;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.t;

class ContentApi {
    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Handler> m) {
        m.put("get games", r -> r.p("gameId") != null ? game(r) : games(r));
        m.put("get flashcard/getall", this::decks);
        m.put("get flashcard/detail", this::deck);
        m.put("post flashcard/remember", this::remember);
        m.put("get notification/getall", this::notifications);
        m.put("get notification/detail", this::notification);
        m.put("get posts/getlist", this::posts);
        m.put("get posts/detail", r -> post(store.find("posts", "id", r.p("postid")), r));
        m.put("get streaming/getall", this::streams);
        m.put("get streaming/detail", this::stream);
        m.put("get chat/getlist", this::chatList);
        m.put("post chat/pushnotifytotopic", this::push);
    }

    private Object games(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : store.list("games"))
            if (n(g, "menu_id") == r.i("menuid", 0))
                l.add(obj("game_id", n(g, "game_id"), "title", t(g.get("title"), r.lang), "description", t(g.get("description"), r.lang), "type", s(g, "type")));
        int size = r.i("pageSize", 20);
        return obj("games", Store.page(l, r.i("pageIndex", 1), size), "page_index", r.i("pageIndex", 1), "page_size", size,
                "total_record", l.size(), "total_page", size <= 0 ? 1 : (l.size() + size - 1) / size);
    }

    private Object game(Req r) throws Fail {
        JsonObject g = store.find("games", "game_id", r.p("gameId"));
        if (g == null) throw new Fail(0, "not_found");
        List<JsonObject> questions = new ArrayList<>(), left = new ArrayList<>(), right = new ArrayList<>();
        boolean memory = s(g, "type").equals("GAME_MEMORY");
        for (JsonObject i : g.has("items") ? list(g, "items") : new ArrayList<JsonObject>())
            for (int k = memory ? 2 : 1; k > 0; k--)
                questions.add(obj("question_id", n(i, "question_id"), "content", r.url(t(i.get("content"), r.lang)),
                        "file_sound", i.has("file_sound") ? r.url(s(i, "file_sound")) : null));
        for (JsonObject p : g.has("pairs") ? list(g, "pairs") : new ArrayList<JsonObject>()) {
            left.add(obj("question_id", n(p, "question_id"), "content", t(p.get("left"), r.lang)));
            right.add(obj("question_id", n(p, "question_id"), "content", t(p.get("right"), r.lang)));
        }
        Collections.shuffle(questions);
        Collections.shuffle(left);
        Collections.shuffle(right);
        return obj("exam_id", n(g, "game_id"), "lessionId", 0, "title", t(g.get("title"), r.lang), "duration", n(g, "duration"),
                "description", t(g.get("description"), r.lang), "passed", 0, "questions", questions,
                "background_sound", g.has("background_sound") ? r.url(s(g, "background_sound")) : null,
                "questions_left", left, "questions_right", right);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private Object decks(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : store.list("flashcards"))
            if (r.p("menuid") == null || d.getAsJsonArray("menu_ids").toString().matches(".*\\b" + r.i("menuid", 0) + "\\b.*"))
                l.add(obj("id", s(d, "id"), "name", t(d.get("name"), r.lang)));
        return obj("flash_card", l);
    }

    private JsonObject deckOf(Req r) throws Fail {
        JsonObject d = store.find("flashcards", "id", r.p("cardid"));
        if (d == null) throw new Fail(0, "not_found");
        return d;
    }

    private int remembered(Account a, JsonObject deck) {
        int n = 0;
        for (JsonObject c : list(deck, "cards")) if (store.remembered.contains(a.id + ":" + s(c, "id"))) n++;
        return n;
    }

    private Object deck(Req r) throws Fail {
        JsonObject d = deckOf(r);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : list(d, "cards"))
            cards.add(obj("id", s(c, "id"), "flash_card_id", s(d, "id"), "content", r.url(s(c, "content")),
                    "img_back_side", r.url(s(c, "img_back_side")), "file_sound", r.url(s(c, "file_sound")), "language", r.lang,
                    "remember", store.remembered.contains(r.acc.id + ":" + s(c, "id"))));
        return obj("card_items", cards, "total_remember", remembered(r.acc, d));
    }

    private Object remember(Req r) throws Fail {
        JsonObject d = deckOf(r);
        String card = r.p("carddetailid"), flag = r.p("remember");
        boolean found = false;
        for (JsonObject c : list(d, "cards")) found |= s(c, "id").equals(card);
        if (!found || !"true".equals(flag) && !"false".equals(flag)) throw new Fail(0, "bad_value");
        if (flag.equals("true")) store.remembered.add(r.acc.id + ":" + card);
        else store.remembered.remove(r.acc.id + ":" + card);
        return obj("card_detail_id", card, "remember", flag.equals("true"), "total_remember", remembered(r.acc, d));
    }

    private long created(JsonObject notification) {
        return store.started - 86400000L * n(notification, "days_ago");
    }

    private Object notifications(Req r) throws Fail {
        Long from = Store.parse(r.p("fromDate")), to = Store.parse(r.p("toDate"));
        if (from == null || to == null) throw new Fail(0, "bad_value");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : store.list("notifications")) {
            long c = created(x);
            if (c >= Store.dayStart(from) && c < Store.nextDay(Store.dayStart(to)))
                l.add(obj("notification_id", n(x, "notification_id"), "content", t(x.get("content"), r.lang), "type", s(x, "type"),
                        "create_date", Store.fmt(c, true), "is_read", store.read.contains(r.acc.id + ":" + s(x, "notification_id"))));
        }
        l.sort((a, b) -> b.get("create_date").getAsString().equals(a.get("create_date").getAsString()) ? 0
                : Store.parse(b.get("create_date").getAsString()).compareTo(Store.parse(a.get("create_date").getAsString())));
        return obj("notifications", l);
    }

    private Object notification(Req r) throws Fail {
        JsonObject x = store.find("notifications", "notification_id", r.p("notificationid"));
        if (x == null) throw new Fail(0, "not_found");
        store.read.add(r.acc.id + ":" + s(x, "notification_id"));
        int unread = 0;
        for (JsonObject o : store.list("notifications")) if (!store.read.contains(r.acc.id + ":" + s(o, "notification_id"))) unread++;
        return obj("notification_id", n(x, "notification_id"), "content", t(x.get("content"), r.lang), "type", s(x, "type"),
                "create_date", Store.fmt(created(x), true), "total_unread", unread);
    }

    private Object posts(Req r) throws Fail {
        List<JsonObject> all = store.list("posts");
        all.sort((a, b) -> Store.parse(s(b, "date")).compareTo(Store.parse(s(a, "date"))));
        List<JsonObject> l = new ArrayList<>();
        int size = r.i("pageSize", 20);
        for (JsonObject p : Store.page(all, r.i("pageIndex", 1), size)) l.add(post(p, r));
        return obj("posts", l, "total_page", size <= 0 ? 1 : (all.size() + size - 1) / size, "total_record", all.size());
    }

    private JsonObject post(JsonObject p, Req r) throws Fail {
        if (p == null) throw new Fail(0, "not_found");
        return obj("id", n(p, "id"), "name", t(p.get("name"), r.lang), "picture", r.url(s(p, "picture")),
                "description", t(p.get("description"), r.lang), "content", t(p.get("content"), r.lang), "date", s(p, "date"));
    }

    private List<JsonObject> schedule(long day, Req r) {
        List<JsonObject> l = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        long now = System.currentTimeMillis();
        for (JsonObject x : store.list("streams")) {
            if (!x.getAsJsonArray("weekdays").toString().matches(".*\\b" + weekday + "\\b.*")) continue;
            long start = Store.parse(Store.fmt(day, false) + " " + s(x, "time"));
            l.add(obj("id", n(x, "id"), "name", t(x.get("name"), r.lang), "time_start", Store.fmt(start, true),
                    "image", r.url(s(x, "image")), "duration", n(x, "duration"), "link", s(x, "link"), "language", s(x, "language"),
                    "is_start", start <= now && now < start + 60000L * n(x, "duration"), "end", start + 60000L * n(x, "duration")));
        }
        l.sort((a, b) -> Long.compare(Store.parse(a.get("time_start").getAsString()), Store.parse(b.get("time_start").getAsString())));
        return l;
    }

    private Object streams(Req r) throws Fail {
        Long day = Store.parse(r.p("date"));
        if (day == null) throw new Fail(0, "bad_value");
        List<JsonObject> l = schedule(Store.dayStart(day), r);
        for (JsonObject o : l) o.remove("end");
        return obj("streaming", l);
    }

    private Object stream(Req r) throws Fail {
        long day = Store.dayStart(System.currentTimeMillis());
        for (int i = 0; i < 8; i++, day = Store.nextDay(day))
            for (JsonObject o : schedule(day, r))
                if (s(o, "id").equals(r.p("streamingid")) && o.remove("end").getAsLong() > System.currentTimeMillis()) return o;
        throw new Fail(0, "not_found");
    }

    private long lastChat(Account a, Account b) {
        long last = 0;
        for (Message m : store.messages)
            if (m.between.contains(a.username.toLowerCase()) && m.between.contains(b.username.toLowerCase())) last = Math.max(last, m.time);
        return last;
    }

    private Object chatList(Req r) {
        boolean student = "STUDENT".equals(r.acc.type);
        String search = r.p("search") == null ? "" : r.p("search").trim().toLowerCase();
        List<Account> people = new ArrayList<>();
        for (Account a : store.accounts) {
            String name = a.profile.get("full_name") == null ? "" : a.profile.get("full_name");
            if ((student ? "TEACHER".equals(a.type) : "STUDENT".equals(a.type) && lastChat(r.acc, a) > 0)
                    && (name + " " + a.username).toLowerCase().contains(search)) people.add(a);
        }
        people.sort((a, b) -> lastChat(r.acc, a) != lastChat(r.acc, b) ? Long.compare(lastChat(r.acc, b), lastChat(r.acc, a))
                : String.valueOf(a.profile.get("full_name")).compareToIgnoreCase(String.valueOf(b.profile.get("full_name"))));
        List<JsonObject> l = new ArrayList<>();
        for (Account a : Store.page(people, r.i("pageIndex", 1), r.i("pageSize", 20))) {
            long last = lastChat(r.acc, a);
            l.add(obj("username", a.username, "fullname", a.profile.containsKey("full_name") ? a.profile.get("full_name") : a.username, "phone", a.phone, "type", a.chatType,
                    "ischat", last > 0 ? 1 : 0, "last_time_chat", last > 0 ? Store.fmt(last, true) : ""));
        }
        return obj("teachers", l);
    }

    private Object push(Req r) throws Fail {
        String topic = r.p("topicId") == null ? "" : r.p("topicId"), text;
        try {
            byte[] b = new byte[topic.length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(topic.substring(2 * i, 2 * i + 2), 16);
            text = new String(b, StandardCharsets.US_ASCII);
        } catch (NumberFormatException e) {
            throw new Fail(0, "bad_value");
        }
        String me = r.acc.username.toLowerCase(), content = r.p("content");
        if (!text.startsWith("chat:") || content == null || content.trim().isEmpty()) throw new Fail(0, "bad_value");
        String[] ids = text.substring(5).toLowerCase().split("&&");
        List<String> between = ids.length == 2 ? Arrays.asList(ids) : Arrays.asList(ids[0], me);
        Account teacher = store.account(ids[0]);
        if (ids.length == 2 ? !between.contains(me)
                : !me.equals(ids[0]) && !("STUDENT".equals(r.acc.type) && teacher != null && "TEACHER".equals(teacher.type)))
            throw new Fail(0, "bad_value");
        Message m = new Message();
        m.between = new HashSet<>(between);
        m.content = content;
        m.time = System.currentTimeMillis();
        store.messages.add(m);
        List<String> devices = new ArrayList<>();
        for (String u : m.between) {
            Account a = store.account(u);
            if (a != null && a != r.acc && a.firebaseToken != null) devices.add(a.firebaseToken);
        }
        // The message data as the app's messaging service reads it: the text, and the sender as the one teacher (a JSON array).
        Map<String, String> data = new LinkedHashMap<>();
        data.put("content", content);
        data.put("teachers", Store.js(Collections.singletonList(obj("username", r.acc.username))).toString());
        store.outbox.add("push to topic " + topic + " from " + r.acc.username + " (devices " + devices + "): " + data);
        return null;
    }
}
