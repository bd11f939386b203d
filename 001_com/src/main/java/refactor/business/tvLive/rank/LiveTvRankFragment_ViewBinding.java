/*
 * ButterKnife binder that looks up the fragment's three annotated views by id and assigns them to
 * its fields, then sets those fields to null on unbind.
 */
package refactor.business.tvLive.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class LiveTvRankFragment_ViewBinding implements Unbinder {
  private LiveTvRankFragment target;

  @UiThread
  public LiveTvRankFragment_ViewBinding(LiveTvRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted field name only labels that error.
    target.mSrvRank = Utils.findRequiredViewAsType(source, R.id.srv_rank, "field 'mSrvRank'", FZSwipeRefreshRecyclerView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTvRankFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrvRank = null;
    target.mImgHead = null;
    target.mTvRank = null;
  }
}
