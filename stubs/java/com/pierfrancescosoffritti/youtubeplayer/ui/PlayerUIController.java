// Stand-in for the YouTube player library's PlayerUIController: which buttons the player view shows.
package com.pierfrancescosoffritti.youtubeplayer.ui;

public interface PlayerUIController {
    void showFullscreenButton(boolean show);

    void showYouTubeButton(boolean show);
}
