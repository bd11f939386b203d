/*
 * Links a ReportBottomDialog's view fields to views found under a source view, and sends clicks on
 * the close icon to onViewClicked through a debounced listener. unbind clears those fields and the
 * listener. It can run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package refactor.business.learn.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ReportBottomDialog_ViewBinding implements Unbinder {
  private ReportBottomDialog target;

  /**
   * Kept only so that unbind can remove the click listener from the close icon.
   */
  private View clickedView;

  public ReportBottomDialog_ViewBinding(ReportBottomDialog target, View source) {
    this.target = target;

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Found as a plain View first because the same view fills the mImgClose field and takes the
    // click handler.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    clickedView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLayoutRoot = Utils.findRequiredView(source, com.fz.lib.ui.R.id.layout_root, "field 'mLayoutRoot'");
  }

  @Override
  public void unbind() {
    ReportBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mTvTitle = null;
    target.mImgClose = null;
    target.mRvContent = null;
    target.mLayoutRoot = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
