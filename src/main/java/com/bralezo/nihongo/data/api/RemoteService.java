/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so a Retrofit instance turns each
 * method into a request whose reactive result emits the parsed response. Every method takes the
 * {prefix} path segment first, and most also take a caller-supplied Authorization header value and
 * a language parameter. login, loginFb, registerAccount, forgotPassword and refreshToken carry no
 * Authorization header. Requests are cold: nothing is sent until the returned Single or Observable
 * is subscribed, and the response types must be decodable by the converter the Retrofit instance
 * is built with.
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RemoteService {
    String USER_AGENT_HEARDER = "User-Agent: Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36";

    /**
     * A null language is dropped from the query string rather than sent as the text "null".
     */
    @GET("{prefix}/Dashboard/GetDashboard")
    @Headers({USER_AGENT_HEARDER})
    Single<EnDashboard.EnDashboardRes> getDashboard(@Path("prefix") String prefix, @Header("Authorization") String authorization, @Query("language") String language);

    /**
     * menuId is a primitive int, so menuid is always sent; a null type or language is simply left
     * out of the URL.
     */
    @GET("{prefix}/Lesson/GetList")
    @Headers({USER_AGENT_HEARDER})
    Single<EnLesson.EnLessonRes> getLessonsList(@Path("prefix") String prefix,
                                                @Header("Authorization") String authorization,
                                                @Query("menuid") int menuId,
                                                @Query("language") String language,
                                                @Query("type") String type);

    /**
     * Shares the Games path with getGameDetails and differs only by query parameters: menuid and
     * paging here, gameId there. The server chooses the payload from those parameters, and each
     * method decodes it into its own type. No fixed User-Agent is added.
     */
    @GET("{prefix}/Games")
    Single<GameListResponse> getListGame(@Path("prefix") String prefix,
                                         @Header("Authorization") String authorization,
                                         @Query("menuid") int menuId, @Query("language") String language,
                                         @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * gameId is an int and so always appears in the query; there is no paging here.
     */
    @GET("{prefix}/Games")
    Single<ObjGame> getGameDetails(@Path("prefix") String prefix,
                                   @Header("Authorization") String authorization,
                                   @Query("gameId") int gameId, @Query("language") String language);

    /**
     * lessonId is a String here, while getExamTest takes it as an int.
     */
    @GET("{prefix}/Lesson/GetLessonDetail")
    @Headers({USER_AGENT_HEARDER})
    Single<EnLessonDetail.EnLessonDetailRes> getLessonDetail(@Path("prefix") String prefix,
                                                             @Header("Authorization") String authorization,
                                                             @Query("language") String language,
                                                             @Query("lessonId") String lessonId);

    /**
     * Overload without paging; for example, ("p", auth, "en", from, to) requests
     * p/Statistics/GetStatistics?language=en&fromDate=…&toDate=…, with parameters in declaration
     * order.
     */
    @GET("{prefix}/Statistics/GetStatistics")
    @Headers({USER_AGENT_HEARDER})
    Single<EnStatistic.EnStatisticRes> getStatistics(@Path("prefix") String prefix,
                                                     @Header("Authorization") String authorization,
                                                     @Query("language") String language,
                                                     @Query("fromDate") String fromDate,
                                                     @Query("toDate") String toDate);

    /**
     * Same endpoint and response type as the shorter overload, plus pageIndex and pageSize passed
     * as Strings. Passing null for both produces exactly the shorter overload's request. Passing
     * "1" and "20" inserts pageIndex=1&pageSize=20 between language and fromDate.
     */
    @GET("{prefix}/Statistics/GetStatistics")
    @Headers({USER_AGENT_HEARDER})
    Single<EnStatistic.EnStatisticRes> getStatistics(@Path("prefix") String prefix,
                                                     @Header("Authorization") String authorization,
                                                     @Query("language") String language,
                                                     @Query("pageIndex") String pageIndex,
                                                     @Query("pageSize") String pageSize,
                                                     @Query("fromDate") String fromDate,
                                                     @Query("toDate") String toDate);

    /**
     * date is sent verbatim, so its format is whatever the caller formats it as.
     */
    @GET("{prefix}/Streaming/GetAll")
    Single<EnStreamingRes> getAllStreaming(@Path("prefix") String prefix,
                                     @Header("Authorization") String authorization,
                                     @Query("date") String date,
                                     @Query("language") String language);
    /**
     * status and type are free-form strings; either may be null to leave it off the request.
     */
    @GET("{prefix}/LessonLearned/GetAll")
    Single<EnLessonLearnedRes> getAllLessonLearned(@Path("prefix") String prefix,
                                                   @Header("Authorization") String authorization,
                                                   @Query("status") String status,
                                                   @Query("type") String type,
                                                   @Query("language") String language);

    /**
     * The int parameter goes out under the lowercase key streamingid.
     */
    @GET("{prefix}/Streaming/Detail")
    Single<EnStreamingDetailRes> getStreamingDetails(@Path("prefix") String prefix,
                                     @Header("Authorization") String authorization,
                                     @Query("streamingid") int streamingId,
                                     @Query("language") String language);

    /**
     * resultTestId is passed as a String and URL-encoded into the query.
     */
    @GET("{prefix}/LessonLearned/GetResultTestDetail")
    Single<EnResultsTestDetailRes> getResultTestDetail(@Path("prefix") String prefix,
                                                  @Header("Authorization") String authorization,
                                                  @Query("resultTestId") String resultTestId,
                                                  @Query("language") String language);

    /**
     * Takes a single datetime instead of the from/to range that getStatistics uses.
     */
    @GET("{prefix}/Statistics/GetStatisticsDetail")
    @Headers({USER_AGENT_HEARDER})
    Single<EnStatisticDetail.EnStatisticDetailRes> getStatisticsDetail(@Path("prefix") String prefix,
                                                    @Header("Authorization") String authorization,
                                                    @Query("language") String language,
                                                    @Query("datetime") String datetime);

    /**
     * menuId is a boxed Integer, unlike the int in getLessonsList, so passing null omits menuid
     * entirely.
     */
    @GET("{prefix}/FlashCard/GetAll")
    Single<ObjListLessonFlashCardRoot> getListLessonFlashCard(@Path("prefix") String prefix,
                                                              @Header("Authorization") String authorization,
                                                              @Query("menuid") Integer menuId,
                                                              @Query("language") String language);

    /**
     * The card id is sent under the lowercase key cardid, the same key rememberPlashCard uses.
     */
    @GET("{prefix}/FlashCard/Detail")
    Single<ObjFlashCardDetailRoot> getDetailFlashCard(@Path("prefix") String prefix,
                                    @Header("Authorization") String authorization,
                                    @Query("cardid") String cardId,
                                    @Query("language") String language);

    @Multipart
    @POST("{prefix}/Account/UploadAvatar")
    Single<EnUploadAvatarRes> uploadAvatar(@Path("prefix") String prefix, @Header("Authorization") String authorization,
                                     @Query("language") String language,
                                     @Part MultipartBody.Part partFile);

    /**
     * Returned as an Observable rather than a Single; Retrofit emits one response item and then
     * completes. The date range is sent as two query strings.
     */
    @GET("{prefix}/Notification/GetAll")
    Observable<EnBaseModelOfNotificationRes> getListNotificationInTime(@Path("prefix") String prefix,
                                                                       @Header("Authorization") String authorization,
                                                                       @Query("fromDate") String fromDate,
                                                                       @Query("toDate") String toDate,
                                                                       @Query("language") String language);

    /**
     * pageIndex and pageSize are ints, so both are always sent.
     */
    @GET("{prefix}/Posts/GetList")
    Observable<EnListEventResponse> getListEvents(@Path("prefix") String prefix,
                                                  @Header("Authorization") String authorization,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize, @Query("language") String language);

    /**
     * A POST with no body: all three values travel in the query string. remember is passed as a
     * String, and no language or User-Agent is added.
     */
    @POST("{prefix}/FlashCard/Remember")
    Single<ObjRemember> rememberPlashCard(@Path("prefix") String prefix,
                                    @Header("Authorization") String authorization,
                                    @Query("cardid") String cardId,
                                    @Query("carddetailid") String cardDetailId,
                                    @Query("remember") String remember);

    /**
     * notificationid is an int and always present; the single result arrives through an
     * Observable.
     */
    @GET("{prefix}/Notification/Detail")
    Observable<EnBaseResponseModelOfNotificationDetail> getNotificationDetails(@Path("prefix") String prefix,
                                                    @Header("Authorization") String authorization,
                                                    @Query("notificationid") int notificationId,
                                                    @Query("language") String language);

    /**
     * postid is an int and always present; it pairs with the post list from getListEvents.
     */
    @GET("{prefix}/Posts/Detail")
    Observable<EnEventDetailsRes> getEventsDetails(@Path("prefix") String prefix,
                                                   @Header("Authorization") String authorization,
                                                   @Query("postid") int postId, @Query("language") String language);

    /**
     * The Achievement endpoint's response is decoded into ObjStudyChart.
     */
    @GET("{prefix}/Achievement/GetAchievement")
    Single<ObjStudyChart> getStudyChart(@Path("prefix") String prefix,
                                  @Header("Authorization") String authorization,
                                  @Query("language") String language);

    /**
     * No Authorization header; the request object becomes the body through the converter. It uses
     * the same request and response types as login, and only the path differs.
     */
    @POST("{prefix}/Account/loginfacebook")
    Single<EnLoginRes> loginFb(@Path("prefix") String prefix, @Body EnLoginReq request);

    /**
     * Returns the same type as updateInfo, so both calls can feed one profile model.
     */
    @GET("{prefix}/Account/GetInfo")
    Single<EnMyProfileRes> getProfile(@Path("prefix") String prefix,
                                                      @Header("Authorization") String authorization,
                                                      @Query("language") String language);

    /**
     * Takes no lesson id, unlike getExamTest; answers for this test are posted through
     * getResultOfExamTestInput.
     */
    @GET("{prefix}/ExamTest/GetExamTestInput")
    Single<EnExamTestRes> getExamTestInput(@Path("prefix") String prefix,
                                           @Header("Authorization") String authorization,
                                           @Query("language") String language);

    /**
     * lessonId is an int and type a String, both in the query string.
     */
    @GET("{prefix}/ExamTest/GetExamTest")
    Single<EnExamTestRes> getExamTest(@Path("prefix") String prefix,
                                      @Header("Authorization") String authorization,
                                      @Query("lessonId") int lessonId, @Query("type") String type,
                                      @Query("language") String language);

    @Headers({USER_AGENT_HEARDER})
    @FormUrlEncoded
    @POST("{prefix}/Lesson/Rate")
    Single<EnRatingLesson.EnRatingLessonRes> rateLesson(@Path("prefix") String prefix,
                                                        @Header("Authorization") String authorization,
                                        @Field("language") String language, @Field("lesson_id") String lessonId,
                                        @Field("star") String star);

    /**
     * Form keys here are capitalized, unlike rateLesson's; the lessonId argument is sent under the
     * key LessonDetailId.
     */
    @Headers({USER_AGENT_HEARDER})
    @FormUrlEncoded
    @POST("{prefix}/Lesson/InsertComment")
    Single<EnInsertComment.EnInsertCommentRes> insertComment(@Path("prefix") String prefix,
                                                        @Header("Authorization") String authorization,
                                                        @Field("Language") String language,
                                                        @Field("LessonDetailId") String lessonId,
                                                       @Field("Content") String content);

    /**
     * The body is an EnUpdateInfoReq serialized by the converter; the reply is decoded as a
     * profile, the same type getProfile returns.
     */
    @POST("{prefix}/Account/UpdateInfo")
    Single<EnMyProfileRes> updateInfo(@Path("prefix") String prefix, @Header("Authorization") String authorization,
                                                      @Body EnUpdateInfoReq request);

    /**
     * Needs no prior token; the response type is shared with loginFb and refreshToken.
     */
    @POST("{prefix}/Account/login")
    Single<EnLoginRes> login(@Path("prefix") String prefix, @Body EnLoginReq request);

    /**
     * A POST with no body, so the email address travels URL-encoded in the query string. Like the
     * notification and event calls, it is delivered through an Observable.
     */
    @POST("{prefix}/Account/ForgotPassword")
    Observable<EnForgotPassRes> forgotPassword(@Path("prefix") String prefix, @Query("email") String email, @Query("language") String language);

    /**
     * Both tokens go in the query string; a null token is omitted rather than sent empty.
     */
    @POST("{prefix}/Account/UpdateDeviceToken")
    Single<UpdateDeviceTokenRes> updateDeviceToken(@Path("prefix") String prefix, @Header("Authorization") String authorization,
                                                   @Query("device_token") String deviceToken, @Query("firebase_token") String fbToken);

    /**
     * No Authorization header is sent; the refresh token travels as the query parameter token. The
     * result is decoded as EnLoginRes, the same type login returns.
     */
    @POST("{prefix}/Account/RefreshToken")
    Single<EnLoginRes> refreshToken(@Path("prefix") String prefix, @Query("token") String refresh_token);

    /**
     * pageIndex and pageSize are boxed Integers, so passing null omits them; a null search is
     * omitted as well.
     */
    @Headers({USER_AGENT_HEARDER})
    @GET("{prefix}/Chat/GetList")
    Single<EnTeacherInfo.ChatGetListRes> getChatTeachersList(@Path("prefix") String prefix,
                                                             @Header("Authorization") String authorization,
                                                             @Query("pageIndex") Integer pageIndex,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("search") String search);

    /**
     * The message content goes in the query string, URL-encoded by Retrofit, not in a body.
     */
    @POST("{prefix}/Chat/PushNotifyToTopic")
    Single<NotifyMessageRes> pushNotifyToTopic(
            @Path("prefix") String prefix,
            @Header("Authorization") String authorization,
            @Query("topicId") String topicId,
            @Query("content") String content);

    /**
     * No Authorization header; the registration request is the body.
     */
    @POST("{prefix}/Account/Register")
    Single<EnRegisterRes> registerAccount(@Path("prefix") String prefix, @Body EnRegisterReq request);

    /**
     * Carries the fixed User-Agent and a converter-serialized EnInsertHistoryReq body.
     */
    @Headers({USER_AGENT_HEARDER})
    @POST("{prefix}/Lesson/InsertLessonHistory")
    Single<EnInsertLessonHistory.EnInsertLessonHistoryRes> insertLessonHistory(@Path("prefix") String prefix,
                                      @Header("Authorization") String authorization,
                                     @Body EnInsertHistoryReq request);

    /**
     * Shares both its request and response types with getResultOfExamTestInput; the two differ
     * only in path, so the same answer object can be posted to either.
     */
    @POST("{prefix}/ExamTest/SubmitExamTest")
    Single<EnScoreTestRes> submitExamTest(@Path("prefix") String prefix,
                                                          @Header("Authorization") String authorization,
                                                          @Body EnAnswerExamTestLessionReq request);

    /**
     * A POST that sends the answers in the body to SubmitExamTestInput, pairing with the test
     * fetched by getExamTestInput.
     */
    @POST("{prefix}/ExamTest/SubmitExamTestInput")
    Single<EnScoreTestRes> getResultOfExamTestInput(@Path("prefix") String prefix,
                                        @Header("Authorization") String authorization,
                                        @Body EnAnswerExamTestLessionReq request);
}
