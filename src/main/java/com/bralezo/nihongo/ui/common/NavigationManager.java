/*
 * Drives screen changes in the single fragment_container through one FragmentManager. init must
 * run first. The open, openNomal, add and openDialog helpers skip their work while
 * mFragmentManager is null, but the popping and counting methods use it directly. Public start and
 * navigate methods either rebuild the stack around a new screen (openAsRoot), stack one on top
 * (add), or launch an Activity. Back-stack changes and logout requests go to the single
 * NavigationListener, if one is set.
 */
package com.bralezo.nihongo.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnScoreTest;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.dashboard.FrDashboard;
import com.bralezo.nihongo.ui.eventnews.FrgListEvent;
import com.bralezo.nihongo.ui.examtest.FrgDoExamTest;
import com.bralezo.nihongo.ui.examtest.FrgDoneExamTestInput;
import com.bralezo.nihongo.ui.examtest.FrgExampleTest;
import com.bralezo.nihongo.ui.flashcard.FrgListLessonFlashCard;
import com.bralezo.nihongo.ui.grammartest.FrgDoGrammarTest;
import com.bralezo.nihongo.ui.lessonlearned.FrgDoneTest;
import com.bralezo.nihongo.ui.lessonlearned.FrgLessonScore;
import com.bralezo.nihongo.ui.lessonlearned.FrgReviewLessonTest;
import com.bralezo.nihongo.ui.listgame.FrgListGames;
import com.bralezo.nihongo.ui.memorygame.FrgMemoryGame;
import com.bralezo.nihongo.ui.notification.FrgNotification;
import com.bralezo.nihongo.ui.notification.FrgNotificationDetail;
import com.bralezo.nihongo.ui.picturegame.FrgPictureGame;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;
import com.bralezo.nihongo.ui.profile.FrgProfile;
import com.bralezo.nihongo.ui.setting.FrgSetting;
import com.bralezo.nihongo.ui.statistic.FrStatistic;
import com.bralezo.nihongo.ui.streaming.FrgStreamingList;
import com.bralezo.nihongo.ui.studychart.FrgStudyChart;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NavigationManager {

    /**
     * Null until init is called; set from outside, not created here.
     */
    private FragmentManager mFragmentManager;
    /**
     * Optional; each use checks it for null.
     */
    private NavigationListener mNavigationListener;

    @Inject
    public NavigationManager() {
    }

    /**
     * Each call adds another back-stack listener to the given manager. The listener reads
     * mNavigationListener when it fires, so a listener set after init still gets events.
     */
    public void init(FragmentManager fm) {
        mFragmentManager = fm;
        mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (mNavigationListener != null) {
                    mNavigationListener.onBackStackChanged();
                }
            }
        });
    }

    /**
     * replace removes whatever is in the container before showing the new fragment. The entry is
     * named by fragment.toString(), and back undoes the replace.
     */
    private void open(final Fragment fragment) {
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
                    .addToBackStack(fragment.toString())
                    .commit();
        }
    }

    /**
     * Same as open but sets no custom animations.
     */
    private void openNomal(final Fragment fragment) {
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack(fragment.toString())
                    .commit();
        }
    }

    /**
     * add keeps the current fragment in the container underneath, so popping this entry returns to
     * it unchanged.
     */
    private void add(final Fragment fragment) {
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
                    .addToBackStack(fragment.toString())
                    .commit();
        }
    }

    /**
     * Removes any fragment already holding this tag, so at most one dialog with that tag is shown.
     * The removal and show are committed as separate transactions.
     */
    private void openDialog(final DialogFragment dialogFragment, String tag) {
        if (mFragmentManager != null) {
            Fragment prev = mFragmentManager.findFragmentByTag(tag);
            if (prev != null) {
                mFragmentManager.beginTransaction().remove(prev).commit();
            }
            dialogFragment.show(mFragmentManager, tag);
        }
    }


    /**
     * After the pops, the new fragment is the only back-stack entry, which isRootFragmentVisible
     * treats as root.
     */
    private void openAsRoot(final Fragment fragment) {
        popEveryFragment();
        open(fragment);
    }


    /**
     * Needs at least one entry: with count 0, index -1 is out of range. The inclusive pop by id
     * removes the top entry, and the pop runs asynchronously.
     */
    public void popCurrentFragment() {
        int count = mFragmentManager.getBackStackEntryCount();
        int backStackId = mFragmentManager.getBackStackEntryAt(count - 1).getId();
        mFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void popEveryFragment() {
        int count = mFragmentManager.getBackStackEntryCount();
        // popBackStack only queues the pop, so the count and indices stay valid during the loop.
        // For 3 entries, the pops of entries 0, 1 and 2 are all queued, and the first inclusive
        // pop already clears the whole stack.
        for (int i = 0; i < count; i++) {
            int backStackId = mFragmentManager.getBackStackEntryAt(i).getId();
            mFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * With an empty stack, back leaves the Activity. Otherwise the pop runs synchronously before
     * this returns.
     */
    public void navigateBack(Activity activity) {
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            activity.finish();
        } else {
            mFragmentManager.popBackStackImmediate();
        }
    }

    public void startModuleDashBoard() {
        openAsRoot(FrDashboard.newInstance("", ""));
    }

    public void startModuleDoExamTest() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread. The screen opens 300 ms later, not during this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FrgExampleTest mFragmentNext = FrgExampleTest.newInstance();
                openAsRoot(mFragmentNext);
            }
        }, 300);
    }

    /**
     * Stacked with add, so popping the exam returns to the screen under it.
     */
    public void startDoExamFrg(String lessonId, ObjExamTest objExamTest, int typeOfTest) {
        add(FrgDoExamTest.newInstance(lessonId, objExamTest, typeOfTest));
    }

    public void startDoExamFrgBeforeLesson(String lessonId, ObjExamTest objExamTest, int typeOfTest) {
        add(FrgDoExamTest.newInstanceWithoutLearn(lessonId, objExamTest, typeOfTest));
    }


    /**
     * The queued pop removes the exam screen before the results screen is added on top. Both run
     * in call order.
     */
    public void navigateToExamTestInputResults(boolean runTestBefore, String lessonId, EnScoreTest enScoreTest, int typeOfTest) {
        popCurrentFragment();
        add(FrgDoneExamTestInput.newInstance(runTestBefore, lessonId, enScoreTest, typeOfTest));
    }


    public void startModuleMyProfile() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FrgProfile mFrgUserProfile = FrgProfile.newInstance();
                openAsRoot(mFrgUserProfile);
            }
        }, 300);
    }

    public void startModuleViewDoneTest() {
        new Handler().postDelayed(() -> {
            // Passes -1 where the overload below passes the given lessonId.
            openAsRoot(FrgDoneTest.newInstance(-1));
        }, 300);
    }

    public void startModuleViewDoneTest(int lessonId) {
        new Handler().postDelayed(() -> {
            openAsRoot(FrgDoneTest.newInstance(lessonId));
        }, 300);
    }

    public void navigateToLessonScore(Bundle bundle) {
        add(FrgLessonScore.newInstance(bundle));
    }

    public void navigateToReviewLessonTest(Bundle bundle) {
        add(FrgReviewLessonTest.newInstance(bundle));
    }

    public void startModuleStreamingOnlineList(Bundle bundle) {
        openAsRoot(FrgStreamingList.newInstance(bundle));
    }

    public void startModuleGrammarTest(Bundle bundle) {
        openAsRoot(FrgDoGrammarTest.newInstance(bundle));
    }


    public void openListGameScreen(int menuId) {
        openAsRoot(FrgListGames.newInstance(menuId));
    }

    public void startModuleNotification() {
        openAsRoot(FrgNotification.newInstance());
    }

    public void startModuleListEvent(Bundle bundle) {
        openAsRoot(FrgListEvent.newInstance(bundle));
    }

    public void navigateToNotificationDetail(Bundle bundle) {
        add(FrgNotificationDetail.newInstance(bundle));
    }

    public void startSetting() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FrgSetting frSetting = FrgSetting.newInstance();
                openAsRoot(frSetting);
            }
        }, 300);

    }

    public void openStatisticScreen() {
        // Null start date; the Date overload below supplies one.
        openAsRoot(FrStatistic.newInstance(null));
    }

    public void openStatisticScreen(Date startDate) {
        openAsRoot(FrStatistic.newInstance(startDate));
    }

    public void startStudyChart() {
        openAsRoot(FrgStudyChart.newInstance());
    }

    /**
     * With a null bundle, the arguments set by newInstance stay. Otherwise setArguments replaces
     * them.
     */
    public void startMemoryGame(Bundle bundle) {
        FrgMemoryGame frgMemoryGame = FrgMemoryGame.newInstance();
        if (bundle != null) {
            frgMemoryGame.setArguments(bundle);
        }
        openAsRoot(frgMemoryGame);
    }

    public void startPictureGame(Bundle bundle) {
        FrgPictureGame frgPictureGame = FrgPictureGame.newInstance();
        if (bundle != null) {
            frgPictureGame.setArguments(bundle);
        }
        openAsRoot(frgPictureGame);
    }

    public void startPlashCard(Bundle bundle) {
        FrgListLessonFlashCard listLessonFlashCard = FrgListLessonFlashCard.newInstance();
        if (bundle != null) {
            listLessonFlashCard.setArguments(bundle);
        }
        openAsRoot(listLessonFlashCard);
    }

    /**
     * Arguments are set inside the delayed runnable, 300 ms after the call. A null bundle replaces
     * any existing arguments with null.
     */
    public void startModule(final BaseFragmentITM fragment, final Bundle bundle) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.setArguments(bundle);
                openAsRoot(fragment);
            }
        }, 300);
    }

    /**
     * Launches a separate Activity, so the fragment back stack is left as is.
     */
    public void startGamePlayScreen(Context context, int menuId, String gameType, int gameId) {
        AcPlayGame.startNewActivity(context, menuId, gameType, gameId);
    }

    /**
     * Only notifies the listener; with none set, nothing happens.
     */
    public void logout() {
        if (mNavigationListener != null) {
            mNavigationListener.onLogoutSelected();
        }
    }

    /**
     * True for 0 or 1 entries, so a screen opened by openAsRoot counts as root.
     */
    public boolean isRootFragmentVisible() {
        return mFragmentManager.getBackStackEntryCount() <= 1;
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        mNavigationListener = navigationListener;
    }

    /**
     * onBackStackChanged is driven by the FragmentManager listener registered in init.
     */
    public interface NavigationListener {
        void onLogoutSelected();

        void onBackStackChanged();
    }
}
