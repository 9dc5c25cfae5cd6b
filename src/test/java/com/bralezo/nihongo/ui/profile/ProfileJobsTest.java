/*
 * Robolectric tests of the profile screen inside the main activity: viewing the seeded profile,
 * editing with save and cancel, form checks, date pickers, avatar changes through the image
 * cropper, load failures, and a new account kept on the profile until it is filled in. Small
 * helpers wrap view lookups and taps, and awaitMessage, submit and pickDate wrap the dialogs.
 * Robolectric records started activities instead of running them, so pickAvatar builds the cropper
 * by hand and passes results between the gallery picker, the cropper and the main activity. Avatar
 * images are real PNG bytes made with ImageIO, so what the server stores can be compared with them
 * byte for byte.
 */
package com.bralezo.nihongo.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnRegisterReq;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.ui.main.AcMain;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Polls until the email field shows the signed-in student, which marks the profile as loaded.
     */
    private static AcMain openProfile() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "PROFILE");
        AppRule.waitFor(() -> text(main, R.id.tvEmailUser).equals(AppRule.STUDENT));
        return main;
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // A missing view gives an empty string instead of throwing, so waitFor can poll before the
        // fragment is attached.
        return view == null ? "" : view.getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Taps a view and lets its click debouncer settle. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRule.idleFor(0);
    }

    /**
     * The fragment in the container is the screen now shown; tests check its type to see whether
     * navigation took place.
     */
    private static Fragment screen(AcMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The message of the next alert; the progress dialog shown meanwhile has none. */
    private static String awaitMessage() throws Exception {
        AppRule.waitFor(() -> !TextUtils.isEmpty(AppRule.dialogMessage()));
        return AppRule.dialogMessage();
    }

    /**
     * Returns the alert message that follows a submit, covering both success and failed checks.
     */
    private static String submit(AcMain main) throws Exception {
        tap(main, R.id.btSubmitChangeProfile);
        return awaitMessage();
    }

    /**
     * The month is zero-based as DatePickerDialog expects, e.g. 4 gives May.
     */
    private static void pickDate(AcMain main, int id, int year, int month, int day) {
        tap(main, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(0);
    }

    /** Picks an image with the given bytes through the cropper, as far as the preview. */
    private static void pickAvatar(AcMain main, byte[] image) throws Exception {
        tap(main, R.id.btChangeAvarta);
        // The main activity's request for the cropper is only recorded, so its intent is taken and
        // the cropper built from it.
        Intent toCropper = shadowOf(main).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper).setup().get();
        // The cropper in turn asks for a content picker, which must be a GET_CONTENT intent.
        Intent picker = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The shadow resolver serves the given bytes for this URI when the cropper opens it.
        shadowOf(cropper.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        // Returns the URI as the picker's result, as a gallery would.
        shadowOf(cropper).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // With a picked image the cropper finishes by itself and leaves its result set.
        assertTrue(cropper.isFinishing());
        // Passes the cropper's result code and intent back to the main activity as the answer to
        // its original request.
        shadowOf(main).receiveResult(toCropper, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A 4x4 PNG of one colour. */
    private static byte[] png(int rgb) throws Exception {
        // TYPE_INT_RGB has no alpha, so a pixel read back on Android is opaque, e.g. 0xFF0000
        // returns as 0xFFFF0000.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The test later expects the server to hold exactly these PNG bytes.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Robolectric's legacy ImageDecoder lacks SDK 35's file-descriptor entry that ImageView.setImageURI takes. */
    @Implements(ImageDecoder.class)
    public static class ShadowFdImageDecoder extends ShadowImageDecoder {
        /**
         * Wraps the descriptor in a FileInputStream so the shadow's input-stream decoder reads it,
         * through a 16384-byte scratch buffer.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16384], src);
        }
    }

    @Test
    public void viewMyProfile() throws Exception {
        AcMain main = openProfile();

        assertEquals("Nguyen Van A", text(main, R.id.edtFullName));
        // The birthday is shown as day/month/year.
        assertEquals("2/9/1998", text(main, R.id.tvBirthday));
        assertEquals("Nam", ((Spinner) main.findViewById(R.id.spGender)).getSelectedItem());
        assertEquals("Đại học", ((Spinner) main.findViewById(R.id.spLiteracy)).getSelectedItem());
        assertEquals("N4", ((Spinner) main.findViewById(R.id.spJapaneseDegree)).getSelectedItem());
        // Fields stay read-only until the change button is pressed.
        assertFalse(main.findViewById(R.id.edtFullName).isEnabled());
        assertTrue(AppRule.visibleTexts(main).contains("Sakura"));
    }

    @Test
    public void editAndSaveMyProfile() throws Exception {
        AcMain main = openProfile();
        tap(main, R.id.btChangeProfile);
        assertTrue(main.findViewById(R.id.edtFullName).isEnabled());
        type(main, R.id.edtFullName, "Tran Thi B");
        ((Spinner) main.findViewById(R.id.spGender)).setSelection(2);
        assertEquals("Cập nhật thành công", submit(main));
        // A successful save locks the form again.
        assertFalse(main.findViewById(R.id.edtFullName).isEnabled());
        tap(main, R.id.btChangeProfile);
        type(main, R.id.edtFullName, "Le Van C");
        // Cancelling a second edit restores the last saved values, not the seeded ones.
        tap(main, R.id.btCancelChangeProfile);
        assertEquals("Tran Thi B", text(main, R.id.edtFullName));
        ExpandableListView drawer = main.findViewById(R.id.expandable_list_view);
        // The drawer header's first row starts with the full name and a line break, so the new
        // name must reach the drawer too.
        AppRule.waitFor(() -> ((TextView) drawer.getAdapter().getView(0, null, drawer)).getText().toString().startsWith("Tran Thi B\n"));
        // Reopening the profile reloads it, showing that both the name and the gender were stored.
        AppRule.openMenu(main, "PROFILE");
        AppRule.waitFor(() -> text(main, R.id.edtFullName).equals("Tran Thi B"));
        assertEquals("Nữ", ((Spinner) main.findViewById(R.id.spGender)).getSelectedItem());
    }

    @Test
    public void cancelProfileEdits() throws Exception {
        AcMain main = openProfile();
        tap(main, R.id.btChangeProfile);
        type(main, R.id.edtFullName, "Tran Thi B");
        type(main, R.id.tvCompanyName, "Fuji");
        tap(main, R.id.btCancelChangeProfile);

        assertEquals("Nguyen Van A", text(main, R.id.edtFullName));
        assertEquals("Sakura", text(main, R.id.tvCompanyName));
        assertFalse(main.findViewById(R.id.edtFullName).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btChangeProfile).getVisibility());
    }

    /**
     * Native graphics give decoded bitmaps real pixels, which the last check of this test reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeMyAvatar() throws Exception {
        AcMain main = openProfile();
        byte[] image = png(0xFF0000);
        pickAvatar(main, image);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linOptionUpdateAvarta).getVisibility());
        tap(main, R.id.btSubmitChangeAvarta);
        assertEquals(main.getString(R.string.update_data_success), awaitMessage());
        assertEquals(View.GONE, main.findViewById(R.id.linOptionUpdateAvarta).getVisibility());
        // The cached profile holds the avatar URL; its contents are expected to equal the picked
        // bytes.
        String avatar = AppRule.dataManager().getCacheProfile().getAvarta();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }

        // Cancelling another pick shows the uploaded avatar again.
        pickAvatar(main, png(0x0000FF));
        tap(main, R.id.btCancelChangeAvarta);
        ImageView shown = main.findViewById(R.id.imgAvatar);
        // Polls until the first pixel is the opaque red of the uploaded image, not the blue of the
        // cancelled pick.
        AppRule.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFFF0000);
    }

    @Test
    public void heldOnProfileUntilComplete() throws Exception {
        // Registers a fresh account that has no profile details yet.
        AppRule.dataManager().registerUser(new EnRegisterReq("new@example.com", "secret", "vi", "imei")).blockingGet();
        AcMain main = AppRule.signIn("new@example.com", "secret");
        AppRule.idleFor(300); // AcMain opens the profile after 300 ms
        AppRule.waitFor(() -> text(main, R.id.tvEmailUser).equals("new@example.com"));
        // While the profile is incomplete, choosing lessons leaves the profile screen in place.
        AppRule.openMenu(main, "LESSON");
        assertTrue(screen(main) instanceof FrgProfile);

        tap(main, R.id.btChangeProfile);
        type(main, R.id.edtFullName, "Le Van C");
        pickDate(main, R.id.tvBirthday, 1995, 4, 6);
        ((Spinner) main.findViewById(R.id.spGender)).setSelection(1);
        type(main, R.id.edtJapanAddress, "Tokyo");
        ((Spinner) main.findViewById(R.id.spLiteracy)).setSelection(3);
        ((Spinner) main.findViewById(R.id.spJapaneseDegree)).setSelection(5);
        type(main, R.id.edtSpecialized, "Cơ khí");
        pickDate(main, R.id.tvDateEntry, 2019, 0, 15);
        pickDate(main, R.id.tvDateReturnHome, 2022, 0, 15);
        type(main, R.id.tvCompanyName, "Fuji");
        type(main, R.id.tvUnions, "Kanto");
        // The pick of 1995, month 4, day 6 reads back as 6/5/1995, day before month.
        assertEquals("6/5/1995", text(main, R.id.tvBirthday));
        assertEquals("Cập nhật thành công", submit(main));

        // Once the profile is saved, the lessons menu opens the lesson list.
        AppRule.openMenu(main, "LESSON");
        assertTrue(screen(main) instanceof FrLessons);
    }

    @Test
    public void profileFormRules() throws Exception {
        AcMain main = openProfile();
        tap(main, R.id.btChangeProfile);
        tap(main, R.id.tvBirthday);
        // The picker opens on the stored birthday: 2/9/1998 gives year 1998, September, day 2.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1998, picker.getDatePicker().getYear());
        assertEquals(Calendar.SEPTEMBER, picker.getDatePicker().getMonth());
        assertEquals(2, picker.getDatePicker().getDayOfMonth());
        picker.dismiss();

        type(main, R.id.edtFullName, "");
        // An empty name is rejected with the fill-all-fields message.
        assertEquals(main.getString(R.string.enter_all_feild), submit(main));
        ShadowDialog.getLatestDialog().dismiss();
        type(main, R.id.edtFullName, "Tran Thi B");
        ((Spinner) main.findViewById(R.id.spGender)).setSelection(0);
        assertEquals(main.getString(R.string.enter_all_feild), submit(main));
        // The server still holds the seeded name, so neither rejected submit saved anything.
        assertEquals("Nguyen Van A", AppRule.dataManager().getMyProfile().blockingGet().getData().getFullName());
    }

    @Test
    public void profileLoadFailures() throws Exception {
        AcMain main = openProfile();
        // With the backend stopped, reopening the profile shows the default error and keeps the
        // values already on screen.
        app.backend.stop();
        AppRule.openMenu(main, "PROFILE");
        assertEquals(main.getString(R.string.default_error), awaitMessage());
        assertEquals("Nguyen Van A", text(main, R.id.edtFullName));
        ShadowDialog.getLatestDialog().dismiss();

        // A null active network makes the app see no connection: it shows the network banner,
        // keeps the form and raises no alert.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppRule.openMenu(main, "PROFILE");
        AppRule.idleFor(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linNetworkState).getVisibility());
        assertTrue(AppRule.visibleTexts(main).contains(main.getString(R.string.no_network)));
        assertEquals("Nguyen Van A", text(main, R.id.edtFullName));
        assertNull(AppRule.dialogMessage());
    }

    @Test
    @Config(shadows = ShadowFdImageDecoder.class)
    public void avatarRules() throws Exception {
        AcMain main = openProfile();
        tap(main, R.id.btChangeAvarta);
        Intent toCropper = shadowOf(main).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper).setup().get();
        // Cancelling the gallery inside the cropper; once passed back, the avatar controls stay
        // hidden.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(main).receiveResult(toCropper, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.GONE, main.findViewById(R.id.linOptionUpdateAvarta).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btChangeAvarta).getVisibility());

        // Even empty bytes reach the preview; cancelling hides the confirm controls.
        pickAvatar(main, new byte[0]);
        tap(main, R.id.btCancelChangeAvarta);
        assertEquals(View.GONE, main.findViewById(R.id.linOptionUpdateAvarta).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btChangeAvarta).getVisibility());

        pickAvatar(main, new byte[0]);
        tap(main, R.id.btSubmitChangeAvarta);
        // Uploading the empty image is refused with an invalid-file alert, and the confirm
        // controls stay up for another try.
        assertEquals("Tệp ảnh không hợp lệ", awaitMessage());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linOptionUpdateAvarta).getVisibility());
    }

}
