/*
 * Robolectric tests that drive the game list and three games (the card-matching grid, the
 * sound-to-picture game and the sentence-matching grammar test) through their real views. Each
 * test signs in through AppRule, opens the GAME drawer item, taps a row and follows the activity
 * that row starts. The helpers find rows, cards and options by their shown text or adapter
 * position, and every tap is followed by a 400 ms idle. Dialog checks read the visible texts of
 * the latest showing dialog in view-tree order.
 */
package com.bralezo.nihongo.ui.listgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.grammartest.FrgDoGrammarTest;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.memorygame.AdapterMemoryGame;
import com.bralezo.nihongo.ui.memorygame.FrgMemoryGame;
import com.bralezo.nihongo.ui.picturegame.AdapterPictureGame;
import com.bralezo.nihongo.ui.picturegame.AdapterSoundPictureGame;
import com.bralezo.nihongo.ui.picturegame.FrgPictureGame;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * Each pair is a left half and the right half it matches in the grammar test; the tests expect
     * the left list to start with exactly these three options, since it must hold 3 items at first
     * and 0 after all three matches.
     */
    private static final String[][] SENTENCES = {{"わたしは", "がくせいです"}, {"これは", "ほんです"}, {"あしたは", "やすみです"}};

    /**
     * The rule's backend field is what gameScreensReportAnUnreachableServer stops to make the
     * server unreachable.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void gameListShowsTheMenusGamesAndOpensOne() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "GAME");
        // Waiting for one title gives the list time to load; the other titles are then checked
        // against a single snapshot of the shown texts.
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Ghép câu"));
        List<String> texts = AppRule.visibleTexts(main);
        assertTrue(texts.contains(main.getString(R.string.title_gaming)));
        // The title is passed as the assertion message, so a failure names the missing entry.
        for (String shown : new String[]{"Lật hình", "Tìm các cặp giống nhau", "Nghe và chọn hình", "Ghép âm thanh với hình", "Nối hai vế câu", "Thẻ ghi nhớ"})
            assertTrue(shown, texts.contains(shown));

        click(row(main.findViewById(R.id.rcvListGame), "Lật hình"));
        // The activity that main started from the row tap is the play screen, which hosts the
        // chosen game as a fragment.
        AcPlayGame game = AppRule.next(main);
        assertTrue(content(game) instanceof FrgMemoryGame);
        // The memory grid is only usable once all eight cards are laid out; card() depends on
        // every position being attached.
        AppRule.waitFor(() -> grid(game).getChildCount() == 8);
        assertTrue(AppRule.visibleTexts(game).contains(game.getString(R.string.nav_memory_game)));
    }

    @Test
    public void memoryGameKeepsMatchedPairsOpenAndEndsWithTheLastPair() throws Exception {
        AcPlayGame game = openGame("Lật hình");
        AppRule.waitFor(() -> grid(game).getChildCount() == 8);
        // A fresh game shows the remaining-time text built from 2 and 0; the restart check in
        // memoryGameRunsOutOfTimeAndRestarts expects the same text.
        assertEquals(game.getString(R.string.memory_game_time_remaining, 2, 0), text(game, R.id.tv_time));
        AdapterMemoryGame cards = (AdapterMemoryGame) grid(game).getAdapter();
        // Scans forward from card 1 for a card whose image URL differs from card 0, so the first
        // two taps are a sure mismatch; this needs such a card among the eight.
        int first = 0, other = 1;
        while (cards.getItem(other).getImageUrl().equals(cards.getItem(first).getImageUrl())) other++;
        click(card(game, first));
        click(card(game, other));
        // After one second the mismatched pair must have flipped back face down.
        AppRule.idleFor(1000);
        assertFalse(isOpen(card(game, first)) || isOpen(card(game, other)));

        // Every pair of cards with equal image URLs is tapped in turn, and each matched pair must
        // stay open; the last match should end the game.
        for (int i = 0; i < 8; i++)
            for (int j = i + 1; j < 8; j++)
                if (cards.getItem(i).getState() != 2 && cards.getItem(i).getImageUrl().equals(cards.getItem(j).getImageUrl())) {
                    click(card(game, i));
                    click(card(game, j));
                    assertTrue(isOpen(card(game, i)) && isOpen(card(game, j)));
                }
        AppRule.idleFor(500);
        // The success dialog must show exactly these four strings, in view-tree order: its title,
        // message and then the positive and negative buttons.
        assertEquals(texts(game, R.string.memory_successul, R.string.memory_game_continus, R.string.memory_game_ok, R.string.memory_game_cancel), dialogTexts());
    }

    @Test
    public void memoryGameRunsOutOfTimeAndRestarts() throws Exception {
        AcPlayGame game = openGame("Lật hình");
        AppRule.waitFor(() -> grid(game).getChildCount() == 8);
        click(card(game, 0));
        // With one card open, 120 s pass so the timer runs out.
        AppRule.idleFor(120 * 1000);
        assertEquals(game.getString(R.string.memory_game_FINISH), text(game, R.id.tv_time));
        assertEquals(game.getString(R.string.memory_game_game_over), dialogTexts().get(0));
        // Closing the game-over dialog with its negative button leaves the grid locked, so a later
        // tap no longer opens a card.
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        click(card(game, 1));
        assertFalse(isOpen(card(game, 1)));

        click(game.findViewById(R.id.bt_restart));
        // Card 0 was open before the restart, so waiting for it to be closed shows that the grid
        // was rebuilt and not merely left in place.
        AppRule.waitFor(() -> grid(game).getChildCount() == 8 && !isOpen(card(game, 0)));
        assertEquals(game.getString(R.string.memory_game_time_remaining, 2, 0), text(game, R.id.tv_time));
        click(card(game, 1));
        assertTrue(isOpen(card(game, 1)));
    }

    @Test
    public void pictureGameMatchesEachSoundWithItsPicture() throws Exception {
        AcPlayGame game = openGame("Nghe và chọn hình");
        assertTrue(content(game) instanceof FrgPictureGame);
        // The picture game lays out three pictures, and there are three sounds to play.
        AppRule.waitFor(() -> pictures(game).getChildCount() == 3);
        for (int round = 0; round < 3; round++) {
            // The play button's label reads pause while its sound is playing.
            View button = play(game);
            assertEquals(game.getString(R.string.pause), ((TextView) button).getText().toString());
            // The right picture is found through the data the adapters hold, since the audio
            // itself cannot be heard in the test.
            int picture = pictureOfSound(game);
            click(pictures(game).getChildAt(picture));
            // A matched picture gets its viewDisable overlay greyed, and the sound's play button
            // takes the disabled colour.
            assertEquals(game.getColor(R.color.color_92a6a6a6), color(pictures(game).getChildAt(picture).findViewById(R.id.viewDisable)));
            assertEquals(game.getColor(R.color.colorPrimaryDisable), color(currentSound(game).findViewById(R.id.btplay)));
            // The strip moves to the next sound after the first two rounds only; the third match
            // should bring up the success dialog.
            if (round < 2) click(game.findViewById(R.id.img_next_sound));
        }
        assertEquals(texts(game, R.string.memory_successul, R.string.memory_game_continus, R.string.memory_game_ok, R.string.memory_game_cancel), dialogTexts());
    }

    @Test
    public void pictureGameHintsWrongTapsAndRunsOutOfTime() throws Exception {
        AcPlayGame game = openGame("Nghe và chọn hình");
        AppRule.waitFor(() -> pictures(game).getChildCount() == 3);
        // A picture tapped before any sound has been played only raises the error toast.
        click(pictures(game).getChildAt(0));
        assertEquals(game.getString(R.string.error_picture_game), ShadowToast.getTextOfLatestToast());

        View button = play(game);
        int right = pictureOfSound(game);
        // Adding 1 modulo 3 picks a wrong picture; for example right = 2 gives 0, and right + 2
        // picks the other wrong one.
        click(pictures(game).getChildAt((right + 1) % 3));
        assertEquals(game.getString(R.string.picture_game_miss), ShadowToast.getTextOfLatestToast());
        // Once the right picture is matched, tapping another picture asks for a sound to be chosen
        // first.
        click(pictures(game).getChildAt(right));
        click(pictures(game).getChildAt((right + 2) % 3));
        assertEquals(game.getString(R.string.picture_game_chose_audio_picture), ShadowToast.getTextOfLatestToast());

        // 120 s of inactivity end this game the same way as the memory game, with the FINISH text
        // and the game-over dialog.
        AppRule.idleFor(120 * 1000);
        assertEquals(game.getString(R.string.memory_game_FINISH), text(game, R.id.tv_time));
        assertEquals(game.getString(R.string.memory_game_game_over), dialogTexts().get(0));
    }

    @Test
    public void grammarTestMatchesEverySentenceHalf() throws Exception {
        AcPlayGame game = openGame("Ghép câu");
        assertTrue(content(game) instanceof FrgDoGrammarTest);
        // The grammar test waits behind a ready dialog; its positive button starts the round and
        // its clock.
        AppRule.waitFor(() -> dialogTexts().contains(game.getString(R.string.grammar_test_ready_to_start)));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppRule.visibleTexts(game).contains(game.getString(R.string.grammar_test_title)));
        for (String[] pair : SENTENCES) {
            click(option(game, R.id.rcvOptionLeft, pair[0]));
            click(option(game, R.id.rcvOptionRight, pair[1]));
            // Each correct match is listed on screen as "left - right".
            assertTrue(AppRule.visibleTexts(game).contains(pair[0] + " - " + pair[1]));
        }
        // Matched left options are removed, so three matches empty the left list.
        assertEquals(0, ((RecyclerView) game.findViewById(R.id.rcvOptionLeft)).getAdapter().getItemCount());
        assertTrue(dialogTexts().contains(game.getString(R.string.finish_test_congratulation)));
    }

    @Test
    public void grammarTestRejectsWrongPairsAsksBeforeRestartAndRunsOutOfTime() throws Exception {
        AcPlayGame game = openGame("Ghép câu");
        AppRule.waitFor(() -> dialogTexts().contains(game.getString(R.string.grammar_test_ready_to_start)));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        click(option(game, R.id.rcvOptionLeft, "わたしは"));
        click(option(game, R.id.rcvOptionRight, "ほんです"));
        // A wrong pair raises a toast made of the wrong-answer text and the pair on a new line.
        // Nothing is removed from the options and no result row is added.
        assertEquals(game.getString(R.string.grammar_test_wrong_answer) + "\nわたしは - ほんです", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((RecyclerView) game.findViewById(R.id.rcvOptionLeft)).getAdapter().getItemCount());
        assertEquals(0, ((ViewGroup) game.findViewById(R.id.layoutGrammarTestResults)).getChildCount());

        click(game.findViewById(R.id.btRestartGame));
        // Restart first asks for confirmation; the negative button at 172 keeps the current round
        // going.
        assertEquals(game.getString(R.string.grammar_test_restart_game_msg), AppRule.dialogMessage());
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        click(option(game, R.id.rcvOptionLeft, "これは"));
        click(option(game, R.id.rcvOptionRight, "ほんです"));
        // The round lasts 90 s, after which the clock reads 00:00, the fail dialog shows and the
        // remaining options are disabled.
        AppRule.idleFor(90 * 1000);
        assertEquals("00:00", text(game, R.id.tvClock));
        assertEquals(game.getString(R.string.finish_test_fail), AppRule.dialogMessage());
        assertFalse(option(game, R.id.rcvOptionLeft, "わたしは").isEnabled());
    }

    @Test
    public void grammarTestRestartedMidRoundRunsOnItsOwnClock() throws Exception {
        AcPlayGame game = openGame("Ghép câu");
        AppRule.waitFor(() -> dialogTexts().contains(game.getString(R.string.grammar_test_ready_to_start)));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        // The restart is made 60 s into the first round, so the first round's 90 s would end 30 s
        // into the new one.
        AppRule.idleFor(60 * 1000);
        click(game.findViewById(R.id.btRestartGame));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        AppRule.waitFor(() -> dialogTexts().contains(game.getString(R.string.grammar_test_ready_to_start)));
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        // The first round's 90 s have passed, the new round's have not.
        AppRule.idleFor(45 * 1000);
        // 45 s into the new 90 s round the clock must read 00:4x, not 00:00, and the left list
        // must still hold all three options.
        assertTrue(text(game, R.id.tvClock).startsWith("00:4"));
        assertEquals(3, ((RecyclerView) game.findViewById(R.id.rcvOptionLeft)).getAdapter().getItemCount());
    }

    @Test
    public void gameScreensReportAnUnreachableServer() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "GAME");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Lật hình"));
        // The backend is stopped only after the list has loaded, so it is the game's own data
        // request that fails.
        app.backend.stop();
        click(row(main.findViewById(R.id.rcvListGame), "Lật hình"));
        AcPlayGame game = AppRule.next(main);
        AppRule.waitFor(() -> game.getString(R.string.default_error).equals(AppRule.dialogMessage()));
        // The failed request leaves the memory grid with no cards.
        assertEquals(0, grid(game).getChildCount());
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        AppRule.openMenu(main, "GAME");
        // Opening the game list again also fails, this time with the error dialog shown on the
        // main screen.
        AppRule.waitFor(() -> main.getString(R.string.default_error).equals(AppRule.dialogMessage()));
    }

    /**
     * Each call signs in anew and returns the play screen that the tapped row started.
     */
    private static AcPlayGame openGame(String title) throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "GAME");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains(title));
        click(row(main.findViewById(R.id.rcvListGame), title));
        return AppRule.next(main);
    }

    /**
     * Only rows currently attached to the RecyclerView are searched; a title not laid out fails
     * the test with an AssertionError that names it.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) return list.getChildAt(i);
        throw new AssertionError("no game " + title);
    }

    private static Fragment content(AcPlayGame game) {
        return game.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView grid(AcPlayGame game) {
        return game.findViewById(R.id.rcvAllImagePart);
    }

    /** The card at an adapter position; the grid shows all eight at once. */
    private static View card(AcPlayGame game, int position) {
        // findViewByPosition returns null for a position that is not laid out, so callers wait for
        // all eight cards first.
        return grid(game).getLayoutManager().findViewByPosition(position);
    }

    /** A card shows its picture side (the second child) once flipped open. */
    private static boolean isOpen(View card) {
        return ((ViewGroup) card).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static RecyclerView pictures(AcPlayGame game) {
        return game.findViewById(R.id.rcv_picture);
    }

    private static View currentSound(AcPlayGame game) {
        RecyclerView sounds = game.findViewById(R.id.rcv_sound_picture);
        // Uses the layout manager's first visible position, so the result follows the strip after
        // img_next_sound moves it on.
        return sounds.getLayoutManager().findViewByPosition(((LinearLayoutManager) sounds.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Taps the play button of the sound the strip shows until it plays: the background music plays on the
     * same shared player, so a tap while it plays only pauses it.
     */
    private static View play(AcPlayGame game) {
        TextView button = currentSound(game).findViewById(R.id.btplay);
        // Taps at most twice and stops once the label reads pause. If background music is playing,
        // the first tap pauses it and the second starts the sound.
        for (int tap = 0; tap < 2 && !button.getText().toString().equals(game.getString(R.string.pause)); tap++) click(button);
        return button;
    }

    /** The grid position of the picture that belongs to the sound the strip shows, as a listener hears it. */
    private static int pictureOfSound(AcPlayGame game) {
        RecyclerView sounds = game.findViewById(R.id.rcv_sound_picture);
        // Maps the shown sound view to its adapter position and takes that item's image URL, then
        // searches the picture grid for the same URL.
        String picture = ((AdapterSoundPictureGame) sounds.getAdapter()).getItem(sounds.getChildAdapterPosition(currentSound(game))).getImageUrl();
        AdapterPictureGame grid = (AdapterPictureGame) pictures(game).getAdapter();
        for (int i = 0; i < grid.getItemCount(); i++) if (grid.getItem(i).getImageUrl().equals(picture)) return i;
        throw new AssertionError("no picture " + picture);
    }

    private static View option(AcPlayGame game, int list, String text) {
        RecyclerView options = game.findViewById(list);
        for (int i = 0; i < options.getChildCount(); i++)
            if (text.equals(((TextView) options.getChildAt(i).findViewById(R.id.tvOption)).getText().toString())) return options.getChildAt(i);
        throw new AssertionError("no option " + text);
    }

    private static int color(View view) {
        // Expects a plain ColorDrawable background; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String text(AcPlayGame game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Resolves the string resources in the order given, so the list can be compared with
     * dialogTexts.
     */
    private static List<String> texts(AcPlayGame game, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(game.getString(id));
        return texts;
    }

    private static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // The short idle lets the dialog's click handling and dismissal run before the next step.
        AppRule.idleFor(10);
    }

    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Gives an empty list when no dialog is showing, so a waitFor on contains keeps polling
        // instead of failing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and all of their children are skipped, and empty TextViews add nothing.
        // Buttons are TextViews, so their labels are collected too, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** A tap, then time for ButterKnife's tap guard and for a card flip (300 ms) to finish. */
    private static void click(View view) {
        view.performClick();
        AppRule.idleFor(400);
    }
}
