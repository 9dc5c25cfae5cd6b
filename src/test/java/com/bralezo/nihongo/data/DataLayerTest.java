/*
 * Robolectric tests of the data rules, driving the app's own DataManager against the backend
 * replacement with blocking calls. AppRule gives each test a fresh process state. The login helper
 * stores the returned token the way the login screen does, so later calls run as the student.
 * Mapper tests rely on assertCarried, which compares the target's getters with the source's
 * recursively.
 */
package com.bralezo.nihongo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.data.api.mapper.RemoteLoginMapper;
import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnAnswerQuestion;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.api.model.EnLessonItem;
import com.bralezo.nihongo.data.api.model.EnLogin;
import com.bralezo.nihongo.data.api.model.EnLoginReq;
import com.bralezo.nihongo.data.api.model.EnMyProfile;
import com.bralezo.nihongo.data.api.model.EnMyProfileRes;
import com.bralezo.nihongo.data.api.model.EnNotificationDetail;
import com.bralezo.nihongo.data.api.model.EnNotificationResponse;
import com.bralezo.nihongo.data.api.model.EnQuestionTest;
import com.bralezo.nihongo.data.api.model.EnResultsTestDetail;
import com.bralezo.nihongo.data.api.model.EnScoreTest;
import com.bralezo.nihongo.data.api.model.EnStatistic;
import com.bralezo.nihongo.data.api.model.EnStreaming;
import com.bralezo.nihongo.data.mapper.EnAnswerQuestionMapper;
import com.bralezo.nihongo.data.mapper.EnMyProfileMapper;
import com.bralezo.nihongo.data.mapper.EnNotificationDetailMapper;
import com.bralezo.nihongo.data.mapper.EnNotificationResponseMapper;
import com.bralezo.nihongo.data.mapper.EnResultsTestDetailMapper;
import com.bralezo.nihongo.data.mapper.EnStreamingMapper;
import com.bralezo.nihongo.data.mapper.ExamTestMapper;
import com.bralezo.nihongo.data.mapper.ItemLessonMapper;
import com.bralezo.nihongo.data.mapper.MenuDataMapper;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.object.ObjAnswerQuestion;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The data rules the jobs rest on, through the app's own AppDataManager against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Filled in setUp, which runs after the rule's before(), so it belongs to the freshly created
     * application.
     */
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        data = AppRule.dataManager();
    }

    @Test
    public void loginSendsTheDeviceFieldsAndStoresTheToken() {
        // The push token is stored before login so that the login request can pick it up.
        AppPreferences.getInstance().saveFcmToken("fcm-1");
        EnLoginReq req = studentLogin();
        // Deliberately wrong device values; the assertions below show that login replaces them.
        req.setDeviceToken("old");
        req.setDeviceType("IOS");

        EnLogin enLogin = login(req);

        // The request object is serialized after login, so this checks what login wrote into it,
        // under the JSON names device_type and device_token.
        JsonObject sent = new Gson().toJsonTree(req).getAsJsonObject();
        assertEquals("ANDROID", sent.get("device_type").getAsString());
        assertEquals("fcm-1", sent.get("device_token").getAsString());
        assertNotNull(enLogin.getAccessToken());
        assertEquals(enLogin.getAccessToken(), data.getUserToken().getAccessToken());
        // Status 1 and the student's email show that the profile call runs as the logged-in
        // account.
        EnMyProfileRes profile = data.getMyProfile().blockingGet();
        assertEquals(1, profile.getStatus());
        assertEquals(AppRule.STUDENT, profile.getData().getEmail());
    }

    @Test
    public void forgotPasswordFallsBackToEnglishWithoutAStoredLanguage() {
        // With no stored language, the message comes back in English; "jp" switches it to
        // Japanese.
        AppPreferences.getInstance().setLanguageApp(null);
        assertEquals("A new password was sent to " + AppRule.STUDENT, data.forgotPassword(AppRule.STUDENT).blockingFirst().getMessage());

        AppPreferences.getInstance().setLanguageApp("jp");
        assertEquals("新しいパスワードを" + AppRule.STUDENT + "に送信しました", data.forgotPassword(AppRule.STUDENT).blockingFirst().getMessage());
    }

    @Test
    public void statisticsPagesOnlyWithBothPagingArguments() {
        login(studentLogin());
        // Two history entries on consecutive days, 30 and 20 minutes long, in the same date range
        // that days() queries.
        data.insertLessonHistory("101", "01/03/2024 10:00:00", "01/03/2024 10:30:00").blockingGet();
        data.insertLessonHistory("102", "02/03/2024 10:00:00", "02/03/2024 10:20:00").blockingGet();

        // Without paging arguments, both days come back with the newest first.
        assertEquals(Arrays.asList("02/03/2024", "01/03/2024"), days(null, null));
        // With both paging arguments the result is cut to a single day, here the older one.
        assertEquals(Arrays.asList("01/03/2024"), days("2", "1"));
        // With only one paging argument, no paging is applied and both days come back.
        assertEquals(Arrays.asList("02/03/2024", "01/03/2024"), days("2", null));
    }

    @Test
    public void accountMappersCarryEveryField() throws Exception {
        EnLogin enLogin = login(studentLogin());
        assertCarried(enLogin, RemoteLoginMapper.newInstance().mapToEntity(enLogin));
        assertCarried(enLogin, data.getUserToken());

        // Round-trips the menu through storage, so the stored menu is compared with the login
        // response.
        data.saveMenuData(MenuDataMapper.getInstance().mapFromEntity(enLogin));
        assertCarried(enLogin, data.getMenuData());

        EnMyProfile profile = data.getMyProfile().blockingGet().getData();
        assertCarried(profile, new EnMyProfileMapper().mapToEntity(profile));
    }

    @Test
    public void studyMappersCarryEveryField() throws Exception {
        login(studentLogin());
        // Exam 101 is requested with an empty second argument.
        EnExamTest exam = data.getExamTest(101, "").blockingGet().getData();
        ObjExamTest objExam = new ExamTestMapper().mapToEntity(exam);
        assertCarried(exam, objExam);

        List<ObjAnswerQuestion> chosen = new ArrayList<>();
        // Picks the first answer of each question, so the submission covers every question.
        for (EnQuestionTest question : exam.getQuestions()) {
            chosen.add(new ObjAnswerQuestion(question.getQuestion_id(), question.getAnswers().get(0).getAnswer_id()));
        }
        List<EnAnswerQuestion> answers = new EnAnswerQuestionMapper().mapFromEntityList(chosen);
        assertCarried(chosen, answers);
        EnAnswerExamTestLessionReq req = new EnAnswerExamTestLessionReq();
        req.setExam_id(objExam.getExam_id());
        req.setDuration(30);
        req.setLanguage(data.getAppLanguage());
        req.setAnswer_question(answers);
        // The score's result-test id is used below to fetch the detail of this same submission.
        EnScoreTest score = data.submitExamTest(req).blockingGet().getData();

        List<EnLessonItem> learned = data.getAllLessonLearned("", "").blockingGet().getData().getLessons();
        assertCarried(learned, new ItemLessonMapper().mapToEntityList(learned));
        List<EnResultsTestDetail> results = data.getResultTestDetail(String.valueOf(score.getResultTestId())).blockingGet().getData().getResult_test();
        assertCarried(results, new EnResultsTestDetailMapper().mapToEntityList(results));

        // Today's date in the server's date format selects the schedule to compare.
        List<EnStreaming> streams = data.getAllStreamingSchedule(CommonUtils.formatDateByServer(new Date())).blockingGet().getData().getStreaming();
        assertCarried(streams, EnStreamingMapper.newInstance().mapFromEntityList(streams));
        EnStreaming stream = data.getAllStreamingDetails(701).blockingGet().getData();
        assertCarried(stream, EnStreamingMapper.newInstance().mapFromEntity(stream));

        // Covers every notification from 01/01/2000 up to today.
        List<EnNotificationResponse> notifications = data.getListNotificationInTime("01/01/2000",
                CommonUtils.formatDateByServer(new Date())).blockingFirst().getData().getNotifications();
        assertCarried(notifications, new EnNotificationResponseMapper().mapToEntityList(notifications));
        EnNotificationDetail detail = data.getNotificationDetail(501).blockingFirst().getData();
        assertCarried(detail, new EnNotificationDetailMapper().mapToEntity(detail));
    }

    private static EnLoginReq studentLogin() {
        EnLoginReq req = new EnLoginReq();
        req.setUserName(AppRule.STUDENT);
        req.setPassword(AppRule.PASSWORD);
        return req;
    }

    /** Logs in and stores the token as LoginPresenter does after a successful login. */
    private EnLogin login(EnLoginReq req) {
        // blockingGet rethrows any error of the call, so a failed login fails the test right here.
        EnLogin enLogin = data.login(req).blockingGet().getData();
        data.saveUserToken(RemoteLoginMapper.newInstance().mapToEntity(enLogin));
        return enLogin;
    }

    /**
     * The date range is fixed to the two days inserted above; the dates are returned in the order
     * the backend sends them.
     */
    private List<String> days(String first, String second) {
        List<String> days = new ArrayList<>();
        for (EnStatistic day : data.getStatistics(first, second, "01/03/2024", "02/03/2024").blockingGet().getData().getStudyTimes()) {
            days.add(day.getDate());
        }
        return days;
    }

    /** Each property of {@code to} holds the same-named property of {@code from}, nested models and (non-empty) lists member by member. */
    private static void assertCarried(Object from, Object to) throws Exception {
        // The label starts as the target's class name and grows with each step, for example
        // ObjExamTest.getQuestions[0].getAnswer_id, so a failure names the exact property.
        assertCarried(to.getClass().getSimpleName(), from, to);
    }

    private static void assertCarried(String where, Object from, Object to) throws Exception {
        // Since && binds tighter than ||, this covers nulls and any value that is neither a List
        // nor an app model, such as strings or numbers, and compares them with equals.
        if (from == null || !(from instanceof List) && !from.getClass().getName().startsWith("com.bralezo")) {
            assertEquals(where, from, to);
        } else if (from instanceof List) {
            // An empty source list fails, so no list comparison can pass without checking a single
            // member.
            assertFalse(where + " is empty", ((List<?>) from).isEmpty());
            assertEquals(where, ((List<?>) from).size(), ((List<?>) to).size());
            for (int i = 0; i < ((List<?>) from).size(); i++) {
                assertCarried(where + "[" + i + "]", ((List<?>) from).get(i), ((List<?>) to).get(i));
            }
        } else {
            // Walks the target's public getters; each must exist under the same name on the
            // source, or getMethod throws and the test fails.
            for (Method getter : to.getClass().getMethods()) {
                String name = getter.getName();
                // getClass is skipped because Object declares it; names like isRead match the
                // pattern, while a bare get does not.
                if (getter.getParameterCount() == 0 && getter.getDeclaringClass() != Object.class && name.matches("(get|is).+")) {
                    // The target's getAvarta is read from the source's getAvatar; every other name
                    // is looked up unchanged.
                    Object expected = from.getClass().getMethod(name.equals("getAvarta") ? "getAvatar" : name).invoke(from);
                    assertCarried(where + "." + name, expected, getter.invoke(to));
                }
            }
        }
    }
}
