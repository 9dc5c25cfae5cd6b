/*
 * Binds the webGuideMenu view of a FistLoginAlertDialog. The constructor finds the view by id in
 * the inflated layout and writes it into the dialog's package-private field. unbind clears that
 * field and the stored target.
 */
package com.bralezo.nihongo.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FistLoginAlertDialog_ViewBinding implements Unbinder {
    private FistLoginAlertDialog target;

    @UiThread
    public FistLoginAlertDialog_ViewBinding(FistLoginAlertDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted field name appears
        // in that error.
        target.webGuideMenu = Utils.findRequiredViewAsType(source, R.id.webGuideMenu, "field 'webGuideMenu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FistLoginAlertDialog target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webGuideMenu = null;
    }
}
