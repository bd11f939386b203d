/*
 * Binds a unit-report summary item to a list row: the score, a mastery label, a progress bar and
 * two percentage texts. ButterKnife fills the view fields in initView, which must run before
 * bindData. bindData then reads the score, progress and accuracy from the item each time the row
 * is bound.
 */
package com.fz.module.maincourse.unitReport;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UnitReportTopVH<D extends UnitReportTop> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_progress_percent)
    TextView mTvProgressPercent;
    @BindView(R.id.tv_master_status)
    TextView mTvMasterStatus;
    @BindView(R.id.tv_accuracy_rate)
    TextView mTvAccuracyRate;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.view_progress)
    UnitReportProgressView mViewProgress;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_main_course_unit_report_top;
    }

    @Override
    public void initView(View convertView) {
        // When a Robust patch is installed for this method, the guard hands the call to the patch
        // and skips the body.
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 12415, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void bindData(D top, int position) {
        if (PatchProxy.proxy(new Object[]{top, new Integer(position)}, this, changeQuickRedirect, false, 12416, new Class[]{UnitReportTop.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The mastery label is a fixed string and does not depend on the item.
        mTvMasterStatus.setText(R.string.module_maincourse_master_status);
        mTvScore.setText(String.valueOf(top.getScore()));
        // The progress bar takes a fraction, so a progress of 75 becomes 0.75.
        mViewProgress.setProgress(top.getProgress() * 0.01f);
        SpannableString objectSpannableString = new SpannableString(context.getString(R.string.module_maincourse_d_percent, top.getProgress()));
        // The 30 dp size span runs from index 0 to length minus one, so every character but the
        // last is enlarged. With a four-character text, indices 0 to 2 are large and the last
        // keeps the view's own size.
        objectSpannableString.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(context, 30)), 0, objectSpannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProgressPercent.setText(objectSpannableString);
        SpannableString ss = new SpannableString(context.getString(R.string.module_maincourse_d_percent, top.getAccuracyRate()));
        // Same formatting as the progress text, but at 21 dp, so the accuracy figure is drawn
        // smaller than the progress figure.
        ss.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(context, 21)), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAccuracyRate.setText(ss);
    }
}
