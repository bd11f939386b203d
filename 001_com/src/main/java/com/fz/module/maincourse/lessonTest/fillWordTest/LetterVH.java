/*
 * Abstract view holder for one letter of a fill-in test, typed to FillTest.Word; its letter text
 * view and line view are filled in by LetterVH_ViewBinding.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class LetterVH<D extends FillTest.Word> extends BaseViewHolder<D> {
  public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_letter) TextView mTvLetter;
    @BindView(R.id.view_line) View mViewLine;
}
