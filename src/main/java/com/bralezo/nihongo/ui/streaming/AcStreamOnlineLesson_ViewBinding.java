/*
 * Binds the five view fields of AcStreamOnlineLesson to views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * Each lookup fails if the id is missing or the view has another type, and the error names the
 * field. unbind works once, and afterwards the fields are null.
 */
package com.bralezo.nihongo.ui.streaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class AcStreamOnlineLesson_ViewBinding implements Unbinder {
  private AcStreamOnlineLesson target;

  @UiThread
  public AcStreamOnlineLesson_ViewBinding(AcStreamOnlineLesson target) {
    // The decor view covers the whole window, so the layout has to be set before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcStreamOnlineLesson_ViewBinding(AcStreamOnlineLesson target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or is not of the given class, and the
    // quoted field name goes into the message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tvLessonName, "field 'tvLessonName'", AppCompatTextView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.constrainRootLayout = Utils.findRequiredViewAsType(source, R.id.constrainRootLayout, "field 'constrainRootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcStreamOnlineLesson target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.toolbar = null;
    target.tvLessonName = null;
    target.youtubePlayerView = null;
    target.constrainRootLayout = null;
  }
}
