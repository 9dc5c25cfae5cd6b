/*
 * Robolectric tests that drive the flash card screens through the real activities. Each test signs
 * in through AppRule, opens the FLASHCARD menu and taps a lesson row to start
 * FlashCardDetailsActivity. They then check the page counter, card flipping, audio playback and
 * the remember mark. The shared main field lets openDeck sign in only once per test, so a second
 * openDeck call reuses the same AcMain. remembered() reads the server's count through the
 * DataManager to confirm that a click reached the server. The last test stops and restarts the
 * backend held by the rule to show the error and session timeout dialogs.
 */
package com.bralezo.nihongo.ui.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.main.AcMain;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FlashCardJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Set by the first openDeck call or directly by a test. JUnit builds a fresh instance for each
     * test, so this starts as null every time.
     */
    private AcMain main;

    /** Signs in, opens the flash card menu and taps the lesson at the given row. */
    private FlashCardDetailsActivity openDeck(int row) throws Exception {
        // Sign in and open the menu only when no main activity exists yet. A second call, after
        // onBackPressed, goes straight to the list that is already shown.
        if (main == null) {
            main = AppRule.signIn();
            AppRule.openMenu(main, "FLASHCARD");
        }
        RecyclerView list = main.findViewById(R.id.rv_list_lesson_flash_card);
        // A row's view holder exists only once the list has loaded and been laid out. Without this
        // wait, findViewHolderForAdapterPosition returns null and the click below throws.
        AppRule.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name).performClick();
        // The tap starts the deck screen, which AppRule.next hands back from main.
        FlashCardDetailsActivity deck = AppRule.next(main);
        // The counter, such as "1/3", is filled only after the deck's cards arrive, so an empty
        // counter means the screen is not ready yet.
        AppRule.waitFor(() -> ((TextView) deck.findViewById(R.id.tvCountPlash)).getText().length() > 0);
        return deck;
    }

    private static View card(FlashCardDetailsActivity deck, int position) {
        RecyclerView cards = deck.findViewById(R.id.rcv_flash_card);
        // Only bound positions have a holder. The tests use the current card or the one just paged
        // to.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(FlashCardDetailsActivity deck, int id) {
        return ((TextView) deck.findViewById(id)).getText().toString();
    }

    /** Cards of deck 201 that the server holds as remembered, asked through the app's DataManager. */
    private static int remembered() {
        try {
            // blockingGet waits for the request, so the value is the server's state at the moment
            // of the call. Any failure is rethrown as an AssertionError with the cause attached.
            return AppRule.dataManager().getDetailFlashCard("201").blockingGet().getData().getTotal_remember();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static SimpleExoPlayer player(FlashCardDetailsActivity deck) throws Exception {
        // The activity's private player field is read by reflection so the tests can check
        // playWhenReady and the playback state directly.
        Field field = FlashCardDetailsActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        return (SimpleExoPlayer) field.get(deck);
    }

    @Test
    public void browseTheFlashCardLessonsOfTheMenu() throws Exception {
        main = AppRule.signIn();
        AppRule.openMenu(main, "FLASHCARD");
        // A lesson title appearing means the lesson list has loaded.
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Giới thiệu"));
        assertTrue(AppRule.visibleTexts(main).contains("Chào hỏi"));
        assertEquals(main.getString(R.string.nav_flash_card), main.getSupportActionBar().getTitle());

        // Row 1 is a two-card deck, so its counter reads "1/2" and the action bar shows the
        // lesson's name.
        FlashCardDetailsActivity deck = openDeck(1);
        assertEquals("Giới thiệu", deck.getSupportActionBar().getTitle());
        assertEquals("1/2", text(deck, R.id.tvCountPlash));
    }

    @Test
    public void studyADeckPageListenAndFlip() throws Exception {
        FlashCardDetailsActivity deck = openDeck(0);
        assertEquals("1/3", text(deck, R.id.tvCountPlash));
        assertEquals(deck.getString(R.string.flash_card_remember) + " 0", text(deck, R.id.tvNumOfRememberedCard));
        // The first card's audio is already set to play as soon as the deck opens.
        assertTrue(player(deck).getPlayWhenReady());

        deck.findViewById(R.id.img_next).performClick();
        // Paging animates, so 1000 ms is let pass before the counter reads "2/3".
        AppRule.idleFor(1000);
        assertEquals("2/3", text(deck, R.id.tvCountPlash));

        View card = card(deck, 1);
        // The first tap on the picture pauses the audio and the second flips the card. During the
        // flip lnControl is hidden; after 700 ms the back face shows, the front is hidden and the
        // controls return.
        card.findViewById(R.id.item_picture).performClick();
        assertFalse(player(deck).getPlayWhenReady());
        card.findViewById(R.id.item_picture).performClick();
        assertEquals(View.INVISIBLE, card.findViewById(R.id.lnControl).getVisibility());
        AppRule.idleFor(700);
        assertEquals(View.VISIBLE, card.findViewById(R.id.llParent_back).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.llParent).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.lnControl).getVisibility());

        // The play button restarts the audio. After 100 ms the player is playing and in
        // STATE_READY.
        card.findViewById(R.id.img_playmp3).performClick();
        AppRule.idleFor(100);
        assertTrue(player(deck).getPlayWhenReady());
        assertEquals(Player.STATE_READY, player(deck).getPlaybackState());

        deck.findViewById(R.id.img_back).performClick();
        AppRule.idleFor(1000);
        assertEquals("1/3", text(deck, R.id.tvCountPlash));
    }

    @Test
    public void markACardRememberedThenNot() throws Exception {
        FlashCardDetailsActivity deck = openDeck(0);
        // The first card starts unmarked and the counter starts at 0.
        TextView mark = card(deck, 0).findViewById(R.id.btRememberCard);
        assertEquals(deck.getString(R.string.flash_card_not_marked), mark.getText().toString());
        // The label and the counter change at once on click. The waitFor below then confirms that
        // the server also recorded the mark.
        mark.performClick();
        assertEquals(deck.getString(R.string.flash_card_marked), mark.getText().toString());
        assertEquals(deck.getString(R.string.flash_card_remember) + " 1", text(deck, R.id.tvNumOfRememberedCard));
        AppRule.waitFor(() -> remembered() == 1);

        // Leaving and reopening reloads the deck from the server, so the count of 1 and the marked
        // label must come from the saved state.
        deck.onBackPressed();
        FlashCardDetailsActivity again = openDeck(0);
        TextView markAgain = card(again, 0).findViewById(R.id.btRememberCard);
        assertEquals(again.getString(R.string.flash_card_remember) + " 1", text(again, R.id.tvNumOfRememberedCard));
        assertEquals(again.getString(R.string.flash_card_marked), markAgain.getText().toString());
        markAgain.performClick();
        assertEquals(again.getString(R.string.flash_card_remember) + " 0", text(again, R.id.tvNumOfRememberedCard));
        AppRule.waitFor(() -> remembered() == 0);
    }

    @Test
    public void serverFailuresAndALostSession() throws Exception {
        FlashCardDetailsActivity deck = openDeck(0);
        // The port is kept so the restarted server listens at the same address the app already
        // uses.
        int port = app.backend.getPort();
        app.backend.stop();
        // With the server stopped, the mark request fails and the deck shows the default_error
        // dialog.
        card(deck, 0).findViewById(R.id.btRememberCard).performClick();
        AppRule.waitFor(() -> deck.getString(R.string.default_error).equals(AppRule.dialogMessage()));
        closeDialog();
        deck.onBackPressed();
        // Opening the menu again fails the same way while the server is down.
        AppRule.openMenu(main, "FLASHCARD");
        AppRule.waitFor(() -> main.getString(R.string.default_error).equals(AppRule.dialogMessage()));
        closeDialog();

        app.backend = BackendServer.start(port);
        // The restarted server answers the menu's request with a session timeout. Confirming that
        // dialog starts AcLogin.
        AppRule.openMenu(main, "FLASHCARD");
        AppRule.waitFor(() -> main.getString(R.string.msg_session_timeout).equals(AppRule.dialogMessage()));
        closeDialog();
        assertTrue(AppRule.next(main) instanceof AcLogin);
    }

    /**
     * Presses the positive button of the newest dialog, cast to the AppCompat AlertDialog. It then
     * lets 100 ms pass so the click's handler runs before the test goes on.
     */
    private static void closeDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(100);
    }
}
