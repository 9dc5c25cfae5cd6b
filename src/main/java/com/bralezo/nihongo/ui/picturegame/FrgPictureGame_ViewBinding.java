/*
 * ButterKnife binding for FrgPictureGame. The constructor finds each required view by id in the
 * inflated source and stores it in the fragment's fields. It also wires the back, next and restart
 * views to OnclickImgNext through debouncing click listeners. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.bralezo.nihongo.ui.picturegame;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgPictureGame_ViewBinding implements Unbinder {
  private FrgPictureGame target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View viewImgBlackSound;

  private View viewImgNextSound;

  private View viewBtRestart;

  public FrgPictureGame_ViewBinding(final FrgPictureGame target, View source) {
    this.target = target;

    View view;
    target.rcvPicture = Utils.findRequiredViewAsType(source, R.id.rcv_picture, "field 'rcvPicture'", RecyclerView.class);
    target.rcvSoundPicture = Utils.findRequiredViewAsType(source, R.id.rcv_sound_picture, "field 'rcvSoundPicture'", RecyclerView.class);
    // findRequiredView fails with the quoted description when the layout lacks the id, and
    // castView then checks that the view is an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.img_black_sound, "field 'img_back' and method 'OnclickImgNext'");
    target.img_back = Utils.castView(view, R.id.img_black_sound, "field 'img_back'", AppCompatImageView.class);
    viewImgBlackSound = view;
    // DebouncingOnClickListener ignores clicks made before its reset is posted back to the main
    // thread, so a burst of taps calls OnclickImgNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickImgNext(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_sound, "field 'img_next' and method 'OnclickImgNext'");
    target.img_next = Utils.castView(view, R.id.img_next_sound, "field 'img_next'", AppCompatImageView.class);
    viewImgNextSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickImgNext(clickedView);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_restart, "field 'bt_restart' and method 'OnclickImgNext'");
    target.bt_restart = Utils.castView(view, R.id.bt_restart, "field 'bt_restart'", AppCompatButton.class);
    viewBtRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickImgNext(clickedView);
      }
    });
    target.ln_layout = Utils.findRequiredViewAsType(source, R.id.ln_layout, "field 'ln_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrgPictureGame target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. After unbinding,
    // the fragment's view fields are null, which the tv_time null check in its timer tick guards
    // against.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPicture = null;
    target.rcvSoundPicture = null;
    target.img_back = null;
    target.img_next = null;
    target.tv_time = null;
    target.bt_restart = null;
    target.ln_layout = null;

    viewImgBlackSound.setOnClickListener(null);
    viewImgBlackSound = null;
    viewImgNextSound.setOnClickListener(null);
    viewImgNextSound = null;
    viewBtRestart.setOnClickListener(null);
    viewBtRestart = null;
  }
}
