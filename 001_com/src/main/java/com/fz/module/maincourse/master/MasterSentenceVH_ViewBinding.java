/*
 * Assigns the sentence, translation and divider views of MasterSentenceVH from the row view.
 * unbind sets them to null and throws on a second call.
 */
package com.fz.module.maincourse.master;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class MasterSentenceVH_ViewBinding implements Unbinder {
  private MasterSentenceVH target;

  public MasterSentenceVH_ViewBinding(MasterSentenceVH target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, naming the field.
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    MasterSentenceVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.mTvSentence = null;
    target.mTvTranslate = null;
    target.mViewLine = null;
  }
}
