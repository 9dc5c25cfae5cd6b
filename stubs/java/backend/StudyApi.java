// Stands in for the app's backend study controllers: Dashboard, Lesson, ExamTest, LessonLearned, Statistics, Achievement.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Attempt;
import backend.Store.History;
import backend.Store.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.n;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.t;

class StudyApi {
    private static final List<String> TYPES = Arrays.asList("LISTEN", "SPEAK", "READING_WRITE");
    private final Store store;

    StudyApi(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Handler> m) {
        m.put("get dashboard/getdashboard", this::dashboard);
        m.put("get lesson/getlist", this::lessons);
        m.put("get lesson/getlessondetail", this::lessonDetail);
        m.put("post lesson/rate", this::rate);
        m.put("post lesson/insertcomment", this::comment);
        m.put("post lesson/insertlessonhistory", this::history);
        m.put("get examtest/getexamtestinput", this::placement);
        m.put("get examtest/getexamtest", this::lessonTest);
        m.put("post examtest/submitexamtestinput", this::submit);
        m.put("post examtest/submitexamtest", this::submit);
        m.put("get lessonlearned/getall", this::learned);
        m.put("get lessonlearned/getresulttestdetail", this::resultDetail);
        m.put("get statistics/getstatistics", this::statistics);
        m.put("get statistics/getstatisticsdetail", this::statisticsDetail);
        m.put("get achievement/getachievement", this::achievement);
    }

    private Object dashboard(Req r) {
        long now = System.currentTimeMillis(), today = Store.dayStart(now);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today);
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        long day = store.studied(r.acc, today, Store.nextDay(today), 0);
        JsonObject images = store.seed.getAsJsonObject("dashboard_images");
        return obj("current_time", Store.fmt(now, true), "study_time_of_day", String.valueOf(day),
                "study_time_of_week", String.valueOf(store.studied(r.acc, c.getTimeInMillis(), Long.MAX_VALUE, 0)),
                "image_dasboard", r.url(s(images, day >= store.config("daily_goal_seconds", 1800) ? "good" : "try")));
    }

    private Object lessons(Req r) {
        List<JsonObject> l = new ArrayList<>();
        String type = r.p("type") == null ? "" : r.p("type").toUpperCase();
        for (Map.Entry<JsonObject, String> e : store.statuses(r.acc, r.i("menuid", 0)).entrySet()) {
            JsonObject x = e.getKey();
            if (TYPES.contains(type) && !type.equals(s(x, "type"))) continue;
            boolean before = x.has("run_exam_test_before") && x.get("run_exam_test_before").getAsBoolean()
                    && latest(r.acc, store.examOf(x)) == null;
            l.add(obj("lesson_id", s(x, "lesson_id"), "name", t(x.get("name"), r.lang), "title", t(x.get("title"), r.lang),
                    "date_create", s(x, "date_create"), "type", s(x, "type"), "status", e.getValue(), "run_exam_test_before", before));
        }
        return obj("lesson", l);
    }

    private JsonObject lessonOf(Req r, String key) throws Fail {
        JsonObject l = store.find("lessons", "lesson_id", r.p(key));
        if (l == null) throw new Fail(0, "not_found");
        return l;
    }

    private Object lessonDetail(Req r) throws Fail {
        JsonObject l = lessonOf(r, "lessonId");
        int id = n(l, "lesson_id"), views = n(l, "views"), rates = 0, sum = 0;
        for (History h : store.history) if (h.lessonId == id) views++;
        for (Map.Entry<String, Integer> e : store.ratings.entrySet())
            if (e.getKey().endsWith(":" + id)) {
                rates++;
                sum += e.getValue();
            }
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : store.comments) if (n(c, "lesson_id") == id) comments.add(c);
        return obj("lesson_id", String.valueOf(id), "name", t(l.get("name"), r.lang), "title", t(l.get("title"), r.lang),
                "total_view", views, "duration", s(l, "duration"), "type", s(l, "type"),
                "description", t(l.get("description"), r.lang), "video_url", s(l, "video_url"),
                "flash_card_id", n(l, "flash_card_id"), "star", rates == 0 ? "0" : Store.dec(sum / (double) rates),
                "total_rate", String.valueOf(rates), "comments", comments);
    }

    private Object rate(Req r) throws Fail {
        int star;
        try {
            star = (int) Float.parseFloat(r.p("star"));
        } catch (RuntimeException e) {
            star = 0;
        }
        if (star < 1 || star > 5) throw new Fail(0, "bad_value");
        store.ratings.put(r.acc.id + ":" + n(lessonOf(r, "lesson_id"), "lesson_id"), star);
        return null;
    }

    private Object comment(Req r) throws Fail {
        String text = r.p("Content") == null ? "" : r.p("Content").trim();
        if (text.isEmpty() || text.length() > 2000) throw new Fail(0, "bad_value");
        JsonObject l = lessonOf(r, "LessonDetailId");
        String name = r.acc.profile.get("full_name");
        store.comments.add(obj("lesson_id", n(l, "lesson_id"), "username", r.acc.username, "full_name", name == null ? "" : name,
                "content", text, "language", r.lang, "create_date", Store.fmt(System.currentTimeMillis(), true)));
        return null;
    }

    private Object history(Req r) throws Fail {
        JsonObject l = lessonOf(r, "lesson_id");
        Long start = Store.parse(r.p("start_time")), end = Store.parse(r.p("end_time"));
        if (start == null || end == null || end < start || end - start > 12 * 3600000L) throw new Fail(0, "bad_value");
        History h = new History();
        h.acc = r.acc;
        h.lessonId = n(l, "lesson_id");
        h.start = start;
        h.end = end;
        store.history.add(h);
        return null;
    }

    private Object placement(Req r) throws Fail {
        for (JsonObject e : store.list("exams"))
            if (s(e, "kind").equals("INPUT")) return exam(attempt(r.acc, e, questions(e), null), 0, r);
        throw new Fail(0, "not_found");
    }

    private Object lessonTest(Req r) throws Fail {
        JsonObject l = lessonOf(r, "lessonId"), exam = store.examOf(l);
        if (exam == null) throw new Fail(0, "not_found");
        if (!"REPLAY".equalsIgnoreCase(r.p("type"))) return exam(attempt(r.acc, exam, questions(exam), null), n(l, "lesson_id"), r);
        Result last = latest(r.acc, exam);
        if (last == null) throw new Fail(0, "no_wrong");
        List<JsonObject> wrong = new ArrayList<>();
        for (JsonObject q : last.questions) if (!right(q, last.answers)) wrong.add(q);
        if (wrong.isEmpty()) throw new Fail(0, "no_wrong");
        return exam(attempt(r.acc, exam, wrong, last), n(l, "lesson_id"), r);
    }

    private static List<JsonObject> questions(JsonObject exam) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : exam.getAsJsonArray("questions")) l.add(e.getAsJsonObject());
        return l;
    }

    private Attempt attempt(Account acc, JsonObject exam, List<JsonObject> questions, Result base) {
        Attempt a = new Attempt();
        a.id = store.id();
        a.acc = acc;
        a.exam = exam;
        a.questions = questions;
        a.base = base;
        store.attempts.put(a.id, a);
        return a;
    }

    private JsonObject exam(Attempt a, int lessonId, Req r) {
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : a.questions) {
            List<JsonObject> answers = new ArrayList<>();
            for (JsonElement e : q.getAsJsonArray("answers"))
                answers.add(obj("answer_id", n(e.getAsJsonObject(), "answer_id"), "content", t(e.getAsJsonObject().get("content"), r.lang)));
            qs.add(obj("question_id", n(q, "question_id"), "type", s(q, "type"), "content", content(q, r),
                    "explain", t(q.get("explain"), r.lang), "answers", answers));
        }
        return obj("exam_id", a.id, "lessionId", lessonId, "title", t(a.exam.get("title"), r.lang),
                "description", t(a.exam.get("description"), r.lang), "duration", n(a.exam, "duration"),
                "passed", n(a.exam, "passed"), "questions", qs);
    }

    private static String content(JsonObject q, Req r) {
        String c = t(q.get("content"), r.lang);
        return s(q, "type").equals("TEXT") ? c : r.url(c);
    }

    private static int correctAnswer(JsonObject q) {
        for (JsonElement e : q.getAsJsonArray("answers"))
            if (e.getAsJsonObject().get("is_correct").getAsBoolean()) return n(e.getAsJsonObject(), "answer_id");
        return -1;
    }

    private static boolean right(JsonObject q, Map<Integer, Integer> answers) {
        Integer a = answers.get(n(q, "question_id"));
        return a != null && a == correctAnswer(q);
    }

    private static int field(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().toLowerCase().replace("_", "").equals(key)) return e.getValue().getAsInt();
        return -1;
    }

    private Result latest(Account acc, JsonObject exam) {
        Result last = null;
        for (Result x : store.results) if (x.acc == acc && x.exam == exam) last = x;
        return last;
    }

    private Object submit(Req r) throws Fail {
        Attempt a = store.attempts.get(r.i("exam_id", -1));
        if (a == null || a.acc != r.acc) {
            JsonObject exam = store.find("exams", "exam_id", String.valueOf(r.i("exam_id", -1)));
            if (exam == null) throw new Fail(0, "not_found");
            a = attempt(r.acc, exam, questions(exam), null);
        }
        Map<Integer, Integer> chosen = new HashMap<>();
        for (JsonElement e : r.arr("answer_question")) chosen.put(field(e.getAsJsonObject(), "questionid"), field(e.getAsJsonObject(), "answerid"));
        Result res = new Result();
        res.answers = a.base == null ? new HashMap<Integer, Integer>() : new HashMap<>(a.base.answers);
        res.questions = a.base == null ? a.questions : a.base.questions;
        for (JsonObject q : a.questions) {
            int id = n(q, "question_id");
            res.answers.remove(id);
            if (chosen.containsKey(id)) res.answers.put(id, chosen.get(id));
        }
        for (JsonObject q : res.questions) if (right(q, res.answers)) res.correct++;
        res.id = store.id();
        res.acc = r.acc;
        res.exam = a.exam;
        res.lessonId = n(a.exam, "lesson_id");
        res.total = res.questions.size();
        res.duration = r.i("duration", 0);
        res.time = System.currentTimeMillis();
        int passMark = a.exam.has("passed") ? n(a.exam, "passed") : 60;
        res.pass = res.total > 0 && res.correct * 100 >= passMark * res.total;
        store.results.add(res);
        double pct = pct(res);
        Map<Account, Double> best = new HashMap<>();
        for (Result x : store.results) if (x.exam == a.exam) best.put(x.acc, Math.max(pct(x), best.containsKey(x.acc) ? best.get(x.acc) : 0));
        int ranking = 1;
        for (Map.Entry<Account, Double> e : best.entrySet()) if (e.getKey() != r.acc && e.getValue() > pct) ranking++;
        if (s(a.exam, "kind").equals("INPUT")) {
            int min = -1;
            for (JsonObject lv : store.list("levels"))
                if (n(lv, "min_percent") <= pct && n(lv, "min_percent") > min) {
                    min = n(lv, "min_percent");
                    r.acc.levelId = n(lv, "level_id");
                    r.acc.levelName = s(lv, "level_name");
                }
        }
        return obj("score", res.correct + "/" + res.total, "is_pass", res.pass, "duration", res.duration, "ranking", ranking,
                "total_ranking", best.size(), "result_test_id", res.id, "lesson_name", name(res, r.lang));
    }

    private static double pct(Result x) {
        return x.total == 0 ? 0 : x.correct * 100.0 / x.total;
    }

    private String name(Result x, String lang) {
        JsonObject l = store.lesson(x.lessonId);
        return l != null ? t(l.get("name"), lang) : t(x.exam.get("title"), lang);
    }

    private Object learned(Req r) {
        String status = r.p("status") == null ? "" : r.p("status").toUpperCase(), type = r.p("type") == null ? "" : r.p("type").toUpperCase();
        Boolean pass = status.matches("PASSED|PASS|1|TRUE") ? Boolean.TRUE : status.matches("FAILED|FAIL|NOT_PASS|0|FALSE") ? Boolean.FALSE : null;
        Map<JsonObject, List<Result>> byExam = new LinkedHashMap<>();
        List<Result> mine = store.resultsOf(r.acc);
        Collections.reverse(mine);
        for (Result x : mine) {
            if (!byExam.containsKey(x.exam)) byExam.put(x.exam, new ArrayList<Result>());
            byExam.get(x.exam).add(x);
        }
        List<JsonObject> items = new ArrayList<>();
        for (List<Result> l : byExam.values()) {
            Result x = l.get(0);
            JsonObject lesson = store.lesson(x.lessonId);
            if (pass != null && x.pass != pass || TYPES.contains(type) && (lesson == null || !type.equals(s(lesson, "type")))) continue;
            items.add(obj("lesson_id", x.lessonId, "lesson_name", name(x, r.lang), "result_test_id", x.id,
                    "exam_id", n(x.exam, "exam_id"), "duration", x.duration, "score", x.correct + "/" + x.total, "is_pass", x.pass,
                    "create_date", Store.fmt(x.time, true), "number_of_time_tessed", l.size()));
        }
        return obj("lessons", items);
    }

    private Object resultDetail(Req r) throws Fail {
        for (Result x : store.resultsOf(r.acc)) {
            if (x.id != r.i("resultTestId", -1)) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject q : x.questions) {
                List<JsonObject> answers = new ArrayList<>();
                for (JsonElement e : q.getAsJsonArray("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    answers.add(obj("answer_id", n(a, "answer_id"), "content", t(a.get("content"), r.lang),
                            "is_correct", a.get("is_correct").getAsBoolean(),
                            "is_student_answer", Integer.valueOf(n(a, "answer_id")).equals(x.answers.get(n(q, "question_id")))));
                }
                items.add(obj("question_id", n(q, "question_id"), "content", content(q, r), "explain", t(q.get("explain"), r.lang),
                        "type", s(q, "type").toLowerCase(), "duration", x.duration / x.questions.size(), "answers", answers));
            }
            return obj("result_test", items);
        }
        throw new Fail(0, "not_found");
    }

    private Object statistics(Req r) throws Fail {
        Long from = Store.parse(r.p("fromDate")), to = Store.parse(r.p("toDate"));
        if (from == null || to == null) throw new Fail(0, "bad_value");
        TreeMap<Long, Long> days = new TreeMap<>(Collections.<Long>reverseOrder());
        for (History h : store.history) {
            long d = Store.dayStart(h.start);
            if (h.acc == r.acc && d >= Store.dayStart(from) && d <= Store.dayStart(to))
                days.put(d, (days.containsKey(d) ? days.get(d) : 0) + h.end - h.start);
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<Long, Long> e : days.entrySet())
            if (e.getValue() >= 1000) l.add(obj("date", Store.fmt(e.getKey(), false), "study_time", String.valueOf(e.getValue() / 1000)));
        return obj("study_times", r.p("pageIndex") == null ? l : Store.page(l, r.i("pageIndex", 1), r.i("pageSize", 20)));
    }

    private Object statisticsDetail(Req r) throws Fail {
        Long day = Store.parse(r.p("datetime"));
        if (day == null) throw new Fail(0, "bad_value");
        day = Store.dayStart(day);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : store.list("lessons")) {
            long secs = store.studied(r.acc, day, Store.nextDay(day), n(x, "lesson_id"));
            if (secs > 0)
                l.add(obj("lesson_id", n(x, "lesson_id"), "name", t(x.get("name"), r.lang), "title", t(x.get("title"), r.lang),
                        "study_time", String.valueOf(secs), "is_pass", store.passed(r.acc, store.examOf(x))));
        }
        return obj("details", l);
    }

    private Object achievement(Req r) {
        List<Result> mine = store.resultsOf(r.acc);
        List<JsonObject> l = new ArrayList<>();
        for (Result x : mine.subList(Math.max(0, mine.size() - 30), mine.size()))
            l.add(obj("exam_title", name(x, r.lang), "score_percent", Store.dec(pct(x))));
        return obj("achievements", l);
    }
}
