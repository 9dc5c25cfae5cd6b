/*
 * Attaches the single play button of one sound-list row holder by id and detaches it on unbind,
 * which throws if the bindings were already cleared.
 */
package com.bralezo.nihongo.ui.picturegame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AdapterSoundPictureGame$ImagePartHolder_ViewBinding implements Unbinder {
  private AdapterSoundPictureGame.ImagePartHolder target;

  @UiThread
  public AdapterSoundPictureGame$ImagePartHolder_ViewBinding(AdapterSoundPictureGame.ImagePartHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming field 'btplay', when the row view has no view with that id.
    target.btplay = Utils.findRequiredViewAsType(source, R.id.btplay, "field 'btplay'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSoundPictureGame.ImagePartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btplay = null;
  }
}
