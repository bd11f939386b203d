/*
 * Binds the views of a PlayerFragment layout to the fragment's fields and releases them again,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by resource id inside
 * the given root view and stores it on the target. unbind clears the stored target and sets each
 * of those fields back to null. Adding a bound view therefore needs a lookup in the constructor
 * and a matching null assignment in unbind, or the fragment keeps a view reference after
 * unbinding.
 */
package com.prilavex.peiyin.Room.Course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlayerFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null between construction and the first unbind; null marks the bindings as already
   * cleared.
   */
  private PlayerFragment target;

  /**
   * findRequiredViewAsType throws when the id is missing from source or the view has another type,
   * and the quoted field text names the field in that error.
   */
  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivErrorCollection = Utils.findRequiredViewAsType(source, R.id.iv_error_collection, "field 'ivErrorCollection'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rytBack = Utils.findRequiredViewAsType(source, R.id.ryt_back, "field 'rytBack'", RelativeLayout.class);
    target.tvToHome = Utils.findRequiredViewAsType(source, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    // tvTitle is bound to the id title, not a tv_ prefixed id like its neighbours.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.btnWholeScreen = Utils.findRequiredViewAsType(source, R.id.btn_whole_screen, "field 'btnWholeScreen'", ImageView.class);
    target.rlPlayControl = Utils.findRequiredViewAsType(source, R.id.rl_play_control, "field 'rlPlayControl'", RelativeLayout.class);
    target.ivStopPlay = Utils.findRequiredViewAsType(source, R.id.iv_stop_play, "field 'ivStopPlay'", ImageView.class);
    target.sbPlayer = Utils.findRequiredViewAsType(source, R.id.sb_player, "field 'sbPlayer'", SeekBar.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.ivProgressBar, "field 'mProgressIv'", ImageView.class);
    target.mrlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'mrlAd'", RelativeLayout.class);
    target.mivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mivAd'", ImageView.class);
    target.mivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only unbind checks for a patch; the constructor always runs its lookups.
    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18492,new Class[0],Void.TYPE).isSupported) {
      return;
    }

    PlayerFragment target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so even a partly finished unbind counts as done.
    this.target = null;

    // Dropping each view reference lets the fragment's views be collected after unbinding.
    target.ivCover = null;
    target.ivErrorCollection = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.rytBack = null;
    target.tvToHome = null;
    target.tvTitle = null;
    target.btnWholeScreen = null;
    target.rlPlayControl = null;
    target.ivStopPlay = null;
    target.sbPlayer = null;
    target.tvPlayTime = null;
    target.tvTotalTime = null;
    target.mProgressIv = null;
    target.mrlAd = null;
    target.mivAd = null;
    target.mivCancel = null;
  }
}
