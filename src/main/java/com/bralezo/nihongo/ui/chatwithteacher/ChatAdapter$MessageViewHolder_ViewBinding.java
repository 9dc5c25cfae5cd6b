/*
 * Looks up the teacher and user name and message text views for ChatAdapter.MessageViewHolder and
 * nulls them in unbind(). Only a layout holding all four ids can be bound this way.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class ChatAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageViewHolder target;

  @UiThread
  public ChatAdapter$MessageViewHolder_ViewBinding(ChatAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the view is missing or is not a TextView, so a
    // partial layout fails when the holder is created rather than later when data is bound.
    target.tvMessageNameTeacher = Utils.findRequiredViewAsType(source, R.id.tvMessageNameTeacher, "field 'tvMessageNameTeacher'", TextView.class);
    target.tvMessageOfTeacher = Utils.findRequiredViewAsType(source, R.id.tvMessageOfTeacher, "field 'tvMessageOfTeacher'", TextView.class);
    target.tvMessageNameUser = Utils.findRequiredViewAsType(source, R.id.tvMessageNameUser, "field 'tvMessageNameUser'", TextView.class);
    target.tvMessageOfUser = Utils.findRequiredViewAsType(source, R.id.tvMessageOfUser, "field 'tvMessageOfUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind() throw instead of silently doing nothing.
    this.target = null;

    target.tvMessageNameTeacher = null;
    target.tvMessageOfTeacher = null;
    target.tvMessageNameUser = null;
    target.tvMessageOfUser = null;
  }
}
