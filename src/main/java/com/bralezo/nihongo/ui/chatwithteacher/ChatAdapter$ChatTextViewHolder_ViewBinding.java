/*
 * Wires the five views of a ChatAdapter.ChatTextViewHolder from its item layout and releases them
 * in unbind(). The holder's constructor triggers this through ButterKnife.bind, so the fields are
 * set before the adapter binds any message data.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class ChatAdapter$ChatTextViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatTextViewHolder target;

  @UiThread
  public ChatAdapter$ChatTextViewHolder_ViewBinding(ChatAdapter.ChatTextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type, so both chat item
    // layouts, left and right, must contain all five ids.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatTextViewHolder target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.txtMessage = null;
    target.imgAvatar = null;
    target.prgLoading = null;
    target.txtError = null;
  }
}
