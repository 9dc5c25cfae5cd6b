/*
 * Acts as the one data entry point for the app, sending remote requests to ApiHelper and reading
 * or writing local state through PreferencesHelper. Most remote calls first read the saved user
 * token, prefix its access token with "Bearer " to form the authorization header, and add the app
 * language. That language comes either from PreferencesHelper.getAppLanguage or from the
 * AppPreferences singleton, depending on the method. So a token has to be stored with
 * saveUserToken before those calls are made. Login calls instead stamp the request with the stored
 * FCM token and a fixed device type. Results are RxJava Single or Observable streams, and only
 * getGameList reshapes its response.
 */
package com.bralezo.nihongo.data;

import android.content.Context;
import android.text.TextUtils;

import com.bralezo.nihongo.data.api.ApiHelper;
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
import com.bralezo.nihongo.data.local.DbHelper;
import com.bralezo.nihongo.data.mapper.TokenDataMapper;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.data.pref.PreferencesHelper;
import com.bralezo.nihongo.data.pref.mapper.PrefTokenMapper;
import com.bralezo.nihongo.data.pref.model.EnPrefToken;
import com.bralezo.nihongo.di.ApplicationContext;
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

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class AppDataManager implements DataManager {

    private static final String TAG = "AppDataManager";

    private final Context mContext;
    private final DbHelper mDbHelper;
    /**
     * Holds the FCM token, the user token, the app language, the cached menu, profile and music,
     * the lesson stop times and the saved login fields that this class reads and writes.
     */
    private final PreferencesHelper mPreferencesHelper;
    /**
     * Every remote call in this class goes through this helper; the methods here only build
     * headers and fill request fields before they delegate.
     */
    private final ApiHelper mApiHelper;

    @Inject
    public AppDataManager(@ApplicationContext Context context,
                          DbHelper dbHelper,
                          PreferencesHelper preferencesHelper,
                          ApiHelper apiHelper) {
        mContext = context;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    @Override
    public Single<EnRegisterRes> registerUser(EnRegisterReq req) {
        return mApiHelper.registerUser(req);
    }

    @Override
    public Single<EnLoginRes> login(EnLoginReq req) {
        // Login changes the caller's request object: the stored FCM token and the device type
        // "ANDROID" replace any values the caller set, so each login request carries this device's
        // push token.
        req.setDeviceToken(mPreferencesHelper.getFcmToken());
        req.setDeviceType("ANDROID");
        return mApiHelper.login(req);
    }

    @Override
    public Single<EnLoginRes> refreshToken(String refreshToken) {
        return mApiHelper.refreshToken(refreshToken);
    }

    @Override
    public Single<EnLoginRes> loginFb(EnLoginReq req) {
        req.setDeviceToken(mPreferencesHelper.getFcmToken());
        req.setDeviceType("ANDROID");
        // Unlike login, loginFb also sends a language, which it reads from the AppPreferences
        // singleton and not from PreferencesHelper.
        req.setLanguage(AppPreferences.getInstance().getLanguageApp());
        return mApiHelper.loginFb(req);
    }

    @Override
    public Single<UpdateDeviceTokenRes> updateDeviceToken() {
        String token = mPreferencesHelper.getFcmToken();
        // The same stored token fills both the second and the third argument of
        // ApiHelper.updateDeviceToken; the meaning of each is defined by that method.
        return mApiHelper.updateDeviceToken(getAuthorizationBearer(), token, token);
    }

    @Override
    public Observable<EnForgotPassRes> forgotPassword(String email) {
        String languageApp = AppPreferences.getInstance().getLanguageApp();

        // TextUtils.isEmpty covers both null and "", so with no saved language the request is
        // still sent with "en".
        if (TextUtils.isEmpty(languageApp)) {
            languageApp = "en";
        }

        return mApiHelper.forgotPassword(email, languageApp);
    }

    @Override
    public Single<EnMyProfileRes> getMyProfile() {
        // Builds the same header string that getAuthorizationBearer returns, then pairs it with
        // the language from AppPreferences.
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = AppPreferences.getInstance().getLanguageApp();
        return mApiHelper.getProfileInfo(token, language);
    }

    @Override
    public Single<EnMyProfileRes> updateAccountInfo(EnUpdateInfoReq req) {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = AppPreferences.getInstance().getLanguageApp();

        // A null request is still forwarded, just without a language set on it.
        if (req != null) {
            req.setLanguage(language);
        }

        return mApiHelper.updateProfileInfo(token, req);
    }

    @Override
    public Single<EnUploadAvatarRes> uploadAvatar(MultipartBody.Part image) {
        String accessToken = "Bearer " + getUserToken().getAccessToken();
        String language = AppPreferences.getInstance().getLanguageApp();
        return mApiHelper.uploadAvatar(accessToken, language, image);
    }

    @Override
    public Single<EnDashboard.EnDashboardRes> getDashboard() {
        getUserToken();
        return mApiHelper.getDashboard(getAuthorizationBearer(), getAppLanguage());
    }

    @Override
    public Single<EnExamTestRes> getExamInputTest() {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = AppPreferences.getInstance().getLanguageApp();
        return mApiHelper.getExamTestInput(token, language);
    }

    /**
     * This call sends no language, unlike getExamInputTest; it sends only the header and the
     * caller's answer request.
     */
    @Override
    public Single<EnScoreTestRes> getResultOfExamTestInput(EnAnswerExamTestLessionReq req) {
        String token = "Bearer " + getUserToken().getAccessToken();
        return mApiHelper.getResultOfExamTestInput(token, req);
    }

    @Override
    public Single<EnExamTestRes> getExamTest(int lessonId, String examKind) {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = AppPreferences.getInstance().getLanguageApp();

        return mApiHelper.getExamTest(token, lessonId, examKind, language);
    }

    @Override
    public Single<EnScoreTestRes> submitExamTest(EnAnswerExamTestLessionReq req) {
        String token = "Bearer " + getUserToken().getAccessToken();
        return mApiHelper.submitExamTest(token, req);
    }

    @Override
    public Single<EnLessonLearnedRes> getAllLessonLearned(String status, String lessonType) {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = getAppLanguage();
        return mApiHelper.getAllLessonLearned(token, status, lessonType, language);
    }

    @Override
    public Single<EnResultsTestDetailRes> getResultTestDetail(String resultTestId) {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = getAppLanguage();
        return mApiHelper.getResultTestDetail(token, resultTestId, language);
    }

    @Override
    public Observable<EnBaseModelOfNotificationRes> getListNotificationInTime(String timeStart, String timeEnd) {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = getAppLanguage();
        return mApiHelper.getListNotificationInTime(token, timeStart, timeEnd, language);
    }

    @Override
    public Observable<EnBaseResponseModelOfNotificationDetail> getNotificationDetail(int notificationId) {
        String token = "Bearer " + getUserToken().getAccessToken();
        String language = getAppLanguage();
        return mApiHelper.getNotificationDetails(token, notificationId, language);
    }

    @Override
    public String getAccountType() {
        // Returns an empty string when no token has been saved, so callers can tell that case
        // apart without checking for null.
        ObjectToken tokenData = getUserToken();
        if (tokenData != null) {
            return tokenData.getAccountType();
        }
        return "";
    }

    @Override
    public Single<EnTeacherInfo.ChatGetListRes> getChatTeachersList(Integer pageIndex, Integer pageSize, String keyword) {
        return mApiHelper.getChatTeachersList(getAuthorizationBearer(), pageIndex, pageSize, keyword);
    }

    @Override
    public Single<NotifyMessageRes> pushNotifyToTopic(String topic, String message) {
        return mApiHelper.pushNotifyToTopic(getAuthorizationBearer(), topic, message);
    }

    @Override
    public Single<EnLesson.EnLessonRes> getLessonsList(int menuId, String lessonType) {
        return mApiHelper.getLessonsList(getAuthorizationBearer(), menuId, getAppLanguage(), lessonType);
    }

    @Override
    public Single<EnLessonDetail.EnLessonDetailRes> getLessonDetail(String lessonId) {
        return mApiHelper.getLessonDetail(getAuthorizationBearer(), getAppLanguage(), lessonId);
    }

    @Override
    public Single<EnStreamingRes> getAllStreamingSchedule(String date) {
        return mApiHelper.getAllStreamingSchedule(getAuthorizationBearer(), date, getAppLanguage());
    }

    @Override
    public Single<EnStreamingDetailRes> getAllStreamingDetails(int streamingId) {
        return mApiHelper.getStreamingDetails(getAuthorizationBearer(), streamingId, getAppLanguage());
    }

    @Override
    public Observable<EnListEventResponse> getListEvents(int pageIndex, int pageSize) {
        return mApiHelper.getListEventNews(getAuthorizationBearer(), pageIndex, pageSize, getAppLanguage());
    }

    @Override
    public Observable<EnEventDetailsRes> getEventDetails(int eventId) {
        return mApiHelper.getEventNewsDetails(getAuthorizationBearer(), eventId, getAppLanguage());
    }

    @Override
    public Single<EnInsertLessonHistory.EnInsertLessonHistoryRes> insertLessonHistory(String lessonId, String startTime, String endTime) {
        // The request body is built here from the arguments, and the language comes from
        // PreferencesHelper, not from AppPreferences.
        EnInsertHistoryReq req = new EnInsertHistoryReq();
        req.setLanguage(getAppLanguage());
        req.setLessonId(lessonId);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        return mApiHelper.insertLessonHistory(getAuthorizationBearer(), req);
    }

    @Override
    public void saveLessonStoppedTime(String lessonId, int stoppedTime) {
        // Stop times stay on the device and are never sent to the server; the same lessonId must
        // be passed to getLatestStoppedTime to read the value back.
        mPreferencesHelper.saveStoppedTime(lessonId, stoppedTime);
    }

    @Override
    public int getLatestStoppedTime(String lessonId) {
        return mPreferencesHelper.getStoppedTime(lessonId);
    }

    @Override
    public Single<EnRatingLesson.EnRatingLessonRes> rateLesson(String lessonId, String rating) {
        return mApiHelper.rateLesson(getAuthorizationBearer(), getAppLanguage(), lessonId, rating);
    }

    @Override
    public Single<EnInsertComment.EnInsertCommentRes> insertComment(String lId, String content) {
        return mApiHelper.insertComment(getAuthorizationBearer(), getAppLanguage(), lId, content);
    }

    @Override
    public Single<EnStatistic.EnStatisticRes> getStatistics(String pageIndex, String pageSize, String fromDate, String toDate) {
        return mApiHelper.getStatistics(getAuthorizationBearer(), getAppLanguage(), pageIndex, pageSize, fromDate, toDate);
    }

    @Override
    public Single<EnStatisticDetail.EnStatisticDetailRes> getStatisticsDetail(String date) {
        return mApiHelper.getStatisticsDetail(getAuthorizationBearer(), getAppLanguage(), date);
    }

    @Override
    public Single<ObjStudyChart> getStudyChart() {
        return mApiHelper.getStudyChart(getAuthorizationBearer(), getAppLanguage());
    }

    @Override
    public Single<ObjListLessonFlashCardRoot> getListLessonFlashCard(Integer menuId) {
        return mApiHelper.getListLessonFlashCard(getAuthorizationBearer(), menuId, getAppLanguage());
    }

    @Override
    public Single<ObjFlashCardDetailRoot> getDetailFlashCard(String lessonId) {
        return mApiHelper.getDetailFlashCard(getAuthorizationBearer(), lessonId, getAppLanguage());
    }

    @Override
    public Single<ObjRemember> rememberPlashCard(String cardId, String cardDetailId, String remember) {
        // Unlike most calls here, this one sends no language parameter.
        return mApiHelper.rememberPlashCard(getAuthorizationBearer(), cardId, cardDetailId, remember);
    }

    @Override
    public Single<GameListPaging> getGameList(int menuId, int pageIndex, int pageSize) {
        return mApiHelper.getGameList(getAuthorizationBearer(), menuId, getAppLanguage(), pageIndex, pageSize)
                .map(response -> {
                    if (response.getStatus() == 1) {
                        return response.getData();
                    } else if (response.getStatus() == 2) {
                        // The fixed message "INVALID_TOKEN" lets subscribers match this case by
                        // its text, apart from errors that carry a message from the server.
                        throw new Exception("INVALID_TOKEN");
                    } else {
                        throw new Exception(response.getMessage());
                    }
                });
    }

    @Override
    public Single<ObjGame> getGameDetails(int gameId) {
        return mApiHelper.getGameDetails(getAuthorizationBearer(), gameId, getAppLanguage());
    }

    /**
     * Reads the token from preferences again on every call. For example, access token "abc" gives
     * "Bearer abc". Callers compute the header when they build the Single, not when it is
     * subscribed, so a token saved between those two moments is not used.
     */
    private String getAuthorizationBearer() {
        return "Bearer " + getUserToken().getAccessToken();
    }

    @Override
    public void saveUserToken(ModelTokenData modelTokenData) {
        // Turns the app-level token model into the preference entity before it is stored;
        // getUserToken later reads a ModelTokenData back and maps it to an ObjectToken.
        EnPrefToken enPrefToken = (new PrefTokenMapper()).mapFromEntity(modelTokenData);
        mPreferencesHelper.saveUserToken(enPrefToken);
    }

    @Override
    public void saveMenuData(ObjMenuData objMenuData) {
        mPreferencesHelper.saveMenuData(objMenuData);
    }

    @Override
    public ObjMenuData getMenuData() {
        return mPreferencesHelper.getMenuData();
    }

    @Override
    public ObjectToken getUserToken() {
        // A new mapper is made on each call, and null is returned when preferences hold no token
        // instead of passing null to the mapper.
        TokenDataMapper tokenDataMapper = new TokenDataMapper();
        ModelTokenData modelTokenData = mPreferencesHelper.getUserToken();
        return modelTokenData == null ? null : tokenDataMapper.mapToEntity(modelTokenData);
    }

    @Override
    public void saveCacheProfile(ObjMyProfile profile) {
        mPreferencesHelper.saveCacheProfile(profile);
    }

    @Override
    public ObjMyProfile getCacheProfile() {
        return mPreferencesHelper.getCacheProfile();
    }

    @Override
    public void saveMusic(EnMusics musics) {
        mPreferencesHelper.saveCacheMusic(musics);
    }

    @Override
    public EnMusics getCacheEnMusics() {
        return mPreferencesHelper.getCacheEnMusic();
    }

    @Override
    public String getAppLanguage() {
        return mPreferencesHelper.getAppLanguage();
    }

    @Override
    public void saveAppLanguage(String lang) {
        mPreferencesHelper.saveAppLanguage(lang);
    }

    @Override
    public void saveNumUnreadNotify(int n) {
        mPreferencesHelper.saveNumUnreadNotify(n);
    }

    @Override
    public boolean isPlayingGame(boolean defaultValue) {
        // defaultValue is passed straight to the preference read.
        return mPreferencesHelper.isPlayingGame(defaultValue);
    }

    @Override
    public void saveCompletedProfileState(boolean completedProfileState) {
        mPreferencesHelper.saveCompletedProfileState(completedProfileState);
    }

    @Override
    public boolean getCompletedProfileState() {
        return mPreferencesHelper.getCompletedProfileState();
    }

    @Override
    public void setIsPlayingGame(boolean isPlaying) {
        mPreferencesHelper.setPlayingGame(isPlaying);
    }

    @Override
    public void clearAllUserData() {
        // Only the preferences helper is called here; no database call is made.
        mPreferencesHelper.clearAllUserPrefData();
    }

    @Override
    public void saveLoginUsername(String usernameLogin) {
        mPreferencesHelper.saveLoginUsername(usernameLogin);
    }

    @Override
    public String getLoginUsername() {
        return mPreferencesHelper.getLoginUsername();
    }

    @Override
    public void saveLoginPassword(String passwordLogin) {
        mPreferencesHelper.saveLoginPassword(passwordLogin);
    }

    @Override
    public String getLoginPassword() {
        return mPreferencesHelper.getLoginPassword();
    }

    @Override
    public String getPreviousAccountLogin() {
        return mPreferencesHelper.getPreviousAccountLogin();
    }

    @Override
    public void setPreviousAccountLogin(String prevAccountLogin) {
        mPreferencesHelper.setPreviousAccountLogin(prevAccountLogin);
    }

    @Override
    public void clearUserToken() {
        mPreferencesHelper.clearUserToken();
    }
}
