/*
 * Fills each @BindView field of a FZDubVipScoreResultVH from a source view in the constructor and
 * releases them again in unbind. Between those two calls the binding keeps the holder in target.
 * unbind clears target first, so it succeeds only once per binding object.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubVipScoreResultVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZDubVipScoreResultVH target;

  /**
   * Looks up twelve views by id under source. Utils.findRequiredViewAsType throws if an id is
   * absent or the view is not of the requested class, so the layout must contain all twelve. The
   * quoted field name only labels that error.
   */
  public FZDubVipScoreResultVH_ViewBinding(FZDubVipScoreResultVH target, View source) {
    this.target = target;

    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mPbAccuracy = Utils.findRequiredViewAsType(source, R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mPbFluency = Utils.findRequiredViewAsType(source, R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
    target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
    target.mPbIntegrity = Utils.findRequiredViewAsType(source, R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
    target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
    target.mLayoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'mLayoutOther'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mImgScoreBg = Utils.findRequiredViewAsType(source, R.id.img_score_bg, "field 'mImgScoreBg'", ImageView.class);
    target.mTvTotalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_total_score_text, "field 'mTvTotalScoreText'", TextView.class);
    target.mLayoutAccuracy = Utils.findRequiredViewAsType(source, R.id.layout_accuracy, "field 'mLayoutAccuracy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // When PatchProxy reports the call as supported through changeQuickRedirect, the redirect has
    // handled it and none of the clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31869, new Class[0], Void.TYPE).isSupported) return;

    FZDubVipScoreResultVH target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what marks this binding as spent for
    // the check above.
    this.target = null;

    // After this, every view field of the holder reads null, so the holder must not touch them
    // until it is bound again.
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
