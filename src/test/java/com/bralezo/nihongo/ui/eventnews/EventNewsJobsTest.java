/*
 * Robolectric tests of the main activity's event news list and the details screen it opens. They
 * cover the first page of 20 rows, the next page loading at the end of the list, a pull to refresh
 * starting again from page 1, an article shown in a WebView, and the default error dialog on both
 * screens once the test backend is stopped. The browsing test turns on real draw traversals, a
 * static Robolectric setting, and drawNoMore turns them off after it.
 */
package com.bralezo.nihongo.ui.eventnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.main.AcMain;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class EventNewsJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Signs in, opens the event menu and waits until the first event's title is on screen, so the
     * first page has loaded.
     */
    private static AcMain openEvents() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "EVENT");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Câu lạc bộ hội thoại"));
        return main;
    }

    private static RecyclerView list(AcMain main) {
        return main.findViewById(R.id.rcvListEvent);
    }

    /** Whether the test has the window draw, which the spinner of a pull to refresh needs. */
    private boolean drawing;

    private void drawWindows() {
        // The assignment both records for drawNoMore that drawing is on and turns the static
        // setting on.
        ShadowView.setUseRealDrawTraversals(drawing = true);
    }

    @After
    public void drawNoMore() {
        // The setting is static, so it is reset after each test that set it, which leaves later
        // tests without real drawing.
        if (drawing) {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    /**
     * Drags down from the top of the view and lets go, as a user pulls to refresh. The refresh
     * starts when the spinner's animation ends, so the test must have called drawWindows first.
     */
    private static void pullDown(View view) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Thirteen moves at y = 40, 70, ... 400, each 30 px lower, with event times rising along
        // with y so the gesture reads as a steady drag.
        for (int y = 40; y <= 400; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_UP, x, 400, 0));
        AppRule.idleFor(1000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseEventNews() throws Exception {
        drawWindows();
        AcMain main = openEvents();
        assertTrue(AppRule.visibleTexts(main).contains("Kỳ thi JLPT"));
        assertEquals(20, list(main).getAdapter().getItemCount());

        RecyclerView.Adapter<?> rows = list(main).getAdapter();
        list(main).scrollToPosition(19);
        // Showing row 19 asks for page 2; the test waits until a 21st row, of view type 0, is
        // added.
        AppRule.waitFor(() -> rows.getItemCount() == 21 && rows.getItemViewType(20) == 0);
        list(main).scrollToPosition(20);
        // Lets the main looper run so row 20 is laid out before its text is checked.
        AppRule.idleFor(0);
        assertTrue(AppRule.visibleTexts(main).contains("Bản tin 1"));

        // Back at the top, a refresh starts again from page 1, and page 2 loads again at the end.
        list(main).scrollToPosition(0);
        AppRule.idleFor(0);
        pullDown(main.findViewById(R.id.swipeListEvent));
        AppRule.waitFor(() -> rows.getItemCount() == 20);
        list(main).scrollToPosition(19);
        AppRule.waitFor(() -> rows.getItemCount() == 21 && rows.getItemViewType(20) == 0);
    }

    @Test
    public void readAnEventArticle() throws Exception {
        AcMain main = openEvents();
        list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardItemEventNews).performClick();
        AcEventNewsDetails details = AppRule.next(main);
        WebView content = details.findViewById(R.id.webViewContent);
        // Waits until the content has been handed to the WebView. The shadow WebView does not
        // render, so the test calls the client's onPageFinished itself, after which the content
        // view is expected to be visible.
        AppRule.waitFor(() -> shadowOf(content).getLastLoadData() != null);
        shadowOf(content).getWebViewClient().onPageFinished(content, null);

        assertTrue(AppRule.visibleTexts(details).contains("Câu lạc bộ hội thoại"));
        assertTrue(AppRule.visibleTexts(details).contains("Mỗi thứ bảy"));
        assertTrue(shadowOf(content).getLastLoadData().data.contains("<p>Luyện nói cùng giáo viên.</p>"));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(AppRule.visibleTexts(details).contains(details.getString(R.string.nav_event_news)));
    }

    @Test
    public void eventNewsWithTheServerDown() throws Exception {
        AcMain main = openEvents();
        // The server goes down after the list has loaded, so only the details request fails.
        app.backend.stop();
        list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardItemEventNews).performClick();
        AcEventNewsDetails details = AppRule.next(main);
        AppRule.waitFor(() -> !TextUtils.isEmpty(AppRule.dialogMessage()));
        assertEquals(details.getString(R.string.default_error), AppRule.dialogMessage());
        // On that failure the event title stays hidden.
        assertFalse(details.findViewById(R.id.tvTitleOfEvent).isShown());
        // The dialog is dismissed before the list is opened again, which should raise its own
        // error dialog.
        ShadowDialog.getLatestDialog().dismiss();

        AppRule.openMenu(main, "EVENT");
        AppRule.waitFor(() -> !TextUtils.isEmpty(AppRule.dialogMessage()));
        assertEquals(main.getString(R.string.default_error), AppRule.dialogMessage());
    }
}
