/*
 * Wires the lesson-details screen's views into fields of LessonDetailsActivityV2 and routes taps
 * on two buttons to its methods, then undoes all of it in unbind. The constructor looks up each
 * view by resource id through ButterKnife's Utils, which throws when a required view is missing or
 * has the wrong type. It keeps the two clickable views so their listeners can be removed later.
 * unbind may run only once after construction; a second call throws because target has already
 * been cleared.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class LessonDetailsActivityV2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private LessonDetailsActivityV2 target;

    /**
     * Kept only so that unbind can detach the click listener from the test button.
     */
    private View btTestView;
    private View btLessonDocumentView;

    /**
     * Binds against the activity's window decor view, so every id is searched across the whole
     * window's view tree.
     */
    public LessonDetailsActivityV2_ViewBinding(LessonDetailsActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public LessonDetailsActivityV2_ViewBinding(final LessonDetailsActivityV2 target, View source) {
        this.target = target;

        View view;
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'youtubePlayerView'", YouTubePlayerView.class);
        target.linContent = Utils.findRequiredView(source, R.id.lesson_detail_tab_info_content, "field 'linContent'");
        target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.lesson_detail_txt_name, "field 'tvLessonName'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.lesson_detail_txt_duration, "field 'txtDuration'", TextView.class);
        target.txtViewerAmount = Utils.findRequiredViewAsType(source, R.id.lesson_detail_viewer_num, "field 'txtViewerAmount'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.lesson_detail_txt_type, "field 'txtType'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.lesson_detail_txt_description, "field 'txtDescription'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // points at both uses of this id.
        view = Utils.findRequiredView(source, R.id.lesson_detail_bt_test, "field 'btTest' and method 'goToTest'");
        target.btTest = Utils.castView(view, R.id.lesson_detail_bt_test, "field 'btTest'", Button.class);
        btTestView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
        // reaches goToTest only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goToTest(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_document, "field 'btLessonDocument' and method 'gotoLessonDocument'");
        target.btLessonDocument = Utils.castView(view, R.id.lesson_document, "field 'btLessonDocument'", Button.class);
        btLessonDocumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoLessonDocument(clickedView);
            }
        });
        target.constrainRootLayout = Utils.findRequiredViewAsType(source, R.id.constrainRootLayout, "field 'constrainRootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LessonDetailsActivityV2 target = this.target;
        // this.target is set to null just below, so a repeated unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its references to the views once it is
        // unbound.
        target.appbar = null;
        target.toolbar = null;
        target.youtubePlayerView = null;
        target.linContent = null;
        target.tvLessonName = null;
        target.txtDuration = null;
        target.txtViewerAmount = null;
        target.txtType = null;
        target.txtDescription = null;
        target.btTest = null;
        target.btLessonDocument = null;
        target.constrainRootLayout = null;

        // Each listener is removed because the anonymous listener captures the activity.
        btTestView.setOnClickListener(null);
        btTestView = null;
        btLessonDocumentView.setOnClickListener(null);
        btLessonDocumentView = null;
    }
}
