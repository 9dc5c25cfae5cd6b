/*
 * Connects RateLessonActivity's view fields to views found by id and routes taps on three views to
 * its handlers. The container closes the screen, the submit button sends the rating, and the post
 * button sends the comment. Required lookups throw when a view is missing or has the wrong type.
 * unbind clears the fields and listeners and may run only once.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class RateLessonActivity_ViewBinding implements Unbinder {
    private RateLessonActivity target;

    private View layoutContainerView;
    private View buttonSubmitRateView;
    /**
     * The post-comment button has no field on the activity, so this reference is the only handle
     * for removing its listener.
     */
    private View btPostCommentView;

    public RateLessonActivity_ViewBinding(RateLessonActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public RateLessonActivity_ViewBinding(final RateLessonActivity target, View source) {
        this.target = target;

        View view;
        // The container both fills a field and handles taps, so it is looked up untyped first and
        // cast afterwards.
        view = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer' and method 'onClickLayoutContainer'");
        target.layoutContainer = Utils.castView(view, R.id.layoutContainer, "field 'layoutContainer'", ConstraintLayout.class);
        layoutContainerView = view;
        // Debouncing drops taps that come in quick succession, so one tap does not call the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLayoutContainer();
            }
        });
        target.tvRateResults = Utils.findRequiredViewAsType(source, R.id.tvRateResults, "field 'tvRateResults'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.buttonSubmitRate, "field 'buttonSubmitRate' and method 'onclickSubmitRate'");
        target.buttonSubmitRate = Utils.castView(view, R.id.buttonSubmitRate, "field 'buttonSubmitRate'", Button.class);
        buttonSubmitRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclickSubmitRate();
            }
        });
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.lesson_detail_edt_comment, "field 'edtComment'", AppCompatEditText.class);
        // Only a method is bound to this view, so the message names no field.
        view = Utils.findRequiredView(source, R.id.btPostComment, "method 'onClickPostComment'");
        btPostCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPostComment();
            }
        });
    }

    @Override
    public void unbind() {
        RateLessonActivity target = this.target;
        // this.target is cleared below, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.tvRateResults = null;
        target.ratingBar = null;
        target.buttonSubmitRate = null;
        target.edtComment = null;

        // Detaching the listeners releases the handlers, each of which captures the activity.
        layoutContainerView.setOnClickListener(null);
        layoutContainerView = null;
        buttonSubmitRateView.setOnClickListener(null);
        buttonSubmitRateView = null;
        btPostCommentView.setOnClickListener(null);
        btPostCommentView = null;
    }
}
