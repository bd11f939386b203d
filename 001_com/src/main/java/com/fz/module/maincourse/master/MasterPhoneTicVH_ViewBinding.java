/*
 * Finds the four views that MasterPhoneTicVH uses inside the row view and assigns them to its
 * fields. unbind releases them once and refuses a second call.
 */
package com.fz.module.maincourse.master;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class MasterPhoneTicVH_ViewBinding implements Unbinder {
  private MasterPhoneTicVH target;

  public MasterPhoneTicVH_ViewBinding(MasterPhoneTicVH target, View source) {
    this.target = target;

    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    // The divider is looked up as a plain View with no type check, since any View can serve as a
    // line.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterPhoneTicVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind finds null and throws.
    this.target = null;

    target.mTvWord = null;
    target.mViewLine = null;
    target.mTvPhonetic = null;
    target.mTvTranslate = null;
  }
}
