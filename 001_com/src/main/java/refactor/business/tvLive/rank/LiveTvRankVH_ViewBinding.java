/*
 * ButterKnife binder for the rank row. It looks up the row's seven views by id, failing if any is
 * missing, and on unbind sets those fields and its own target to null.
 */
package refactor.business.tvLive.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;

public class LiveTvRankVH_ViewBinding implements Unbinder {
  private LiveTvRankVH target;

  @UiThread
  public LiveTvRankVH_ViewBinding(LiveTvRankVH target, View source) {
    this.target = target;

    // The divider is the only view fetched as a plain View, and the only one that uses the learn
    // module's R. The other six use the app's R and are checked against their declared types.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mImgRank = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_rank, "field 'mImgRank'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStarCount = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_star_count, "field 'mTvStarCount'", TextView.class);
    target.mTvSignCount = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_sign_count, "field 'mTvSignCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the view fields can still be
    // set to null after this.target is reset. A second call finds null and throws.
    LiveTvRankVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mImgRank = null;
    target.mTvRank = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvStarCount = null;
    target.mTvSignCount = null;
  }
}
