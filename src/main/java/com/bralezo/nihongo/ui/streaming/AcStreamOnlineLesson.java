/*
 * Plays a streamed lesson video and switches to full screen as the device turns. A caller opens it
 * with startStreamOnline and passes an ObjStreaming through the intent, which getBundleData reads
 * back. initView then injects dependencies, attaches the presenter, sets up the toolbar and player
 * controls, starts an orientation listener and initializes the player. Once the player is ready it
 * loads the video id cut from the stream link. Sensor readings and the player's full-screen
 * callbacks together switch between a portrait layout with the app bar and a landscape full-screen
 * layout, and onDestroy detaches and releases everything.
 */
package com.bralezo.nihongo.ui.streaming;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjStreaming;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.playerUtils.FullScreenHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class AcStreamOnlineLesson extends BaseActivityITM implements StreamOnlinePresenter.StreamOnlineView, YouTubePlayerInitListener {

    @Inject
    StreamOnlinePresenter presenter;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLessonName)
    AppCompatTextView tvLessonName;
    @BindView(R.id.youtubePlayerView)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.constrainRootLayout)
    ConstraintLayout constrainRootLayout;

    /**
     * Null when the intent carried no stream; the name label and video loading are then skipped.
     */
    private ObjStreaming itemData;
    private OrientationEventListener mOrientationListener;
    /**
     * The last mode applied by the sensor listener. It starts as portrait, so the first landscape
     * reading enters full screen.
     */
    private TypeOrientation currentOrientation = TypeOrientation.PORTRAIT;
    /**
     * A single helper that both full-screen callbacks apply to the root layout.
     */
    private FullScreenHelper fullScreenHelper = new FullScreenHelper();

    /**
     * A null stream is not put into the intent, and the screen then opens with no lesson data.
     */
    public static void startStreamOnline(Activity activity, ObjStreaming objStremaing) {
        Intent intent = new Intent(activity, AcStreamOnlineLesson.class);
        if (objStremaing != null)
            intent.putExtra("KEY_STREAM_ONLINE_LESSON_DATA", objStremaing);
        activity.startActivity(intent);
    }

    @Override
    public void getBundleData() {
        super.getBundleData();
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave itemData null instead of failing.
        if (bundle == null || !bundle.containsKey("KEY_STREAM_ONLINE_LESSON_DATA"))
            return;

        itemData = (ObjStreaming) bundle.get("KEY_STREAM_ONLINE_LESSON_DATA");
    }

    @Override
    public void initView() {
        super.initView();
        // Injection has to run before initPresenter, which calls setView on the injected presenter
        // field.
        initDagger();
        initPresenter();
        initToolbar();
        initDefaultViewData();
        initOrientationListener();

        defaultAction();
    }

    private void initOrientationListener() {
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles from 201 to 299 count as landscape. A reading of 270 enters full screen
                // once; a later 270 does nothing because currentOrientation is already LANDSCAPE.
                if ((orientation > 200) && (orientation < 300)) {
                    Timber.d("Orientation changed to LANDSCAPE");
                    // currentOrientation records the last applied mode. Full screen is entered or
                    // left only on a change, not on every sensor reading.
                    if (currentOrientation == TypeOrientation.PORTRAIT) {
                        changeToLandscape();
                        currentOrientation = TypeOrientation.LANDSCAPE;
                    }
                } else if (orientation == -1) {
                    // OrientationEventListener reports -1 (ORIENTATION_UNKNOWN) when the device is
                    // close to flat, and this branch changes nothing.
                    Timber.d("Orientation changed to UNKNOWN");
                } else {
                    // Every other angle, such as 0 or 90, counts as portrait and leaves full
                    // screen, but only when landscape was applied last.
                    if (currentOrientation == TypeOrientation.LANDSCAPE) {
                        Timber.d("Orientation changed to PORTRAIT");
                        changeToPortrait();
                        currentOrientation = TypeOrientation.PORTRAIT;
                    }
                }
            }
        };
        // The listener is enabled only when the device can report orientation. Otherwise only the
        // player's full-screen button changes the mode.
        if (mOrientationListener.canDetectOrientation()) {
            Timber.d("Can detect orientation");
            mOrientationListener.enable();
        } else {
            Timber.d("Cannot detect orientation");
            mOrientationListener.disable();
        }
    }

    private void initDagger() {
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    private void initPresenter() {
        presenter.setView(this);
    }

    private void initToolbar() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.stream_schedule_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initDefaultViewData() {
        if (itemData != null)
            tvLessonName.setText(itemData.getName());

        // The full-screen button lets the user enter full screen without rotating the device. The
        // YouTube button is hidden.
        youtubePlayerView.getPlayerUIController().showFullscreenButton(true);
        youtubePlayerView.getPlayerUIController().showYouTubeButton(false);
    }

    private void defaultAction() {
        // Registers this activity as the init listener, so onInitSuccess runs once the player is
        // set up.
        youtubePlayerView.initialize(this, true);
    }

    private void changeToLandscape() {
        youtubePlayerView.enterFullScreen();
    }

    private void changeToPortrait() {
        youtubePlayerView.exitFullScreen();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter, frees the player and stops sensor callbacks, so a late
        // orientation reading cannot drive full screen on a destroyed view.
        super.onDestroy();
        presenter.onDetach();
        youtubePlayerView.release();
        mOrientationListener.disable();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item is reported as handled, but only home acts, and it behaves like back.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_streaming_online_lesson;
    }

    @Override
    public void onInitSuccess(YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                // For a link ending in "/abc123" the loaded id is "abc123", played from second 0.
                // A link with no slash is used whole, because lastIndexOf returns -1 and the
                // substring then starts at 0.
                super.onReady();
                // The video id is the last path segment of the stream's link.
                if (itemData != null && itemData.getLink() != null)
                    youTubePlayer.loadVideo(itemData.getLink().substring(itemData.getLink().lastIndexOf('/') + 1), 0);
            }
        });
        // The full-screen handling is attached only after initialization has succeeded.
        addFullScreenListenerToPlayer(youTubePlayer);
    }

    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        // These callbacks react to the view entering or leaving full screen, including the
        // enterFullScreen and exitFullScreen calls made by the sensor listener.
        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Timber.i("Youtube is fullscreen");
                // Locking landscape stops the activity from rotating back on its own while it is
                // in full screen.
                AcStreamOnlineLesson.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.enterFullScreen(constrainRootLayout);
                appbar.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) constrainRootLayout.getLayoutParams();

                // Removing the scrolling behavior stops the root layout from being positioned
                // under the hidden app bar. The exit callback restores it.
                params.setBehavior(null);
                constrainRootLayout.requestLayout();

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Timber.i("Youtube exit fullscreen");
                // Returns the requested orientation to portrait and brings back the app bar and
                // the scrolling behavior, mirroring the enter callback.
                AcStreamOnlineLesson.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen(constrainRootLayout);
                appbar.setVisibility(View.VISIBLE);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) constrainRootLayout.getLayoutParams();

                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                constrainRootLayout.requestLayout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While in full screen, back only leaves full screen and keeps the screen open.
        if (youtubePlayerView.isFullScreen()) {
            youtubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The two modes the sensor listener switches between.
     */
    enum TypeOrientation {
        PORTRAIT,
        LANDSCAPE
    }
}
