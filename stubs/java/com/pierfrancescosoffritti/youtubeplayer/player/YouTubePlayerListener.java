// Stand-in for the YouTube player library's YouTubePlayerListener; states: 0 ended, 1 playing, 2 paused, 5 cued.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();

    void onStateChange(int state);

    void onCurrentSecond(float second);
}
