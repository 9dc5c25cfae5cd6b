/*
 * Binds the webGuideMenu view of a GuideMenuDialog. The constructor looks the view up by id and
 * assigns it to the dialog's field. unbind nulls that field and the target reference.
 */
package com.bralezo.nihongo.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class GuideMenuDialog_ViewBinding implements Unbinder {
    private GuideMenuDialog target;

    @UiThread
    public GuideMenuDialog_ViewBinding(GuideMenuDialog target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout lacks this id or the view is not
        // a TextView.
        target.webGuideMenu = Utils.findRequiredViewAsType(source, R.id.webGuideMenu, "field 'webGuideMenu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideMenuDialog target = this.target;
        // Guards against unbinding twice, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webGuideMenu = null;
    }
}
