/*
 * Connects a chat screen to a Firebase conversation between the signed-in user and one teacher.
 * After loadDefaultData and setTeacherChatInfo have run, initFirebaseAuthen picks a Facebook or an
 * email sign-in path, and every successful path ends in initAfterSignIn. That method builds both
 * participants, derives the conversation key, points a database reference at it and hands recycler
 * options to the view. The key in conversationId is shared by the message writes,
 * pushNotifyToTopic and the app-wide current topic. Remote Config supplies the message length
 * limit, and signOut tears down the Firebase session and the Google client.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjMyProfile;
import com.bralezo.nihongo.object.ObjectToken;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.Logger;
import com.bralezo.nihongo.utils.StringUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ChatWithTeacherV2Presenter extends BasePresenterITM<ChatWithTeacherV2Presenter.ChatWithTeacherView> implements GoogleApiClient.OnConnectionFailedListener {

    static final String ANONYMOUS = "anonymous";
    static final String MESSAGE_URL = "http://friendlychat.firebase.google.com/message/";
    /**
     * Separator placed between the two usernames in a type-0 conversation key.
     */
    private static final String AND = "&&";
    /**
     * Fallback length limit, registered as the Remote Config default, so the view gets 2000
     * whenever no fetched value is active.
     */
    private static final int DEFAULT_MSG_LENGTH_LIMIT = 2000;
    private static final String MSG_LENGTH_LIMIT = "msg_length_limit";
    private static final String MESSAGE_SENT_EVENT = "message_sent";
    /**
     * Prefix of the conversation key before it is hex-encoded, so the same usernames yield
     * different keys once encoded.
     */
    private static final String CONVERSATION_PREFIX = "chat:";

    /**
     * Read by generateFirebaseDatabasePath for the chat type, so setTeacherChatInfo must run
     * before sign-in completes.
     */
    private EnTeacherInfo mTeacherInfo;
    /**
     * Stays null until loadDefaultData runs; while it is null the conversation key comes out
     * empty.
     */
    private ObjectToken userTokenData;
    /**
     * A non-null value here makes both sign-in paths skip Firebase calls and go straight to
     * initAfterSignIn.
     */
    private FirebaseUser mFirebaseUser;
    private GoogleApiClient mGoogleApiClient;
    private List<Participant> mParticipants;
    private Participant mCurrentUser;
    private Participant mTeacherUser;
    private FirebaseAuth mFirebaseAuth;
    private FirebaseAnalytics mFirebaseAnalytics;
    private DatabaseReference mFirebaseDatabaseReference;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Encoded conversation key, set only in initAfterSignIn; before that, pushNotifyToTopic and
     * updateCurrentTopic work with null.
     */
    private String conversationId;

    /**
     * Package-visible rather than private so the members injector can assign it after
     * construction; it is still null inside the constructor.
     */
    @ApplicationContext
    @Inject Context appContext;

    @Inject
    public ChatWithTeacherV2Presenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void loadDefaultData(){
        // Must run before sign-in finishes, because the token's user type decides the order of
        // names in the conversation key.
        userTokenData = getDataManager().getUserToken();
    }

    public void setTeacherChatInfo(EnTeacherInfo teacherInfo){
        // The teacher's username serves as both id and email, and that id becomes the teacher part
        // of the conversation key.
        mTeacherInfo = teacherInfo;
        // Init teacher data
        mTeacherUser = new Participant();
        mTeacherUser.setId(teacherInfo.getUsername());
        mTeacherUser.setDisplayName(teacherInfo.getFullname());
        mTeacherUser.setEmail(teacherInfo.getUsername());
        mTeacherUser.setPhone(teacherInfo.getPhone());
    }

    public void initFirebaseAuthen(){
        // Returns before touching Firebase when no view is attached, since every sign-in path
        // calls getView().
        if(!isViewAttached()) return;

        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Only a present and unexpired Facebook token selects the Facebook path; a missing or
        // expired token falls back to email sign-in.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if(isLoggedIn){
            authenFirebaseWithFaceBook(accessToken);
        }else{
            authenFirebaseWithEmail();
        }
    }

    private void authenFirebaseWithEmail(){
        // The matching hideLoading comes either from the sign-in callback or right away when a
        // Firebase user is already cached.
        getView().showLoading();

        String username = getDataManager().getLoginUsername();

        // Login with the username as both email and password
        if(mFirebaseUser == null){
            // Create the account, then sign in whatever the result
            mFirebaseAuth.createUserWithEmailAndPassword(username, username).addOnCompleteListener(task ->
                    signInFirebaseByEmail(username, username, null));
        }
        else{
            getView().hideLoading();

            initAfterSignIn();
        }
    }

    /**
     * A null accessToken means plain email sign-in; a non-null one is linked to the account once
     * sign-in succeeds. The listener is bound to the view's activity.
     */
    private void signInFirebaseByEmail(String email, String password, AccessToken accessToken){
        mFirebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(getView().getActivityFromView(),
                task -> {
                    getView().hideLoading();
                    if(task.isSuccessful()){
                        Timber.i("Authentication firebase with email %s is successful", email);

                        mFirebaseUser = mFirebaseAuth.getCurrentUser();

                        // Link facebook
                        if (accessToken != null) {
                            AuthCredential linkCredential = FacebookAuthProvider.getCredential(accessToken.getToken());
                            // The link result is only logged, and initAfterSignIn runs without
                            // waiting for it, so a failed link leaves the chat working.
                            mFirebaseUser.linkWithCredential(linkCredential).addOnCompleteListener(task1 ->
                                    Timber.i("ITM - link facebook credential is %s", task1.isSuccessful()));
                        }

                        initAfterSignIn();
                    }else{
                        Timber.e(task.getException(), "Authentication firebase with email %s is exception: %s", email, task.getException().getMessage());

                        getView().showFailSignInFirebase();
                    }
                });
    }

    /**
     * Asks Firebase which sign-in methods the login username already has, so an existing
     * email/password account is reused rather than a separate Facebook account being created.
     */
    private void authenFirebaseWithFaceBook(AccessToken accessToken){
        getView().showLoading();

        String username = getDataManager().getLoginUsername();

        // Login with facebook
        if(mFirebaseUser == null){

            // Check which sign-in methods the account already has
            mFirebaseAuth.fetchSignInMethodsForEmail(username)
                    .addOnCompleteListener(task -> {
                        if(task.isSuccessful()){
                            SignInMethodQueryResult result = task.getResult();
                            // A null result is handled the same as an account that has no email
                            // method.
                            List<String> signInMethods = result != null ? result.getSignInMethods() : null;

                            // For example, if the result lists only the Facebook method, or is
                            // empty, control goes to doSignInWithFacebook; if it contains the
                            // email/password method, the user signs in by email and the token is
                            // linked.
                            if (signInMethods != null && signInMethods.contains(EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD)) {
                                // Account uses email/password: sign in with it and link the facebook credential
                                Timber.i("Facebook convert to login by email");
                                signInFirebaseByEmail(username, username, accessToken);
                            } else {
                                Timber.i("Facebook login to firebase");

                                doSignInWithFacebook(accessToken);
                            }
                        }else{
                            Timber.i("Cannot fetch Sign In Method for email: %s", username);
                            // If the lookup itself fails, the Facebook credential is still tried,
                            // so the user is not left without a sign-in attempt.
                            doSignInWithFacebook(accessToken);
                        }
                    });
        }
        else{
            getView().hideLoading();

            initAfterSignIn();
        }
    }

    private void doSignInWithFacebook(AccessToken accessToken){
        // Signs in with the Facebook token as the credential; the listener is bound to the view's
        // activity.
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        mFirebaseAuth.signInWithCredential(credential).addOnCompleteListener(getView().getActivityFromView(),
                task -> {
                    getView().hideLoading();
                    if(task.isSuccessful()){
                        Timber.i("Authentication firebase by facebook with userId %s is successful", accessToken.getUserId());

                        mFirebaseUser = mFirebaseAuth.getCurrentUser();

                        initAfterSignIn();
                    }else{
                        Timber.e(task.getException(), "Authentication firebase by facebook with userId %s is exception: %s", accessToken.getUserId(), task.getException().getMessage());

                        getView().showFailSignInFirebase();
                    }
                });
    }

    /**
     * Runs only after a Firebase user is available and needs mTeacherUser, mTeacherInfo and
     * userTokenData already set. It needs a view whose activity is a FragmentActivity, because the
     * Google client is auto-managed on it.
     */
    private void initAfterSignIn(){

        // Init Current User data
        ObjMyProfile myProfile = getDataManager().getCacheProfile();
        // Id and email both come from the cached profile's email, and this id becomes the user's
        // part of the conversation key.
        mCurrentUser = new Participant();
        mCurrentUser.setId(myProfile.getEmail());
        mCurrentUser.setDisplayName(myProfile.getFullName());
        mCurrentUser.setAvatarLink(myProfile.getAvarta());
        mCurrentUser.setEmail(myProfile.getEmail());

        // Init participants
        mParticipants = new ArrayList<>();
        // List order is current user first, then teacher.
        mParticipants.add(mCurrentUser);
        mParticipants.add(mTeacherUser);

        // New Google API Client
        // For sign in with google if needed
        mGoogleApiClient = new GoogleApiClient.Builder(appContext)
                .enableAutoManage((FragmentActivity) getView().getActivityFromView(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();

        // Build the firebase recycle view options
        SnapshotParser<Message> parser = dataSnapshot -> {
            // The snapshot key is copied into the message id; a snapshot with no value yields null
            // and no id is set.
            Message chatMessage = dataSnapshot.getValue(Message.class);
            if (chatMessage != null) {
                chatMessage.setId(dataSnapshot.getKey());
            }
            return chatMessage;
        };

        // Build firebase database reference
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference().child(conversationId = generateFirebaseDatabasePath(mCurrentUser.getId(), mTeacherUser.getId()));
        updateCurrentTopic();

        // Init firebase recycle view options
        FirebaseRecyclerOptions<Message> options = new FirebaseRecyclerOptions.Builder<Message>()
                .setQuery(mFirebaseDatabaseReference, parser)
                .build();

        // Initialize Analytic
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext);

        // Initialize Remote Config and setup the Remote Config
        // settings and defaults
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchConfig reads this flag back, so with it enabled each fetch uses an expiration of 0
        // instead of 3600 seconds.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build();
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put(MSG_LENGTH_LIMIT, DEFAULT_MSG_LENGTH_LIMIT);
        mFirebaseRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);
        mFirebaseRemoteConfig.setDefaults(defaultConfigMap);
        // The fetch is asynchronous, so the length limit may reach the view after the adapter
        // setup below.
        fetchConfig();

        // Call back view to setup adapter
        getView().setupFirebaseRecyclerAdapter(options, mCurrentUser, mParticipants);
    }

    /**
     * Builds the conversation key from both usernames. Example: with chat type 0, user type 1, own
     * name "a" and teacher "b", the text is "chat:a&&b"; with any other user type it is
     * "chat:b&&a"; with a non-zero chat type it is just "chat:b". The text is then hex-encoded and
     * upper-cased.
     */
    private String generateFirebaseDatabasePath(String myUsername, String teacherUsername){
        // Without a loaded token the method returns an empty key instead of reading the user type.
        if (userTokenData == null) return "";

        int userType = userTokenData.getUserType();
        int chatType = mTeacherInfo.getType();

        StringBuilder conversationId = new StringBuilder(CONVERSATION_PREFIX);

        // Chat type 0: both users in the topic, order depends on the user type
        if(chatType == 0) {
            if(userType == 1) {
                conversationId.append(myUsername).append(AND).append(teacherUsername);
            }else{
                conversationId.append(teacherUsername).append(AND).append(myUsername);
            }
        }else{
            // The key holds only the teacher's username, so every user of a non-zero chat type
            // with this teacher gets the same key.
            conversationId.append(teacherUsername);
        }

        Log.d("ITM_TAG", "Topic before encode:" + conversationId.toString());

        // The key is stored and used in its encoded, upper-cased form.
        String encodeId = StringUtils.getInstance().asciiToHex(conversationId.toString()).toUpperCase();

        Log.d("ITM_TAG", "Topic after encode:" + encodeId);

        return encodeId;
    }

    private void fetchConfig(){
        // The expiration is in seconds and is dropped to 0 when developer mode is enabled in the
        // Remote Config settings.
        long cacheExpiration = 3600; // 1 hour in seconds
        // If in developer mode cacheExpiration is set to 0 so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) cacheExpiration = 0;

        // cacheExpirationSeconds is set to cacheExpiration here, indicating the
        // next fetch request will use fetch data from the Remote Config service,
        // rather than cached parameter values, if cached parameter values are
        // more than cacheExpiration seconds old.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnSuccessListener(aVoid -> {
            // Make the fetched config available via
            // FirebaseRemoteConfig get<type> calls.
            mFirebaseRemoteConfig.activateFetched();
            // Called after the fetched values are activated, so the view receives the server
            // value.
            applyRetrievedLengthLimit();
        }).addOnFailureListener(e -> {
            // There has been an error fetching the config
            Logger.w("Error fetching config", e);
            // Also called on failure, so the view still gets the cached or default limit.
            applyRetrievedLengthLimit();
        });
    }

    /**
     * Apply retrieved length limit to edit text field.
     * This result may be fresh from the server or it may be from cached
     * values.
     */
    private void applyRetrievedLengthLimit() {
        // The primitive long result is boxed here only so that it can be logged.
        Long fml_long = mFirebaseRemoteConfig.getLong(MSG_LENGTH_LIMIT);
        Timber.d("FML is: %s", fml_long);
        getView().setMaxLengthMessage(fml_long);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logs the failure; the chat keeps running without the Google client.
        Timber.d("onConnectionFailed:%s", connectionResult);
    }

    /**
     * Can be called before sign-in: each teardown step checks its field for null first.
     */
    public void signOut(){

        // Firebase sign out
        if(mFirebaseAuth != null){
            mFirebaseAuth.signOut();
        }

        // Google sign out
        if (mGoogleApiClient != null){
            // Each Google step is wrapped on its own so that an exception in one does not skip the
            // steps after it.
            try {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }

            try {
                mGoogleApiClient.stopAutoManage((FragmentActivity) getView().getActivityFromView());
                mGoogleApiClient.disconnect();
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // After this, the next initFirebaseAuthen reads the current user from Firebase again.
        mFirebaseUser = null;
    }

    void sendMessage(@NonNull String message){
        // Null or empty text throws instead of writing an empty message.
        if(TextUtils.isEmpty(message)){
            throw new IllegalArgumentException("Can not send a blank message");
        }

        // The sender fields come from mCurrentUser, so this works only after initAfterSignIn has
        // run.
        Message friendlyMessage = new Message(mCurrentUser.getDisplayName(), mCurrentUser.getEmail(), message, mCurrentUser.getAvatarLink());
        // push() creates a new child with a unique key, which the snapshot parser later copies
        // into the message id.
        mFirebaseDatabaseReference.push().setValue(friendlyMessage);
        // Logs the event with no parameters.
        mFirebaseAnalytics.logEvent(MESSAGE_SENT_EVENT, null);
    }

    void pushNotifyToTopic(@NonNull String message){
        // Unlike sendMessage, empty text is silently ignored here.
        if(TextUtils.isEmpty(message)) return;

        // The encoded conversation key is the topic. The request runs on the io scheduler and its
        // result is handled on the ui scheduler, and the subscription is added to the shared
        // disposable.
        getCompositeDisposable().add(getDataManager().pushNotifyToTopic(conversationId, message)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> Timber.e(throwable, "Push notify to topic exception"))
                .subscribe(response -> {
                    // Status 2: the session has expired
                    if (response != null && response.getStatus() == 2){
                        progressSessionExpire();
                    }
                }, throwable -> Timber.e("Push notify to topic exception")));
    }

    public void clearCurrentTopic(){
        // Clears a static field, so the change is visible app-wide and not only to this screen.
        HongoApp.currentChatTopic = null;
    }

    public void updateCurrentTopic(){
        // Publishes the current conversation key to the app-wide static field; it is null until
        // initAfterSignIn has run.
        HongoApp.currentChatTopic = conversationId;
    }

    /**
     * Callbacks the presenter needs from its screen.
     */
    public interface ChatWithTeacherView extends BasePresenterITM.View{
        void setupFirebaseRecyclerAdapter(FirebaseRecyclerOptions<Message> options, Participant currentUser, List<Participant> participants);
        void setMaxLengthMessage(long maxLength);
        void showFailSignInFirebase();
        /**
         * The activity returned here is cast to FragmentActivity in initAfterSignIn and signOut,
         * so it must be one.
         */
        Activity getActivityFromView();
    }
}
