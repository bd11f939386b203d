/*
 * Connects an FZDubScoreResultVH to its inflated views with ButterKnife. The constructor looks up
 * each id under source and stores the view in the matching holder field, and unbind clears those
 * fields again. It must run on the UI thread, and each instance can be unbound only once.
 */
package refactor.business.dub.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZDubScoreResultVH_ViewBinding implements Unbinder {
  private FZDubScoreResultVH target;

  @UiThread
  public FZDubScoreResultVH_ViewBinding(FZDubScoreResultVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mPbAccuracy = Utils.findRequiredViewAsType(source, R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mPbFluency = Utils.findRequiredViewAsType(source, R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
    target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
    target.mPbIntegrity = Utils.findRequiredViewAsType(source, R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
    target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
    target.mLayoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'mLayoutOther'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, com.fz.lib.ui.R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mImgScoreBg = Utils.findRequiredViewAsType(source, R.id.img_score_bg, "field 'mImgScoreBg'", ImageView.class);
    target.mTvTotalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_total_score_text, "field 'mTvTotalScoreText'", TextView.class);
    target.mLayoutAccuracy = Utils.findRequiredViewAsType(source, R.id.layout_accuracy, "field 'mLayoutAccuracy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZDubScoreResultVH target = this.target;
    // The target is cleared before the fields, so a second unbind throws at this check instead of
    // nulling the fields again. @CallSuper requires overriding subclasses to call this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalScore = null;
    target.mPbAccuracy = null;
    target.mTvAccuracy = null;
    target.mPbFluency = null;
    target.mTvFluency = null;
    target.mPbIntegrity = null;
    target.mTvIntegrity = null;
    target.mLayoutOther = null;
    target.mLayoutContent = null;
    target.mImgScoreBg = null;
    target.mTvTotalScoreText = null;
    target.mLayoutAccuracy = null;
  }
}
