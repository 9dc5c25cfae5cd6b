/*
 * Runs a picture-to-sound matching game with a grid of pictures, a horizontally paged and shuffled
 * strip of sounds, and a countdown clock. initView binds the views and reads the menu and game ids
 * from the arguments. It then injects dependencies and, when a menu id is present, asks
 * GamePresenter to load the game; updateUIGameMemory receives the game and fills both lists.
 * Choosing a sound hands it to the picture adapter, and picking a picture returns a result that
 * plays a pass or fail clip and may end the round with a dialog. The shared player is stopped on
 * pause and teardown, and the timer is cancelled before the view goes away.
 */
package com.bralezo.nihongo.ui.picturegame;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.object.game.ObjGame;
import com.bralezo.nihongo.object.game.ObjGameDetails;
import com.bralezo.nihongo.object.memorygame.ObjImageSound;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.memorygame.GamePresenter;
import com.bralezo.nihongo.ui.playgame.AcPlayGame;
import com.bralezo.nihongo.utils.ExoPlayerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FrgPictureGame extends BaseFragmentITM implements GamePresenter.updateView {
    @BindView(R.id.rcv_picture)
    RecyclerView rcvPicture;
    @BindView(R.id.rcv_sound_picture)
    RecyclerView rcvSoundPicture;
    @BindView(R.id.img_black_sound)
    AppCompatImageView img_back;
    @BindView(R.id.img_next_sound)
    AppCompatImageView img_next;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.bt_restart)
    AppCompatButton bt_restart;
    @BindView(R.id.ln_layout)
    LinearLayout ln_layout;
    /**
     * Column count of the picture grid.
     */
    private int numOfColumns = 4;
    /**
     * Round length in milliseconds, set from the game's duration in seconds in updateUIGameMemory;
     * it is null until then, so unboxing it in startTime any earlier would throw.
     */
    private Integer duration;
    private List<ObjImageSound> listImage;
    private List<ObjImageSound> listSound;
    private AdapterPictureGame adapterPicture;
    private AdapterSoundPictureGame adapterSound;
    /**
     * Index of the sound page the strip last settled on; only the scroll listener updates it, and
     * the back and next arrows read it.
     */
    private Integer position = 0;
    private SimpleExoPlayer player;
    /**
     * Whole minutes remaining, seeded from duration / 60 and decremented on each timer tick; it is
     * set back to 0 when a round is cancelled or runs out.
     */
    public int counter;
    private ExoPlayerUtils exoPlayerUtils;
    private CountDownTimer countDownTimer;
    /**
     * Pass and fail clip addresses taken from EnMusics in updateUIGameMemory and played when a
     * picture is picked.
     */
    private String urlSoundSuccess;
    private String urlSoundfail;

    @Inject
    GamePresenter mPresenter;

    @Inject
    DataManager dataManager;

    /**
     * Stays null when the arguments lack KEY_MENU_ID, which skips the first load; gameId falls
     * back to 0 when its key is absent.
     */
    private Integer menuId;
    private int gameId;

    public FrgPictureGame() {
    }

    public static FrgPictureGame newInstance() {
        return new FrgPictureGame();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_picture_game;
    }

    /**
     * Order matters: init_Views reads the ids from the arguments, and injection must come before
     * initPresenter uses mPresenter.
     */
    @Override
    public void initView() {
        init_Views();
        initializeDagger();
        initPresenter();
    }


    private void initializeDagger() {
        HongoApp application = (HongoApp) getActivity().getApplication();
        application.getAppComponent().inject(this);
    }

    private void initPresenter() {
        mPresenter.setView(this);
        if (menuId != null && menuId >= 0) {
            mPresenter.loadData(gameId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AcMain) {
            ((AcMain) context).setToolbarTitle(R.string.nav_picture_game);
        } else if (context instanceof AcPlayGame) {
            ((AcPlayGame) context).setToolbarTitle(R.string.nav_picture_game);
        }
    }

    /**
     * Stops playback and cancels the countdown before the views are released, so no tick or finish
     * callback keeps running for this screen.
     */
    @Override
    public void onDestroyView() {
        stopPlayer();
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        stopPlayer();
        super.onPause();
    }


    /**
     * Pauses, stops and rewinds the player; it relies on init_Views having already set player.
     */
    private void stopPlayer() {
        player.setPlayWhenReady(false);
        player.stop();
        player.seekTo(0);
    }

    private void init_Views() {
        ln_layout.setVisibility(View.INVISIBLE);

        GridLayoutManager manager = new GridLayoutManager(getContext(), numOfColumns);
        rcvPicture.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvSoundPicture.setLayoutManager(manager1);
        listImage = new ArrayList<>();
        listSound = new ArrayList<>();
        float sizePicture = 26000 * getResources().getDisplayMetrics().density;
        adapterPicture = new AdapterPictureGame(getContext(), listImage,sizePicture);
        adapterPicture.setOnItemClick(imagePartItemClick);
        rcvPicture.setAdapter(adapterPicture);

        // The player comes from ExoPlayerUtils.getInstance() and is also passed to the sound
        // adapter, so the adapter and this fragment control the same playback.
        exoPlayerUtils = ExoPlayerUtils.getInstance();
        exoPlayerUtils.initExo(getActivity());
        player = exoPlayerUtils.getPlayer();
        adapterSound = new AdapterSoundPictureGame(getContext(), listSound, player, exoPlayerUtils);
        adapterSound.setOnItemSoundClick(soundPictureClick);
        rcvSoundPicture.setAdapter(adapterSound);

        // PagerSnapHelper makes the strip settle on one sound at a time, so the first visible item
        // is the current page.
        SnapHelper snapHelper = new PagerSnapHelper();
        rcvSoundPicture.setLayoutManager(manager1);
        snapHelper.attachToRecyclerView(rcvSoundPicture);

        rcvSoundPicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Alpha 100 dims an arrow at an end of the strip. For example, with 4 items,
                // settling on index 3 dims next and index 0 dims back, while any middle index
                // shows both arrows fully.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = getCurrentItem();
                    if (position == listImage.size() - 1) {
                        img_next.setImageAlpha(100);
                        img_back.setImageAlpha(255);
                    } else if (position == 0) {
                        img_next.setImageAlpha(255);
                        img_back.setImageAlpha(100);
                    } else {
                        img_next.setImageAlpha(255);
                        img_back.setImageAlpha(255);
                    }

                }
                // This runs on every scroll state change, not only when the strip goes idle: any
                // sound that is playing is stopped and the sound items are redrawn, then the
                // picture adapter is told about the scroll.
                if (player != null && player.getPlayWhenReady()) {
                    stopPlayer();
                    adapterSound.notifyDataSetChanged();
                }
                adapterPicture.scrollSound();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Read menu and game ids from the fragment arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("KEY_MENU_ID")) {
                menuId = bundle.getInt("KEY_MENU_ID");
            }
            if (bundle.containsKey("KEY_GAME_ID")) {
                gameId = bundle.getInt("KEY_GAME_ID");
            }
        }

    }

    /**
     * Back and next move the strip one page while staying in range; position itself changes only
     * once the scroll listener sees the strip go idle.
     */
    @OnClick({R.id.img_black_sound, R.id.img_next_sound, R.id.bt_restart})
    void OnclickImgNext(View view) {
        switch (view.getId()) {
            case R.id.img_black_sound:
                if (position > 0) {
                    rcvSoundPicture.getLayoutManager().smoothScrollToPosition(rcvSoundPicture, new RecyclerView.State(), position - 1);
                }
                break;
            case R.id.img_next_sound:
                if (position < listImage.size() - 1) {
                    rcvSoundPicture.getLayoutManager().smoothScrollToPosition(rcvSoundPicture, new RecyclerView.State(), position + 1);
                }
                break;
            case R.id.bt_restart:
                // Stop the countdown and reload the game
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // updateUIGameMemory, the view callback registered through setView, is where the
                // lists and the clock are rebuilt.
                mPresenter.loadData(gameId);
                break;
        }
    }

    private int getCurrentItem() {
        return ((LinearLayoutManager) rcvSoundPicture.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * An isCorrect of 0 or 1 counts as a right pick: the chosen sound is disabled and the pass
     * clip plays. Any other value plays the fail clip. Only 1 also cancels the timer and opens the
     * success dialog.
     */
    private AdapterPictureGame.OnItemClick imagePartItemClick = new AdapterPictureGame.OnItemClick() {
        @Override
        public void onClick(int soundId, int isCorrect) {
            if (isCorrect == 0 || isCorrect == 1) {
                // Success: stop the timer and ask whether to continue
                if (isCorrect == 1) {
                    countDownTimer.cancel();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle(getString(R.string.memory_successul));
                    alertDialog.setMessage(getString(R.string.memory_game_continus));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.memory_game_ok),
                            (dialog, which) -> {
                                mPresenter.loadData(gameId);
                                dialog.dismiss();
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.memory_game_cancel),
                            (dialog, which) -> {
                                dialog.dismiss();
                                adapterSound.gameOver(true);
                                adapterPicture.gameOver(true);
                                counter = 0;
                            });
                    alertDialog.show();
                }
                adapterSound.updateDisableSound(soundId);
                exoPlayerUtils.setDataSourcePlayer(urlSoundSuccess);
            } else {
                exoPlayerUtils.setDataSourcePlayer(urlSoundfail);
            }
        }
    };

    /**
     * Ticks every 1000 ms over duration milliseconds. The label is built from the milliseconds
     * remaining, not from counter; for example, 75000 ms left shows 1 minute and 15 seconds.
     */
    private void startTime() {
        countDownTimer = new CountDownTimer(duration, 1000) {
            public void onTick(long millisUntilFinished) {
                counter--;
                // The view may already be unbound
                if (tv_time != null) {
                    String text = String.format(getString(R.string.memory_game_time_remaining),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    tv_time.setText(text);
                }
            }

            // When time runs out, the same continue or cancel choice as on success is offered,
            // under a game-over title.
            public void onFinish() {
                counter = 0;
                tv_time.setText(getText(R.string.memory_game_FINISH));
                // Create alert dialog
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
                            adapterSound.gameOver(true);
                            adapterPicture.gameOver(true);
                            counter = 0;
                        });
                alertDialog.show();
            }
        }.start();
    }

    /**
     * An isPlaySound of 0 starts a new countdown. Every click passes the sound id and question id
     * to the picture adapter through changerSound.
     */
    private AdapterSoundPictureGame.OnItemSoundClick soundPictureClick = new AdapterSoundPictureGame.OnItemSoundClick() {
        @Override
        public void onClick(int soundId, int questionId, int isPlaySound) {

            if(isPlaySound == 0) {
                startTime();
            }
            adapterPicture.changerSound(soundId, questionId);
        }
    };

    @Override
    public void updateUIGameMemory(ObjGame objGame, EnMusics enMusics) {
        // The game gives its duration in seconds. For example, 90 gives a duration of 90000 ms, a
        // counter of 1 and a label of 1 minute and 30 seconds.
        duration = objGame.getData().getDuration() * 1000;
        counter = objGame.getData().getDuration() / 60;
        String text = String.format(getString(R.string.memory_game_time_remaining),counter,
                objGame.getData().getDuration() % 60);
        tv_time.setText(text);
        tv_time.setVisibility(View.VISIBLE);
        bt_restart.setEnabled(true);
        List<ObjGameDetails> list = objGame.getData().getQuestions();
        listImage = new ArrayList<>();
        listSound = new ArrayList<>();

        // Each question yields one picture item and one sound item with the same id, content and
        // sound file; shuffling only the sound list keeps the strip's order from matching the
        // grid.
        for (int i = 0; i < list.size(); i++) {
            listImage.add(new ObjImageSound("",
                    list.get(i).getQuestion_id().intValue(),
                    list.get(i).getContent(), list.get(i).getFile_sound(), 0));
            listSound.add(new ObjImageSound("",
                    list.get(i).getQuestion_id().intValue(),
                    list.get(i).getContent(),
                    list.get(i).getFile_sound(),
                    0));
        }

        adapterPicture.updateDataList(listImage);
        Collections.shuffle(listSound);
        adapterSound.updateDataList(listSound);
        // Returns the strip to page 0 and sets the arrow alphas to the first-page state; position
        // is still refreshed only by the scroll listener.
        rcvSoundPicture.scrollToPosition(0);
        img_back.setImageAlpha(100);
        img_next.setImageAlpha(255);
        ln_layout.setVisibility(View.VISIBLE);
        urlSoundSuccess = enMusics.getSound_game_pass();
        urlSoundfail = enMusics.getSound_game_fail();
        // A background sound plays only when the host activity is an AcPlayGame.
        if(objGame.getData().getBackground_sound() != null && getActivity() instanceof AcPlayGame){
            ((AcPlayGame)getActivity()).playMediaBackground(objGame.getData().getBackground_sound());
        }
    }
}
