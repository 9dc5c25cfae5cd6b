/*
 * Connects the detail activity's fields and arrow clicks to views in its layout. The constructor
 * looks up each required view by id, stores it in the activity's field and gives both arrows a
 * debounced click listener that forwards to OnclickImg. unbind undoes all of it, leaving the
 * activity without view references.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FlashCardDetailsActivity_ViewBinding implements Unbinder {
  private FlashCardDetailsActivity target;

  private View imgBackView;

  private View imgNextView;

  public FlashCardDetailsActivity_ViewBinding(FlashCardDetailsActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FlashCardDetailsActivity_ViewBinding(final FlashCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rcvSoundPicture = Utils.findRequiredViewAsType(source, R.id.rcv_flash_card, "field 'rcvSoundPicture'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNumOfRememberedCard = Utils.findRequiredViewAsType(source, R.id.tvNumOfRememberedCard, "field 'tvNumOfRememberedCard'", AppCompatTextView.class);
    target.tvCountPlash = Utils.findRequiredViewAsType(source, R.id.tvCountPlash, "field 'tvCountPlash'", AppCompatTextView.class);
    // The arrow views are also kept here because unbind must clear their listeners after the
    // activity's fields have been nulled.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'OnclickImg'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", AppCompatImageView.class);
    imgBackView = view;
    // Debouncing filters out rapid repeated clicks before they reach OnclickImg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'img_next' and method 'OnclickImg'");
    target.img_next = Utils.castView(view, R.id.img_next, "field 'img_next'", AppCompatImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickImg(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlashCardDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields, so the
    // guard holds from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSoundPicture = null;
    target.toolbar = null;
    target.tvNumOfRememberedCard = null;
    target.tvCountPlash = null;
    target.img_back = null;
    target.img_next = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
