/*
 * Plays sound from URLs through one process-wide ExoPlayer instance that all callers share.
 * initExo must run before any play call, since play uses the player and media-source factory that
 * initExo creates. Each play call first sets the looping and reporting flags, then prepares a
 * fresh media source and starts it. The inner StateListener reads those flags on every event: it
 * restarts the source when looping, or forwards states and errors to the single
 * OnPlayerStateListener. Each listener is bound to the player it was created for, so only the
 * newest player's events get through.
 */
package com.bralezo.nihongo.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * One shared player for the game sounds. initExo makes a new player each time (the screens release
 * the one they got); the other calls act on the latest one.
 */
public class ExoPlayerUtils {
    /**
     * Eagerly created singleton; every caller shares the mutable fields below, so the last initExo
     * or play call wins.
     */
    private static final ExoPlayerUtils INSTANCE = new ExoPlayerUtils();

    /**
     * Replaced on each initExo; the listener attached to an earlier instance then stops passing
     * its events on.
     */
    private SimpleExoPlayer player;
    private ExtractorMediaSource.Factory mediaSourceFactory;
    /**
     * Kept after play so the listener can prepare the same source again when a looping sound ends.
     */
    private MediaSource mediaSource;
    /**
     * Both flags are overwritten by each play call and read by the listener, so they describe
     * whatever was started last.
     */
    private boolean looping;
    private boolean reporting;
    /**
     * Stays set across plays until replaced; null means nothing is reported even when reporting is
     * true.
     */
    private OnPlayerStateListener onPlayerStateListener;

    /**
     * stateId 1: exoPlayerState is the new Player.STATE_*; any other stateId: playback failed.
     */
    public interface OnPlayerStateListener {
        void onState(int stateId, int exoPlayerState);
    }

    public static ExoPlayerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The same bandwidth meter feeds the adaptive track selection and the data source factory.
     */
    public void initExo(Context context) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(context,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        // The listener keeps a reference to this exact player so it can recognise events from a
        // player that has since been replaced.
        player.addListener(new StateListener(player));
        mediaSourceFactory = new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName()), bandwidthMeter))
                .setExtractorsFactory(new DefaultExtractorsFactory());
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Despite its name, this only stores the state listener; it is used solely by plays started
     * through setDataSourcePlayer.
     */
    public void setOnclick(OnPlayerStateListener listener) {
        onPlayerStateListener = listener;
    }

    /**
     * Plays the url and reports its states to the listener set by setOnclick.
     */
    public void setDataSourcePlayer(String url) {
        play(url, true, false);
    }

    /**
     * Plays once without reporting states or errors.
     */
    public void setDataSourcePlayerNotAddListener(String url) {
        play(url, false, false);
    }

    /**
     * With loop true, the sound restarts from the beginning each time it ends; no states are
     * reported.
     */
    public void setDataSourcePlayerNotAddListener(String url, boolean loop) {
        play(url, false, loop);
    }

    /**
     * A NullPointerException is thrown if initExo has not been called. The flags are set before
     * prepare so that the first state events of the new source already see them.
     */
    private void play(String url, boolean report, boolean loop) {
        reporting = report;
        looping = loop;
        mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(url));
        // Both reset arguments are true, so playback starts at the beginning and drops any earlier
        // source's position and state.
        player.prepare(mediaSource, true, true);
        // Playback begins as soon as enough is buffered; the listener's re-prepare keeps this
        // true, so loops resume without another call.
        player.setPlayWhenReady(true);
    }

    private class StateListener implements Player.EventListener {
        private final SimpleExoPlayer owner;

        StateListener(SimpleExoPlayer owner) {
            this.owner = owner;
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Drops events from any player that initExo has since replaced.
            if (owner != player) return;
            // A looping sound never reports STATE_ENDED; it is prepared again instead. Loop plays
            // always set reporting to false, so their other states are not forwarded either.
            if (playbackState == Player.STATE_ENDED && looping) {
                owner.prepare(mediaSource, true, true);
            } else if (reporting && onPlayerStateListener != null) {
                // stateId 1 carries the raw Player.STATE_* value, for example STATE_READY once
                // buffering finishes.
                onPlayerStateListener.onState(1, playbackState);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error is reported as stateId 2, with STATE_IDLE as the state value.
            if (owner == player && reporting && onPlayerStateListener != null) {
                onPlayerStateListener.onState(2, Player.STATE_IDLE);
            }
        }

        /**
         * The remaining callbacks are left empty; only state changes and errors matter here.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
        }
    }
}
