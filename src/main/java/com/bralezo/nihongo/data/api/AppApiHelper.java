/*
 * Adapts the app's ApiHelper interface onto a RemoteService proxy that Retrofit builds once, in
 * the constructor, from the injected Retrofit instance. Each method calls one RemoteService
 * method, passing the result of RemoteUtils.basePrefix() first and then its own arguments in the
 * order it received them. getStatistics alone chooses between two RemoteService overloads and may
 * leave arguments out. The RxJava 2 Single or Observable that comes back is returned as is, so
 * threading, error handling and subscription are left to the caller. The instance holds no state
 * beyond the Retrofit reference and the service built from it.
 */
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

public class AppApiHelper implements ApiHelper {
    /**
     * Read only by createService; no API method touches it after construction.
     */
    private Retrofit mRetrofit;
    /**
     * Assigned once during construction, and every API method below calls through it, so it must
     * be set before any of them runs.
     */
    private RemoteService remoteService;

    @Inject
    AppApiHelper(Retrofit retrofit) {
        mRetrofit = retrofit;
        // Must follow the assignment above: createService reads mRetrofit, and calling it first
        // would dereference null.
        createService();
    }

    private void createService() {
        // Retrofit.create returns a dynamic proxy implementing RemoteService, whose method calls
        // are turned into HTTP requests from that interface's annotations; it is built once here
        // and reused for every call.
        remoteService = mRetrofit.create(RemoteService.class);
    }

    @Override
    public Single<EnRegisterRes> registerUser(EnRegisterReq reqModel) {
        // RemoteUtils.basePrefix() is called anew for each request rather than stored, so a change
        // in what it returns applies to the next call; the same holds for every method below. This
        // method delegates to RemoteService.registerAccount.
        return remoteService.registerAccount(RemoteUtils.basePrefix(), reqModel);
    }

    @Override
    public Single<EnLoginRes> login(EnLoginReq reqModel) {
        return remoteService.login(RemoteUtils.basePrefix(), reqModel);
    }

    @Override
    public Single<EnLoginRes> refreshToken(String refreshToken) {
        // The refresh token goes out as a bare String, and the result has the same EnLoginRes type
        // that login returns.
        return remoteService.refreshToken(RemoteUtils.basePrefix(), refreshToken);
    }

    @Override
    public Single<EnLoginRes> loginFb(EnLoginReq reqModel) {
        // Reuses the EnLoginReq and EnLoginRes types from login but calls the separate loginFb
        // service method.
        return remoteService.loginFb(RemoteUtils.basePrefix(), reqModel);
    }

    @Override
    public Single<UpdateDeviceTokenRes> updateDeviceToken(String accessToken, String deviceId, String deviceToken) {
        // accessToken, deviceId and deviceToken are all Strings, so the compiler cannot catch a
        // swap, and callers must keep this order.
        return remoteService.updateDeviceToken(RemoteUtils.basePrefix(), accessToken, deviceId, deviceToken);
    }

    @Override
    public Observable<EnForgotPassRes> forgotPassword(String email, String language) {
        // Returns an Observable rather than a Single, as do the event, event-detail and
        // notification methods below, so callers that combine results must handle both types.
        return remoteService.forgotPassword(RemoteUtils.basePrefix(), email, language);
    }

    @Override
    public Single<EnMyProfileRes> getProfileInfo(String accessToken, String language) {
        return remoteService.getProfile(RemoteUtils.basePrefix(), accessToken, language);
    }

    @Override
    public Single<EnMyProfileRes> updateProfileInfo(String accessToken, EnUpdateInfoReq params) {
        return remoteService.updateInfo(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnUploadAvatarRes> uploadAvatar(String accessToken, String language, MultipartBody.Part body) {
        // The multipart part is forwarded untouched, so its form name and media type must be set
        // by the caller.
        return remoteService.uploadAvatar(RemoteUtils.basePrefix(), accessToken, language, body);
    }

    @Override
    public Single<EnDashboard.EnDashboardRes> getDashboard(String accessToken, String language) {
        return remoteService.getDashboard(RemoteUtils.basePrefix(), accessToken, language);
    }

    @Override
    public Single<EnExamTestRes> getExamTestInput(String accessToken, String language) {
        return remoteService.getExamTestInput(RemoteUtils.basePrefix(), accessToken, language);
    }

    @Override
    public Single<EnScoreTestRes> getResultOfExamTestInput(String accessToken, EnAnswerExamTestLessionReq params) {
        // Takes the same EnAnswerExamTestLessionReq and returns the same EnScoreTestRes as
        // submitExamTest, but reaches a different RemoteService method, so the two are not
        // interchangeable.
        return remoteService.getResultOfExamTestInput(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnExamTestRes> getExamTest(String accessToken, int lessonId, String testType, String language) {
        // lessonId is a primitive int here, so it can never be null on the way out.
        return remoteService.getExamTest(RemoteUtils.basePrefix(), accessToken, lessonId, testType, language);
    }

    @Override
    public Single<EnScoreTestRes> submitExamTest(String accessToken, EnAnswerExamTestLessionReq params) {
        return remoteService.submitExamTest(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnTeacherInfo.ChatGetListRes> getChatTeachersList(String accessToken, Integer page, Integer recordsPerPage, String keywords) {
        // page and recordsPerPage are boxed, so null values are forwarded as they are.
        return remoteService.getChatTeachersList(RemoteUtils.basePrefix(), accessToken, page, recordsPerPage, keywords);
    }

    @Override
    public Single<NotifyMessageRes> pushNotifyToTopic(String apiToken, String topic, String message) {
        // Takes apiToken instead of accessToken, in the same position right after the prefix.
        return remoteService.pushNotifyToTopic(RemoteUtils.basePrefix(), apiToken, topic, message);
    }

    @Override
    public Single<EnLessonLearnedRes> getAllLessonLearned(String accessToken, String status, String lessonType, String language) {
        // status, lessonType and language are all Strings, so their order is not checked by the
        // compiler.
        return remoteService.getAllLessonLearned(RemoteUtils.basePrefix(), accessToken, status, lessonType, language);
    }

    @Override
    public Single<EnResultsTestDetailRes> getResultTestDetail(String accessToken, String resultTestId, String language) {
        return remoteService.getResultTestDetail(RemoteUtils.basePrefix(), accessToken, resultTestId, language);
    }

    @Override
    public Single<EnStreamingRes> getAllStreamingSchedule(String accessToken, String date, String language) {
        // Delegates to RemoteService.getAllStreaming; date is passed as a String with no
        // formatting or parsing here.
        return remoteService.getAllStreaming(RemoteUtils.basePrefix(), accessToken, date, language);
    }

    @Override
    public Single<EnStreamingDetailRes> getStreamingDetails(String accessToken, int streamingId, String language) {
        return remoteService.getStreamingDetails(RemoteUtils.basePrefix(), accessToken, streamingId, language);
    }

    @Override
    public Observable<EnListEventResponse> getListEventNews(String apiToken, int pageIndex, int perPage, String language) {
        // Delegates to RemoteService.getListEvents; pageIndex and perPage are primitive ints, so
        // no null paging values can be sent.
        return remoteService.getListEvents(RemoteUtils.basePrefix(), apiToken, pageIndex, perPage, language);
    }

    @Override
    public Observable<EnEventDetailsRes> getEventNewsDetails(String apiKey, int eventId, String language) {
        // apiKey takes the place that accessToken holds in the other methods.
        return remoteService.getEventsDetails(RemoteUtils.basePrefix(), apiKey, eventId, language);
    }

    @Override
    public Observable<EnBaseModelOfNotificationRes> getListNotificationInTime(String apiKey, String fromTime,
                                                                              String toTime, String language) {
        // fromTime and toTime are forwarded as Strings, with no parsing and no check that fromTime
        // comes before toTime.
        return remoteService.getListNotificationInTime(RemoteUtils.basePrefix(), apiKey, fromTime, toTime, language);
    }

    @Override
    public Observable<EnBaseResponseModelOfNotificationDetail> getNotificationDetails(String accessToken, int notifyId, String language) {
        return remoteService.getNotificationDetails(RemoteUtils.basePrefix(), accessToken, notifyId, language);
    }

    /**
     * menuId is an int here, while getLessonDetail, rateLesson and insertComment take a lesson id
     * as a String.
     */
    @Override
    public Single<EnLesson.EnLessonRes> getLessonsList(String accessToken, int menuId, String language, String lessonType) {
        return remoteService.getLessonsList(RemoteUtils.basePrefix(), accessToken, menuId, language, lessonType);
    }

    @Override
    public Single<EnLessonDetail.EnLessonDetailRes> getLessonDetail(String accessToken, String language, String lessonId) {
        // Takes language before lessonId, the reverse of getDetailFlashCard's cardId before
        // language; both are Strings, so a swapped call still compiles.
        return remoteService.getLessonDetail(RemoteUtils.basePrefix(), accessToken, language, lessonId);
    }

    @Override
    public Single<EnInsertLessonHistory.EnInsertLessonHistoryRes> insertLessonHistory(String accessToken, EnInsertHistoryReq params) {
        return remoteService.insertLessonHistory(RemoteUtils.basePrefix(), accessToken, params);
    }

    @Override
    public Single<EnRatingLesson.EnRatingLessonRes> rateLesson(String accessToken, String language, String lessonId, String rate) {
        // rate is sent as a String; no conversion or range check is done here.
        return remoteService.rateLesson(RemoteUtils.basePrefix(), accessToken, language, lessonId, rate);
    }

    @Override
    public Single<EnInsertComment.EnInsertCommentRes> insertComment(String accessToken, String language, String lessonId, String comment) {
        // lessonId and comment follow language in that order, all as Strings.
        return remoteService.insertComment(RemoteUtils.basePrefix(), accessToken, language, lessonId, comment);
    }

    @Override
    public Single<EnStatistic.EnStatisticRes> getStatistics(String accessToken, String language, String pageIndex, String pageSize, String fromDate, String toDate) {
        // The longer overload is used only when both pageSize and pageIndex are non-null. If either
        // is null, both are left out, so a lone pageIndex or pageSize is dropped and statistics are
        // fetched by language, fromDate and toDate alone. For example, pageIndex "5" with a null
        // pageSize goes to the shorter overload, and "5" is never sent.
        if (pageSize != null && pageIndex != null) {
            return remoteService.getStatistics(RemoteUtils.basePrefix(), accessToken, language, pageIndex, pageSize, fromDate, toDate);
        } else {
            return remoteService.getStatistics(RemoteUtils.basePrefix(), accessToken, language, fromDate, toDate);
        }
    }

    @Override
    public Single<EnStatisticDetail.EnStatisticDetailRes> getStatisticsDetail(String accessToken, String language, String date) {
        // date is forwarded as a String, with no parsing or check on its format.
        return remoteService.getStatisticsDetail(RemoteUtils.basePrefix(), accessToken, language, date);
    }

    @Override
    public Single<ObjStudyChart> getStudyChart(String accessToken, String language) {
        return remoteService.getStudyChart(RemoteUtils.basePrefix(), accessToken, language);
    }

    /**
     * menuId is boxed, so null is passed through as is.
     */
    @Override
    public Single<ObjListLessonFlashCardRoot> getListLessonFlashCard(String accessToken, Integer menuId, String language) {
        return remoteService.getListLessonFlashCard(RemoteUtils.basePrefix(), accessToken, menuId, language);
    }

    @Override
    public Single<ObjFlashCardDetailRoot> getDetailFlashCard(String accessToken, String cardId, String language) {
        // cardId comes before language here, unlike getLessonDetail.
        return remoteService.getDetailFlashCard(RemoteUtils.basePrefix(), accessToken, cardId, language);
    }

    @Override
    public Single<ObjRemember> rememberPlashCard(String accessToken, String cardId, String cardDetailId, String remember) {
        // remember is a String, not a boolean, and goes out exactly as given, after cardId and
        // cardDetailId.
        return remoteService.rememberPlashCard(RemoteUtils.basePrefix(), accessToken, cardId, cardDetailId, remember);
    }

    /**
     * Arguments are forwarded in the order menuId, language, pageIndex, pageSize. The three ints
     * share a type, so swapping them still compiles but sends different values.
     */
    @Override
    public Single<GameListResponse> getGameList(String accessToken, int menuId, String language, int pageIndex, int pageSize) {
        return remoteService.getListGame(RemoteUtils.basePrefix(), accessToken, menuId, language, pageIndex, pageSize);
    }

    @Override
    public Single<ObjGame> getGameDetails(String accessToken, int gameId, String language) {
        // gameId is a primitive int, so it can never be null.
        return remoteService.getGameDetails(RemoteUtils.basePrefix(), accessToken, gameId, language);
    }

}
