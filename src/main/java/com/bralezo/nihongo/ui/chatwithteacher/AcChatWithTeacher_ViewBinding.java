/*
 * Binds the toolbar of an AcChatWithTeacher screen through ButterKnife and clears it again in
 * unbind(); the one-argument constructor looks the view up under the window's decor view.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AcChatWithTeacher_ViewBinding implements Unbinder {
  private AcChatWithTeacher target;

  @UiThread
  public AcChatWithTeacher_ViewBinding(AcChatWithTeacher target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcChatWithTeacher_ViewBinding(AcChatWithTeacher target, View source) {
    this.target = target;

    // Throws, naming 'toolbar', if the layout lacks this id or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcChatWithTeacher target = this.target;
    // A second unbind() call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
