// Stand-in for ExoPlayer 2's ExoPlaybackException: a failure of the media source.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
