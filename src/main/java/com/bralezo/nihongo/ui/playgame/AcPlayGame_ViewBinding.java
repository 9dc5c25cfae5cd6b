/*
 * Binds the activity's toolbar field to the view with id R.id.toolbar and clears it again on
 * unbind.
 */
package com.bralezo.nihongo.ui.playgame;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AcPlayGame_ViewBinding implements Unbinder {
  private AcPlayGame target;

  public AcPlayGame_ViewBinding(AcPlayGame target) {
    // Searches the window's decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public AcPlayGame_ViewBinding(AcPlayGame target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AcPlayGame target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
