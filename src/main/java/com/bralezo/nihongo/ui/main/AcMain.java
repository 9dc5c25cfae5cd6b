/*
 * Main activity that ties together the drawer, fragment navigation and profile gate. initView
 * injects dependencies, builds the drawer header and menu from saved data, starts the profile
 * request and registers for EventBus, then chooses the first screen: the profile screen with a
 * notice when the profile is incomplete, otherwise the dashboard, possibly followed by the teacher
 * list or the guide dialog. Drawer clicks pass through openMenu, which honours lockedByProfile;
 * bus events rebuild the menu or refresh the header, and onDestroy releases the request and the
 * bus registration.
 */
package com.bralezo.nihongo.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.mapper.EnMyProfileMapper;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.data.pref.UserPreferences;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.object.ObjMenu;
import com.bralezo.nihongo.object.ObjMenuData;
import com.bralezo.nihongo.object.ObjMyProfile;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.ui.chatwithteacher.FrgListTeacher;
import com.bralezo.nihongo.ui.common.FistLoginAlertDialog;
import com.bralezo.nihongo.ui.common.GuideMenuDialog;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.dashboard.FrDashboard;
import com.bralezo.nihongo.ui.grammartest.FrgGrammarTestWelcome;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpActivity;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.evenbus.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen: a drawer menu built from the saved menu data in the app language, and the screens
 * its items open in fragment_container through NavigationManager. While the profile is incomplete
 * only the profile and logout items open.
 */
public class AcMain extends BaseActivityITM implements FrDashboard.OnDashboardInteractionCallback,
        NavigationManager.NavigationListener {
    /**
     * Both injected fields are null until the inject call in initView.
     */
    @Inject
    NavigationManager mNavigationManager;
    @Inject
    DataManager dataManager;

    private DrawerLayout drawerLayout;
    private ExpandableListView expandableListView;
    private TextView tvProfile;
    /**
     * Replaced on every buildMenu call; the click listeners index into it by group and child
     * position, so it must be the same list the current adapter shows.
     */
    private List<ExpandableMenuModel> menus;
    /**
     * Set from the saved profile state in initView and changed only by the enable and disable
     * methods; openMenu reads it at click time.
     */
    private boolean lockedByProfile;
    /**
     * Assigned on every initView call by loadProfile and disposed in onDestroy.
     */
    private Disposable profileLoading;

    public static void openWithClearTop(Activity activity) {
        Intent intent = new Intent(activity, AcMain.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so the new main screen is the only
        // activity left in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        ((HongoApp) getApplication()).getAppComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        expandableListView = findViewById(R.id.expandable_list_view);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
        tvProfile = new TextView(this);
        tvProfile.setPadding(32, 48, 32, 32);
        // Added as a header that cannot be selected, so tapping the profile text triggers neither
        // click listener.
        expandableListView.addHeaderView(tvProfile, null, false);
        // The group listener returns openMenu's result: true consumes the click, so a locked group
        // neither opens nor expands; false lets the list expand or collapse a group that has sub
        // items.
        expandableListView.setOnGroupClickListener((parent, v, group, id) ->
                openMenu(menus.get(group).getType(), menus.get(group).getMenuId()));
        // Child clicks are always consumed, whether or not the item was locked.
        expandableListView.setOnChildClickListener((parent, v, group, child, id) -> {
            ExpandableMenuModel item = menus.get(group).getSubMenus().get(child);
            openMenu(item.getType(), item.getMenuId());
            return true;
        });
        // menus must exist before any click. showProfile shows the cached profile at once, and
        // loadProfile replaces it once the server answers.
        buildMenu();
        showProfile();
        loadProfile();
        // Registered after the views exist, because both event actions touch the drawer.
        EventBus.getDefault().register(this);

        // The fragment manager must be given before any start call below.
        mNavigationManager.init(getSupportFragmentManager());
        mNavigationManager.setNavigationListener(this);
        ObjMenuData menuData = dataManager.getMenuData();
        // help is null when no menu data is saved, and otherwise comes from the language chosen by
        // isJapanese.
        String help = menuData == null ? null : isJapanese() ? menuData.getMenuHelpJp() : menuData.getMenuHelpVi();
        lockedByProfile = !dataManager.getCompletedProfileState();
        // An incomplete profile opens only the profile screen and the notice; the dashboard, the
        // notification extra and the guide dialog are all skipped.
        if (lockedByProfile) {
            mNavigationManager.startModuleMyProfile();
            FistLoginAlertDialog.newInstance(help).show(getSupportFragmentManager(), "FistLoginAlertDialog");
        } else {
            mNavigationManager.startModuleDashBoard();
            if (getIntent().hasExtra("KEY_FCM_NOTIFICATION_DATA"))
                mNavigationManager.startModule(FrgListTeacher.newInstance(), getIntent().getExtras());
            // Shown at most once per process, and only when the preference allows it; the static
            // flag is set before showing.
            if (AppPreferences.getInstance().isShowGuideDialog() && !HongoApp.isShowedGuidelineDialog) {
                HongoApp.setIsShowedGuidelineDialog(true);
                GuideMenuDialog.newInstance(help).show(getSupportFragmentManager(), "GuideMenuDialog");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Never null here, because initView always assigns it through loadProfile.
        profileLoading.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean isJapanese() {
        // Any other value, null included, selects the Vi menu and help data.
        return "jp".equals(dataManager.getAppLanguage());
    }

    /**
     * The notification item shows the unread count after its name.
     */
    private void buildMenu() {
        ObjMenuData menuData = dataManager.getMenuData();
        // Missing menu data, or a missing list for the language, leaves the drawer empty.
        List<ObjMenu> items = menuData == null ? null : isJapanese() ? menuData.getMenuJp() : menuData.getMenuVi();
        int unread = UserPreferences.getInstance().getNumUnreadNotify();
        menus = new ArrayList<>();
        if (items != null) {
            for (ObjMenu item : items) {
                List<ExpandableMenuModel.SubMenuModel> subMenus = new ArrayList<>();
                if (item.getChildItems() != null) {
                    for (ObjMenu child : item.getChildItems()) {
                        subMenus.add(new ExpandableMenuModel.SubMenuModel(child.getMenuName(), iconOf(child.getType()), child.getType(), child.getMenuId()));
                    }
                }
                // Only a NOTIFICATION item gets a count, e.g. name "Notice" with 3 unread gives
                // "Notice (3)"; with 0 unread the name stays as it is.
                String title = "NOTIFICATION".equals(item.getType()) && unread > 0 ? item.getMenuName() + " (" + unread + ")" : item.getMenuName();
                menus.add(new ExpandableMenuModel(title, iconOf(item.getType()), item.getType(), item.getMenuId(), subMenus));
            }
        }
        // A new adapter on each call is what makes a rebuilt list, such as a changed unread count,
        // show up.
        expandableListView.setAdapter(new ExpandableListAdapter(this, menus, expandableListView));
    }

    private Drawable iconOf(String type) {
        int icon;
        // The null guard is needed because a switch on a null String throws; null and unknown
        // types fall through to the gallery icon.
        switch (type == null ? "" : type) {
            case "DASHBOARD":
                icon = android.R.drawable.ic_menu_today;
                break;
            case "PROFILE":
                icon = android.R.drawable.ic_menu_myplaces;
                break;
            case "EXAM_TEST":
            case "DONE_TEST":
                icon = android.R.drawable.ic_menu_edit;
                break;
            case "LESSON":
                icon = android.R.drawable.ic_menu_agenda;
                break;
            case "STATISTIC":
            case "STUDY_CHART":
                icon = android.R.drawable.ic_menu_recent_history;
                break;
            case "NOTIFICATION":
                icon = android.R.drawable.ic_popup_reminder;
                break;
            case "EVENT":
                icon = android.R.drawable.ic_menu_my_calendar;
                break;
            case "STREAMING":
                icon = android.R.drawable.ic_media_play;
                break;
            case "CHAT":
                icon = android.R.drawable.ic_dialog_email;
                break;
            case "SETTING":
                icon = android.R.drawable.ic_menu_preferences;
                break;
            case "LOGOUT":
                icon = android.R.drawable.ic_menu_close_clear_cancel;
                break;
            default:
                icon = android.R.drawable.ic_menu_gallery;
        }
        return ContextCompat.getDrawable(this, icon);
    }

    /**
     * Opens the screen of a menu type; returns true when the item is locked and nothing opens.
     */
    private boolean openMenu(String type, int menuId) {
        // Profile gate: e.g. a LESSON click while locked returns true at once, so the drawer stays
        // open and nothing opens; only PROFILE and LOGOUT get through.
        if (lockedByProfile && !"PROFILE".equals(type) && !"LOGOUT".equals(type)) return true;
        drawerLayout.closeDrawers();
        // One bundle is built for every type: the menu id goes under both KEY_MENU_ID and
        // FrLessons.ARG_MENU_ID, with an empty lesson type, and it is passed only to the screens
        // that take a bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_MENU_ID", menuId);
        bundle.putInt(FrLessons.ARG_MENU_ID, menuId);
        bundle.putString(FrLessons.ARG_LESSON_TYPE, "");
        // Null maps to "", so a null or unknown type only closes the drawer.
        switch (type == null ? "" : type) {
            case "DASHBOARD":
                mNavigationManager.startModuleDashBoard();
                break;
            case "PROFILE":
                mNavigationManager.startModuleMyProfile();
                break;
            case "EXAM_TEST":
                mNavigationManager.startModuleDoExamTest();
                break;
            case "LESSON":
                mNavigationManager.startModule(new FrLessons(), bundle);
                break;
            case "DONE_TEST":
                mNavigationManager.startModuleViewDoneTest();
                break;
            case "GAME":
                mNavigationManager.openListGameScreen(menuId);
                break;
            case "FLASHCARD":
                mNavigationManager.startPlashCard(bundle);
                break;
            case "GRAMMAR_TEST":
                mNavigationManager.startModule(FrgGrammarTestWelcome.newInstance(bundle), bundle);
                break;
            case "GAME_COMPOUND_SENTENCE":
                mNavigationManager.startModuleGrammarTest(bundle);
                break;
            case "GAME_MEMORY":
                mNavigationManager.startMemoryGame(bundle);
                break;
            case "GAME_CHOICE_PICTURE":
                mNavigationManager.startPictureGame(bundle);
                break;
            case "STATISTIC":
                mNavigationManager.openStatisticScreen();
                break;
            case "STUDY_CHART":
                mNavigationManager.startStudyChart();
                break;
            case "NOTIFICATION":
                mNavigationManager.startModuleNotification();
                break;
            case "EVENT":
                mNavigationManager.startModuleListEvent(bundle);
                break;
            case "STREAMING":
                mNavigationManager.startModuleStreamingOnlineList(bundle);
                break;
            case "CHAT":
                mNavigationManager.startModule(FrgListTeacher.newInstance(), bundle);
                break;
            case "SETTING":
                mNavigationManager.startSetting();
                break;
            case "LOGOUT":
                mNavigationManager.logout();
                break;
            default:
                break;
        }
        // false lets group clicks go on to expand or collapse.
        return false;
    }

    /**
     * Caches the profile from the server (the chat reads the cache) and shows it in the drawer.
     */
    private void loadProfile() {
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // it may touch the header. Only status 1 is cached and shown; other statuses change
        // nothing, and errors are just logged.
        profileLoading = dataManager.getMyProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            if (res.getStatus() == 1) {
                dataManager.saveCacheProfile(new EnMyProfileMapper().mapToEntity(res.getData()));
                showProfile();
            }
        }, Timber::e);
    }

    private void showProfile() {
        ObjMyProfile profile = dataManager.getCacheProfile();
        // With no cached profile the header keeps its current text, which is empty at start;
        // otherwise it shows the full name and the email on two lines.
        if (profile != null) tvProfile.setText(profile.getFullName() + "\n" + profile.getEmail());
    }

    /**
     * Action 1: the unread notification count changed; action 2: the profile changed, and the
     * profile screen has already cached it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any action other than 1 or 2 is ignored.
        if (event.getAction() == 1) {
            buildMenu();
        } else if (event.getAction() == 2) {
            showProfile();
        }
    }

    /**
     * idTitle is a string resource id.
     */
    public void setToolbarTitle(int idTitle) {
        // The action bar is null when no toolbar has been set, hence the check.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(idTitle);
    }

    public void enableAllOtherViewByProfile() {
        // Only the flag changes: the drawer is not rebuilt and the current screen stays; the next
        // click honours the new value.
        lockedByProfile = false;
    }

    public void disableAllOtherViewByProfile() {
        lockedByProfile = true;
    }

    /**
     * Lesson details hand back the lesson's exam (request 5001, result 2001); other results go on
     * to the fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request and result pair is left to the super call above.
        if (requestCode == 5001 && resultCode == 2001) {
            mNavigationManager.startDoExamFrg(data.getStringExtra("KEY_LESSON_ID"),
                    (ObjExamTest) data.getSerializableExtra("KEY_DATA_EXAM_TEST"), 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then finishes the activity from the root screen, and
        // otherwise steps back one screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (mNavigationManager.isRootFragmentVisible()) {
            finish();
        } else {
            mNavigationManager.navigateBack(this);
        }
    }

    @Override
    public void onLogoutSelected() {
        // Stored user data and the token are cleared first, then the Facebook session and login
        // flag; the sign-in screen then starts in a fresh task that removes this activity.
        dataManager.clearAllUserData();
        dataManager.clearUserToken();
        CommonUtils.logout(this);
        startActivity(new Intent(this, SignInOrSignUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public void onDashboardInteraction(Uri uri) {
    }
}
