/*
 * Binds the flip view and back image of an ImagePartHolder by id from the item view.
 * Utils.findRequiredViewAsType fails if either view is missing or has the wrong type. unbind
 * clears both fields again, and nulling target makes unbinding one-shot: a second call throws
 * IllegalStateException.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.common.EasyFlipView;

public class AdapterMemoryGame$ImagePartHolder_ViewBinding implements Unbinder {
  private AdapterMemoryGame.ImagePartHolder target;

  public AdapterMemoryGame$ImagePartHolder_ViewBinding(AdapterMemoryGame.ImagePartHolder target,
      View source) {
    this.target = target;

    target.flipView = Utils.findRequiredViewAsType(source, R.id.flipView, "field 'flipView'", EasyFlipView.class);
    target.llParentBack = Utils.findRequiredViewAsType(source, R.id.llParent_back, "field 'llParentBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the views can still be
    // cleared through it.
    AdapterMemoryGame.ImagePartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flipView = null;
    target.llParentBack = null;
  }
}
