/*
 * Butter Knife binding that looks up the activity's toolbar, content layout, list and progress bar
 * by id and stores them in its package-visible fields; unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AcStatisticDetailsV2_ViewBinding implements Unbinder {
    private AcStatisticDetailsV2 target;

    @UiThread
    public AcStatisticDetailsV2_ViewBinding(AcStatisticDetailsV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcStatisticDetailsV2_ViewBinding(AcStatisticDetailsV2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, naming the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", ConstraintLayout.class);
        target.rvcLessonsDetails = Utils.findRequiredViewAsType(source, R.id.rvcLessonsDetails, "field 'rvcLessonsDetails'", RecyclerView.class);
        target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AcStatisticDetailsV2 target = this.target;
        // The first unbind clears target, so calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.layoutContent = null;
        target.rvcLessonsDetails = null;
        target.prgLoading = null;
    }
}
