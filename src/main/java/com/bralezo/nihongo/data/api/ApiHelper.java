/*
 * Declares the raw server calls, each returning an RxJava Single (one result or an error), except
 * forgotPassword and the events and notifications group, which return an Observable. Request data
 * goes in either as a model object (login, register, profile update, exam answers, lesson history)
 * or as separate String and int arguments. The position of langCode varies from method to method:
 * it comes second in some, last in others, and in one case in the middle. Because most arguments
 * are Strings, a call with swapped arguments still compiles, so each call site has to follow the
 * exact order declared.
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

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

/**
 * Raw network calls. Every call except loginFb, registerUser, login, forgotPassword and
 * refreshToken takes the access token as its first argument. Most also take langCode. The
 * exceptions are updateProfileInfo, submitExamTest, getResultOfExamTestInput,
 * insertLessonHistory, rememberPlashCard, updateDeviceToken, pushNotifyToTopic and
 * getChatTeachersList.
 */
public interface ApiHelper {
    //region Reg & Auth
    Single<EnLoginRes> loginFb(EnLoginReq loginRequest);

    /**
     * Returns EnRegisterRes rather than EnLoginRes, so a registration response is a separate type
     * from a login response.
     */
    Single<EnRegisterRes> registerUser(EnRegisterReq registerRequest);

    /**
     * Uses the same EnLoginReq and EnLoginRes types as loginFb, so both login routes yield one
     * response shape.
     */
    Single<EnLoginRes> login(EnLoginReq loginRequest);

    /**
     * The language comes second, after the username. Both are Strings, so reversing them still
     * compiles.
     */
    Observable<EnForgotPassRes> forgotPassword(
            String username,
            String language
    );

    /**
     * The refresh token is the only argument. Its result has the same EnLoginRes type as login.
     */
    Single<EnLoginRes> refreshToken(String refreshToken);
    //endregion

    //region Profiles
    Single<EnMyProfileRes> updateProfileInfo(String token, EnUpdateInfoReq enUpdateInfoReq);

    /**
     * Needs langCode as well as the token.
     */
    Single<EnUploadAvatarRes> uploadAvatar(String token, String langCode, MultipartBody.Part file);

    /**
     * Returns the same EnMyProfileRes as updateProfileInfo, so reading and updating the profile
     * share one response type.
     */
    Single<EnMyProfileRes> getProfileInfo(String token, String langCode);
    //endregion

    //region Student Api Dashboard
    Single<EnDashboard.EnDashboardRes> getDashboard(String token, String langCode);

    /**
     * The page values and dates all go through as strings. Their format is whatever the server
     * expects, and nothing in this interface checks it.
     */
    Single<EnStatistic.EnStatisticRes> getStatistics(String token,
                                                     String langCode,
                                                     String pageIndex,
                                                     String pageSize,
                                                     String fromDate,
                                                     String toDate);

    /**
     * The single date is a String whose format this interface does not fix.
     */
    Single<EnStatisticDetail.EnStatisticDetailRes> getStatisticsDetail(String token, String langCode, String date);

    /**
     * Needs no lesson id, unlike getExamTest. Its result is the same EnExamTestRes type.
     */
    Single<EnExamTestRes> getExamTestInput(String token, String langCode);

    /**
     * lessonId is an int here, while the other lesson calls take it as a String.
     */
    Single<EnExamTestRes> getExamTest(String token, int lessonId, String testType, String langCode);

    /**
     * Same signature as getResultOfExamTestInput: the same request object in and EnScoreTestRes
     * out, with no langCode. Only the method chosen picks the endpoint.
     */
    Single<EnScoreTestRes> submitExamTest(String token, EnAnswerExamTestLessionReq enAnswerExamTestLessionReq);

    Single<EnScoreTestRes> getResultOfExamTestInput(String token, EnAnswerExamTestLessionReq enAnswerExamTestLessionReq);

    /**
     * resultTestId sits between the token and langCode, and all three are Strings.
     */
    Single<EnResultsTestDetailRes> getResultTestDetail(String token, String resultTestId, String langCode);
    //endregion

    //region Student Api Lesson
    Single<EnLesson.EnLessonRes> getLessonsList(String token,
                                                int menuId,
                                                String langCode,
                                                String lessonType);

    /**
     * langCode comes before lessonId and both are Strings, so a call such as
     * getLessonDetail(token, lessonId, langCode) compiles but sends the two values in each other's
     * places.
     */
    Single<EnLessonDetail.EnLessonDetailRes> getLessonDetail(String token,
                                                             String langCode,
                                                             String lessonId);

    /**
     * Order is token, langCode, lessonId, ratingValue, all Strings. The rating travels as a
     * String, not a number.
     */
    Single<EnRatingLesson.EnRatingLessonRes> rateLesson(String token,
                                                        String langCode,
                                                        String lessonId,
                                                        String ratingValue);

    /**
     * Takes the start and stop data inside one EnInsertHistoryReq rather than as separate
     * arguments, and carries no langCode.
     */
    Single<EnInsertLessonHistory.EnInsertLessonHistoryRes> insertLessonHistory(String token, EnInsertHistoryReq enInsertHistoryReq);
    //endregion

    Single<EnLessonLearnedRes> getAllLessonLearned(String token, String status, String lessonType, String langCode);

    /**
     * The id is an int and langCode comes last, the reverse of getLessonDetail's order.
     */
    Single<EnStreamingDetailRes> getStreamingDetails(String token, int streamingId, String langCode);

    /**
     * fromDate is a String placed before langCode.
     */
    Single<EnStreamingRes> getAllStreamingSchedule(String token, String fromDate, String langCode);

    /**
     * Same order as rateLesson: token, langCode, lessonId, then the comment text. All four are
     * Strings.
     */
    Single<EnInsertComment.EnInsertCommentRes> insertComment(String token, String langCode, String lessonId, String content);

    /**
     * Returns ObjStudyChart, a type from the object package rather than api.model, as the game and
     * flash-card calls do.
     */
    Single<ObjStudyChart> getStudyChart(String token, String langCode);

    //region Games
    Single<GameListResponse> getGameList(String token,
                                           int menuId,
                                           String langCode,
                                           int page,
                                           int pageSize);

    /**
     * The int gameId sits between the token and langCode.
     */
    Single<ObjGame> getGameDetails(String token, int gameId, String langCode);

    //endregion

    Single<ObjListLessonFlashCardRoot> getListLessonFlashCard(String token, Integer menuId, String langCode);

    /**
     * The flash-card id is a String, unlike the Integer menuId of getListLessonFlashCard.
     */
    Single<ObjFlashCardDetailRoot> getDetailFlashCard(String token, String lessonFlashCardId, String langCode);

    /**
     * The remember value is passed as a String, and no langCode is sent.
     */
    Single<ObjRemember> rememberPlashCard(String token,
                                       String cardId,
                                       String cardDetailId,
                                       String remember);

    /**
     * deviceId and fcmToken are adjacent Strings, so their order must match at each call site.
     */
    Single<UpdateDeviceTokenRes> updateDeviceToken(String token, String deviceId, String fcmToken);

    /**
     * topic comes before message. Both are Strings, and no langCode is sent.
     */
    Single<NotifyMessageRes> pushNotifyToTopic(String token, String topic, String message);

    /**
     * page and pageSize are boxed Integers, so null can be passed. No langCode is sent.
     */
    Single<EnTeacherInfo.ChatGetListRes> getChatTeachersList(String token,
                                                        Integer page,
                                                        Integer pageSize,
                                                        String keyword);

    //region Events & News
    Observable<EnListEventResponse> getListEventNews(String token,
                                                             int page,
                                                             int pageSize,
                                                             String langCode);

    /**
     * The int notificationId comes before langCode.
     */
    Observable<EnBaseResponseModelOfNotificationDetail> getNotificationDetails(String token, int notificationId, String langCode);

    /**
     * Same argument shape as getNotificationDetails: token, int id, langCode.
     */
    Observable<EnEventDetailsRes> getEventNewsDetails(String token, int eventId, String langCode);

    /**
     * fromTime and toTime are Strings with no declared format, followed by langCode. A reversed
     * range still compiles.
     */
    Observable<EnBaseModelOfNotificationRes> getListNotificationInTime(String token,
                                                                     String fromTime,
                                                                     String toTime,
                                                                     String langCode);
    //endregion
}
