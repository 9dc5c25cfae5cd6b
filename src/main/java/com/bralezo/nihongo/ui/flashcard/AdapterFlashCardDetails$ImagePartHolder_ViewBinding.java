/*
 * Wires the seven view fields of an AdapterFlashCardDetails.ImagePartHolder to views found by id
 * in a row layout, and clears them again. The constructor does each lookup through ButterKnife's
 * Utils, which fails when a required view is missing or has the wrong type. unbind reverses the
 * binding and may run only once.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.common.EasyFlipView;

public class AdapterFlashCardDetails$ImagePartHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so that a second call can be
   * detected.
   */
  private AdapterFlashCardDetails.ImagePartHolder target;

  public AdapterFlashCardDetails$ImagePartHolder_ViewBinding(
      AdapterFlashCardDetails.ImagePartHolder target, View source) {
    this.target = target;

    // The field description is used in the error message when the id is not found in source.
    target.itemPicture = Utils.findRequiredViewAsType(source, R.id.item_picture, "field 'itemPicture'", CardView.class);
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flipView, "field 'flipView'", EasyFlipView.class);
    target.btRememberCard = Utils.findRequiredViewAsType(source, R.id.btRememberCard, "field 'btRememberCard'", TextView.class);
    target.llParentBack = Utils.findRequiredViewAsType(source, R.id.llParent_back, "field 'llParentBack'", AppCompatImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", AppCompatImageView.class);
    target.img_playmp3 = Utils.findRequiredViewAsType(source, R.id.img_playmp3, "field 'img_playmp3'", AppCompatImageView.class);
    target.lnControl = Utils.findRequiredViewAsType(source, R.id.lnControl, "field 'lnControl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterFlashCardDetails.ImagePartHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPicture = null;
    target.flipView = null;
    target.btRememberCard = null;
    target.llParentBack = null;
    target.llParent = null;
    target.img_playmp3 = null;
    target.lnControl = null;
  }
}
