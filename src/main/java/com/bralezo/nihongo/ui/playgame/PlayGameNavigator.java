/*
 * Opens each kind of game or study screen as a fragment through the inherited openAsNotBackStack,
 * with a single instance per injection scope. Every start method creates a new fragment and
 * attaches the caller's bundle. The fragment manager is set through init on the base class before
 * any of these calls.
 */
package com.bralezo.nihongo.ui.playgame;

import android.os.Bundle;

import com.bralezo.nihongo.ui.base.BaseNavigator;
import com.bralezo.nihongo.ui.flashcard.FrgListLessonFlashCard;
import com.bralezo.nihongo.ui.grammartest.FrgDoGrammarTest;
import com.bralezo.nihongo.ui.memorygame.FrgMemoryGame;
import com.bralezo.nihongo.ui.picturegame.FrgPictureGame;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayGameNavigator extends BaseNavigator {

    @Inject
    PlayGameNavigator() {
    }

    void startFlashCard(Bundle bundle) {
        FrgListLessonFlashCard frgFC =
                FrgListLessonFlashCard.newInstance();
        // A null bundle leaves the fragment without arguments, rather than giving it an empty
        // bundle.
        if (bundle != null) {
            frgFC.setArguments(bundle);
        }
        openAsNotBackStack(frgFC);
    }

    void startPictureGame(Bundle bundle) {
        FrgPictureGame frgFragment =
                FrgPictureGame.newInstance();
        if (bundle != null) {
            frgFragment.setArguments(bundle);
        }
        openAsNotBackStack(frgFragment);
    }

    void startMemoryGame(Bundle bundle) {
        FrgMemoryGame frgFragment =
                FrgMemoryGame.newInstance();
        if (bundle != null) {
            frgFragment.setArguments(bundle);
        }
        openAsNotBackStack(frgFragment);
    }

    void startModuleGrammarTest(Bundle bundle) {
        // Here the bundle goes straight to the fragment's factory method, so handling of a null
        // bundle is left to that method.
        openAsNotBackStack(FrgDoGrammarTest.newInstance(bundle));
    }
}
