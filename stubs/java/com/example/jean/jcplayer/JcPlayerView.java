// Stand-in for JcPlayer's JcPlayerView: plays no sound; keeps a playlist, the current audio and whether it plays,
// and shows the title with a play/pause button.
package com.example.jean.jcplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pause and kill only change the kept state and the shown button and title; JcPlayer's kill also
 * stops its player service and removes its notification.
 */
public class JcPlayerView extends LinearLayout {
    private final Button playButton;
    private final TextView titleView;
    private List<JcAudio> playlist = new ArrayList<>();
    private JcAudio current;
    private boolean playing;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new Button(context);
        playButton.setOnClickListener(v -> {
            if (playing) {
                pause();
            } else if (current != null) {
                playAudio(current);
            } else if (!playlist.isEmpty()) {
                playAudio(playlist.get(0));
            }
        });
        titleView = new TextView(context);
        addView(playButton);
        addView(titleView);
        show();
    }

    public void initPlaylist(List<JcAudio> playlist) {
        this.playlist = playlist;
        current = null;
        playing = false;
        show();
    }

    public void initWithTitlePlaylist(List<JcAudio> playlist, String title) {
        for (JcAudio audio : playlist) {
            audio.title = title;
        }
        initPlaylist(playlist);
    }

    public void playAudio(JcAudio audio) {
        if (!playlist.contains(audio)) {
            playlist.add(audio);
        }
        current = audio;
        playing = true;
        show();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
        show();
    }

    public void kill() {
        playing = false;
        current = null;
        show();
    }

    private void show() {
        playButton.setText(playing ? "||" : ">");
        JcAudio audio = current != null ? current : playlist.isEmpty() ? null : playlist.get(0);
        titleView.setText(audio == null ? "" : audio.title);
    }
}
