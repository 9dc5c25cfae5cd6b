/*
 * Wires the three views of one picture-game row holder to the holder's fields by looking each up
 * by id in the row view, and clears those fields on unbind. The constructor must run before
 * unbind, and unbind works only once, because it nulls its own target reference.
 */
package com.bralezo.nihongo.ui.picturegame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AdapterPictureGame$ImagePartHolder_ViewBinding implements Unbinder {
  private AdapterPictureGame.ImagePartHolder target;

  @UiThread
  public AdapterPictureGame$ImagePartHolder_ViewBinding(AdapterPictureGame.ImagePartHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", ConstraintLayout.class);
    target.imgItemPart = Utils.findRequiredViewAsType(source, R.id.imgItemPart, "field 'imgItemPart'", AppCompatImageView.class);
    target.viewDisable = Utils.findRequiredViewAsType(source, R.id.viewDisable, "field 'viewDisable'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPictureGame.ImagePartHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.imgItemPart = null;
    target.viewDisable = null;
  }
}
