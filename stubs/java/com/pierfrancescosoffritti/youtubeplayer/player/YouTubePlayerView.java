// Stand-in for the YouTube player library's YouTubePlayerView: streams nothing; its one player keeps the video id,
// second and state, counts seconds while playing up to DURATION_SECONDS, and the view shows a play/pause button
// and a full-screen button.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    static final int DURATION_SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final Button playButton;
    private final Button fullScreenButton;
    private final PlayerUIController uiController = new PlayerUIController() {
        @Override
        public void showFullscreenButton(boolean show) {
            fullScreenButton.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public void showYouTubeButton(boolean show) {
            // the stand-in has no YouTube button
        }
    };
    private Player player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new Button(context);
        playButton.setEnabled(false);
        playButton.setOnClickListener(v -> {
            if (player.state == 1) {
                player.pause();
            } else {
                player.play();
            }
        });
        fullScreenButton = new Button(context);
        fullScreenButton.setText("[ ]");
        fullScreenButton.setVisibility(GONE);
        fullScreenButton.setOnClickListener(v -> {
            if (fullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(playButton);
        bar.addView(fullScreenButton);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    /**
     * The handleNetworkEvents argument is ignored; the library uses it to reinitialize the player
     * when the network comes back.
     */
    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        if (player == null) {
            player = new Player();
        }
        Player p = player;
        listener.onInitSuccess(p);
        handler.post(() -> {
            p.ready = true;
            for (YouTubePlayerListener l : new ArrayList<>(p.listeners)) {
                l.onReady();
            }
        });
    }

    /**
     * Only sets the flag and notifies listeners; the library's view also resizes itself to fill
     * its parent.
     */
    public void enterFullScreen() {
        setFullScreen(true);
    }

    public void exitFullScreen() {
        setFullScreen(false);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        fullScreenListeners.clear();
        if (player != null) {
            player.listeners.clear();
        }
    }

    private void setFullScreen(boolean on) {
        if (fullScreen == on) {
            return;
        }
        fullScreen = on;
        for (YouTubePlayerFullScreenListener l : new ArrayList<>(fullScreenListeners)) {
            if (on) {
                l.onYouTubePlayerEnterFullScreen();
            } else {
                l.onYouTubePlayerExitFullScreen();
            }
        }
    }

    private class Player implements YouTubePlayer, Runnable {
        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        boolean ready;
        int state = -1;
        String videoId;
        float second;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            second = startSeconds;
            setState(1);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            second = startSeconds;
            setState(5);
        }

        @Override
        public void play() {
            if (videoId != null && state != 1) {
                if (state == 0) {
                    second = 0;
                }
                setState(1);
            }
        }

        @Override
        public void pause() {
            if (state == 1) {
                setState(2);
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            if (ready) {
                handler.post(listener::onReady);
            }
            return listeners.add(listener);
        }

        @Override
        public void run() {
            second = Math.min(second + 1, DURATION_SECONDS);
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onCurrentSecond(second);
            }
            if (second >= DURATION_SECONDS) {
                setState(0);
            } else {
                show();
                handler.postDelayed(this, 1000);
            }
        }

        private void setState(int newState) {
            state = newState;
            handler.removeCallbacks(this);
            if (state == 1) {
                handler.postDelayed(this, 1000);
            }
            show();
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onStateChange(newState);
            }
        }

        private void show() {
            playButton.setEnabled(true);
            playButton.setText((state == 1 ? "|| " : "> ") + videoId + " " + (int) second + "s");
        }
    }
}
