/*
 * Binds the contest rule screen's views into FZContestRuleActivity with ButterKnife and sends
 * clicks on four layout rows to the activity. The constructor looks up each required view in
 * source and assigns it to the target's fields. On each of the four ViewGroup rows it also
 * attaches a debounced listener that forwards to target.onClick. unbind later nulls those fields
 * and detaches the listeners; the constructor must run before unbind, and unbind may run only
 * once.
 */
package refactor.business.contest_new.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZContestRuleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its already-unbound marker: a second unbind finds null here and
   * throws.
   */
  private FZContestRuleActivity target;

  /**
   * The four rows are also kept here, not only on the target, so unbind can still remove their
   * listeners after the target fields have been nulled.
   */
  private View viewLayoutHot;

  private View viewLayoutZan;

  private View viewLayoutScore;

  private View viewLayoutShare;

  @UiThread
  public FZContestRuleActivity_ViewBinding(final FZContestRuleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mLayoutHot, "field 'mLayoutHot' and method 'onClick'");
    target.mLayoutHot = Utils.castView(view, R.id.mLayoutHot, "field 'mLayoutHot'", ViewGroup.class);
    viewLayoutHot = view;
    // All four rows share target.onClick, which tells them apart by the view passed in; the
    // debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and fails if the view is
    // missing or of another class.
    target.mTvHotKey = Utils.findRequiredViewAsType(source, R.id.mTvHotKey, "field 'mTvHotKey'", TextView.class);
    target.mImageHot = Utils.findRequiredViewAsType(source, R.id.mImageHot, "field 'mImageHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutZan, "field 'mLayoutZan' and method 'onClick'");
    target.mLayoutZan = Utils.castView(view, R.id.mLayoutZan, "field 'mLayoutZan'", ViewGroup.class);
    viewLayoutZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZanKey = Utils.findRequiredViewAsType(source, R.id.mTvZanKey, "field 'mTvZanKey'", TextView.class);
    target.mImageZan = Utils.findRequiredViewAsType(source, R.id.mImageZan, "field 'mImageZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutShare, "field 'mLayoutShare' and method 'onClick'");
    target.mLayoutShare = Utils.castView(view, R.id.mLayoutShare, "field 'mLayoutShare'", ViewGroup.class);
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvShareKey = Utils.findRequiredViewAsType(source, R.id.mTvShareKey, "field 'mTvShareKey'", TextView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.mImageShare, "field 'mImageShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutScore, "field 'mLayoutScore' and method 'onClick'");
    target.mLayoutScore = Utils.castView(view, R.id.mLayoutScore, "field 'mLayoutScore'", ViewGroup.class);
    viewLayoutScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvScoreKey = Utils.findRequiredViewAsType(source, R.id.mTvScoreKey, "field 'mTvScoreKey'", TextView.class);
    target.mImageScore = Utils.findRequiredViewAsType(source, R.id.mImageScore, "field 'mImageScore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZContestRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutHot = null;
    target.mTvHotKey = null;
    target.mImageHot = null;
    target.mLayoutZan = null;
    target.mTvZanKey = null;
    target.mImageZan = null;
    target.mLayoutShare = null;
    target.mTvShareKey = null;
    target.mImageShare = null;
    target.mLayoutScore = null;
    target.mTvScoreKey = null;
    target.mImageScore = null;

    // Detaching the listeners releases the anonymous classes, which still hold the activity as
    // target.
    viewLayoutHot.setOnClickListener(null);
    viewLayoutHot = null;
    viewLayoutZan.setOnClickListener(null);
    viewLayoutZan = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutScore.setOnClickListener(null);
    viewLayoutScore = null;
  }
}
