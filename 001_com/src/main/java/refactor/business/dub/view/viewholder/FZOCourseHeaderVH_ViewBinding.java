/*
 * Binds the course header view holder's fields to views found by id under a source view, and
 * routes clicks on the info row and the VIP image to the holder's onClick. The constructor
 * resolves every view through Butter Knife's Utils, which throws if an id is missing or has the
 * wrong class, so the layout and these ids must stay in step. Only the two clickable views are
 * also kept in this binding's own fields, because unbind must still reach them after it has nulled
 * the holder's fields. unbind may run only once per binding.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZOCourseHeaderVH_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private FZOCourseHeaderVH target;

  /**
   * Kept only so unbind can detach the click listener; the holder's mLinearInfo is nulled before
   * that happens.
   */
  private View linearInfoView;

  private View imgVipView;

  public FZOCourseHeaderVH_ViewBinding(final FZOCourseHeaderVH target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, naming both the field and the click
    // method that depend on this id.
    view = Utils.findRequiredView(source, R.id.linearInfo, "field 'mLinearInfo' and method 'onClick'");
    target.mLinearInfo = Utils.castView(view, R.id.linearInfo, "field 'mLinearInfo'", LinearLayout.class);
    linearInfoView = view;
    // The debouncing listener drops rapid repeat clicks, so onClick does not fire twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and fails at bind time instead of later
    // with a ClassCastException.
    target.mTvCooperationDub = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_dub, "field 'mTvCooperationDub'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mRatingBarLevel = Utils.findRequiredViewAsType(source, R.id.ratingBarLevel, "field 'mRatingBarLevel'", RatingBar.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", ImageView.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'mTextInfo'", TextView.class);
    target.mLayoutNature = Utils.findRequiredViewAsType(source, R.id.layoutNature, "field 'mLayoutNature'", LinearLayout.class);
    target.mTextFinishedNum = Utils.findRequiredViewAsType(source, R.id.textFinishedNum, "field 'mTextFinishedNum'", TextView.class);
    target.mTextViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'mTextViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgVip, "field 'mImgVip' and method 'onClick'");
    target.mImgVip = Utils.castView(view, R.id.imgVip, "field 'mImgVip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'mLayoutAd'", RelativeLayout.class);
    // A custom view class, so the layout must declare this exact type or the cast fails when the
    // binding is created.
    target.mCourseStrategyInfo = Utils.findRequiredViewAsType(source, R.id.course_strategy_info, "field 'mCourseStrategyInfo'", FZOCourseStrategyView.class);
    // The finished list and guessLoveList use the refresh-capable wrapper, while albumVideosList
    // is a plain RecyclerView; each must match its layout declaration.
    target.mRecyclerViewFinished = Utils.findRequiredViewAsType(source, R.id.recyclerViewFinished, "field 'mRecyclerViewFinished'", FZSwipeRefreshRecyclerView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_albumCount, "field 'tvAlbumCount'", TextView.class);
    target.albumVideosList = Utils.findRequiredViewAsType(source, R.id.album_videos_list, "field 'albumVideosList'", RecyclerView.class);
    target.mLayoutAlbumVideos = Utils.findRequiredViewAsType(source, R.id.layout_album_videos, "field 'mLayoutAlbumVideos'", LinearLayout.class);
    target.tvGuessLovew = Utils.findRequiredViewAsType(source, R.id.tv_guessLovew, "field 'tvGuessLovew'", TextView.class);
    target.guessLoveList = Utils.findRequiredViewAsType(source, R.id.guessLoveList, "field 'guessLoveList'", FZSwipeRefreshRecyclerView.class);
    target.layoutGuessLove = Utils.findRequiredViewAsType(source, R.id.layout_guess_love, "field 'layoutGuessLove'", LinearLayout.class);
    target.mLayoutNoFinished = Utils.findRequiredViewAsType(source, R.id.layoutNoFinished, "field 'mLayoutNoFinished'", LinearLayout.class);
    target.mLayoutFinished = Utils.findRequiredViewAsType(source, R.id.layoutFinished, "field 'mLayoutFinished'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FZOCourseHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated call throws even if this one fails
    // partway.
    this.target = null;

    target.mLinearInfo = null;
    target.mTvCooperationDub = null;
    target.mTextTitle = null;
    target.mRatingBarLevel = null;
    target.mIconArrow = null;
    target.mTextInfo = null;
    target.mLayoutNature = null;
    target.mTextFinishedNum = null;
    target.mTextViews = null;
    target.mImgVip = null;
    target.mLayoutAd = null;
    target.mCourseStrategyInfo = null;
    target.mRecyclerViewFinished = null;
    target.tvAlbumCount = null;
    target.albumVideosList = null;
    target.mLayoutAlbumVideos = null;
    target.tvGuessLovew = null;
    target.guessLoveList = null;
    target.layoutGuessLove = null;
    target.mLayoutNoFinished = null;
    target.mLayoutFinished = null;

    // Removing the listeners drops the anonymous classes' references to the holder, which would
    // otherwise stay reachable from the views.
    linearInfoView.setOnClickListener(null);
    linearInfoView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
  }
}
