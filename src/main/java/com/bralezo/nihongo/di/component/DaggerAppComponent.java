/*
 * Builds the app's object graph and fills the dependency fields of its activities, fragments and
 * one service. A Builder takes a required AppModule and an optional NetModule, and the private
 * constructor runs initialize. initialize chains providers from the logging interceptor through
 * OkHttp, Gson and Retrofit to an ApiHelper, and from context, database, preferences and API
 * helpers to a single DataManager. Providers wrapped in DoubleCheck keep one instance per
 * component, so the DataManager, helpers, NavigationManager and PlayGameNavigator are shared by
 * every screen. Each public inject call builds fresh presenters from that DataManager plus objects
 * fetched straight from AppModule, then sets them on the target's fields.
 */
package com.bralezo.nihongo.di.component;

import com.google.gson.Gson;
import com.bralezo.nihongo.data.AppDataManager_Factory;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.ApiHelper;
import com.bralezo.nihongo.data.api.AppApiHelper_Factory;
import com.bralezo.nihongo.data.local.AppDbHelper_Factory;
import com.bralezo.nihongo.data.local.DbHelper;
import com.bralezo.nihongo.data.pref.AppPreferencesHelper_Factory;
import com.bralezo.nihongo.data.pref.PreferencesHelper;
import com.bralezo.nihongo.di.module.AppModule;
import com.bralezo.nihongo.di.module.AppModule_ProvideApplicationContextFactory;
import com.bralezo.nihongo.di.module.AppModule_ProvideCompositeDisposableFactory;
import com.bralezo.nihongo.di.module.AppModule_ProvideDataManagerFactory;
import com.bralezo.nihongo.di.module.AppModule_ProvideSchedulerProviderFactory;
import com.bralezo.nihongo.di.module.AppModule_ProviderApiHelperFactory;
import com.bralezo.nihongo.di.module.AppModule_ProviderDbHelperFactory;
import com.bralezo.nihongo.di.module.AppModule_ProviderPreferencesHelperFactory;
import com.bralezo.nihongo.di.module.NetModule;
import com.bralezo.nihongo.di.module.NetModule_ProvideGsonFactory;
import com.bralezo.nihongo.di.module.NetModule_ProvideLoggingInterceptorFactory;
import com.bralezo.nihongo.di.module.NetModule_ProvideOkHttpClientFactory;
import com.bralezo.nihongo.di.module.NetModule_ProvideRetrofitFactory;
import com.bralezo.nihongo.services.InsertHistoryService;
import com.bralezo.nihongo.services.InsertHistoryService_MembersInjector;
import com.bralezo.nihongo.ui.chatwithteacher.AcChatWithTeacher;
import com.bralezo.nihongo.ui.chatwithteacher.AcChatWithTeacherPresenter;
import com.bralezo.nihongo.ui.chatwithteacher.AcChatWithTeacher_MembersInjector;
import com.bralezo.nihongo.ui.chatwithteacher.ChatWithTeacherV2Presenter;
import com.bralezo.nihongo.ui.chatwithteacher.ChatWithTeacherV2Presenter_Factory;
import com.bralezo.nihongo.ui.chatwithteacher.ChatWithTeacherV2Presenter_MembersInjector;
import com.bralezo.nihongo.ui.chatwithteacher.FrgChatWithTeacherV2;
import com.bralezo.nihongo.ui.chatwithteacher.FrgChatWithTeacherV2_MembersInjector;
import com.bralezo.nihongo.ui.chatwithteacher.FrgListTeacher;
import com.bralezo.nihongo.ui.chatwithteacher.FrgListTeacher_MembersInjector;
import com.bralezo.nihongo.ui.chatwithteacher.ListTeacherPresenter;
import com.bralezo.nihongo.ui.chatwithteacher.ListTeacherPresenter_Factory;
import com.bralezo.nihongo.ui.chatwithteacher.ListTeacherPresenter_MembersInjector;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.common.NavigationManager_Factory;
import com.bralezo.nihongo.ui.dashboard.DashboardPresenter;
import com.bralezo.nihongo.ui.dashboard.DashboardPresenter_Factory;
import com.bralezo.nihongo.ui.dashboard.DashboardPresenter_MembersInjector;
import com.bralezo.nihongo.ui.dashboard.FrDashboard;
import com.bralezo.nihongo.ui.dashboard.FrDashboard_MembersInjector;
import com.bralezo.nihongo.ui.debugtest.ChatPresenter;
import com.bralezo.nihongo.ui.debugtest.ChatPresenter_Factory;
import com.bralezo.nihongo.ui.debugtest.ChatPresenter_MembersInjector;
import com.bralezo.nihongo.ui.debugtest.FrTeacher;
import com.bralezo.nihongo.ui.debugtest.FrTeacher_MembersInjector;
import com.bralezo.nihongo.ui.eventnews.AcEventNewsDetails;
import com.bralezo.nihongo.ui.eventnews.AcEventNewsDetails_MembersInjector;
import com.bralezo.nihongo.ui.eventnews.EventNewsDetailsPresenter;
import com.bralezo.nihongo.ui.eventnews.EventNewsDetailsPresenter_Factory;
import com.bralezo.nihongo.ui.eventnews.EventNewsDetailsPresenter_MembersInjector;
import com.bralezo.nihongo.ui.eventnews.FrgListEvent;
import com.bralezo.nihongo.ui.eventnews.FrgListEvent_MembersInjector;
import com.bralezo.nihongo.ui.eventnews.ListEventPresenter;
import com.bralezo.nihongo.ui.eventnews.ListEventPresenter_Factory;
import com.bralezo.nihongo.ui.eventnews.ListEventPresenter_MembersInjector;
import com.bralezo.nihongo.ui.examtest.DoExamTestPresenter;
import com.bralezo.nihongo.ui.examtest.DoExamTestPresenter_Factory;
import com.bralezo.nihongo.ui.examtest.DoExamTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.examtest.DoneExamInputTestPresenter;
import com.bralezo.nihongo.ui.examtest.DoneExamInputTestPresenter_Factory;
import com.bralezo.nihongo.ui.examtest.DoneExamInputTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.examtest.FrgDoExamTest;
import com.bralezo.nihongo.ui.examtest.FrgDoExamTest_MembersInjector;
import com.bralezo.nihongo.ui.examtest.FrgDoneExamTestInput;
import com.bralezo.nihongo.ui.examtest.FrgDoneExamTestInput_MembersInjector;
import com.bralezo.nihongo.ui.examtest.FrgExampleTest;
import com.bralezo.nihongo.ui.examtest.FrgExampleTest_MembersInjector;
import com.bralezo.nihongo.ui.examtest.WelcomeExamTestPresenter;
import com.bralezo.nihongo.ui.examtest.WelcomeExamTestPresenter_Factory;
import com.bralezo.nihongo.ui.examtest.WelcomeExamTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.flashcard.DetailFlashCardPresenter;
import com.bralezo.nihongo.ui.flashcard.DetailFlashCardPresenter_Factory;
import com.bralezo.nihongo.ui.flashcard.DetailFlashCardPresenter_MembersInjector;
import com.bralezo.nihongo.ui.flashcard.FlashCardDetailsActivity;
import com.bralezo.nihongo.ui.flashcard.FlashCardDetailsActivity_MembersInjector;
import com.bralezo.nihongo.ui.flashcard.FrgListLessonFlashCard;
import com.bralezo.nihongo.ui.flashcard.FrgListLessonFlashCard_MembersInjector;
import com.bralezo.nihongo.ui.flashcard.ListLessonFashCardPresenter;
import com.bralezo.nihongo.ui.flashcard.ListLessonFashCardPresenter_Factory;
import com.bralezo.nihongo.ui.flashcard.ListLessonFashCardPresenter_MembersInjector;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordActivity;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordPresenter;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordPresenter_Factory;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordPresenter_MembersInjector;
import com.bralezo.nihongo.ui.grammartest.AcGrammarTest;
import com.bralezo.nihongo.ui.grammartest.AcGrammarTest_MembersInjector;
import com.bralezo.nihongo.ui.grammartest.DoGrammarTestPresenter;
import com.bralezo.nihongo.ui.grammartest.DoGrammarTestPresenter_Factory;
import com.bralezo.nihongo.ui.grammartest.DoGrammarTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.grammartest.FrgDoGrammarTest;
import com.bralezo.nihongo.ui.grammartest.FrgDoGrammarTest_MembersInjector;
import com.bralezo.nihongo.ui.grammartest.FrgGrammarTestWelcome;
import com.bralezo.nihongo.ui.grammartest.FrgGrammarTestWelcome_MembersInjector;
import com.bralezo.nihongo.ui.grammartest.GrammarTestPresenter;
import com.bralezo.nihongo.ui.grammartest.GrammarTestWelcomePresenter;
import com.bralezo.nihongo.ui.grammartest.GrammarTestWelcomePresenter_Factory;
import com.bralezo.nihongo.ui.grammartest.GrammarTestWelcomePresenter_MembersInjector;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.ui.lesson.FrLessons_MembersInjector;
import com.bralezo.nihongo.ui.lesson.LessonPresenter;
import com.bralezo.nihongo.ui.lesson.LessonPresenter_Factory;
import com.bralezo.nihongo.ui.lesson.LessonPresenter_MembersInjector;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsActivityV2;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsActivityV2_MembersInjector;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsPresenterV2;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsPresenterV2_Factory;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsPresenterV2_MembersInjector;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonActivity;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonActivity_MembersInjector;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonPresenter;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonPresenter_Factory;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonPresenter_MembersInjector;
import com.bralezo.nihongo.ui.lessonlearned.DoneTestPresenter;
import com.bralezo.nihongo.ui.lessonlearned.DoneTestPresenter_Factory;
import com.bralezo.nihongo.ui.lessonlearned.DoneTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.lessonlearned.FrgDoneTest;
import com.bralezo.nihongo.ui.lessonlearned.FrgDoneTest_MembersInjector;
import com.bralezo.nihongo.ui.lessonlearned.FrgLessonScore;
import com.bralezo.nihongo.ui.lessonlearned.FrgLessonScore_MembersInjector;
import com.bralezo.nihongo.ui.lessonlearned.FrgReviewLessonTest;
import com.bralezo.nihongo.ui.lessonlearned.FrgReviewLessonTest_MembersInjector;
import com.bralezo.nihongo.ui.lessonlearned.LessonScorePresenter;
import com.bralezo.nihongo.ui.lessonlearned.LessonScorePresenter_Factory;
import com.bralezo.nihongo.ui.lessonlearned.LessonScorePresenter_MembersInjector;
import com.bralezo.nihongo.ui.lessonlearned.ReviewLessonTestPresenter;
import com.bralezo.nihongo.ui.lessonlearned.ReviewLessonTestPresenter_Factory;
import com.bralezo.nihongo.ui.lessonlearned.ReviewLessonTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.lessontest.FrgLessonTest;
import com.bralezo.nihongo.ui.lessontest.FrgLessonTest_MembersInjector;
import com.bralezo.nihongo.ui.lessontest.LessonTestPresenter;
import com.bralezo.nihongo.ui.lessontest.LessonTestPresenter_Factory;
import com.bralezo.nihongo.ui.lessontest.LessonTestPresenter_MembersInjector;
import com.bralezo.nihongo.ui.listgame.FrgListGames;
import com.bralezo.nihongo.ui.listgame.FrgListGames_MembersInjector;
import com.bralezo.nihongo.ui.listgame.ListGamesPresenter;
import com.bralezo.nihongo.ui.listgame.ListGamesPresenter_Factory;
import com.bralezo.nihongo.ui.listgame.ListGamesPresenter_MembersInjector;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.login.AcLogin_MembersInjector;
import com.bralezo.nihongo.ui.login.LoginPresenter;
import com.bralezo.nihongo.ui.login.LoginPresenter_Factory;
import com.bralezo.nihongo.ui.login.LoginPresenter_MembersInjector;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.main.AcMain_MembersInjector;
import com.bralezo.nihongo.ui.memorygame.FrgMemoryGame;
import com.bralezo.nihongo.ui.memorygame.FrgMemoryGame_MembersInjector;
import com.bralezo.nihongo.ui.memorygame.GamePresenter;
import com.bralezo.nihongo.ui.memorygame.GamePresenter_Factory;
import com.bralezo.nihongo.ui.memorygame.GamePresenter_MembersInjector;
import com.bralezo.nihongo.ui.notification.FrgNotification;
import com.bralezo.nihongo.ui.notification.FrgNotificationDetail;
import com.bralezo.nihongo.ui.notification.FrgNotificationDetail_MembersInjector;
import com.bralezo.nihongo.ui.notification.FrgNotificationPresenter;
import com.bralezo.nihongo.ui.notification.FrgNotificationPresenter_Factory;
import com.bralezo.nihongo.ui.notification.FrgNotificationPresenter_MembersInjector;
import com.bralezo.nihongo.ui.notification.FrgNotification_MembersInjector;
import com.bralezo.nihongo.ui.notification.NotificationDetailPresenter;
import com.bralezo.nihongo.ui.notification.NotificationDetailPresenter_Factory;
import com.bralezo.nihongo.ui.notification.NotificationDetailPresenter_MembersInjector;
import com.bralezo.nihongo.ui.picturegame.FrgPictureGame;
import com.bralezo.nihongo.ui.picturegame.FrgPictureGame_MembersInjector;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;
import com.bralezo.nihongo.ui.playgame.AcPlayGame_MembersInjector;
import com.bralezo.nihongo.ui.playgame.PlayGameNavigator;
import com.bralezo.nihongo.ui.playgame.PlayGameNavigator_Factory;
import com.bralezo.nihongo.ui.playgame.PlayGamePresenter;
import com.bralezo.nihongo.ui.playgame.PlayGamePresenter_Factory;
import com.bralezo.nihongo.ui.playgame.PlayGamePresenter_MembersInjector;
import com.bralezo.nihongo.ui.profile.FrgProfile;
import com.bralezo.nihongo.ui.profile.FrgProfile_MembersInjector;
import com.bralezo.nihongo.ui.profile.ProfilePresenter;
import com.bralezo.nihongo.ui.profile.ProfilePresenter_Factory;
import com.bralezo.nihongo.ui.profile.ProfilePresenter_MembersInjector;
import com.bralezo.nihongo.ui.register.RegisterActivity;
import com.bralezo.nihongo.ui.register.RegisterActivity_MembersInjector;
import com.bralezo.nihongo.ui.register.RegisterPresenter;
import com.bralezo.nihongo.ui.register.RegisterPresenter_Factory;
import com.bralezo.nihongo.ui.register.RegisterPresenter_MembersInjector;
import com.bralezo.nihongo.ui.setting.FrgSetting;
import com.bralezo.nihongo.ui.setting.FrgSetting_MembersInjector;
import com.bralezo.nihongo.ui.setting.SettingPresenter;
import com.bralezo.nihongo.ui.setting.SettingPresenter_Factory;
import com.bralezo.nihongo.ui.setting.SettingPresenter_MembersInjector;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpActivity;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpActivity_MembersInjector;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpPresenter;
import com.bralezo.nihongo.ui.splashscreen.SplashActivity;
import com.bralezo.nihongo.ui.splashscreen.SplashActivity_MembersInjector;
import com.bralezo.nihongo.ui.statistic.FrStatistic;
import com.bralezo.nihongo.ui.statistic.FrStatistic_MembersInjector;
import com.bralezo.nihongo.ui.statistic.StatisticPresenter;
import com.bralezo.nihongo.ui.statistic.StatisticPresenter_Factory;
import com.bralezo.nihongo.ui.statistic.StatisticPresenter_MembersInjector;
import com.bralezo.nihongo.ui.statisticdetail.AcStatisticDetailsV2;
import com.bralezo.nihongo.ui.statisticdetail.AcStatisticDetailsV2_MembersInjector;
import com.bralezo.nihongo.ui.statisticdetail.FrStatisticDetail;
import com.bralezo.nihongo.ui.statisticdetail.FrStatisticDetail_MembersInjector;
import com.bralezo.nihongo.ui.statisticdetail.StatisticDetailPresenter;
import com.bralezo.nihongo.ui.statisticdetail.StatisticDetailPresenter_Factory;
import com.bralezo.nihongo.ui.statisticdetail.StatisticDetailPresenter_MembersInjector;
import com.bralezo.nihongo.ui.statisticdetail.StatisticDetailsPresenterV2;
import com.bralezo.nihongo.ui.statisticdetail.StatisticDetailsPresenterV2_Factory;
import com.bralezo.nihongo.ui.statisticdetail.StatisticDetailsPresenterV2_MembersInjector;
import com.bralezo.nihongo.ui.streaming.AcStreamOnlineLesson;
import com.bralezo.nihongo.ui.streaming.AcStreamOnlineLesson_MembersInjector;
import com.bralezo.nihongo.ui.streaming.FrgStreamingList;
import com.bralezo.nihongo.ui.streaming.FrgStreamingList_MembersInjector;
import com.bralezo.nihongo.ui.streaming.StreamOnlinePresenter;
import com.bralezo.nihongo.ui.streaming.StreamingOnlineListPresenter;
import com.bralezo.nihongo.ui.streaming.StreamingOnlineListPresenter_Factory;
import com.bralezo.nihongo.ui.streaming.StreamingOnlineListPresenter_MembersInjector;
import com.bralezo.nihongo.ui.studychart.FrgStudyChart;
import com.bralezo.nihongo.ui.studychart.FrgStudyChart_MembersInjector;
import com.bralezo.nihongo.ui.studychart.StudyChartPresenter;
import com.bralezo.nihongo.ui.studychart.StudyChartPresenter_Factory;
import com.bralezo.nihongo.ui.studychart.StudyChartPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent. Instances come only from Builder.build, because the constructor is
 * private. Every provider field is assigned once in initialize and never reassigned, so the cached
 * singletons last as long as this component object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Retrofit, built from the cached OkHttpClient and Gson providers. It is read only by the
   * AppApiHelper factory, so every ApiHelper call made through this component goes through one
   * Retrofit instance.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Unscoped factory that can build an AppDataManager from the context, database, preferences and
   * API providers. It is handed only to the data manager factory in initialize, whose result is
   * cached by DoubleCheck.
   */
  private AppDataManager_Factory appDataManagerProvider;

  /**
   * Cached HttpLoggingInterceptor from NetModule. Its only consumer is the OkHttpClient provider,
   * so it must be assigned before that provider is created.
   */
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Cached DataManager. Every presenter built here, and several activities, fragments and the
   * history service, receive whatever this provider returns. After the first get, every later get
   * returns that same object.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Unscoped application-context provider from AppModule, passed only to the AppDataManager
   * factory. Presenters and fragments get their context by calling the module directly through the
   * proxy method instead.
   */
  private AppModule_ProvideApplicationContextFactory provideApplicationContextProvider;

  /**
   * Held so that methods called after initialize can fetch per-use bindings from the module
   * directly, with no provider object in between. These bindings are the scheduler provider, the
   * composite disposable and the application context.
   */
  private AppModule appModule;

  /**
   * Cached Gson from NetModule, read only when the Retrofit provider builds its instance.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached DbHelper. AppModule binds the interface from the AppDbHelper factory, and DoubleCheck
   * keeps one instance for the component's life.
   */
  private Provider<DbHelper> providerDbHelperProvider;

  /**
   * Unscoped factory for the concrete AppApiHelper over the cached Retrofit. It reaches callers
   * only through providerApiHelperProvider, which caches what it returns.
   */
  private AppApiHelper_Factory appApiHelperProvider;

  /**
   * Cached PreferencesHelper. The same provider is passed to the data manager factory and read
   * directly by injectFrDashboard, so both see the one cached instance.
   */
  private Provider<PreferencesHelper> providerPreferencesHelperProvider;

  /**
   * Cached OkHttpClient, created from NetModule with the logging interceptor provider. Retrofit is
   * its only consumer here.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached ApiHelper binding that AppModule produces from the AppApiHelper factory; the data
   * manager factory is its only consumer.
   */
  private Provider<ApiHelper> providerApiHelperProvider;

  /**
   * Cached NavigationManager, so AcMain, the dashboard, lessons, exam, notification, test and
   * game-list screens all hold the same object while this component lives.
   */
  private Provider<NavigationManager> navigationManagerProvider;

  /**
   * Cached PlayGameNavigator, read only by injectAcPlayGame. Repeated AcPlayGame injections
   * therefore receive the same navigator.
   */
  private Provider<PlayGameNavigator> playGameNavigatorProvider;

  /**
   * Private, so the graph can only be built after Builder.build has confirmed that an AppModule
   * was given. All wiring is finished in initialize before any inject method can be reached.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }


  /**
   * Entry point for callers: chain appModule(...), optionally netModule(...), then build().
   * Leaving out appModule makes build throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new RegisterPresenter on every call. It passes the shared DataManager plus a scheduler
   * provider and composite disposable fetched from AppModule at this moment, then
   * injectRegisterPresenter sets the context. Nothing caches the result, so each RegisterActivity
   * injection gets its own presenter.
   */
  private RegisterPresenter getRegisterPresenter() {
    return injectRegisterPresenter(RegisterPresenter_Factory.newRegisterPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Same three constructor arguments as the register presenter. injectLoginPresenter sets the
   * context only after the constructor returns, so it is not yet set while the constructor runs.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newLoginPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built the same way as the login presenter, but its context is set through injectAppContext.
   * Each ForgotPasswordActivity injection gets a new instance.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newForgotPasswordPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built with a plain constructor and returned with no member injection, so unlike most
   * presenters here it receives no application context from this component.
   */
  private SignInOrSignUpPresenter getSignInOrSignUpPresenter() {
    return new SignInOrSignUpPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule));
  }

  /**
   * New presenter per AcEventNewsDetails injection. The scheduler provider and composite
   * disposable come from calling the module each time rather than from a cached provider.
   */
  private EventNewsDetailsPresenter getEventNewsDetailsPresenter() {
    return injectEventNewsDetailsPresenter(EventNewsDetailsPresenter_Factory.newEventNewsDetailsPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Serves only AcStatisticDetailsV2. It is a different class from StatisticDetailPresenter, which
   * goes to FrStatisticDetail, and the two never share an instance.
   */
  private StatisticDetailsPresenterV2 getStatisticDetailsPresenterV2() {
    return injectStatisticDetailsPresenterV2(StatisticDetailsPresenterV2_Factory.newStatisticDetailsPresenterV2(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Serves only LessonDetailsActivityV2, with its context set afterwards through injectAppContext.
   */
  private LessonDetailsPresenterV2 getLessonDetailsPresenterV2() {
    return injectLessonDetailsPresenterV2(LessonDetailsPresenterV2_Factory.newLessonDetailsPresenterV2(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Serves only RateLessonActivity. A new instance is made on each injection of that activity.
   */
  private RateLessonPresenter getRateLessonPresenter() {
    return injectRateLessonPresenter(RateLessonPresenter_Factory.newRateLessonPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrDashboard, which also receives the cached PreferencesHelper and NavigationManager
   * alongside this presenter.
   */
  private DashboardPresenter getDashboardPresenter() {
    return injectDashboardPresenter(DashboardPresenter_Factory.newDashboardPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Handed to FrgExampleTest, not to any class named after welcome. The context goes in through
   * injectMContext.
   */
  private WelcomeExamTestPresenter getWelcomeExamTestPresenter() {
    return injectWelcomeExamTestPresenter(WelcomeExamTestPresenter_Factory.newWelcomeExamTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Besides the context, injectDoExamTestPresenter also gives this presenter the cached
   * NavigationManager. It is the only presenter in this component that receives one.
   */
  private DoExamTestPresenter getDoExamTestPresenter() {
    return injectDoExamTestPresenter(DoExamTestPresenter_Factory.newDoExamTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgListEvent. Its context arrives through injectAppContext after construction.
   */
  private ListEventPresenter getListEventPresenter() {
    return injectListEventPresenter(ListEventPresenter_Factory.newListEventPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgDoneExamTestInput, which also gets the shared NavigationManager.
   */
  private DoneExamInputTestPresenter getDoneExamInputTestPresenter() {
    return injectDoneExamInputTestPresenter(DoneExamInputTestPresenter_Factory.newDoneExamInputTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgStreamingList, which separately receives its own application context from the
   * module as well.
   */
  private StreamingOnlineListPresenter getStreamingOnlineListPresenter() {
    return injectStreamingOnlineListPresenter(StreamingOnlineListPresenter_Factory.newStreamingOnlineListPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Plain constructor with no member injection, like the sign-in and grammar-test presenters, so
   * no context is set on it here.
   */
  private StreamOnlinePresenter getStreamOnlinePresenter() {
    return new StreamOnlinePresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule));
  }

  /**
   * Plain constructor and no member injection. AcGrammarTest receives it with only the constructor
   * arguments filled.
   */
  private GrammarTestPresenter getGrammarTestPresenter() {
    return new GrammarTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule));
  }

  /**
   * Built for FrgGrammarTestWelcome. Its context is set through injectMContext.
   */
  private GrammarTestWelcomePresenter getGrammarTestWelcomePresenter() {
    return injectGrammarTestWelcomePresenter(GrammarTestWelcomePresenter_Factory.newGrammarTestWelcomePresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgDoGrammarTest, which also receives the application context directly.
   */
  private DoGrammarTestPresenter getDoGrammarTestPresenter() {
    return injectDoGrammarTestPresenter(DoGrammarTestPresenter_Factory.newDoGrammarTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgNotification. The notification detail screen uses a separate presenter class,
   * built by getNotificationDetailPresenter below.
   */
  private FrgNotificationPresenter getFrgNotificationPresenter() {
    return injectFrgNotificationPresenter(FrgNotificationPresenter_Factory.newFrgNotificationPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgDoneTest, which is paired with the shared NavigationManager.
   */
  private DoneTestPresenter getDoneTestPresenter() {
    return injectDoneTestPresenter(DoneTestPresenter_Factory.newDoneTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrLessons; the navigation manager goes to the fragment, not to this presenter.
   */
  private LessonPresenter getLessonPresenter() {
    return injectLessonPresenter(LessonPresenter_Factory.newLessonPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgLessonTest, the only field that fragment receives from this component.
   */
  private LessonTestPresenter getLessonTestPresenter() {
    return injectLessonTestPresenter(LessonTestPresenter_Factory.newLessonTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgLessonScore. Its context is set through injectAppContext.
   */
  private LessonScorePresenter getLessonScorePresenter() {
    return injectLessonScorePresenter(LessonScorePresenter_Factory.newLessonScorePresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgNotificationDetail, a different class from FrgNotificationPresenter.
   */
  private NotificationDetailPresenter getNotificationDetailPresenter() {
    return injectNotificationDetailPresenter(NotificationDetailPresenter_Factory.newNotificationDetailPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgReviewLessonTest, which also receives the shared NavigationManager.
   */
  private ReviewLessonTestPresenter getReviewLessonTestPresenter() {
    return injectReviewLessonTestPresenter(ReviewLessonTestPresenter_Factory.newReviewLessonTestPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgProfile, its only injected field.
   */
  private ProfilePresenter getProfilePresenter() {
    return injectProfilePresenter(ProfilePresenter_Factory.newProfilePresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrStatistic. A new instance is made for each fragment injection.
   */
  private StatisticPresenter getStatisticPresenter() {
    return injectStatisticPresenter(StatisticPresenter_Factory.newStatisticPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrStatisticDetail. It is distinct from StatisticDetailsPresenterV2 used by
   * AcStatisticDetailsV2.
   */
  private StatisticDetailPresenter getStatisticDetailPresenter() {
    return injectStatisticDetailPresenter(StatisticDetailPresenter_Factory.newStatisticDetailPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgSetting, with the context set through injectAppContext.
   */
  private SettingPresenter getSettingPresenter() {
    return injectSettingPresenter(SettingPresenter_Factory.newSettingPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrTeacher, whatever the class name suggests about chat. Its context is set through
   * injectMContext.
   */
  private ChatPresenter getChatPresenter() {
    return injectChatPresenter(ChatPresenter_Factory.newChatPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgListTeacher. Its context is set after construction.
   */
  private ListTeacherPresenter getListTeacherPresenter() {
    return injectListTeacherPresenter(ListTeacherPresenter_Factory.newListTeacherPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgChatWithTeacherV2. AcChatWithTeacher gets a different presenter class, made by
   * the next method.
   */
  private ChatWithTeacherV2Presenter getChatWithTeacherV2Presenter() {
    return injectChatWithTeacherV2Presenter(ChatWithTeacherV2Presenter_Factory.newChatWithTeacherV2Presenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Plain constructor and no member injection, so AcChatWithTeacher's presenter has no context set
   * by this component.
   */
  private AcChatWithTeacherPresenter getAcChatWithTeacherPresenter() {
    return new AcChatWithTeacherPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule));
  }

  /**
   * Built for FrgStudyChart, with its context set through injectAppContext.
   */
  private StudyChartPresenter getStudyChartPresenter() {
    return injectStudyChartPresenter(StudyChartPresenter_Factory.newStudyChartPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgListLessonFlashCard. The class name is used exactly as declared.
   */
  private ListLessonFashCardPresenter getListLessonFashCardPresenter() {
    return injectListLessonFashCardPresenter(ListLessonFashCardPresenter_Factory.newListLessonFashCardPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FlashCardDetailsActivity, with its context set through injectAppContext.
   */
  private DetailFlashCardPresenter getDetailFlashCardPresenter() {
    return injectDetailFlashCardPresenter(DetailFlashCardPresenter_Factory.newDetailFlashCardPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Called once for each memory-game injection and once for each picture-game injection. The two
   * fragments therefore never share a GamePresenter, even though they use the same class.
   */
  private GamePresenter getGamePresenter() {
    return injectGamePresenter(GamePresenter_Factory.newGamePresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for FrgListGames, which also receives the shared NavigationManager.
   */
  private ListGamesPresenter getListGamesPresenter() {
    return injectListGamesPresenter(ListGamesPresenter_Factory.newListGamesPresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Built for AcPlayGame, which pairs it with the cached PlayGameNavigator.
   */
  private PlayGamePresenter getPlayGamePresenter() {
    return injectPlayGamePresenter(PlayGamePresenter_Factory.newPlayGamePresenter(provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule), AppModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(appModule)));
  }

  /**
   * Assigns providers in dependency order. Each factory keeps the provider objects passed to it,
   * so passing a field that is not yet assigned would hand it null and fail on the first get. For
   * example, OkHttp needs the logging interceptor provider, and Retrofit needs both OkHttp and
   * Gson.
   */
  private void initialize(final Builder builder) {
    // Left unwrapped, so each get calls AppModule again. Its one consumer is the AppDataManager
    // factory assigned further down.
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(builder.appModule);
    // DbHelper and preferences helper depend only on AppModule and their own factories, so nothing
    // before them has to exist first.
    this.providerDbHelperProvider = DoubleCheck.provider(AppModule_ProviderDbHelperFactory.create(builder.appModule, AppDbHelper_Factory.create()));
    this.providerPreferencesHelperProvider = DoubleCheck.provider(AppModule_ProviderPreferencesHelperFactory.create(builder.appModule, AppPreferencesHelper_Factory.create()));
    // NetModule here is never null, because Builder.build replaces a missing one with a default
    // NetModule.
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideLoggingInterceptorFactory.create(builder.netModule));
    // Must come after the interceptor provider, whose reference is stored inside this factory.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideLoggingInterceptorProvider));
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    // Needs both provider fields above to be set already. DoubleCheck means a single Retrofit is
    // created on first use.
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider, provideGsonProvider));
    // Uses the cached Retrofit provider, so every AppApiHelper made by this factory shares one
    // Retrofit.
    this.appApiHelperProvider = AppApiHelper_Factory.create(provideRetrofitProvider);
    this.providerApiHelperProvider = DoubleCheck.provider(AppModule_ProviderApiHelperFactory.create(builder.appModule, appApiHelperProvider));
    // Needs all four providers above. Moving this line earlier would pass null providers into the
    // data manager factory.
    this.appDataManagerProvider = AppDataManager_Factory.create(provideApplicationContextProvider, providerDbHelperProvider, providerPreferencesHelperProvider, providerApiHelperProvider);
    // Wrapping in DoubleCheck makes every presenter, screen and service below receive the same
    // DataManager.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, appDataManagerProvider));
    // Stored last because nothing above reads this field. The get...Presenter methods that do read
    // it can only run after the constructor, and so initialize, has returned.
    this.appModule = builder.appModule;
    // Both navigators have no dependencies. DoubleCheck gives each a single instance shared across
    // all targets.
    this.navigationManagerProvider = DoubleCheck.provider(NavigationManager_Factory.create());
    this.playGameNavigatorProvider = DoubleCheck.provider(PlayGameNavigator_Factory.create());
  }

  /**
   * Public inject methods only forward to private helpers that set fields on an object the caller
   * already created. They never create the activity, fragment or service itself.
   */
  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(AcLogin acLogin) {
    injectAcLogin(acLogin);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    injectForgotPasswordActivity(forgotPasswordActivity);
  }

  @Override
  public void inject(SignInOrSignUpActivity activity) {
    injectSignInOrSignUpActivity(activity);
  }

  /**
   * AcMain receives objects from cached providers only, so repeated injections reuse the same
   * instances.
   */
  @Override
  public void inject(AcMain acMain) {
    injectAcMain(acMain);
  }

  @Override
  public void inject(AcEventNewsDetails acEventNewsDetails) {
    injectAcEventNewsDetails(acEventNewsDetails);
  }

  @Override
  public void inject(AcStatisticDetailsV2 acStatisticDetailsV2) {
    injectAcStatisticDetailsV2(acStatisticDetailsV2);
  }

  @Override
  public void inject(LessonDetailsActivityV2 lessonDetailsActivityV2) {
    injectLessonDetailsActivityV2(lessonDetailsActivityV2);
  }

  @Override
  public void inject(RateLessonActivity activity) {
    injectRateLessonActivity(activity);
  }

  @Override
  public void inject(FrDashboard frDashboard) {
    injectFrDashboard(frDashboard);
  }

  /**
   * FrgExampleTest is filled with a WelcomeExamTestPresenter and the shared NavigationManager.
   */
  @Override
  public void inject(FrgExampleTest frgExampleTest) {
    injectFrgExampleTest(frgExampleTest);
  }

  @Override
  public void inject(FrgDoExamTest frgDoExamTest) {
    injectFrgDoExamTest(frgDoExamTest);
  }

  @Override
  public void inject(FrgListEvent frgListEvent) {
    injectFrgListEvent(frgListEvent);
  }

  @Override
  public void inject(FrgDoneExamTestInput frgDoneExamTestInput) {
    injectFrgDoneExamTestInput(frgDoneExamTestInput);
  }

  @Override
  public void inject(FrgStreamingList frgStreamingList) {
    injectFrgStreamingList(frgStreamingList);
  }

  @Override
  public void inject(AcStreamOnlineLesson acStreamOnlineLesson) {
    injectAcStreamOnlineLesson(acStreamOnlineLesson);
  }

  /**
   * AcGrammarTest receives a GrammarTestPresenter built without member injection.
   */
  @Override
  public void inject(AcGrammarTest acGrammarTest) {
    injectAcGrammarTest(acGrammarTest);
  }

  @Override
  public void inject(FrgGrammarTestWelcome frgGrammarTestWelcome) {
    injectFrgGrammarTestWelcome(frgGrammarTestWelcome);
  }

  @Override
  public void inject(FrgDoGrammarTest frgDoGrammarTest) {
    injectFrgDoGrammarTest(frgDoGrammarTest);
  }

  @Override
  public void inject(FrgNotification frgNotification) {
    injectFrgNotification(frgNotification);
  }

  @Override
  public void inject(FrgDoneTest frgDoneTest) {
    injectFrgDoneTest(frgDoneTest);
  }

  @Override
  public void inject(FrLessons frLessons) {
    injectFrLessons(frLessons);
  }

  @Override
  public void inject(FrgLessonTest frgLessonTest) {
    injectFrgLessonTest(frgLessonTest);
  }

  @Override
  public void inject(FrgLessonScore frgLessonScore) {
    injectFrgLessonScore(frgLessonScore);
  }

  @Override
  public void inject(FrgNotificationDetail frgNotificationDetail) {
    injectFrgNotificationDetail(frgNotificationDetail);
  }

  @Override
  public void inject(FrgReviewLessonTest frgReviewLessonTest) {
    injectFrgReviewLessonTest(frgReviewLessonTest);
  }

  @Override
  public void inject(FrgProfile frgProfile) {
    injectFrgProfile(frgProfile);
  }

  @Override
  public void inject(FrStatistic frStatistic) {
    injectFrStatistic(frStatistic);
  }

  @Override
  public void inject(FrStatisticDetail frStatisticDetail) {
    injectFrStatisticDetail(frStatisticDetail);
  }

  @Override
  public void inject(FrgSetting frgSetting) {
    injectFrgSetting(frgSetting);
  }

  @Override
  public void inject(FrTeacher frTeacher) {
    injectFrTeacher(frTeacher);
  }

  @Override
  public void inject(FrgListTeacher frgListTeacher) {
    injectFrgListTeacher(frgListTeacher);
  }

  @Override
  public void inject(FrgChatWithTeacherV2 frgChatWithTeacherV2) {
    injectFrgChatWithTeacherV2(frgChatWithTeacherV2);
  }

  /**
   * The AcChatWithTeacher path uses a separate presenter from the fragment-based chat screen.
   */
  @Override
  public void inject(AcChatWithTeacher target) {
    injectAcChatWithTeacher(target);
  }

  @Override
  public void inject(FrgStudyChart frgStudyChart) {
    injectFrgStudyChart(frgStudyChart);
  }

  @Override
  public void inject(FrgListLessonFlashCard frgListLessonFlashCard) {
    injectFrgListLessonFlashCard(frgListLessonFlashCard);
  }

  @Override
  public void inject(FlashCardDetailsActivity flashCardDetailsActivity) {
    injectFlashCardDetailsActivity(flashCardDetailsActivity);
  }

  /**
   * The service path sets only the shared DataManager; no presenter is built for it.
   */
  @Override
  public void inject(InsertHistoryService service) {
    injectInsertHistoryService(service);
  }

  @Override
  public void inject(FrgMemoryGame frgMemoryGame) {
    injectFrgMemoryGame(frgMemoryGame);
  }

  /**
   * Picture-game injection builds its own GamePresenter, separate from any memory-game fragment's
   * presenter.
   */
  @Override
  public void inject(FrgPictureGame frgPictureGame) {
    injectFrgPictureGame(frgPictureGame);
  }

  @Override
  public void inject(FrgListGames frgListGames) {
    injectFrgListGames(frgListGames);
  }

  @Override
  public void inject(AcPlayGame acPlayGame) {
    injectAcPlayGame(acPlayGame);
  }

  /**
   * Splash receives only the DataManager and no presenter, so the first splash injection is what
   * first triggers building the DataManager chain.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Member injection runs after the constructor, so the context is present only once construction
   * has finished. The instance itself is returned so the getter can hand it on in one expression.
   */
  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    RegisterPresenter_MembersInjector.injectContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Each call builds a new RegisterPresenter through getRegisterPresenter, so injecting the same
   * activity twice replaces its presenter with a new one.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Sets the login presenter field through injectMLoginPresenter; the presenter is fresh on each
   * call.
   */
  private AcLogin injectAcLogin(AcLogin instance) {
    AcLogin_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
    ForgotPasswordPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectMPresenter(instance, getForgotPasswordPresenter());
    return instance;
  }

  private SignInOrSignUpActivity injectSignInOrSignUpActivity(SignInOrSignUpActivity instance) {
    SignInOrSignUpActivity_MembersInjector.injectMPresenter(instance, getSignInOrSignUpPresenter());
    return instance;
  }

  /**
   * Receives both shared objects, the NavigationManager and the DataManager. They are the same
   * instances the fragments and presenters below are given.
   */
  private AcMain injectAcMain(AcMain instance) {
    AcMain_MembersInjector.injectMNavigationManager(instance, navigationManagerProvider.get());
    AcMain_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private EventNewsDetailsPresenter injectEventNewsDetailsPresenter(EventNewsDetailsPresenter instance) {
    EventNewsDetailsPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * AcEventNewsDetails gets its presenter through injectPresenter; this presenter already has its
   * context set when it is injected.
   */
  private AcEventNewsDetails injectAcEventNewsDetails(AcEventNewsDetails instance) {
    AcEventNewsDetails_MembersInjector.injectPresenter(instance, getEventNewsDetailsPresenter());
    return instance;
  }

  private StatisticDetailsPresenterV2 injectStatisticDetailsPresenterV2(StatisticDetailsPresenterV2 instance) {
    StatisticDetailsPresenterV2_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private AcStatisticDetailsV2 injectAcStatisticDetailsV2(AcStatisticDetailsV2 instance) {
    AcStatisticDetailsV2_MembersInjector.injectPresenter(instance, getStatisticDetailsPresenterV2());
    return instance;
  }

  private LessonDetailsPresenterV2 injectLessonDetailsPresenterV2(LessonDetailsPresenterV2 instance) {
    LessonDetailsPresenterV2_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private LessonDetailsActivityV2 injectLessonDetailsActivityV2(LessonDetailsActivityV2 instance) {
    LessonDetailsActivityV2_MembersInjector.injectPresenter(instance, getLessonDetailsPresenterV2());
    return instance;
  }

  private RateLessonPresenter injectRateLessonPresenter(RateLessonPresenter instance) {
    RateLessonPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private RateLessonActivity injectRateLessonActivity(RateLessonActivity instance) {
    RateLessonActivity_MembersInjector.injectPresenter(instance, getRateLessonPresenter());
    return instance;
  }

  private DashboardPresenter injectDashboardPresenter(DashboardPresenter instance) {
    DashboardPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Sets three fields: a fresh presenter, the cached PreferencesHelper and the cached
   * NavigationManager. The preferences helper is the same cached object the data manager factory
   * was given.
   */
  private FrDashboard injectFrDashboard(FrDashboard instance) {
    FrDashboard_MembersInjector.injectMDashboardPresenter(instance, getDashboardPresenter());
    FrDashboard_MembersInjector.injectPreferencesHelper(instance, providerPreferencesHelperProvider.get());
    FrDashboard_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private WelcomeExamTestPresenter injectWelcomeExamTestPresenter(WelcomeExamTestPresenter instance) {
    WelcomeExamTestPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * The fragment and any other screen reading navigationManagerProvider share one
   * NavigationManager.
   */
  private FrgExampleTest injectFrgExampleTest(FrgExampleTest instance) {
    FrgExampleTest_MembersInjector.injectMPresenter(instance, getWelcomeExamTestPresenter());
    FrgExampleTest_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  /**
   * Sets the context and then the NavigationManager on the new presenter before it reaches
   * FrgDoExamTest.
   */
  private DoExamTestPresenter injectDoExamTestPresenter(DoExamTestPresenter instance) {
    DoExamTestPresenter_MembersInjector.injectContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    DoExamTestPresenter_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  /**
   * Fragment and presenter end up holding the same NavigationManager, because both read the one
   * cached provider.
   */
  private FrgDoExamTest injectFrgDoExamTest(FrgDoExamTest instance) {
    FrgDoExamTest_MembersInjector.injectMPresenter(instance, getDoExamTestPresenter());
    FrgDoExamTest_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private ListEventPresenter injectListEventPresenter(ListEventPresenter instance) {
    ListEventPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgListEvent injectFrgListEvent(FrgListEvent instance) {
    FrgListEvent_MembersInjector.injectPresenter(instance, getListEventPresenter());
    return instance;
  }

  private DoneExamInputTestPresenter injectDoneExamInputTestPresenter(DoneExamInputTestPresenter instance) {
    DoneExamInputTestPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgDoneExamTestInput injectFrgDoneExamTestInput(FrgDoneExamTestInput instance) {
    FrgDoneExamTestInput_MembersInjector.injectMPresenter(instance, getDoneExamInputTestPresenter());
    FrgDoneExamTestInput_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private StreamingOnlineListPresenter injectStreamingOnlineListPresenter(StreamingOnlineListPresenter instance) {
    StreamingOnlineListPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Besides the presenter, the fragment gets the application context by a direct module call, not
   * by a cached provider.
   */
  private FrgStreamingList injectFrgStreamingList(FrgStreamingList instance) {
    FrgStreamingList_MembersInjector.injectPresenter(instance, getStreamingOnlineListPresenter());
    FrgStreamingList_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * AcStreamOnlineLesson's presenter comes from a plain constructor, so it has no injected
   * context.
   */
  private AcStreamOnlineLesson injectAcStreamOnlineLesson(AcStreamOnlineLesson instance) {
    AcStreamOnlineLesson_MembersInjector.injectPresenter(instance, getStreamOnlinePresenter());
    return instance;
  }

  /**
   * Only the presenter is set; AcGrammarTest receives nothing else from this component.
   */
  private AcGrammarTest injectAcGrammarTest(AcGrammarTest instance) {
    AcGrammarTest_MembersInjector.injectPresenter(instance, getGrammarTestPresenter());
    return instance;
  }

  private GrammarTestWelcomePresenter injectGrammarTestWelcomePresenter(GrammarTestWelcomePresenter instance) {
    GrammarTestWelcomePresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgGrammarTestWelcome injectFrgGrammarTestWelcome(FrgGrammarTestWelcome instance) {
    FrgGrammarTestWelcome_MembersInjector.injectPresenter(instance, getGrammarTestWelcomePresenter());
    return instance;
  }

  private DoGrammarTestPresenter injectDoGrammarTestPresenter(DoGrammarTestPresenter instance) {
    DoGrammarTestPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Like the streaming list, this fragment receives both a presenter and a direct application
   * context.
   */
  private FrgDoGrammarTest injectFrgDoGrammarTest(FrgDoGrammarTest instance) {
    FrgDoGrammarTest_MembersInjector.injectPresenter(instance, getDoGrammarTestPresenter());
    FrgDoGrammarTest_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgNotificationPresenter injectFrgNotificationPresenter(FrgNotificationPresenter instance) {
    FrgNotificationPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrgNotification gets a new presenter plus the shared NavigationManager.
   */
  private FrgNotification injectFrgNotification(FrgNotification instance) {
    FrgNotification_MembersInjector.injectMPresenter(instance, getFrgNotificationPresenter());
    FrgNotification_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private DoneTestPresenter injectDoneTestPresenter(DoneTestPresenter instance) {
    DoneTestPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrgDoneTest gets a new DoneTestPresenter plus the shared NavigationManager.
   */
  private FrgDoneTest injectFrgDoneTest(FrgDoneTest instance) {
    FrgDoneTest_MembersInjector.injectMPresenter(instance, getDoneTestPresenter());
    FrgDoneTest_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private LessonPresenter injectLessonPresenter(LessonPresenter instance) {
    LessonPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * The lessons fragment's navigation field is set through injectMNavigationManager, not
   * injectNavigationManager.
   */
  private FrLessons injectFrLessons(FrLessons instance) {
    FrLessons_MembersInjector.injectMPresenter(instance, getLessonPresenter());
    FrLessons_MembersInjector.injectMNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private LessonTestPresenter injectLessonTestPresenter(LessonTestPresenter instance) {
    LessonTestPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgLessonTest injectFrgLessonTest(FrgLessonTest instance) {
    FrgLessonTest_MembersInjector.injectMPresenter(instance, getLessonTestPresenter());
    return instance;
  }

  private LessonScorePresenter injectLessonScorePresenter(LessonScorePresenter instance) {
    LessonScorePresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Sets the navigation manager before the presenter. Each call still builds a new
   * LessonScorePresenter.
   */
  private FrgLessonScore injectFrgLessonScore(FrgLessonScore instance) {
    FrgLessonScore_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    FrgLessonScore_MembersInjector.injectMPresenter(instance, getLessonScorePresenter());
    return instance;
  }

  private NotificationDetailPresenter injectNotificationDetailPresenter(NotificationDetailPresenter instance) {
    NotificationDetailPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrgNotificationDetail gets a NotificationDetailPresenter plus the shared NavigationManager.
   */
  private FrgNotificationDetail injectFrgNotificationDetail(FrgNotificationDetail instance) {
    FrgNotificationDetail_MembersInjector.injectMPresenter(instance, getNotificationDetailPresenter());
    FrgNotificationDetail_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private ReviewLessonTestPresenter injectReviewLessonTestPresenter(ReviewLessonTestPresenter instance) {
    ReviewLessonTestPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrgReviewLessonTest gets a new review presenter plus the shared NavigationManager.
   */
  private FrgReviewLessonTest injectFrgReviewLessonTest(FrgReviewLessonTest instance) {
    FrgReviewLessonTest_MembersInjector.injectMPresenter(instance, getReviewLessonTestPresenter());
    FrgReviewLessonTest_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    ProfilePresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgProfile injectFrgProfile(FrgProfile instance) {
    FrgProfile_MembersInjector.injectMPresenter(instance, getProfilePresenter());
    return instance;
  }

  private StatisticPresenter injectStatisticPresenter(StatisticPresenter instance) {
    StatisticPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrStatistic gets only a fresh presenter.
   */
  private FrStatistic injectFrStatistic(FrStatistic instance) {
    FrStatistic_MembersInjector.injectMPresenter(instance, getStatisticPresenter());
    return instance;
  }

  private StatisticDetailPresenter injectStatisticDetailPresenter(StatisticDetailPresenter instance) {
    StatisticDetailPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrStatisticDetail gets only a fresh presenter, of a different class from the V2 statistics
   * screen.
   */
  private FrStatisticDetail injectFrStatisticDetail(FrStatisticDetail instance) {
    FrStatisticDetail_MembersInjector.injectMPresenter(instance, getStatisticDetailPresenter());
    return instance;
  }

  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    SettingPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgSetting injectFrgSetting(FrgSetting instance) {
    FrgSetting_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private ChatPresenter injectChatPresenter(ChatPresenter instance) {
    ChatPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrTeacher is paired with ChatPresenter.
   */
  private FrTeacher injectFrTeacher(FrTeacher instance) {
    FrTeacher_MembersInjector.injectMPresenter(instance, getChatPresenter());
    return instance;
  }

  private ListTeacherPresenter injectListTeacherPresenter(ListTeacherPresenter instance) {
    ListTeacherPresenter_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgListTeacher injectFrgListTeacher(FrgListTeacher instance) {
    FrgListTeacher_MembersInjector.injectMPresenter(instance, getListTeacherPresenter());
    return instance;
  }

  private ChatWithTeacherV2Presenter injectChatWithTeacherV2Presenter(ChatWithTeacherV2Presenter instance) {
    ChatWithTeacherV2Presenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgChatWithTeacherV2 injectFrgChatWithTeacherV2(FrgChatWithTeacherV2 instance) {
    FrgChatWithTeacherV2_MembersInjector.injectMPresenter(instance, getChatWithTeacherV2Presenter());
    return instance;
  }

  /**
   * The activity's presenter has no context set, unlike the V2 chat fragment's presenter.
   */
  private AcChatWithTeacher injectAcChatWithTeacher(AcChatWithTeacher instance) {
    AcChatWithTeacher_MembersInjector.injectMPresenter(instance, getAcChatWithTeacherPresenter());
    return instance;
  }

  private StudyChartPresenter injectStudyChartPresenter(StudyChartPresenter instance) {
    StudyChartPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrgStudyChart gets only a fresh presenter.
   */
  private FrgStudyChart injectFrgStudyChart(FrgStudyChart instance) {
    FrgStudyChart_MembersInjector.injectMPresenter(instance, getStudyChartPresenter());
    return instance;
  }

  private ListLessonFashCardPresenter injectListLessonFashCardPresenter(ListLessonFashCardPresenter instance) {
    ListLessonFashCardPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  private FrgListLessonFlashCard injectFrgListLessonFlashCard(FrgListLessonFlashCard instance) {
    FrgListLessonFlashCard_MembersInjector.injectMPresenter(instance, getListLessonFashCardPresenter());
    return instance;
  }

  private DetailFlashCardPresenter injectDetailFlashCardPresenter(DetailFlashCardPresenter instance) {
    DetailFlashCardPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FlashCardDetailsActivity gets only a fresh DetailFlashCardPresenter.
   */
  private FlashCardDetailsActivity injectFlashCardDetailsActivity(FlashCardDetailsActivity instance) {
    FlashCardDetailsActivity_MembersInjector.injectMPresenter(instance, getDetailFlashCardPresenter());
    return instance;
  }

  /**
   * Gives the service the same cached DataManager the UI uses, so anything it writes through that
   * object goes through the one shared instance.
   */
  private InsertHistoryService injectInsertHistoryService(InsertHistoryService instance) {
    InsertHistoryService_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private GamePresenter injectGamePresenter(GamePresenter instance) {
    GamePresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Gets its own GamePresenter from getGamePresenter.
   */
  private FrgMemoryGame injectFrgMemoryGame(FrgMemoryGame instance) {
    FrgMemoryGame_MembersInjector.injectMPresenter(instance, getGamePresenter());
    return instance;
  }

  /**
   * Sets a fresh GamePresenter and also the shared DataManager directly. The fragment can
   * therefore reach the data layer both through its presenter and on its own.
   */
  private FrgPictureGame injectFrgPictureGame(FrgPictureGame instance) {
    FrgPictureGame_MembersInjector.injectMPresenter(instance, getGamePresenter());
    FrgPictureGame_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  private ListGamesPresenter injectListGamesPresenter(ListGamesPresenter instance) {
    ListGamesPresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * FrgListGames gets a new presenter plus the shared NavigationManager.
   */
  private FrgListGames injectFrgListGames(FrgListGames instance) {
    FrgListGames_MembersInjector.injectMPresenter(instance, getListGamesPresenter());
    FrgListGames_MembersInjector.injectMNavigationManager(instance, navigationManagerProvider.get());
    return instance;
  }

  private PlayGamePresenter injectPlayGamePresenter(PlayGamePresenter instance) {
    PlayGamePresenter_MembersInjector.injectAppContext(instance, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
    return instance;
  }

  /**
   * Sets a fresh PlayGamePresenter and the cached PlayGameNavigator. Every AcPlayGame injected by
   * this component shares that one navigator.
   */
  private AcPlayGame injectAcPlayGame(AcPlayGame instance) {
    AcPlayGame_MembersInjector.injectMPresenter(instance, getPlayGamePresenter());
    AcPlayGame_MembersInjector.injectMNavigator(instance, playGameNavigatorProvider.get());
    return instance;
  }

  /**
   * Collects the modules before the component exists. Its fields are read only inside initialize,
   * so changing the builder after build has no effect on a component already built.
   */
  public static final class Builder {
    /**
     * Required; build throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional; build fills in a default NetModule when none was given.
     */
    private NetModule netModule;

    private Builder() {
    }

    /**
     * Each call creates a separate component with its own cached singletons. Calling it twice
     * would give two DataManagers and two NavigationManagers.
     */
    public AppComponent build() {
      // Fails fast with the module's canonical class name in the message, instead of letting a
      // null module reach initialize.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Replaces a missing NetModule with a new default one, so the network providers always have
      // a module to use.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Passes the builder itself; the constructor's initialize reads both module fields from it.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so appModule(null)
     * fails here rather than at build. A later call replaces the earlier module, and returning
     * this allows chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule. Calling this is needed only when a NetModule other than the
     * default should be used.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
