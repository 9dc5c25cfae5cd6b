/*
 * Binds the activity's toolbar field to the view with id toolbar through Butter Knife, searching
 * the window's decor view when no root view is given. unbind clears the field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AcGrammarTest_ViewBinding implements Unbinder {
  private AcGrammarTest target;

  @UiThread
  public AcGrammarTest_ViewBinding(AcGrammarTest target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcGrammarTest_ViewBinding(AcGrammarTest target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcGrammarTest target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
