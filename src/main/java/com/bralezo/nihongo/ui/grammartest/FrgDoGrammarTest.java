/*
 * Runs a timed matching test where the user pairs a left item with a right item that shares the
 * same key. Game data comes from the fragment arguments; if they lack it, it is requested from the
 * presenter, and startGameData is the view callback that receives it. After the user confirms a
 * start dialog, both lists are filled and the countdown starts. Each completed pair is checked at
 * once: a match is added to the results panel with a success sound, and a mismatch shows a toast
 * and clears both picks. The round ends when both lists are empty or the timer runs out, and a
 * dialog then offers a replay.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.AdapterListOption;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjItemOption;
import com.bralezo.nihongo.object.game.ObjDataGame;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;
import com.bralezo.nihongo.utils.CommonDialog;
import com.bralezo.nihongo.utils.ExoPlayerUtils;
import com.bralezo.nihongo.utils.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class FrgDoGrammarTest extends BaseFragmentITM implements DoGrammarTestPresenter.DoGrammarTestView {

    @Inject
    DoGrammarTestPresenter presenter;
    @ApplicationContext
    @Inject
    Context appContext;

    /**
     * Menu and game ids come from the arguments and stay 0 when their keys are absent; both are
     * handed to the presenter before any data is loaded.
     */
    private int menuId;
    private int gameId;
    /**
     * Clock text shown when the countdown finishes, so the clock reads zero on timeout whatever
     * the last tick displayed.
     */
    private String timeOut = "00:00";
    /**
     * Null until the arguments or startGameData supply it; startGame reads its question lists, so
     * startGameData must have run first.
     */
    private ObjDataGame objGameData;
    /**
     * Built for each round in startGameData but started only in startGame, after the user confirms
     * the start dialog.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from startGame until finishTest; it decides whether restart and back press ask for
     * confirmation first.
     */
    private boolean isPlayingGame = false;
    /**
     * Replaced by the converted questions in startGame; the adapters receive the new lists through
     * updateListQuestion.
     */
    private List<ObjItemOption> listOptionLeft;
    private List<ObjItemOption> listOptionRight;
    private AdapterListOption adapterListOptionLeft;
    private AdapterListOption adapterListOptionRight;

    /**
     * Player taken from the shared ExoPlayerUtils instance; it is paused in onPause and released
     * in onDestroy.
     */
    private SimpleExoPlayer exoPlayer;
    private ExoPlayerUtils exoPlayerUtils;

    /**
     * A null bundle leaves the fragment without arguments, so game data is then fetched through
     * the presenter.
     */
    public static FrgDoGrammarTest newInstance(Bundle bundle) {
        FrgDoGrammarTest fragment = new FrgDoGrammarTest();
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.btRestartGame)
    void restartGame() {
        showRestartGameDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_do_grammar_test;
    }

    /**
     * Order matters. Arguments must be read before processData. Injection must come before
     * anything that touches presenter or appContext, and initViewData builds its adapters from
     * appContext. The adapters and the player must exist before data arrives and sounds play.
     */
    @Override
    public void initView() {
        getBundleData();
        initDagger();
        initPresenter();
        initViewData();
        initMediaPlayer();
        processData();
    }

    /**
     * The title is set on every resume, so it is restored whenever the user returns to whichever
     * host activity shows this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        initialToolBar();
    }

    /**
     * Only pauses playback; the player itself is released later, in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayer();
    }

    /**
     * Cancels the countdown so onFinish cannot run against a destroyed view, tells the presenter
     * the game is over, detaches it, then frees the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.finishGame();
        presenter.onDetach();
        releasePlayer();
    }

    /**
     * Every key is optional; a missing key leaves its field at the default, which is a null game
     * or a zero id.
     */
    private void getBundleData() {
        Bundle extra = getArguments();
        if (extra != null) {
            if (extra.containsKey("KEY_DATA_GRAMMAR_GAME"))
                objGameData = (ObjDataGame) extra.getSerializable("KEY_DATA_GRAMMAR_GAME");
            if (extra.containsKey("KEY_MENU_ID")) {
                menuId = extra.getInt("KEY_MENU_ID");
            }
            if (extra.containsKey("KEY_GAME_ID"))
                gameId = extra.getInt("KEY_GAME_ID");
        }
    }

    /**
     * Each supported host has its own title setter; any other host leaves the toolbar unchanged.
     */
    private void initialToolBar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AcGrammarTest) {
            AcGrammarTest acGrammar = (AcGrammarTest) activity;
            acGrammar.setToolbar(getString(R.string.grammar_test_title));
        } else if (activity instanceof AcMain) {
            AcMain acMain = (AcMain) activity;
            acMain.setToolbarTitle(R.string.grammar_test_title);
        } else if (activity instanceof AcPlayGame) {
            AcPlayGame acPlayGame = (AcPlayGame) activity;
            acPlayGame.setToolbarTitle(R.string.grammar_test_title);
        }
    }

    /**
     * Fills presenter and appContext through the application's component; both fields stay null
     * until this runs.
     */
    private void initDagger() {
        HongoApp application = (HongoApp) Objects.requireNonNull(getActivity()).getApplicationContext();
        if (application != null) {
            application.getAppComponent().inject(this);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
    }

    private void initMediaPlayer() {
        exoPlayerUtils = ExoPlayerUtils.getInstance();
        exoPlayerUtils.initExo(getActivity());
        exoPlayer = exoPlayerUtils.getPlayer();
    }

    private void playPlayer() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
    }

    private void stopPlayer() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    private void releasePlayer() {
        if (exoPlayer != null) exoPlayer.release();
    }

    @BindView(R.id.layoutGrammarTestResults)
    LinearLayout layoutGrammarTestResults;
    @BindView(R.id.tvClock)
    TextView tvClock;
    @BindView(R.id.rcvOptionLeft)
    RecyclerView rcvOptionLeft;
    @BindView(R.id.rcvOptionRight)
    RecyclerView rcvOptionRight;

    /**
     * Both lists are set up the same way: a vertical layout, spacing decoration, an initially
     * empty list and the shared click listener.
     */
    private void initViewData() {
        LinearLayoutManager mLayoutManagerLeft = new LinearLayoutManager(appContext);
        rcvOptionLeft.setLayoutManager(mLayoutManagerLeft);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(appContext, 0,16);
        rcvOptionLeft.addItemDecoration(itemDecoration);
        listOptionLeft = new ArrayList<>();
        adapterListOptionLeft = new AdapterListOption(appContext, listOptionLeft);
        adapterListOptionLeft.setOnItemClick(itemOptionClick);
        rcvOptionLeft.setAdapter(adapterListOptionLeft);

        LinearLayoutManager mLayoutManagerRight = new LinearLayoutManager(appContext);
        rcvOptionRight.setLayoutManager(mLayoutManagerRight);
        LinearItemDecoration itemDecoration1 = new LinearItemDecoration(appContext, 0,16);
        rcvOptionRight.addItemDecoration(itemDecoration1);
        listOptionRight = new ArrayList<>();
        adapterListOptionRight = new AdapterListOption(appContext, listOptionRight);
        adapterListOptionRight.setOnItemClick(itemOptionClick);
        rcvOptionRight.setAdapter(adapterListOptionRight);
    }

    /**
     * One listener serves both adapters. The adapter argument tells which side was tapped, so only
     * that side's previous choice is dropped before the new position is selected. As a field
     * initializer it is assigned at construction, which is before initViewData attaches it.
     */
    private AdapterListOption.OnItemClick itemOptionClick = (adapter, item, position) -> {
        Timber.e("ITM - Selected position:%s", position);
        adapter.removePreviousSelectedItem();
        adapter.setSelectedPosition(position);
        checkSelectedOption();
    };

    // Check if user selected correct or incorrect map left-right
    private void checkSelectedOption() {
        // Nothing is judged until both sides have a selection, and a pair matches when the two
        // keys are equal. For example, left key 3 with right key 3 is marked correct on both
        // adapters and its "left - right" values are added to the results. Keys 3 and 5 instead
        // toast the wrong-answer text with that pair and clear both selections.
        ObjItemOption optionLeft = null;
        ObjItemOption optionRight = null;
        if (adapterListOptionLeft != null) {
            optionLeft = adapterListOptionLeft.getSelectedItem();
        }

        if (adapterListOptionRight != null) {
            optionRight = adapterListOptionRight.getSelectedItem();
        }

        if (optionLeft != null && optionRight != null) {
            if (optionLeft.getKey().equals(optionRight.getKey())) {
                String result = optionLeft.getValue() + " - " + optionRight.getValue();
                adapterListOptionLeft.correctSelection();
                adapterListOptionRight.correctSelection();
                updateResultView(result);
                playSuccessSound();
            } else {
                String result = optionLeft.getValue() + " - " + optionRight.getValue();
                Toast.makeText(getActivity(), getString(R.string.grammar_test_wrong_answer) + "\n" + result, Toast.LENGTH_SHORT).show();
                playFailSound();
                adapterListOptionLeft.clearSelection();
                adapterListOptionRight.clearSelection();
            }
        }

        // Checked after every click, so the last correct pair ends the test at once instead of
        // waiting for the timer.
        if (isMapAllAnswer()) {
            finishTest();
        }
    }

    /**
     * Adds one row per correct pair to the results panel. The first row hides its border so
     * borders only separate rows; with two rows, only the second shows one. A null message becomes
     * an empty row.
     */
    private void updateResultView(String msg) {
        View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.item_gramaresult, null, false);
        View itemBorder = rootView.findViewById(R.id.itemBorder);
        TextView tvItemResult = rootView.findViewById(R.id.tvGrammarTestItemResults);

        if (layoutGrammarTestResults.getChildCount() == 0) {
            itemBorder.setVisibility(View.GONE);
        } else itemBorder.setVisibility(View.VISIBLE);

        if (msg == null) {
            msg = "";
        }
        tvItemResult.setText(msg);
        layoutGrammarTestResults.addView(rootView);
    }

    private void clearResultView() {
        layoutGrammarTestResults.removeAllViews();
    }

    /**
     * Completion is measured only by item counts: true when both adapters are empty, false if
     * either still holds an item. Both are also empty before startGame fills them.
     */
    private boolean isMapAllAnswer() {
        int lSize = adapterListOptionLeft.getItemCount();
        int rSize = adapterListOptionRight.getItemCount();
        if (lSize == 0 && rSize == 0) {
            return true;
        }
        return false;
    }

    /**
     * Ids reach the presenter before any load. Media data is requested every time, while game data
     * is loaded only when the arguments did not carry it.
     */
    private void processData() {
        presenter.setMenuId(menuId);
        presenter.setGameId(gameId);
        presenter.loadMediaData();
        if (objGameData == null) {
            presenter.loadGameData();
        } else {
            startGameData(objGameData);
        }
    }

    /**
     * Duration is in seconds, and ticks arrive once a second showing minutes and seconds as
     * two-digit fields. For example, 125000 ms left gives 125 s, which is 2 min and 5 s, shown as
     * "02:05"; minutes above 99 print three digits. Any earlier timer is cancelled so only one
     * countdown exists.
     */
    private void initTimer(int duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                int min = second / 60;
                int sec = second % 60;
                String strMin = min < 10 ? "0" + String.valueOf(min) : String.valueOf(min);
                String strSec = sec < 10 ? "0" + String.valueOf(sec) : String.valueOf(sec);
                tvClock.setText(strMin + ":" + strSec);
            }

            @Override
            public void onFinish() {
                tvClock.setText(timeOut);
                finishTest();
            }
        };
    }

    /**
     * The outcome is read before the timer is cancelled and the state reset: empty lists mean
     * success, and anything left means failure. On failure the remaining options are also disabled
     * so no more picks can be made. This runs either from the last correct pair or from the timer.
     */
    private void finishTest() {
        boolean flag = isMapAllAnswer();
        countDownTimer.cancel();
        isPlayingGame = false;
        presenter.finishGame();
        if (flag) {
            playSuccessSound();
            showAlertFinishTest(getString(R.string.finish_test_congratulation));
        } else {
            playFailSound();
            showAlertFinishTest(getString(R.string.finish_test_fail));
            disableAllOptions();
        }
    }

    private void disableAllOptions() {
        adapterListOptionLeft.disableAllOption();
        adapterListOptionRight.disableAllOption();
    }

    /**
     * Replay asks the presenter to load game data again; the negative button only closes the
     * dialog.
     */
    private void showAlertFinishTest(String msg) {
        CommonDialog.showAlertDialog(getActivity(), null, msg,
                getString(R.string.START_GAME_AGAIN), (dialog, which) -> {
                    presenter.loadGameData();
                },
                getString(R.string.OPTION_NO), (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    //When user restart
    private void showRestartGameDialog() {
        // During a round the user must confirm first; otherwise the reload happens at once.
        // Clearing the adapters after requesting data works because the lists are refilled only in
        // startGame, after the start dialog.
        if (isPlayingGame) {
            CommonDialog.showAlertDialog(getActivity(), null, getString(R.string.grammar_test_restart_game_msg),
                    getString(R.string.YES), (dialog, which) -> {
                        presenter.loadGameData();
                        adapterListOptionLeft.clearListData();
                        adapterListOptionRight.clearListData();
                    },
                    getString(R.string.OPTION_NO), (dialog, which) -> {

                        dialog.dismiss();
                    });
        } else {
            presenter.loadGameData();
            adapterListOptionLeft.clearListData();
            adapterListOptionRight.clearListData();
        }
    }

    /**
     * The dialog has only a positive button; the round and its countdown begin only when it is
     * tapped.
     */
    private void showDialogStartGame() {
        CommonDialog.showAlertDialog(getActivity(), null, getString(R.string.grammar_test_ready_to_start),
                getString(R.string.START_GAME), (dialog, which) -> {
                    dialog.dismiss();
                    startGame();
                });
    }

    /**
     * Returns true when a round is running and the press is taken over by a quit confirmation;
     * false lets the caller handle back as usual. Confirming finishes the host activity.
     */
    public boolean handleBackPress() {
        if (isPlayingGame) {
            CommonDialog.showAlertDialog(getActivity(), null, getString(R.string.grammar_test_question_to_quit_game),
                    getString(R.string.OK), (dialog, which) -> {
                        Objects.requireNonNull(getActivity()).finish();
                    },
                    getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    });
            return true;
        }
        return false;
    }

    /**
     * Both sound helpers skip playback when the presenter's URL is null or empty; otherwise the
     * shared player is pointed at that URL.
     */
    private void playFailSound() {
        String urlSoundFail = presenter.getUrlSoundFail();
        if(!TextUtils.isEmpty(urlSoundFail)){
            exoPlayerUtils.setDataSourcePlayerNotAddListener(urlSoundFail);
        }
    }

    private void playSuccessSound() {
        String urlSuccess = presenter.getUrlSoundSuccess();
        if(!TextUtils.isEmpty(urlSuccess)){
            exoPlayerUtils.setDataSourcePlayerNotAddListener(urlSuccess);
        }
    }

    /**
     * Receives a round's data: it stores the data, wipes earlier result rows, builds the timer
     * from the game's duration and asks the user to start.
     */
    @Override
    public void startGameData(ObjDataGame objDataGame) {
        objGameData = objDataGame;
        clearResultView();
        initTimer(objDataGame.getDuration());
        // Background music is only played by the game host activity
        if (objDataGame.getBackground_sound() != null && getActivity() instanceof AcPlayGame) {
            ((AcPlayGame) getActivity()).playMediaBackground(objDataGame.getBackground_sound());
        }
        //Let start game
        showDialogStartGame();
    }

    /**
     * Null conversions become empty lists so the adapters always receive a list. The round is
     * marked as playing only after the lists are in place and the timer has started.
     */
    private void startGame() {
        listOptionLeft = presenter.convertData(objGameData.getQuestions_left());
        if (listOptionLeft == null) {
            listOptionLeft = new ArrayList<>();
        }
        listOptionRight = presenter.convertData(objGameData.getQuestions_right());

        if (listOptionRight == null) {
            listOptionRight = new ArrayList<>();
        }
        adapterListOptionLeft.updateListQuestion(listOptionLeft);
        adapterListOptionRight.updateListQuestion(listOptionRight);

        countDownTimer.start();
        isPlayingGame = true;
        presenter.markStartGame();
    }
}
