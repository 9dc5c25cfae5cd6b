/*
 * Looks up the activity's two buttons by id, stores them in its fields, and clears them again on
 * unbind.
 */
package com.bralezo.nihongo.ui.signinorsignup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class SignInOrSignUpActivity_ViewBinding implements Unbinder {
  private SignInOrSignUpActivity target;

  public SignInOrSignUpActivity_ViewBinding(SignInOrSignUpActivity target) {
    // The one-argument form searches the whole window through its decor view, so the layout must
    // already be set; a required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public SignInOrSignUpActivity_ViewBinding(SignInOrSignUpActivity target, View source) {
    this.target = target;

    target.btRegister = Utils.findRequiredViewAsType(source, R.id.btRegister, "field 'btRegister'", Button.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.btLogin, "field 'btLogin'", Button.class);
  }

  @Override
  public void unbind() {
    SignInOrSignUpActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRegister = null;
    target.btLogin = null;
  }
}
