/*
 * Declares the app-wide Dagger component that builds its object graph from AppModule and
 * NetModule. Dagger generates an implementation in which each inject method fills the @Inject
 * fields of the object passed in from that graph. Bindings scoped @Singleton are created once per
 * component instance, so every object injected from the same instance shares them. An object only
 * receives its dependencies after it calls its matching inject method itself; until then its
 * injected fields stay null.
 */
package com.bralezo.nihongo.di.component;

import com.bralezo.nihongo.di.module.AppModule;
import com.bralezo.nihongo.di.module.NetModule;
import com.bralezo.nihongo.services.InsertHistoryService;
import com.bralezo.nihongo.ui.chatwithteacher.AcChatWithTeacher;
import com.bralezo.nihongo.ui.chatwithteacher.FrgChatWithTeacherV2;
import com.bralezo.nihongo.ui.chatwithteacher.FrgListTeacher;
import com.bralezo.nihongo.ui.dashboard.FrDashboard;
import com.bralezo.nihongo.ui.debugtest.FrTeacher;
import com.bralezo.nihongo.ui.eventnews.AcEventNewsDetails;
import com.bralezo.nihongo.ui.eventnews.FrgListEvent;
import com.bralezo.nihongo.ui.examtest.FrgDoExamTest;
import com.bralezo.nihongo.ui.examtest.FrgDoneExamTestInput;
import com.bralezo.nihongo.ui.examtest.FrgExampleTest;
import com.bralezo.nihongo.ui.flashcard.FlashCardDetailsActivity;
import com.bralezo.nihongo.ui.flashcard.FrgListLessonFlashCard;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordActivity;
import com.bralezo.nihongo.ui.grammartest.AcGrammarTest;
import com.bralezo.nihongo.ui.grammartest.FrgDoGrammarTest;
import com.bralezo.nihongo.ui.grammartest.FrgGrammarTestWelcome;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsActivityV2;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonActivity;
import com.bralezo.nihongo.ui.lessonlearned.FrgDoneTest;
import com.bralezo.nihongo.ui.lessonlearned.FrgLessonScore;
import com.bralezo.nihongo.ui.lessonlearned.FrgReviewLessonTest;
import com.bralezo.nihongo.ui.lessontest.FrgLessonTest;
import com.bralezo.nihongo.ui.listgame.FrgListGames;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.memorygame.FrgMemoryGame;
import com.bralezo.nihongo.ui.notification.FrgNotification;
import com.bralezo.nihongo.ui.notification.FrgNotificationDetail;
import com.bralezo.nihongo.ui.picturegame.FrgPictureGame;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;
import com.bralezo.nihongo.ui.profile.FrgProfile;
import com.bralezo.nihongo.ui.register.RegisterActivity;
import com.bralezo.nihongo.ui.setting.FrgSetting;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpActivity;
import com.bralezo.nihongo.ui.splashscreen.SplashActivity;
import com.bralezo.nihongo.ui.statistic.FrStatistic;
import com.bralezo.nihongo.ui.statisticdetail.AcStatisticDetailsV2;
import com.bralezo.nihongo.ui.statisticdetail.FrStatisticDetail;
import com.bralezo.nihongo.ui.streaming.AcStreamOnlineLesson;
import com.bralezo.nihongo.ui.streaming.FrgStreamingList;
import com.bralezo.nihongo.ui.studychart.FrgStudyChart;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This is a Dagger annotated {@link Component} inject interface.
 * This interface helps at connecting the modules that provide the dependencies
 * with the type that is going to consume those dependencies.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface
AppComponent {

    // Members-injection methods match on the declared parameter type: the fields of that type and
    // its supertypes are filled, but a subclass passed here does not get its own @Inject fields.
    void inject(AcChatWithTeacher acChatWithTeacher);

    void inject(FrgChatWithTeacherV2 frgChatWithTeacherV2);

    void inject(FrgListTeacher frgListTeacher);

    void inject(FrDashboard frDashboard);

    void inject(FrTeacher frTeacher);

    void inject(AcEventNewsDetails acEventNewsDetails);

    void inject(FrgListEvent frgListEvent);

    void inject(FrgDoExamTest frgDoExamTest);

    void inject(FrgDoneExamTestInput frgDoneExamTestInput);

    void inject(FrgExampleTest frgExampleTest);

    void inject(FlashCardDetailsActivity flashCardDetailsActivity);

    void inject(FrgListLessonFlashCard frgListLessonFlashCard);

    // A class with @Inject fields and no inject method here cannot be injected through this
    // component, so each new consumer needs its own line.
    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(AcGrammarTest acGrammarTest);

    void inject(FrgDoGrammarTest frgDoGrammarTest);

    void inject(FrgGrammarTestWelcome frgGrammarTestWelcome);

    void inject(FrLessons frLessons);

    void inject(LessonDetailsActivityV2 lessonDetailsActivityV2);

    void inject(RateLessonActivity rateLessonActivity);

    void inject(FrgDoneTest frgDoneTest);

    void inject(FrgLessonScore frgLessonScore);

    void inject(FrgReviewLessonTest frgReviewLessonTest);

    void inject(FrgLessonTest frgLessonTest);

    void inject(FrgListGames frgListGames);

    void inject(AcLogin acLogin);

    // Dagger checks at compile time that every field these methods must fill has a binding in the
    // two modules, so a missing binding fails the build rather than the running app.
    void inject(AcMain acMain);

    void inject(FrgMemoryGame frgMemoryGame);

    void inject(FrgNotification frgNotification);

    void inject(FrgNotificationDetail frgNotificationDetail);

    void inject(FrgPictureGame frgPictureGame);

    void inject(AcPlayGame acPlayGame);

    void inject(FrgProfile frgProfile);

    void inject(RegisterActivity registerActivity);

    void inject(FrgSetting frgSetting);

    void inject(SignInOrSignUpActivity signInOrSignUpActivity);

    void inject(SplashActivity splashActivity);

    void inject(FrStatistic frStatistic);

    // The parameter name has no effect; only the declared type AcStatisticDetailsV2 decides which
    // fields are filled.
    void inject(AcStatisticDetailsV2 acStatisticDetails);

    void inject(FrStatisticDetail frStatisticDetail);

    void inject(AcStreamOnlineLesson acStreamOnlineLesson);

    void inject(FrgStreamingList frgStreamingList);

    // The order of these methods has no effect; adding or removing one only changes the generated
    // component class.
    void inject(FrgStudyChart frgStudyChart);

    // Injection is not limited to screens: InsertHistoryService gets its fields from the same
    // singleton graph once it calls this.
    void inject(InsertHistoryService insertHistoryService);
}
