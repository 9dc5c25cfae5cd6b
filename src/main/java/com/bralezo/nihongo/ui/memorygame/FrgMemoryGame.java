/*
 * Hosts the memory game screen. It reads a menu id and game id from its arguments, has the
 * injected GamePresenter load the game, and in updateUIGameMemory builds a fresh AdapterMemoryGame
 * on a four-column grid. The adapter's callback codes drive the rest: code 1 starts a countdown of
 * the game's duration, codes 2 and 4 play the pass or fail sound through the ExoPlayerUtils
 * player, and code 3 stops the timer and shows a result dialog. The restart button and the OK
 * button of either dialog load the game again through the presenter. initView must run before
 * onPause or onDestroyView, because both use player.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.object.game.ObjGame;
import com.bralezo.nihongo.object.game.ObjGameDetails;
import com.bralezo.nihongo.object.memorygame.ObjImageSound;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;
import com.bralezo.nihongo.utils.ExoPlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FrgMemoryGame extends BaseFragmentITM implements GamePresenter.updateView {

    @BindView(R.id.rcvAllImagePart)
    RecyclerView rcvAllImagePart;
    @BindView(R.id.ln_layout)
    LinearLayout ln_layout;
    @BindView(R.id.bt_restart)
    AppCompatButton bt_restart;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    private AdapterMemoryGame adapterListImagePart;
    @Inject
    GamePresenter mPresenter;
    private List<ObjImageSound> listImageQuizt;
    private ExoPlayerUtils exoPlayerUtils;

    //Biến đếm hiển thị
    public int counter;
    private Integer menuId, duration;
    /**
     * gameId stays 0 when the arguments have no KEY_GAME_ID.
     */
    private int numOfColumns = 4, gameId;    //số cột trên 1 hàng

    private CountDownTimer countDownTimer;
    private SimpleExoPlayer player;
    private String urlSoundfail, urlSoundSuccess;

    public static FrgMemoryGame newInstance() {
        return new FrgMemoryGame();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_memory_game;
    }

    @Override
    public void initView() {
        // init_Views reads gameId and initializeDagger sets mPresenter, and both must happen
        // before initPresenter uses them.
        init_Views();
        initializeDagger();
        initPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AcMain) {
            ((AcMain) context).setToolbarTitle(R.string.nav_memory_game);
        } else if (context instanceof AcPlayGame) {
            ((AcPlayGame) context).setToolbarTitle(R.string.nav_memory_game);
        }
    }

    private void init_Views() {
        // The game area stays hidden until updateUIGameMemory makes it visible.
        ln_layout.setVisibility(View.INVISIBLE);
        // Set layout
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), numOfColumns);
        rcvAllImagePart.setLayoutManager(layoutManager);
        // init data
        Bundle data = getArguments();
        if (data != null) {
            if (data.containsKey("KEY_MENU_ID"))
                menuId = data.getInt("KEY_MENU_ID");
            if (data.containsKey("KEY_GAME_ID"))
                gameId = data.getInt("KEY_GAME_ID");
        }

        //init exoplayer
        exoPlayerUtils = ExoPlayerUtils.getInstance();
        exoPlayerUtils.initExo(getActivity());
        // stopPlayer uses player, so init_Views must have run before onPause or onDestroyView.
        player = exoPlayerUtils.getPlayer();
    }


    private void initializeDagger() {
        ((HongoApp) getActivity().getApplication()).getAppComponent()
                .inject(this);
    }

    private void initPresenter() {
        mPresenter.setView(this);
        // Because gameId defaults to 0, this check passes unless a negative id was passed in.
        if (gameId >= 0) {
            mPresenter.loadData(gameId);
        }
    }

    //sự kiện bấm nút restart game
    @OnClick(R.id.bt_restart)
    void onClick() {
        // The running countdown is cancelled so it does not keep ticking over the reloaded round.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mPresenter.loadData(gameId);
    }


    //nhận gói dữ liệu trả về từ adapter
    private AdapterMemoryGame.OnCallBackData imagePartItemClick = new AdapterMemoryGame.OnCallBackData() {
        @Override
        public void onBack(Integer code) {

            try {
                // Code 1 comes from the adapter on the first tap of a round.
                if (code == 1) {
                    //bắt đầu game
                    startTime();
                } else if (code == 4) {
                    exoPlayerUtils.setDataSourcePlayerNotAddListener(urlSoundfail);
                } else if (code == 2) {
                    exoPlayerUtils.setDataSourcePlayerNotAddListener(urlSoundSuccess);

                } else if (code == 3) {
                    exoPlayerUtils.setDataSourcePlayerNotAddListener(urlSoundSuccess);
                    // countDownTimer was created by code 1, which the adapter always sends before
                    // any pair can match.
                    countDownTimer.cancel();
                    String szMessage = "";
                    // The success title shows only once counter is -1 or lower. For example, with
                    // a 120 s game counter starts at 2, so it needs three ticks to reach -1.
                    if (counter*-1>=1) {
                        szMessage = getString(R.string.memory_successul);
                    } else {
                        szMessage = getString(R.string.memory_failure);
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle(szMessage);
                    alertDialog.setMessage(getString(R.string.memory_game_continus));
                    // OK loads a new round. Cancel stops the sound and zeroes counter, leaving the
                    // finished grid in place.
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.memory_game_ok),
                            (dialog, which) -> {
                                mPresenter.loadData(gameId);
                                dialog.dismiss();
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.memory_game_cancel),
                            (dialog, which) -> {
                                stopPlayer();
                                dialog.dismiss();
                                counter = 0;
                            });
                    alertDialog.show();
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void onPause() {
        // Sound stops whenever the fragment leaves the foreground.
        stopPlayer();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopPlayer();
        // The timer exists only after the first tap of a round, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void stopPlayer() {
        //stop sound background
        player.setPlayWhenReady(false);
        player.stop();
        player.seekTo(0);
    }

    //bắt đầu hiển thì thị thời gian .
    private void startTime() {
        // duration is in milliseconds (set in updateUIGameMemory), and onTick runs about once a
        // second.
        countDownTimer = new CountDownTimer(duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                counter--;
                if (tv_time != null) {
                    // Worked example: 95000 ms left formats as 1 minute and 35 seconds.
                    String szTimeFormat = String.format(
                            getString(R.string.memory_game_time_remaining),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    tv_time.setText(szTimeFormat);
                }
            }

            @Override
            public void onFinish() {
                // Blocking taps stops the grid from being played after time runs out. A reload
                // builds a new adapter, which clears this.
                adapterListImagePart.gameOver(true);
                counter = 0;
                tv_time.setText(getText(R.string.memory_game_FINISH));
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle(getString(R.string.memory_game_game_over));
                alertDialog.setMessage(getString(R.string.memory_game_continus));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.memory_game_ok),
                        (dialog, which) -> {
                            mPresenter.loadData(gameId);
                            dialog.dismiss();
                        });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.memory_game_cancel),
                        (dialog, which) -> {
                            dialog.dismiss();
                            adapterListImagePart.gameOver(true);
                            counter = 0;
                        });
                alertDialog.show();
            }
        }.start();
    }


    // cập nhật thông tin
    @Override
    public void updateUIGameMemory(ObjGame game, EnMusics musics) {
        // Each load builds a new list and adapter, which drops all state left in the old adapter.
        listImageQuizt = new ArrayList<>();
        // info time game
        adapterListImagePart = new AdapterMemoryGame( getContext());
        adapterListImagePart.setOncallback(imagePartItemClick);
        rcvAllImagePart.setAdapter(adapterListImagePart);
        // The game duration is in seconds. For 90 s, duration becomes 90000 ms, counter becomes 1,
        // and the label shows 1 minute 30 seconds.
        duration = game.getData().getDuration() * 1000;
        counter = game.getData().getDuration() / 60 ;
        String szTimeFormat = String.format(
                getString(R.string.memory_game_time_remaining), counter, game.getData().getDuration() % 60);
        tv_time.setText(szTimeFormat);
        tv_time.setVisibility(View.VISIBLE);
        bt_restart.setEnabled(true);
        // Each question becomes one grid cell, so the adapter expects half the question count as
        // pairs.
        List<ObjGameDetails> objGameDetailsList = game.getData().getQuestions();
        for (int i = 0; i < objGameDetailsList.size(); i++) {
            listImageQuizt.add(new ObjImageSound(
                    "",
                    objGameDetailsList.get(i).getQuestion_id().intValue(),
                    objGameDetailsList.get(i).getContent(),
                    "",
                    0
            ));
        }
        adapterListImagePart.updateDataList(listImageQuizt);
        ln_layout.setVisibility(View.VISIBLE);
        // These sound URLs are kept for the code 2, 3 and 4 callbacks.
        urlSoundSuccess = musics.getSound_game_pass();
        urlSoundfail = musics.getSound_game_fail();
        // The background sound is played only when the host activity is AcPlayGame.
        if (getActivity() instanceof AcPlayGame && game.getData().getBackground_sound() != null) {
            ((AcPlayGame) getActivity()).playMediaBackground(game.getData().getBackground_sound());
        }
    }
}
