package com.bralezo.nihongo.data.api;

import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnBaseModelOfNotificationRes;
import com.bralezo.nihongo.data.api.model.EnBaseResponseModelOfNotificationDetail;
import com.bralezo.nihongo.data.api.model.EnDashboard;
import com.bralezo.nihongo.data.api.model.EnEventDetailsRes;
import com.bralezo.nihongo.data.api.model.EnExamTestRes;
import com.bralezo.nihongo.data.api.model.EnForgotPassRes;
import com.bralezo.nihongo.data.api.model.EnInsertComment;
import com.bralezo.nihongo.data.api.model.EnInsertHistoryReq;
import com.bralezo.nihongo.data.api.model.EnInsertLessonHistory;
import com.bralezo.nihongo.data.api.model.EnLesson;
import com.bralezo.nihongo.data.api.model.EnLessonDetail;
import com.bralezo.nihongo.data.api.model.EnLessonLearnedRes;
import com.bralezo.nihongo.data.api.model.EnListEventResponse;
import com.bralezo.nihongo.data.api.model.EnLoginReq;
import com.bralezo.nihongo.data.api.model.EnLoginRes;
import com.bralezo.nihongo.data.api.model.EnMyProfileRes;
import com.bralezo.nihongo.data.api.model.EnRatingLesson;
import com.bralezo.nihongo.data.api.model.EnRegisterReq;
import com.bralezo.nihongo.data.api.model.EnRegisterRes;
import com.bralezo.nihongo.data.api.model.EnResultsTestDetailRes;
import com.bralezo.nihongo.data.api.model.EnScoreTestRes;
import com.bralezo.nihongo.data.api.model.EnStatistic;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;
import com.bralezo.nihongo.data.api.model.EnStreamingDetailRes;
import com.bralezo.nihongo.data.api.model.EnStreamingRes;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;
import com.bralezo.nihongo.data.api.model.EnUpdateInfoReq;
import com.bralezo.nihongo.data.api.model.EnUploadAvatarRes;
import com.bralezo.nihongo.data.api.model.GameListResponse;
import com.bralezo.nihongo.data.api.model.NotifyMessageRes;
import com.bralezo.nihongo.data.api.model.UpdateDeviceTokenRes;
import com.bralezo.nihongo.object.flsahcard.detail.ObjFlashCardDetailRoot;
import com.bralezo.nihongo.object.flsahcard.detail.ObjRemember;
import com.bralezo.nihongo.object.flsahcard.list.ObjListLessonFlashCardRoot;
import com.bralezo.nihongo.object.game.ObjGame;
import com.bralezo.nihongo.object.studychart.ObjStudyChart;
import com.bralezo.nihongo.remote.RemoteUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

/**
 * Implements ApiHelper by handing each call to the Retrofit-built RemoteService, always with
 * RemoteUtils.basePrefix() as the first argument. The prefix is read again on every call rather
 * than stored, so each request uses whatever it returns at that moment. The returned Single or
 * Observable is lazy: no request goes out until it is subscribed, and each new subscription sends
 * the request again.
 */
public class AppApiHelper implements ApiHelper {
    private Retrofit mRetrofit;
    /**
     * Set once in the constructor and never replaced, so every call goes through the one proxy
     * built from the injected Retrofit.
     */
    private RemoteService remoteService;

    /**
     * The field must be assigned before createService runs, because that step reads mRetrofit.
     * Swapping the two lines would throw a NullPointerException.
     */
    @Inject
    AppApiHelper(Retrofit retrofit) {
        mRetrofit = retrofit;
        createService();
    }

    /**
     * Retrofit.create builds a dynamic proxy for RemoteService. It is called once here, so every
     * method below reuses the same proxy.
     */
    private void createService() {
        remoteService = mRetrofit.create(RemoteService.class);
    }

    @Override
    public Single<EnRegisterRes> registerUser(EnRegisterReq reqModel) {
        return remoteService.registerAccount(RemoteUtils.basePrefix(), reqModel);
    }

    @Override
    public Single<EnLoginRes> login(EnLoginReq reqModel) {
        return remoteService.login(RemoteUtils.basePrefix(), reqModel);
    }

    @Override
    public Single<EnLoginRes> refreshToken(String refreshToken) {
        return remoteService.refreshToken(RemoteUtils.basePrefix(), refreshToken);
    }

    @Override
    public Single<EnLoginRes> loginFb(EnLoginReq reqModel) {
        return remoteService.loginFb(RemoteUtils.basePrefix(), reqModel);
    }

    @Override
    public Single<UpdateDeviceTokenRes> updateDeviceToken(String accessToken, String deviceId, String deviceToken) {
        return remoteService.updateDeviceToken(RemoteUtils.basePrefix(), accessToken, deviceId, deviceToken);
    }

    /**
     * This call and the event and notification calls return Observable rather than Single, so
     * callers handle them as streams, though each carries one response.
     */
    @Override
    public Observable<EnForgotPassRes> forgotPassword(String email, String language) {
        return remoteService.forgotPassword(RemoteUtils.basePrefix(), email, language);
    }

    @Override
    public Single<EnMyProfileRes> getProfileInfo(String accessToken, String userId) {
        return remoteService.getProfile(RemoteUtils.basePrefix(), accessToken, userId);
    }

    @Override
    public Single<EnMyProfileRes> updateProfileInfo(String accessToken, EnUpdateInfoReq params) {
        return remoteService.updateInfo(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnUploadAvatarRes> uploadAvatar(String accessToken, String userId, MultipartBody.Part body) {
        return remoteService.uploadAvatar(RemoteUtils.basePrefix(), accessToken, userId, body);
    }

    @Override
    public Single<EnDashboard.EnDashboardRes> getDashboard(String accessToken, String userId) {
        return remoteService.getDashboard(RemoteUtils.basePrefix(), accessToken, userId);
    }

    @Override
    public Single<EnExamTestRes> getExamTestInput(String accessToken, String userId) {
        return remoteService.getExamTestInput(RemoteUtils.basePrefix(), accessToken, userId);
    }

    @Override
    public Single<EnScoreTestRes> getResultOfExamTestInput(String accessToken, EnAnswerExamTestLessionReq params) {
        return remoteService.getResultOfExamTestInput(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnExamTestRes> getExamTest(String accessToken, int lessonId, String testType, String userId) {
        return remoteService.getExamTest(RemoteUtils.basePrefix(), accessToken, lessonId, testType, userId);
    }

    @Override
    public Single<EnScoreTestRes> submitExamTest(String accessToken, EnAnswerExamTestLessionReq params) {
        return remoteService.submitExamTest(RemoteUtils.basePrefix(), accessToken, params);
    }

    /**
     * page and recordsPerPage are boxed, so a caller may pass null, and it is forwarded unchanged.
     */
    @Override
    public Single<EnTeacherInfo.ChatGetListRes> getChatTeachersList(String accessToken, Integer page, Integer recordsPerPage, String keywords) {
        return remoteService.getChatTeachersList(RemoteUtils.basePrefix(), accessToken, page, recordsPerPage, keywords);
    }

    @Override
    public Single<NotifyMessageRes> pushNotifyToTopic(String apiToken, String topic, String message) {
        return remoteService.pushNotifyToTopic(RemoteUtils.basePrefix(), apiToken, topic, message);
    }

    @Override
    public Single<EnLessonLearnedRes> getAllLessonLearned(String accessToken, String classId, String userId, String courseId) {
        return remoteService.getAllLessonLearned(RemoteUtils.basePrefix(), accessToken, classId, userId, courseId);
    }

    @Override
    public Single<EnResultsTestDetailRes> getResultTestDetail(String accessToken, String classId, String testId) {
        return remoteService.getResultTestDetail(RemoteUtils.basePrefix(), accessToken, classId, testId);
    }

    @Override
    public Single<EnStreamingRes> getAllStreamingSchedule(String accessToken, String classId, String userId) {
        return remoteService.getAllStreaming(RemoteUtils.basePrefix(), accessToken, classId, userId);
    }

    @Override
    public Single<EnStreamingDetailRes> getStreamingDetails(String accessToken, int eventId, String userId) {
        return remoteService.getStreamingDetails(RemoteUtils.basePrefix(), accessToken, eventId, userId);
    }

    @Override
    public Observable<EnListEventResponse> getListEventNews(String apiToken, int pageIndex, int perPage, String language) {
        return remoteService.getListEvents(RemoteUtils.basePrefix(), apiToken, pageIndex, perPage, language);
    }

    @Override
    public Observable<EnEventDetailsRes> getEventNewsDetails(String apiKey, int eventId, String language) {
        return remoteService.getEventsDetails(RemoteUtils.basePrefix(), apiKey, eventId, language);
    }

    @Override
    public Observable<EnBaseModelOfNotificationRes> getListNotificationInTime(String apiKey, String userId,
                                                                              String fromTime, String toTime) {
        return remoteService.getListNotificationInTime(RemoteUtils.basePrefix(), apiKey, userId, fromTime, toTime);
    }

    @Override
    public Observable<EnBaseResponseModelOfNotificationDetail> getNotificationDetails(String accessToken, int notifyId, String userId) {
        return remoteService.getNotificationDetails(RemoteUtils.basePrefix(), accessToken, notifyId, userId);
    }

    /**
     * lessonId is an int here but a String in getLessonDetail, rateLesson and insertComment, so it
     * must be converted at the call site when passing it between them.
     */
    @Override
    public Single<EnLesson.EnLessonRes> getLessonsList(String accessToken, int lessonId, String classId, String userId) {
        return remoteService.getLessonsList(RemoteUtils.basePrefix(), accessToken, lessonId, classId, userId);
    }

    @Override
    public Single<EnLessonDetail.EnLessonDetailRes> getLessonDetail(String accessToken, String lessonId, String courseId) {
        return remoteService.getLessonDetail(RemoteUtils.basePrefix(), accessToken, lessonId, courseId);
    }

    @Override
    public Single<EnInsertLessonHistory.EnInsertLessonHistoryRes> insertLessonHistory(String accessToken, EnInsertHistoryReq params) {
        return remoteService.insertLessonHistory(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnRatingLesson.EnRatingLessonRes> rateLesson(String accessToken, String userId, String lessonId, String rate) {
        return remoteService.rateLesson(RemoteUtils.basePrefix(), accessToken, userId, lessonId, rate);
    }

    @Override
    public Single<EnInsertComment.EnInsertCommentRes> insertComment(String accessToken, String userId, String lessonId, String comment) {
        return remoteService.insertComment(RemoteUtils.basePrefix(), accessToken, userId, lessonId, comment);
    }

    @Override
    public Single<EnStatistic.EnStatisticRes> getStatistics(String accessToken, String userId, String lessonId, String courseId, String date, String type) {
        // The longer overload is used only when both courseId and lessonId are non-null. If either
        // is null, both are left out, so a lone lessonId or courseId is dropped and statistics are
        // fetched by user, date and type alone. For example, lessonId "5" with a null courseId
        // goes to the shorter overload, and "5" is never sent.
        if (courseId != null && lessonId != null) {
            return remoteService.getStatistics(RemoteUtils.basePrefix(), accessToken, userId, lessonId, courseId, date, type);
        } else {
            return remoteService.getStatistics(RemoteUtils.basePrefix(), accessToken, userId, date, type);
        }
    }

    @Override
    public Single<EnStatisticDetail.EnStatisticDetailRes> getStatisticsDetail(String accessToken, String userId, String classId) {
        return remoteService.getStatisticsDetail(RemoteUtils.basePrefix(), accessToken, userId, classId);
    }

    @Override
    public Single<ObjStudyChart> getStudyChart(String accessToken, String userId) {
        return remoteService.getStudyChart(RemoteUtils.basePrefix(), accessToken, userId);
    }

    /**
     * page is boxed, so null is passed through as is.
     */
    @Override
    public Single<ObjListLessonFlashCardRoot> getListLessonFlashCard(String accessToken, Integer page, String courseId) {
        return remoteService.getListLessonFlashCard(RemoteUtils.basePrefix(), accessToken, page, courseId);
    }

    @Override
    public Single<ObjFlashCardDetailRoot> getDetailFlashCard(String accessToken, String userId, String cardId) {
        return remoteService.getDetailFlashCard(RemoteUtils.basePrefix(), accessToken, userId, cardId);
    }

    @Override
    public Single<ObjRemember> rememberPlashCard(String accessToken, String userId, String cardId, String rate) {
        return remoteService.rememberPlashCard(RemoteUtils.basePrefix(), accessToken, userId, cardId, rate);
    }

    /**
     * Arguments are forwarded in the order page, id, type, level. The three ints share a type, so
     * swapping them still compiles but sends different values.
     */
    @Override
    public Single<GameListResponse> getGameList(String accessToken, int page, String id, int type, int level) {
        return remoteService.getListGame(RemoteUtils.basePrefix(), accessToken, page, id, type, level);
    }

    @Override
    public Single<ObjGame> getGameDetails(String accessToken, int gameId, String userId) {
        return remoteService.getGameDetails(RemoteUtils.basePrefix(), accessToken, gameId, userId);
    }

}
