// Stand-in for the YouTube player library's FullScreenHelper: resizes a view through its own layout params.
package com.pierfrancescosoffritti.youtubeplayer.player.playerUtils;

import android.view.View;
import android.view.ViewGroup;

public class FullScreenHelper {
    private boolean fullScreen;

    public void enterFullScreen(View view) {
        if (!fullScreen) {
            fullScreen = true;
            resize(view, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void exitFullScreen(View view) {
        if (fullScreen) {
            fullScreen = false;
            resize(view, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private static void resize(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        view.setLayoutParams(params);
    }
}
