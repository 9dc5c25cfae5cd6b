/*
 * Robolectric tests of the chat jobs, driven as a user would: sign in through AppRule, open the
 * CHAT drawer item, tap a teacher, then type and tap send. Results are checked through the texts
 * shown on screen, the outbox of pushes recorded by the backend replacement, the shadow
 * notification manager, toasts and dialogs. Chat topics are uppercase hex encodings of "chat:"
 * strings, and pushed() rebuilds the exact outbox line expected for a message.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnUpdateInfoReq;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.services.FcmMessagingService;
import com.bralezo.nihongo.ui.main.AcMain;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void studentFindsTeachersAndSearchesByName() throws Exception {
        // openTeacherList waits until the first teachers appear and the profile has been cached.
        AcMain main = openTeacherList();
        assertTrue(AppRule.visibleTexts(main).contains("Sato Ken"));
        assertEquals(main.getString(R.string.nav_chat_title), main.getSupportActionBar().getTitle());

        // Typing alone triggers the search; waitFor runs the main looper until the other teacher
        // has gone from the list.
        search(main, "sato");
        AppRule.waitFor(() -> !AppRule.visibleTexts(main).contains("Tanaka Yuki"));
        assertTrue(AppRule.visibleTexts(main).contains("Sato Ken"));
    }

    @Test
    public void studentChatsWithTeacher() throws Exception {
        AcMain main = openTeacherList();
        AcChatWithTeacher chat = openChat(main, "Tanaka Yuki");
        // The nanoTime suffix keeps the text unique, so the outbox and screen checks match only
        // this message.
        String mine = "Konnichiwa " + System.nanoTime();

        send(chat, mine);
        // A one-to-one topic joins the student's and the teacher's emails with && before hex
        // encoding.
        String topic = hex("chat:student@example.com&&teacher@example.com");
        // The device list is empty in the expected line because the student signed in without a
        // push token.
        AppRule.waitFor(() -> app.backend.outbox().contains(pushed(topic, "student@example.com", "", mine)));
        String theirs = "Hajimemashite " + System.nanoTime();
        // The teacher's reply is written straight into the topic's node in the realtime database,
        // as another client would write it.
        FirebaseDatabase.getInstance().getReference().child(topic).push()
                .setValue(new Message("Tanaka Yuki", "teacher@example.com", theirs, null));
        AppRule.idleFor(100);
        // The chat shows the student's own message under the student's display name, together with
        // the teacher's reply.
        assertTrue(AppRule.visibleTexts(chat).containsAll(Arrays.asList(mine, "Nguyen Van A", theirs)));
        // The input is cleared after a successful send.
        assertEquals("", ((TextView) chat.findViewById(R.id.edtInputMessage)).getText().toString());

        // Back on the list, the teacher just chatted with now shows a last-chat time.
        search(main, "tanaka");
        AppRule.waitFor(() -> !AppRule.visibleTexts(main).contains("Sato Ken"));
        assertTrue(main.findViewById(R.id.tvLastChatTime).isShown());
    }

    @Test
    public void teacherFindsTheStudentsWhoWroteAndAnswersThem() throws Exception {
        // The token is handed over before anyone signs in, so the student's login below sends it
        // as the device token.
        Robolectric.buildService(FcmMessagingService.class).create().get().onNewToken("token-of-this-device");
        String text = "Shitsumon " + System.nanoTime();
        send(openChat(openTeacherList(), "Tanaka Yuki"), text);
        // Waits for exactly one push, the student's question.
        AppRule.waitFor(() -> app.backend.outbox().size() == 1);
        // Each user signs in afresh: no stored session is left for the login screen to resume.
        HongoApp.isLogin = false;
        AppRule.dataManager().clearUserToken();
        // This first teacher sign-in only serves to complete the profile below.
        AppRule.signIn("teacher@example.com", AppRule.PASSWORD);
        // The seeded teacher completes the profile first; until then the main screen opens only the profile.
        AppRule.dataManager().updateAccountInfo(new Gson().fromJson("{full_name:'Tanaka Yuki',brith_day:'1/1/1980',gender:'FEMALE',"
                + "address:'Tokyo',literacy:'UNIVERSITY',japanese_degree:'N1',specialized:'JP',date_entry:'1/4/2000',"
                + "date_return_home:'1/4/2030',company_name:'School',unions:'Kanto'}", EnUpdateInfoReq.class)).blockingGet();
        HongoApp.isLogin = false;
        AppRule.dataManager().clearUserToken();
        // With the profile complete, the second sign-in reaches the full main screen.
        AcMain main = AppRule.signIn("teacher@example.com", AppRule.PASSWORD);
        DataManager data = AppRule.dataManager();
        AppRule.openMenu(main, "CHAT");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Nguyen Van A") && data.getCacheProfile() != null);

        // Teachers get a different title on the same chat menu item.
        assertEquals(main.getString(R.string.nav_chat_with_student_title), main.getSupportActionBar().getTitle());
        AcChatWithTeacher chat = openChat(main, "Nguyen Van A");
        // The student's earlier question appears in the chat history.
        AppRule.waitFor(() -> AppRule.visibleTexts(chat).contains(text));

        // The student's login sent the token that the messaging service was handed before it.
        send(chat, "Kotae");
        // The teacher answers on the same topic the student wrote to, so both sides share one
        // thread.
        String topic = hex("chat:student@example.com&&teacher@example.com");
        AppRule.waitFor(() -> app.backend.outbox().contains(pushed(topic, "teacher@example.com", "token-of-this-device", "Kotae")));
    }

    @Test
    public void chatNotificationOpensTheSendersChatOnce() throws Exception {
        AppRule.signIn();
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();
        String topic = hex("chat:sensei@example.com");
        // A topic push carrying content and a teachers list should post exactly one notification.
        service.onMessageReceived(message(topic, "sensei@example.com", "Hi"));
        NotificationManager manager = (NotificationManager) AppRule.app().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        assertEquals(1, notifications.size());
        // Tapping is simulated by starting AcMain with the intent saved in the notification's
        // content intent.
        Intent tap = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        AcMain main = Robolectric.buildActivity(AcMain.class, tap).setup().get();
        AppRule.idleFor(300);
        // Waits until AcMain, after its start-up work, asks to open the chat.
        AppRule.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        AcChatWithTeacher chat = AppRule.next(main);
        assertEquals("Sato Ken", chat.getSupportActionBar().getTitle());
        manager.cancelAll();
        // A second message while that chat is open posts no notification.
        service.onMessageReceived(message(topic, "sensei@example.com", "Mata"));
        assertEquals(0, notifications.size());
        search(main, "sato");
        AppRule.waitFor(() -> !AppRule.visibleTexts(main).contains("Tanaka Yuki"));
        // Later activity on the main screen starts no further chat, so the tap opened the chat
        // only once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void chatInputRulesAndGroupTopic() throws Exception {
        AcChatWithTeacher chat = openChat(openTeacherList(), "Sato Ken");
        TextView input = chat.findViewById(R.id.edtInputMessage);

        // An empty message is refused with a toast and produces no push.
        send(chat, "");
        assertEquals("Cannot send message", ShadowToast.getTextOfLatestToast());
        // 2100 characters are typed, but the field keeps only 2000.
        input.setText(new String(new char[2100]).replace('\0', 'a'));
        assertEquals(2000, input.getText().length());
        send(chat, "Sensei " + System.nanoTime());
        // The input is read after send has run, so an empty string shows that it was cleared.
        String sent = input.getText().toString();
        // A push to a single teacher uses the topic built from that teacher's email alone.
        AppRule.waitFor(() -> app.backend.outbox().stream().anyMatch(m -> m.startsWith("push to topic " + hex("chat:sensei@example.com") + " from student@example.com")));
        assertEquals("", sent);
        // The over-long text was replaced before sending, so the only push is the one above.
        assertEquals(1, app.backend.outbox().size());
    }

    @Test
    public void listShowsBlankTextAndServerFailure() throws Exception {
        AcMain main = openTeacherList();

        // A search with no matches shows the blank-data text and hides the list.
        search(main, "nobody");
        AppRule.waitFor(() -> main.findViewById(R.id.tvBlankData).isShown());
        assertFalse(main.findViewById(R.id.rcvListTeacher).isShown());
        // With the backend stopped, the next search ends in the default error dialog, with the
        // loading view hidden.
        app.backend.stop();
        search(main, "sato");
        AppRule.waitFor(() -> main.getString(R.string.default_error).equals(AppRule.dialogMessage()));
        assertFalse(main.findViewById(R.id.prgLoadingView).isShown());
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void listLoadsTheNextPageAndRetriesAFailedOne() throws Exception {
        AcMain main = openTeacherList();
        DataManager data = AppRule.dataManager();
        // The real token is kept so it can be restored before the retry.
        String token = data.getUserToken().getAccessToken();
        RecyclerView list = main.findViewById(R.id.rcvListTeacher);

        // The server refuses the next page while the session is unknown to it, then takes the retry.
        data.saveUserToken(token("expired"));
        // Scrolling down reaches the last rows and requests the next page, which the backend
        // refuses under the unknown token.
        list.scrollBy(0, 1000);
        AppRule.waitFor(() -> main.findViewById(R.id.lytTryAgain).isShown());
        data.saveUserToken(token(token));
        main.findViewById(R.id.lytTryAgain).performClick();
        // After the retry succeeds, the end-of-list text appears and the try-again row disappears.
        AppRule.waitFor(() -> main.findViewById(R.id.txtReachEnd).isShown());
        assertFalse(main.findViewById(R.id.lytTryAgain).isShown());
    }

    private AcMain openTeacherList() throws Exception {
        AcMain main = AppRule.signIn();
        DataManager data = AppRule.dataManager();
        AppRule.openMenu(main, "CHAT");
        // Both conditions load asynchronously, so the helper waits for both before returning.
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Tanaka Yuki") && data.getCacheProfile() != null);
        return main;
    }

    private static AcChatWithTeacher openChat(AcMain main, String name) throws Exception {
        RecyclerView list = main.findViewById(R.id.rcvListTeacher);
        ListTeacherAdapter adapter = (ListTeacherAdapter) list.getAdapter();
        int position = 0;
        while (!name.equals(adapter.getItem(position).getFullname())) position++;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // teacher must be among the visible rows.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppRule.next(main);
    }

    private static void search(AcMain main, String text) {
        ((TextView) main.findViewById(R.id.edtSearch)).setText(text);
    }

    private static void send(AcChatWithTeacher chat, String text) {
        ((TextView) chat.findViewById(R.id.edtInputMessage)).setText(text);
        chat.findViewById(R.id.btPostMessage).performClick();
        // Advances the main looper by 100 ms so the work posted by the click can run.
        AppRule.idleFor(100);
    }

    /**
     * A token with only the access token set, which is enough for the paging test to swap
     * sessions.
     */
    private static ModelTokenData token(String accessToken) {
        ModelTokenData token = new ModelTokenData();
        token.setAccessToken(accessToken);
        return token;
    }

    /** The outbox line of a push to a topic, with the data that the app's messaging service reads. */
    private static String pushed(String topic, String from, String devices, String text) {
        // Must match the backend outbox line character for character; devices is an empty string
        // when no token was sent.
        return "push to topic " + topic + " from " + from + " (devices [" + devices + "]): {content=" + text
                + ", teachers=[{\"username\":\"" + from + "\"}]}";
    }

    /** A push of a chat topic as the host hands it to the messaging service, with the data of {@link #pushed}. */
    private static RemoteMessage message(String topic, String from, String text) {
        Bundle bundle = new Bundle();
        // Prefixing the topic with /topics/ makes the message look like a topic push.
        bundle.putString("from", "/topics/" + topic);
        bundle.putString("content", text);
        bundle.putString("teachers", "[{\"username\":\"" + from + "\"}]");
        return new RemoteMessage(bundle);
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        // %02X gives two uppercase hex digits per character: "c" becomes 63, and ":" becomes 3A.
        for (char c : text.toCharArray()) hex.append(String.format("%02X", (int) c));
        return hex.toString();
    }
}
