// Stand-in for ExoPlayer 2's Timeline (a listener parameter type only).
package com.google.android.exoplayer2;

public class Timeline {
    Timeline() {
    }
}
