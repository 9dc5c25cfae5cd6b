/*
 * Robolectric tests of the settings screen: switching the app language between its two checkboxes
 * and turning off the guide dialog. A language change ends in a new main activity, taken through
 * AppRule.next, and the tests check the stored language and the localized texts on that new
 * instance. openSetting and the checks after a restart idle 300 ms so the screen's delayed work
 * has run before anything is asserted.
 */
package com.bralezo.nihongo.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.main.AcMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Rule
    public AppRule app = new AppRule();

    private static AcMain openSetting() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "SETTING");
        AppRule.idleFor(300);
        return main;
    }

    private static CheckBox box(AcMain main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void switchAppLanguage() throws Exception {
        AcMain main = openSetting();
        assertTrue(box(main, R.id.cb_vn).isChecked());
        assertTrue(AppRule.visibleTexts(main).contains("Ngôn ngữ"));

        box(main, R.id.cb_lang_japan).performClick();
        // The language change starts a new main activity; all further checks use that instance.
        AcMain again = AppRule.next(main);
        AppRule.idleFor(300);

        // The stored code for Japanese is "jp", and the menu title is expected in Japanese.
        assertEquals("jp", AppRule.dataManager().getAppLanguage());
        assertEquals("設定", AppRule.menuTitle(again, "SETTING"));
        AppRule.openMenu(again, "SETTING");
        AppRule.idleFor(300);
        assertTrue(AppRule.visibleTexts(again).contains("言語"));
        assertTrue(box(again, R.id.cb_lang_japan).isChecked());
        assertFalse(box(again, R.id.cb_vn).isChecked());
    }

    @Test
    public void turnTheGuideDialogOff() throws Exception {
        AcMain main = openSetting();
        // While the option is checked, the guide dialog is shown on the settings screen.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("GuideMenuDialog"));
        assertTrue(box(main, R.id.cb_dialog).isChecked());

        box(main, R.id.cb_dialog).performClick();
        assertFalse(box(main, R.id.cb_dialog).isChecked());
        // the app started again: a new process signs in once more
        HongoApp.isLogin = false;
        HongoApp.isShowedGuidelineDialog = false;
        // Signing in again with both flags reset shows that the unchecked option was kept, since
        // no guide dialog appears.
        AcMain again = AppRule.signIn();

        assertNull(again.getSupportFragmentManager().findFragmentByTag("GuideMenuDialog"));
    }

    @Test
    public void uncheckingALanguagePicksTheOther() throws Exception {
        AcMain main = openSetting();
        // Unchecking the only checked language selects the other one; the two halves of this test
        // cover both directions.
        box(main, R.id.cb_vn).performClick();
        AcMain japanese = AppRule.next(main);
        assertEquals("jp", AppRule.dataManager().getAppLanguage());
        AppRule.openMenu(japanese, "SETTING");
        AppRule.idleFor(300);
        assertTrue(box(japanese, R.id.cb_lang_japan).isChecked());

        box(japanese, R.id.cb_lang_japan).performClick();
        AcMain vietnamese = AppRule.next(japanese);
        AppRule.idleFor(300);
        assertEquals("vi", AppRule.dataManager().getAppLanguage());
        assertEquals("Cài đặt", AppRule.menuTitle(vietnamese, "SETTING"));
    }
}
