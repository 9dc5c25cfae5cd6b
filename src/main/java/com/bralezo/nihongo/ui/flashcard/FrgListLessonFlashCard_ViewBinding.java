/*
 * Connects the lesson-list fragment's single RecyclerView field to a view under the given root and
 * clears that field on unbind. findRequiredViewAsType throws if the view is missing or of another
 * type, and a second unbind throws IllegalStateException.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgListLessonFlashCard_ViewBinding implements Unbinder {
  private FrgListLessonFlashCard target;

  public FrgListLessonFlashCard_ViewBinding(FrgListLessonFlashCard target, View source) {
    this.target = target;

    target.rv_list_lesson_flash_card = Utils.findRequiredViewAsType(source, R.id.rv_list_lesson_flash_card, "field 'rv_list_lesson_flash_card'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrgListLessonFlashCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list_lesson_flash_card = null;
  }
}
