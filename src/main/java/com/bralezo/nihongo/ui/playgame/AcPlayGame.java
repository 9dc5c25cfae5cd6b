/*
 * Hosts one game or study screen picked by the launch arguments and wires it to a background audio
 * player. startNewActivity puts a menu id, game type and game id into the intent, and
 * getBundleData reads them back into fields. initView then injects the presenter and navigator,
 * sets up the toolbar and player, and has the navigator swap in the fragment matching the game
 * type. The player's play-when-ready flag follows onResume and onPause, and onDestroy detaches the
 * presenter, destroys the navigator and releases the player.
 */
package com.bralezo.nihongo.ui.playgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.utils.ExoPlayerUtils;

import javax.inject.Inject;

import butterknife.BindView;
import timber.log.Timber;

public class AcPlayGame extends BaseActivityITM implements PlayGamePresenter.PlayGameView {

    /**
     * Intent extra keys shared by startNewActivity, which writes them, and getBundleData, which
     * reads them, so both sides must use these same constants.
     */
    private static final String ARGUMENT_MENU_ID = "ARGUMENT_MENU_ID";
    private static final String ARGUMENT_GAME_TYPE = "ARGUMENT_GAME_TYPE";
    private static final String ARGUMENT_GAME_ID = "ARGUMENT_GAME_ID";

    /**
     * Both stay 0 when the matching extra is missing and are passed unchanged into the fragment
     * bundle built by defaultAction.
     */
    private int menuId, gameId;
    /**
     * Chooses the fragment that defaultAction opens; it stays null when the extra is missing, and
     * then no fragment is opened.
     */
    private String gameType;

    @Inject
    PlayGamePresenter mPresenter;
    @Inject
    PlayGameNavigator mNavigator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SimpleExoPlayer exoPlayer;
    private ExoPlayerUtils exoPlayerUtils;

    /**
     * Other screens call this instead of building the intent themselves, so the extra keys stay
     * private to this class.
     */
    public static void startNewActivity(Context context, int menuId, String gameType, int gameId) {
        Intent intent = new Intent(context, AcPlayGame.class);
        intent.putExtra(ARGUMENT_MENU_ID, menuId);
        intent.putExtra(ARGUMENT_GAME_TYPE, gameType);
        intent.putExtra(ARGUMENT_GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    public void getBundleData() {
        super.getBundleData();
        Bundle bundle = getIntent().getExtras();
        // With no extras the fields keep their defaults: menuId 0, gameId 0, gameType null.
        if (bundle == null)
            return;
        if (bundle.containsKey(ARGUMENT_MENU_ID)) {
            menuId = bundle.getInt(ARGUMENT_MENU_ID);
        }
        if (bundle.containsKey(ARGUMENT_GAME_ID)) {
            gameId = bundle.getInt(ARGUMENT_GAME_ID);
        }
        if (bundle.containsKey(ARGUMENT_GAME_TYPE)) {
            gameType = bundle.getString(ARGUMENT_GAME_TYPE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Injection must come first: mPresenter and mNavigator are null until initDagger fills
        // them, and the next two calls use both. The navigator also needs its fragment manager
        // before defaultAction asks it to open a fragment.
        initDagger();
        initPresenter();
        initNavigator();
        initToolbar();
        initMediaPlayer();
        defaultAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets play-when-ready each time the screen comes back to the foreground; onPause clears
        // it, so audio only plays while the activity is resumed.
        playPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter here keeps it from calling back into a destroyed view.
        mPresenter.onDetach();
        mNavigator.destroy();
        releasePlayer();
    }

    private void initDagger() {
        HongoApp app = (HongoApp) getApplication();
        app.getAppComponent().inject(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setToolbarTitle(int idTitle){
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(idTitle);
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void initNavigator() {
        mNavigator.init(getSupportFragmentManager());
    }

    /**
     * Keeps the player returned by ExoPlayerUtils so that the lifecycle methods can toggle and
     * release it without going through the helper.
     */
    private void initMediaPlayer(){
        exoPlayerUtils = ExoPlayerUtils.getInstance();
        exoPlayerUtils.initExo(this);
        exoPlayer = exoPlayerUtils.getPlayer();
    }

    private void defaultAction() {
        // Relies on getBundleData having filled gameType already; a null or empty type leaves the
        // screen without a game fragment.
        if (TextUtils.isEmpty(gameType))
            return;

        // Every known type builds the same two-key bundle. For example, "GAME_MEMORY" with menuId
        // 3 and gameId 7 passes {KEY_MENU_ID=3, KEY_GAME_ID=7} to startMemoryGame. Unknown types
        // fall through to default and open nothing.
        switch (gameType) {
            case "GAME_CHOICE_PICTURE":
                Timber.i("Go to picture game screen");
                Bundle bundleCP = new Bundle();
                bundleCP.putInt("KEY_MENU_ID", menuId);
                bundleCP.putInt("KEY_GAME_ID", gameId);
                mNavigator.startPictureGame(bundleCP);
                break;
            case "GAME_MEMORY":
                Timber.i("Go to memory game screen");
                Bundle bundleM = new Bundle();
                bundleM.putInt("KEY_MENU_ID", menuId);
                bundleM.putInt("KEY_GAME_ID", gameId);
                mNavigator.startMemoryGame(bundleM);
                break;
            case "GAME_COMPOUND_SENTENCE":
                Timber.i("Select grammar test");
                Bundle bundleGT = new Bundle();
                bundleGT.putInt("KEY_MENU_ID", menuId);
                bundleGT.putInt("KEY_GAME_ID", gameId);
                mNavigator.startModuleGrammarTest(bundleGT);
                break;
            case "FLASHCARD":
                Timber.i("Go to flash card screen");
                Bundle bundleFC = new Bundle();
                bundleFC.putInt("KEY_MENU_ID", menuId);
                bundleFC.putInt("KEY_GAME_ID", gameId);
                mNavigator.startFlashCard(bundleFC);
                break;
            default:
                break;
        }
    }

    @Override
    public void playMediaData(EnMusics enMusics) {
    }

    private void playPlayer() {
        // The null checks allow these calls even if initMediaPlayer has not yet run.
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(true);
    }

    private void stopPlayer() {
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
    }

    private void releasePlayer() {
        if (exoPlayer != null)
            exoPlayer.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_play_game;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returns false for every item, home included, so the selection is reported as not
        // consumed even after onBackPressed has run.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs initMediaPlayer to have run first, because exoPlayerUtils is null until then.
     */
    public void playMediaBackground(String source) {
        exoPlayerUtils.setDataSourcePlayerNotAddListener(source, true);
    }
}
