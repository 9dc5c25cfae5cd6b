/*
 * Shows one lesson's details and plays its video in an embedded YouTube player, tracking how far
 * the learner watched and when learning started and ended. initView injects the presenter, reads
 * the lesson id and name from the intent and asks the presenter to load the lesson; displayLesson
 * then fills the text views and starts the player, first offering to resume from a stored
 * position. Player state callbacks record start and end times, and when the video ends or the user
 * leaves, the position is saved and a history record goes to a service. A device orientation
 * listener toggles the player's full screen, whose callbacks lock the screen orientation and hide
 * the app bar.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.api.model.EnLessonDetail;
import com.bralezo.nihongo.data.mapper.ExamTestMapper;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.services.InsertHistoryService;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.ui.flashcard.FlashCardDetailsActivity;
import com.bralezo.nihongo.utils.CommonDialog;
import com.bralezo.nihongo.utils.CommonUtils;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.playerUtils.FullScreenHelper;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import butterknife.BindView;
import timber.log.Timber;

public class LessonDetailsActivityV2 extends BaseActivityITM
        implements LessonDetailsPresenterV2.LessonDetailsViewV2, YouTubePlayerInitListener {

    /**
     * Set by Dagger in initDagger, which must run before initPresenter and defaultAction use it.
     */
    @Inject
    LessonDetailsPresenterV2 presenter;

    @BindView(R.id.constrainRootLayout)
    LinearLayout constrainRootLayout;

    @BindView(R.id.youtubePlayerView)
    YouTubePlayerView youtubePlayerView;

    @BindView(R.id.txtViewerAmount)
    TextView txtViewerAmount;

    @BindView(R.id.txtDuration)
    TextView txtDuration;

    @BindView(R.id.txtType)
    TextView txtType;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.bt_test)
    Button btTest;

    @BindView(R.id.bt_lesson_document)
    Button btLessonDocument;

    @BindView(R.id.lin_content)
    View linContent;

    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private EnLessonDetail lessonDetail;
    private String lessonId;
    private String lessonName;

    /**
     * Server-formatted timestamps: the start is set once on the first play event, the end on each
     * pause and at the end of the video; submitInsertHistory sends both, null if no such event has
     * happened yet.
     */
    private String timeStartLearning;
    private String timeEndLearning;
    /**
     * Playback position in whole seconds, -1 until the presenter or player sets it and 0 for the
     * beginning; the exit dialog saves it only when it is above 0.
     */
    private int currentSecondVideo = -1;
    /**
     * True only after the player reports the end state, and any later state clears it; it keeps
     * the exit dialog from sending a second history record after the end already sent one.
     */
    private boolean isEndVideo = false;
    private TypeOrientation currentOrientation = TypeOrientation.PORTRAIT;
    /**
     * Records the orientation the sensor last switched the player to, so the stream of readings in
     * the same range does not re-enter or re-exit full screen.
     */
    private TypeOrientation previousOrienation = TypeOrientation.PORTRAIT;
    private OrientationEventListener mOrientationListener;
    private FullScreenHelper fullScreenHelper = new FullScreenHelper();
    private YouTubePlayer youTubePlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.lesson_detail_screen_v2;
    }

    /**
     * Opens the screen for a result with request code 5001; goToExamTest answers with result code
     * 2001.
     */
    public static void openActivityWithResults(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, LessonDetailsActivityV2.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, 5001);
    }

    /**
     * The order matters: injection precedes initPresenter, and the intent extras must be read
     * before defaultAction checks lessonId.
     */
    @Override
    public void initView() {
        super.initView();
        initDagger();
        initPresenter();
        initToolbar();
        initOrientationListener();
        getBundleDataFromPreviousActivity();
        initDefaultViewData();
        defaultAction();
    }

    /**
     * Readings are degrees 0 to 359, or -1 when unknown. Only readings strictly between 200 and
     * 300 count as landscape, -1 is ignored, and anything else, e.g. 90 or 350, counts as
     * portrait; so 270 calls changeToLandscape.
     */
    private void initOrientationListener() {
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {

                if (orientation > 200 && orientation < 300) {
                    Timber.d("Orientation changed to LANDSCAPE");
                    changeToLandscape();
                } else if (orientation == -1) {
                    Timber.d("Orientation changed to UNKNOWN");
                } else {
                    Timber.d("Orientation changed to PORTRAIT");
                    changeToPortrait();
                }
            }
        };

        // When the sensor cannot report orientation the listener stays off, and full screen then
        // changes only through the player's full-screen button and the back key.
        if (mOrientationListener.canDetectOrientation()) {
            Timber.d("Can detect orientation");
            mOrientationListener.enable();
        } else {
            Timber.d("Cannot detect orientation");
            mOrientationListener.disable();
        }
    }

    /**
     * Releases the player and stops the sensor listener so neither keeps running after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
        youtubePlayerView.release();
        mOrientationListener.disable();
    }

    /**
     * Without a lesson id nothing is loaded; the content is hidden with INVISIBLE, which keeps its
     * layout space, and an error is shown.
     */
    private void defaultAction() {
        if (!TextUtils.isEmpty(lessonId)) {
            presenter.setLessonId(lessonId);
            presenter.loadLessonDetail();
        } else {
            linContent.setVisibility(View.INVISIBLE);
            showAlertError(getString(R.string.default_error));
        }
    }

    private void initDefaultViewData() {
        youtubePlayerView.getPlayerUIController().showFullscreenButton(true);
        youtubePlayerView.getPlayerUIController().showYouTubeButton(false);
    }

    /**
     * Both extras are optional; a missing id leaves lessonId null, which defaultAction treats as
     * an error.
     */
    private void getBundleDataFromPreviousActivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("KEY_LESSON_NAME")) {
            lessonName = bundle.getString("KEY_LESSON_NAME");
            tvLessonName.setText(lessonName);
        }
        if (bundle != null && bundle.containsKey("KEY_LESSON_ID")) {
            lessonId = bundle.getString("KEY_LESSON_ID");
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.lesson_detail_appbar_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
    }

    private void initDagger() {
        ((HongoApp) this.getApplication())
                .getAppComponent()
                .inject(this);
    }

    /**
     * Acts only on a portrait-to-landscape change, so repeated landscape readings enter full
     * screen once.
     */
    private void changeToLandscape() {
        if (previousOrienation.equals(TypeOrientation.PORTRAIT)) {
            youtubePlayerView.enterFullScreen();
            previousOrienation = TypeOrientation.LANDSCAPE;
        }
    }

    /**
     * Run from the player's full-screen callback: fixes the screen in landscape and hides the
     * status bar and app bar so the video fills the screen.
     */
    private void enterFullscreenMode() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        hideSystemUI();
        appbar.setVisibility(View.GONE);
    }

    private void changeToPortrait() {
        if (previousOrienation.equals(TypeOrientation.LANDSCAPE)) {
            youtubePlayerView.exitFullScreen();
            previousOrienation = TypeOrientation.PORTRAIT;
        }
    }

    /**
     * Restores portrait, the system UI and the app bar, and gives the root layout match-parent
     * width and height.
     */
    private void exitFullScreenMode() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        showSystemUI();
        appbar.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        constrainRootLayout.setLayoutParams(params);
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void showSystemUI() {
        // Passing 0 clears every system UI flag, including SYSTEM_UI_FLAG_FULLSCREEN.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Takes a View so it can serve as a click handler; loading the test is left to the presenter.
     */
    public void goToTest(View view) {
        presenter.getExamTest();
    }

    public void gotoLessonDocument(View view) {
        // Reads the flash card id from the lesson detail held by the presenter, not from this
        // activity's field.
        goToLessonDocument(presenter.getEnLessonDetail().getFlashCardId());
    }

    /**
     * Runs when the video ends: enables the test button and opens the rating screen with the whole
     * lesson detail.
     */
    private void finishedLessonAction() {
        btTest.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_LESSON_DETAILS_DATA", lessonDetail);
        RateLessonActivity.openNewActivity(LessonDetailsActivityV2.this, bundle, false);
    }

    /**
     * need override method below for toolbar
     *
     * @param item : item in toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks every item as handled, including ones with no case.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the player is in full screen, back only leaves full screen. The previous
        // orientation is reset so the next landscape tilt enters full screen again.
        if (youtubePlayerView.isFullScreen()) {
            youtubePlayerView.exitFullScreen();
            previousOrienation = TypeOrientation.PORTRAIT;
            return;
        }

        // Runs only when the user confirms leaving. Example: leaving at 95 s saves 95 and sends
        // history; leaving after the video ended saves nothing more and sends nothing, because the
        // end state already saved 0 and sent it.
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            if (currentSecondVideo > 0) {
                presenter.saveCurrentVideosTime(currentSecondVideo);
            }
            if (!isEndVideo) {
                submitInsertHistory();
            }
            dialog.dismiss();
            LessonDetailsActivityV2.this.finish();
        };
        // The player exists only after onInitSuccess, so it is null while the lesson loads or the
        // resume dialog is open.
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
        // Cancel has no listener, so it only closes the dialog and the video stays paused.
        showAlertDialog(null, getString(R.string.lesson_detail_exit_msg),
                getString(R.string.OK), positiveListener, getString(R.string.cancel), null);
    }

    protected void showAlertDialog(String title,
                                   String message,
                                   String textPositiveButton,
                                   DialogInterface.OnClickListener listener,
                                   String textNegativeButton,
                                   DialogInterface.OnClickListener listener1) {
        CommonDialog.showAlertDialog(this, title, message,
                textPositiveButton, listener, textNegativeButton, listener1);
    }

    /**
     * Called once the player view is initialized; keeps the player so onBackPressed can pause it,
     * and registers the playback and full-screen listeners.
     */
    @Override
    public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
        youTubePlayer = initializedYouTubePlayer;
        initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {

            @Override
            public void onReady() {
                super.onReady();
                if (lessonDetail != null) {
                    String youtubeUrl = lessonDetail.getVideoUrl();
                    // The video id is the last slash-separated segment of the URL, e.g. "a/b/XYZ"
                    // gives "XYZ"; a URL without a slash is used whole.
                    String youtubeId = youtubeUrl.split("/")[youtubeUrl.split("/").length - 1];
                    // currentSecondVideo holds what initYoutubePlayer or the resume dialog chose;
                    // any value not above 0 starts at 0, and cueVideo loads without starting
                    // playback.
                    if (currentSecondVideo > 0) {
                        initializedYouTubePlayer.cueVideo(youtubeId, currentSecondVideo);
                    } else {
                        initializedYouTubePlayer.cueVideo(youtubeId, 0);
                    }
                }
            }

            @Override
            public void onStateChange(int state) {
                super.onStateChange(state);
                switch (state) {
                    case 1: // playing
                        // Only the first play sets the start time, so pausing and resuming keeps
                        // the original start.
                        if (TextUtils.isEmpty(timeStartLearning)) {
                            Calendar calendar = Calendar.getInstance();
                            Date date = calendar.getTime();
                            timeStartLearning = CommonUtils.formatDateTimeByServer(date);
                        }
                        isEndVideo = false;
                        break;
                    case 2: // pause
                        isEndVideo = false;
                        Calendar calendar = Calendar.getInstance();
                        Date date = calendar.getTime();
                        // Each pause moves the end time forward, so leaving after a pause reports
                        // the last pause.
                        timeEndLearning = CommonUtils.formatDateTimeByServer(date);
                        break;
                    case 0: // end
                        // At the end the position resets to 0 and is saved so the next visit
                        // starts over, and history is sent here; isEndVideo then keeps
                        // onBackPressed from sending it again.
                        finishedLessonAction();
                        currentSecondVideo = 0;
                        isEndVideo = true;
                        presenter.saveCurrentVideosTime(currentSecondVideo);
                        Calendar cal = Calendar.getInstance();
                        Date d = cal.getTime();
                        timeEndLearning = CommonUtils.formatDateTimeByServer(d);
                        submitInsertHistory();
                        break;
                    default:
                        // Any other state, e.g. buffering or cued, clears the ended flag.
                        isEndVideo = false;
                }
            }

            @Override
            public void onCurrentSecond(float second) {
                super.onCurrentSecond(second);
                // The cast truncates toward zero, e.g. 12.9 s becomes 12.
                currentSecondVideo = (int) second;
            }
        });
        addFullScreenListenerToPlayer(initializedYouTubePlayer);
    }

    private void addFullScreenListenerToPlayer(YouTubePlayer initializedYouTubePlayer) {
        // Full-screen layout changes are applied here, in response to the player view changing
        // state.
        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Timber.i("Youtube is fullscreen");
                enterFullscreenMode();
                // currentOrientation follows the player's full-screen state, while previousOrienation
                // follows the sensor.
                currentOrientation = TypeOrientation.LANDSCAPE;
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Timber.i("Youtube exit fullscreen");
                exitFullScreenMode();
                currentOrientation = TypeOrientation.PORTRAIT;
            }
        });
    }

    /**
     * Starts the service with the lesson id and the learning start and end times, either of which
     * may still be null.
     */
    private void submitInsertHistory() {
        Intent intent = new Intent(this, InsertHistoryService.class);

        intent.putExtra("KEY_TIME_START_LEARNING", timeStartLearning);
        intent.putExtra("KEY_TIME_END_LEARNING", timeEndLearning);
        intent.putExtra("KEY_LESSON_ID", lessonId);
        this.startService(intent);
    }

    @Override
    public void displayLesson(EnLessonDetail lessonDetail) {
        // A null detail changes nothing. Otherwise the detail is stored, for onReady and the
        // rating screen, and the views are filled before the player starts, so the player never
        // starts without lesson data.
        if (lessonDetail == null) {
            return;
        }
        this.lessonDetail = lessonDetail;

        SpannableStringBuilder viewerAmountSSB = new SpannableStringBuilder();
        viewerAmountSSB.append(String.format(getString(R.string.lesson_detail_viewer_amount),
                lessonDetail.getTotalView()));
        txtViewerAmount.setText(viewerAmountSSB);

        SpannableStringBuilder durationSSB = new SpannableStringBuilder();
        durationSSB.append(getString(R.string.lesson_detail_duration));
        durationSSB.append(" ");
        durationSSB.append(lessonDetail.getDuration());
        // Colours only the label black, from 0 to the label's length, leaving the value in the
        // view's default colour; e.g. a 9-character label colours indexes 0 to 8.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text inserted at its edges.
        durationSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                0, getString(R.string.lesson_detail_duration).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDuration.setText(durationSSB);

        SpannableStringBuilder typeSSB = new SpannableStringBuilder();
        typeSSB.append(getString(R.string.lesson_detail_type));
        typeSSB.append(" ");
        typeSSB.append(mappingLessionType(lessonDetail.getType()));
        typeSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0,
                getString(R.string.lesson_detail_type).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtType.setText(typeSSB);

        SpannableStringBuilder descriptionSSB = new SpannableStringBuilder();
        descriptionSSB.append(getString(R.string.lesson_detail_description));
        descriptionSSB.append(" \n");
        descriptionSSB.append(lessonDetail.getDescription());
        descriptionSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0,
                getString(R.string.lesson_detail_description).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDescription.setText(descriptionSSB);

        btTest.setEnabled(true);

        initYoutubePlayer();
    }

    /**
     * Maps the server type to a localized label from lesson_types_list using indexes 1 to 3, never
     * 0. An empty or unknown type gives "", and an array too short for the index is caught, logged
     * and also gives "".
     */
    private String mappingLessionType(String responseType) {
        if (TextUtils.isEmpty(responseType)) {
            return "";
        }
        String[] typeArray = this.getResources().getStringArray(R.array.lesson_types_list);
        try {
            switch (responseType) {
                case "LISTEN":
                    return typeArray[1];
                case "SPEAK":
                    return typeArray[2];
                case "READING_WRITE":
                    return typeArray[3];
                default:
                    return "";
            }
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }

    }

    /**
     * Reads the stored stop position from the presenter: above 0 asks whether to resume, otherwise
     * the player starts at 0 at once. Every branch of the dialog, OK, cancel or dismiss,
     * initializes the player, so the screen is never left without one.
     */
    private void initYoutubePlayer() {
        if (lessonDetail != null) {
            currentSecondVideo = presenter.getLatestStoppedTime();
            if (currentSecondVideo > 0) {
                showResumeDialog();
            } else {
                currentSecondVideo = 0;
                youtubePlayerView.initialize(this, true);
            }
        }
    }

    public void showResumeDialog() {
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                currentSecondVideo = presenter.getLatestStoppedTime();
                youtubePlayerView.initialize(LessonDetailsActivityV2.this, true);
                dialog.dismiss();

            }
        };

        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                currentSecondVideo = 0;
                youtubePlayerView.initialize(LessonDetailsActivityV2.this, true);
                dialog.dismiss();
            }
        };

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(getString(R.string.lesson_detail_resume_msg));
        dialogBuilder.setPositiveButton(getString(R.string.lesson_detail_resume_ok), ok);
        dialogBuilder.setNegativeButton(getString(R.string.lesson_detail_resume_cancel), cancel);
        // Dismissing with back or a tap outside counts as declining, so playback starts over from
        // 0.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                currentSecondVideo = 0;
                youtubePlayerView.initialize(LessonDetailsActivityV2.this,
                        true);
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Go to Test screen
     *
     * @param enExamTest : data info of test
     */
    @Override
    public void goToExamTest(EnExamTest enExamTest) {
        // Converts the test to the app's object model and returns it with the lesson id to the
        // caller as result code 2001, then closes.
        ObjExamTest objExamTest = new ExamTestMapper().mapToEntity(enExamTest);
        Intent intent = new Intent();
        intent.putExtra("KEY_DATA_EXAM_TEST", objExamTest);
        intent.putExtra("KEY_LESSON_ID", lessonId);
        setResult(2001, intent);
        this.finish();
    }

    public void goToLessonDocument(int flashCardId) {
        Intent intent = new Intent(this, FlashCardDetailsActivity.class);
        // The flash card id is sent as a String, and the name extra carries the flash card
        // navigation label rather than the lesson name.
        intent.putExtra("lesson_ID", String.valueOf(flashCardId));
        intent.putExtra("lesson_Name", getString(R.string.nav_flash_card));
        startActivity(intent);
    }

    enum TypeOrientation {
        PORTRAIT, LANDSCAPE
    }

}
