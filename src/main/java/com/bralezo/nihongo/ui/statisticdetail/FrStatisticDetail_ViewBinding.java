/*
 * Butter Knife binding that finds the fragment's list by id in the given root view and clears it
 * on unbind; a second unbind throws IllegalStateException because the first sets target to null.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrStatisticDetail_ViewBinding implements Unbinder {
    private FrStatisticDetail target;

    @UiThread
    public FrStatisticDetail_ViewBinding(FrStatisticDetail target, View source) {
        this.target = target;

        target.lessonsList = Utils.findRequiredViewAsType(source, R.id.rv_lessons, "field 'lessonsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FrStatisticDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lessonsList = null;
    }
}
