// Stand-in for JcPlayer's JcAudio: the title and address of one audio.
package com.example.jean.jcplayer;

public class JcAudio {
    String title;
    final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url);
    }
}
