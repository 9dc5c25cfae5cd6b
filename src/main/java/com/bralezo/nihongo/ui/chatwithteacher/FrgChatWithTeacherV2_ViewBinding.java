/*
 * Wires the chat fragment's send button, message field and message list to the views in the
 * inflated layout. It also routes send-button clicks to onClickSendMessage, and unbind undoes all
 * of it.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgChatWithTeacherV2_ViewBinding implements Unbinder {
  private FrgChatWithTeacherV2 target;

  private View btPostMessageView;

  public FrgChatWithTeacherV2_ViewBinding(final FrgChatWithTeacherV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btPostMessage, "field 'btPostMessage' and method 'onClickSendMessage'");
    target.btPostMessage = Utils.castView(view, R.id.btPostMessage, "field 'btPostMessage'", ImageButton.class);
    btPostMessageView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends a message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendMessage();
      }
    });
    target.edtInputMessage = Utils.findRequiredViewAsType(source, R.id.edtInputMessage, "field 'edtInputMessage'", AppCompatEditText.class);
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'messageRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrgChatWithTeacherV2 target = this.target;
    // A second unbind is rejected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPostMessage = null;
    target.edtInputMessage = null;
    target.messageRecyclerView = null;

    // Clearing the listener stops the button from holding a reference to the fragment after
    // unbinding.
    btPostMessageView.setOnClickListener(null);
    btPostMessageView = null;
  }
}
