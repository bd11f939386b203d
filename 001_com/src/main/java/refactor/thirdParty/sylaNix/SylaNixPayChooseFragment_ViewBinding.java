/*
 * Binds SylaNixPayChooseFragment's view fields to views found by id in source, and wires the pay
 * button to onViewClicked. unbind reverses both and may be called only once.
 */
package refactor.thirdParty.sylaNix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class SylaNixPayChooseFragment_ViewBinding implements Unbinder {
  private SylaNixPayChooseFragment target;

  private View viewTvPay;

  /**
   * Each lookup is required, so a layout missing any of these ids fails in the constructor. The
   * root and content ids come from other modules' R classes.
   */
  public SylaNixPayChooseFragment_ViewBinding(final SylaNixPayChooseFragment target, View source) {
    this.target = target;

    target.mRvMonthLevel = Utils.findRequiredViewAsType(source, R.id.rv_month_level, "field 'mRvMonthLevel'", RecyclerView.class);
    target.mRvYearLevel = Utils.findRequiredViewAsType(source, R.id.rv_year_level, "field 'mRvYearLevel'", RecyclerView.class);
    target.mTvLevelCount = Utils.findRequiredViewAsType(source, R.id.tv_level_count, "field 'mTvLevelCount'", TextView.class);
    target.mTvPictureBookCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_count, "field 'mTvPictureBookCount'", TextView.class);
    target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'mTvValidityPeriod'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, com.fz.lib.ui.R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    target.mLayoutContent = Utils.findRequiredView(source, com.fz.module.dub.R.id.layout_content, "field 'mLayoutContent'");
    viewTvPay = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so rapid taps
    // do not run onViewClicked several times.
    viewTvPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SylaNixPayChooseFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMonthLevel = null;
    target.mRvYearLevel = null;
    target.mTvLevelCount = null;
    target.mTvPictureBookCount = null;
    target.mTvValidityPeriod = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvCardType = null;
    target.mLayoutRoot = null;
    target.mLayoutContent = null;

    // The click listener is removed so the button no longer reaches the fragment.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
