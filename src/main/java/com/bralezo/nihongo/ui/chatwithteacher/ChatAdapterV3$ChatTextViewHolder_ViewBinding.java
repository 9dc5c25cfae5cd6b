/*
 * Wires the five views of a ChatAdapterV3.ChatTextViewHolder from either chat text layout and
 * nulls them in unbind(). The holder's constructor triggers this through ButterKnife.bind, so the
 * fields exist before onBindViewHolder writes the name, text and avatar.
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

public class ChatAdapterV3$ChatTextViewHolder_ViewBinding implements Unbinder {
  private ChatAdapterV3.ChatTextViewHolder target;

  @UiThread
  public ChatAdapterV3$ChatTextViewHolder_ViewBinding(ChatAdapterV3.ChatTextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view has another type, so
    // item_chat_text_left and item_chat_text_right both need all five ids.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapterV3.ChatTextViewHolder target = this.target;
    // unbind() may run only once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.txtMessage = null;
    target.imgAvatar = null;
    target.prgLoading = null;
    target.txtError = null;
  }
}
