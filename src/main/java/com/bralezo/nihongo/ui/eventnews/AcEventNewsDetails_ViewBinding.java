/*
 * Binds the details screen's five view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it must run
 * after the content view is set. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AcEventNewsDetails_ViewBinding implements Unbinder {
    private AcEventNewsDetails target;

    @UiThread
    public AcEventNewsDetails_ViewBinding(AcEventNewsDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcEventNewsDetails_ViewBinding(AcEventNewsDetails target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.prgLoadingDetails = Utils.findRequiredViewAsType(source, R.id.prgLoadingDetails, "field 'prgLoadingDetails'", ProgressBar.class);
        target.tvTitleOfEvent = Utils.findRequiredViewAsType(source, R.id.tvTitleOfEvent, "field 'tvTitleOfEvent'", TextView.class);
        target.tvDescriptionOfEvent = Utils.findRequiredViewAsType(source, R.id.tvDescriptionOfEvent, "field 'tvDescriptionOfEvent'", TextView.class);
        target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webViewContent, "field 'webViewContent'", WebView.class);
    }

    @Override
    public void unbind() {
        AcEventNewsDetails target = this.target;
        // The target reference doubles as the bound flag, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no view references after unbinding, and any
        // later access to them in the activity finds null.
        target.mToolbar = null;
        target.prgLoadingDetails = null;
        target.tvTitleOfEvent = null;
        target.tvDescriptionOfEvent = null;
        target.webViewContent = null;
    }
}
