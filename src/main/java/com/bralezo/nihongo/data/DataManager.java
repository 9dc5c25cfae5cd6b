/*
 * Declares one access point over two sources: local settings that are read and written directly
 * (language, cached music and profile, tokens, saved login, per-lesson stopped time, flags) and
 * server calls returned as RxJava Single or Observable values. The remote methods line up with
 * ApiHelper's but carry neither an access token nor a language code. Any implementation that
 * forwards to ApiHelper must therefore supply both itself. Several remote methods also differ from
 * their ApiHelper match in name, argument shape or return type, so the two layers cannot be wired
 * together one to one.
 */
package com.bralezo.nihongo.data;

import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnBaseModelOfNotificationRes;
import com.bralezo.nihongo.data.api.model.EnBaseResponseModelOfNotificationDetail;
import com.bralezo.nihongo.data.api.model.EnDashboard;
import com.bralezo.nihongo.data.api.model.EnEventDetailsRes;
import com.bralezo.nihongo.data.api.model.EnExamTestRes;
import com.bralezo.nihongo.data.api.model.EnForgotPassRes;
import com.bralezo.nihongo.data.api.model.EnInsertComment;
import com.bralezo.nihongo.data.api.model.EnInsertLessonHistory;
import com.bralezo.nihongo.data.api.model.EnLesson;
import com.bralezo.nihongo.data.api.model.EnLessonDetail;
import com.bralezo.nihongo.data.api.model.EnLessonLearnedRes;
import com.bralezo.nihongo.data.api.model.EnListEventResponse;
import com.bralezo.nihongo.data.api.model.EnLoginReq;
import com.bralezo.nihongo.data.api.model.EnLoginRes;
import com.bralezo.nihongo.data.api.model.EnMusics;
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
import com.bralezo.nihongo.data.api.model.GameListPaging;
import com.bralezo.nihongo.data.api.model.NotifyMessageRes;
import com.bralezo.nihongo.data.api.model.UpdateDeviceTokenRes;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.object.ObjMenuData;
import com.bralezo.nihongo.object.ObjMyProfile;
import com.bralezo.nihongo.object.ObjectToken;
import com.bralezo.nihongo.object.flsahcard.detail.ObjFlashCardDetailRoot;
import com.bralezo.nihongo.object.flsahcard.detail.ObjRemember;
import com.bralezo.nihongo.object.flsahcard.list.ObjListLessonFlashCardRoot;
import com.bralezo.nihongo.object.game.ObjGame;
import com.bralezo.nihongo.object.studychart.ObjStudyChart;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

public interface DataManager {
    //region shared prefs
    /* System */
    void saveAppLanguage(String language);

    /**
     * Read side of saveAppLanguage. ApiHelper's langCode arguments are plain Strings as well, but
     * this interface does not say that the two are the same value.
     */
    String getAppLanguage();

    void saveMusic(EnMusics enMusics);

    /**
     * Read side of saveMusic. The method names differ but both use the same EnMusics type.
     */
    EnMusics getCacheEnMusics();

    /* Token */
    void saveUserToken(ModelTokenData data);

    /**
     * Returns ObjectToken, a different type from the ModelTokenData that saveUserToken takes, so
     * what is read back is not declared as the object that was saved.
     */
    ObjectToken getUserToken();

    /**
     * Declared apart from clearAllUserData, so callers choose which of the two resets to use.
     */
    void clearUserToken();

    /**
     * String pair with getPreviousAccountLogin.
     */
    void setPreviousAccountLogin(String value);

    String getPreviousAccountLogin();

    /**
     * Read-only here: no setter for the account type appears in this interface.
     */
    String getAccountType();

    /* Profiles */
    void saveCacheProfile(ObjMyProfile profile);

    ObjMyProfile getCacheProfile();

    void clearAllUserData();

    /**
     * Boolean pair with getCompletedProfileState.
     */
    void saveCompletedProfileState(boolean isCompleted);

    boolean getCompletedProfileState();

    void saveMenuData(ObjMenuData data);

    ObjMenuData getMenuData();

    void saveLoginUsername(String username);

    String getLoginUsername();

    void saveLoginPassword(String password);

    String getLoginPassword();

    void saveNumUnreadNotify(int numUnreadNotify);

    /**
     * Pairs with isPlayingGame, which takes a boolean argument in addition to reading the flag.
     */
    void setIsPlayingGame(boolean isPlaying);

    boolean isPlayingGame(boolean defaultValue);

    /**
     * Shares lessonId as the key with getLatestStoppedTime, so reading with the same id string
     * reaches the same stored int. Nothing here fixes the unit of time.
     */
    void saveLessonStoppedTime(String lessonId, int time);

    int getLatestStoppedTime(String lessionId);

    //endregion
    //region Reg & Auth
    public Single<EnLoginRes> loginFb(EnLoginReq loginRequest);

    /**
     * Returns EnRegisterRes, not the EnLoginRes that login, loginFb and refreshToken return, so
     * registration results are handled on a separate path.
     */
    public Single<EnRegisterRes> registerUser(EnRegisterReq registerRequest);

    public Single<EnLoginRes> login(EnLoginReq loginRequest);

    /**
     * Unlike the other auth calls this returns an Observable, and it takes one argument where
     * ApiHelper.forgotPassword takes a username and a language.
     */
    public Observable<EnForgotPassRes> forgotPassword(String emailForgot);

    /**
     * Returns the same EnLoginRes type as login, so a refreshed session can be handled like a
     * fresh login.
     */
    public Single<EnLoginRes> refreshToken(String refreshToken);

    //endregion
    //region Profiles
    public Single<EnMyProfileRes> updateAccountInfo(EnUpdateInfoReq enUpdateInfoReq);

    /**
     * ApiHelper's upload also needs a language value, which the caller does not pass here.
     */
    public Single<EnUploadAvatarRes> uploadAvatar(MultipartBody.Part file);

    /**
     * Counterpart of ApiHelper.getProfileInfo under a different name. Like updateAccountInfo, it
     * returns EnMyProfileRes.
     */
    public Single<EnMyProfileRes> getMyProfile();

    //endregion
    //region Dashboard

    Single<EnDashboard.EnDashboardRes> getDashboard();

    /**
     * Keeps the argument order of ApiHelper.getStatistics minus its token and langCode. All four
     * values are Strings, so a swapped pair still compiles.
     */
    Single<EnStatistic.EnStatisticRes> getStatistics(String pageIndex, String pageSize, String fromDate, String toDate);

    Single<EnStatisticDetail.EnStatisticDetailRes> getStatisticsDetail(String date);

    /**
     * Named getExamInputTest here but getExamTestInput in ApiHelper. It takes no lesson id, unlike
     * getExamTest.
     */
    Single<EnExamTestRes> getExamInputTest();

    Single<EnExamTestRes> getExamTest(int lessonId, String testType);

    /**
     * Same request and result types as submitExamTest. Only the method chosen tells the two apart.
     */
    Single<EnScoreTestRes> getResultOfExamTestInput(EnAnswerExamTestLessionReq enAnswerExamTestLessionReq);

    Single<EnResultsTestDetailRes> getResultTestDetail(String id);

    Single<EnScoreTestRes> submitExamTest(EnAnswerExamTestLessionReq enAnswerExamTestLessionReq);

    //endregion
    //region Game

    Single<GameListPaging> getGameList(int menuId, int page, int pageSize);

    Single<ObjGame> getGameDetails(int gameId);

    //endregion
    Single<EnLesson.EnLessonRes> getLessonsList(int menuId, String lessonType);

    Single<EnLessonDetail.EnLessonDetailRes> getLessonDetail(String lessonId);

    Single<EnRatingLesson.EnRatingLessonRes> rateLesson(String lessonId, String ratingValue);

    /**
     * Takes lessonId and the start and stop times as separate Strings, while
     * ApiHelper.insertLessonHistory takes one EnInsertHistoryReq. The values have to be packed
     * into that request before the call.
     */
    Single<EnInsertLessonHistory.EnInsertLessonHistoryRes> insertLessonHistory(String lessonId, String timeStart, String timeStop);

    Single<EnLessonLearnedRes> getAllLessonLearned(String status, String lessonType);

    /**
     * Plural name here, getStreamingDetails in ApiHelper. Both take an int id.
     */
    Single<EnStreamingDetailRes> getAllStreamingDetails(int streamingId);

    Single<EnStreamingRes> getAllStreamingSchedule(String fromDate);

    Single<EnInsertComment.EnInsertCommentRes> insertComment(String lessonId, String comment);

    Single<ObjStudyChart> getStudyChart();

    /**
     * Takes no arguments, while ApiHelper.updateDeviceToken needs a token, a device id and an FCM
     * token.
     */
    Single<UpdateDeviceTokenRes> updateDeviceToken();

    Single<NotifyMessageRes> pushNotifyToTopic(String topic, String message);

    /**
     * The menu id is a boxed Integer, so null can be passed, unlike the int menuId of getGameList
     * and getLessonsList.
     */
    Single<ObjListLessonFlashCardRoot> getListLessonFlashCard(Integer menuId);

    Single<ObjFlashCardDetailRoot> getDetailFlashCard(String lessonFlashCardId);

    Single<ObjRemember> rememberPlashCard(String cardId, String cardDetailId, String remember);

    /**
     * Page index and size are boxed Integers, so null is accepted here.
     */
    Single<EnTeacherInfo.ChatGetListRes> getChatTeachersList(Integer pageIndex, Integer pageSize, String keyword);

    //region Events
    Observable<EnListEventResponse> getListEvents(int pageIndex, int pageSize);

    /**
     * Unlike most remote calls, this and the other event and notification calls return an
     * Observable rather than a Single. The names differ from ApiHelper's getNotificationDetails
     * and getEventNewsDetails.
     */
    Observable<EnBaseResponseModelOfNotificationDetail> getNotificationDetail(int notifyId);

    Observable<EnEventDetailsRes> getEventDetails(int eventId);

    /**
     * The time range goes through as two Strings, and nothing here sets their format.
     */
    Observable<EnBaseModelOfNotificationRes> getListNotificationInTime(String fromTime, String toTime);
    //endregion
}
