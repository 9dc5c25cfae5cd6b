// Stand-in for ExoPlayer 2's SimpleExoPlayer: a playback state machine over a media source that decodes
// nothing; every playable source lasts DURATION_MS, and the position follows the elapsed real time.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    static final long DURATION_MS = 3000;
    private static final List<String> SCHEMES = Arrays.asList("http", "https", "file", "content", "asset");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable ended = () -> setState(STATE_ENDED);
    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private long positionMs;
    private long anchorMs;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * resetState is ignored here, while ExoPlayer uses it to reset the timeline, manifest and
     * tracks; the timeline event goes out at once with an empty Timeline and a null manifest.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        settle();
        source = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        setState(STATE_BUFFERING);
        for (Player.EventListener l : listeners) {
            l.onLoadingChanged(true);
            l.onTimelineChanged(new Timeline(), null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        handler.post(() -> load(mediaSource));
    }

    private void load(MediaSource mediaSource) {
        if (released || source != mediaSource || state != STATE_BUFFERING) {
            return;
        }
        for (Player.EventListener l : listeners) {
            l.onLoadingChanged(false);
        }
        Uri uri = mediaSource instanceof ExtractorMediaSource ? ((ExtractorMediaSource) mediaSource).getUri() : null;
        // Any source other than an ExtractorMediaSource, or a Uri whose scheme is not in SCHEMES,
        // fails at once without reading anything, where ExoPlayer would try to open the media.
        if (uri == null || !SCHEMES.contains(uri.getScheme())) {
            setState(STATE_IDLE);
            ExoPlaybackException error = new ExoPlaybackException(new IOException("Cannot load " + uri));
            for (Player.EventListener l : listeners) {
                l.onPlayerError(error);
            }
        } else {
            setState(STATE_READY);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        settle();
        this.playWhenReady = playWhenReady;
        schedule();
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        settle();
        this.positionMs = Math.max(0, Math.min(positionMs, getDuration()));
        for (Player.EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (state == STATE_ENDED && this.positionMs < DURATION_MS) {
            setState(STATE_READY);
        } else {
            schedule();
        }
        for (Player.EventListener l : listeners) {
            l.onSeekProcessed();
        }
    }

    public void stop() {
        if (!released) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        released = true;
        state = STATE_IDLE;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        // Gives 0 when nothing is prepared, where ExoPlayer gives C.TIME_UNSET for an empty
        // timeline.
        return source == null ? 0 : DURATION_MS;
    }

    public long getCurrentPosition() {
        if (state == STATE_READY && playWhenReady) {
            return Math.min(DURATION_MS, positionMs + SystemClock.elapsedRealtime() - anchorMs);
        }
        return positionMs;
    }

    private void settle() {
        positionMs = getCurrentPosition();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void schedule() {
        handler.removeCallbacks(ended);
        if (state == STATE_READY && playWhenReady) {
            handler.postDelayed(ended, DURATION_MS - positionMs);
        }
    }

    private void setState(int newState) {
        settle();
        state = newState;
        schedule();
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, newState);
        }
    }
}
