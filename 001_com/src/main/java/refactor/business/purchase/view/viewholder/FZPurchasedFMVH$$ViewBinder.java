/*
 * Wires the fields and the click handler of FZPurchasedFMVH to views in the inflated row. bind
 * finds each required id (ButterKnife throws if one is missing), casts it to the field type and
 * stores it; mViewLine is stored as a plain View without a cast. The layoutCheckClick view gets no
 * field at all, only a listener that forwards to target.onClick. unbind nulls the eight fields but
 * leaves that listener on the view.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZPurchasedFMVH$$ViewBinder<T extends FZPurchasedFMVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'mImgCover'");
    target.mImgCover = finder.castView(view, R.id.img_cover, "field 'mImgCover'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'");
    target.mTvTagStrategy = finder.castView(view, R.id.tv_tag_strategy, "field 'mTvTagStrategy'");
    view = finder.findRequiredView(source, R.id.layoutCheck, "field 'mLayoutCheck'");
    target.mLayoutCheck = finder.castView(view, R.id.layoutCheck, "field 'mLayoutCheck'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    // DebouncingOnClickListener drops clicks that arrive before its reset, posted to the main
    // thread, has run. Near-simultaneous taps therefore toggle the selection only once.
    view = finder.findRequiredView(source, R.id.layoutCheckClick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mViewLine = null;
    target.mImgCover = null;
    target.mTvTag = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvTagStrategy = null;
    target.mLayoutCheck = null;
    target.mCheckbox = null;
  }
}
