/*
 * Declares the view handles and bound variables for the mini-video detail layout. A subclass
 * supplies the views through the constructor and implements the four abstract setters. Callers get
 * an instance through inflate, which inflates module_minivideo_fragment_detail with
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fz.lib.ui.view.WaveformView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.MiniVideoDetail;
import com.fz.module.minivideo.detail.MiniVideoDetailFragment;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.fz.module.minivideo.detail.MiniVideoDetailViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoFragmentDetailBinding
  extends ViewDataBinding
{
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * View handles assigned once in the constructor and fixed after that.
   */
  public final ImageView ivAvatar;
  public final ImageView ivCancel;
  public final ImageView ivClose;
  public final ImageView ivComment;
  public final ImageView ivCover;
  public final ImageView ivFollow;
  public final ImageView ivLike;
  public final ImageView ivMore;
  public final ImageView ivMute;
  public final ImageView ivPlay;
  public final ImageView ivShare;
  public final Layer layerBottom;
  public final Layer layerTop;
  public final Group groupLoading;
  public final Group groupContent;
  public final Group groupEmpty;
  public final LinearLayout layoutBottom;
  public final LinearLayout layoutContent;
  public final ConstraintLayout layoutInfo;
  public final ConstraintLayout layoutUser;
  public final RelativeLayout layoutTitle;
  public final ConstraintLayout layoutControl;
  public final LinearLayout layoutReply;
  public final TextView tvCount;
  public final TextView tvDesc;
  public final TextView tvDuration;
  public final PlayerView playerView;
  public final TextView tvFollow;
  public final TextView tvError;
  public final TextView tvName;
  public final TextView tvEnd;
  public final TextView tvRetry;
  public final TextView tvLike;
  public final Space spaceBottom;
  public final TextView tvMore;
  public final TextView tvTag;
  public final TextView tvShare;
  public final TextView tvSpeed;
  public final TextView tvComment;
  public final TextView tvLoad;
  public final TextView tvTime;
  public final TextView tvTitle;
  public final TextView tvLabel;
  public final View viewDivider;
  /**
   * Bound variables that back the abstract setters below. Of the four, only mDetail has a getter
   * in this class.
   */
  protected MiniVideoDetailViewModel mViewModel;
  protected MiniVideoDetail mDetail;
  protected MiniVideoDetailFragment mDetailFragment;
  protected MiniVideoDetailHostViewModel mHostViewModel;
  public final WaveformView waveform;




  /**
   * Several parameter names differ from the fields they fill. imgAvatar goes to ivAvatar, imgClose
   * to ivClose, imgLike to ivLike and imgComment to ivComment. clUser goes to layoutUser,
   * fzTopBarLayout to layoutTitle, playerRender to playerView, systemBottomSpace to spaceBottom
   * and tvLoading to tvLoad. headerSpace is a platform android.widget.Space, while the stored
   * spaceBottom is the androidx.legacy Space.
   */
  public ModuleMinivideoFragmentDetailBinding(Object paramObject, View paramView, int paramInt, Group groupLoading, Group groupContent, Group groupEmpty, ImageView ivCover, ImageView ivPlay, ImageView imgAvatar, ImageView ivCancel, ImageView ivMute, ImageView imgClose, ImageView ivShare, ImageView ivMore, ImageView imgLike, ImageView ivFollow, ImageView imgComment, Layer layerTop, Layer layerBottom, LinearLayout layoutBottom, LinearLayout layoutContent, ConstraintLayout layoutInfo, ConstraintLayout clUser, RelativeLayout fzTopBarLayout, ConstraintLayout layoutControl, LinearLayout layoutReply, PlayerView playerRender, android.widget.Space headerSpace, Space systemBottomSpace, TextView tvTitle, TextView tvName, TextView tvDesc, TextView tvTime, TextView tvCount, TextView tvLabel, TextView tvDuration, TextView tvInfo, TextView tvSpeed, TextView tvTag, TextView tvInfo1, TextView tvLike, TextView tvInfo2, TextView tvComment, TextView tvShare, TextView tvFollow, TextView tvMore, TextView tvLoading, TextView tvError, TextView tvRetry, TextView tvEnd, TextView tvInfo3, View viewDivider, View vLeftTouch, View vCenterTouch, View vRightTouch, WaveformView waveform) {
    // paramObject and paramInt go straight to ViewDataBinding, which takes them as the binding
    // component and the count of observable local fields.
    super(paramObject, paramView, paramInt);
    this.groupLoading = groupLoading;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivAvatar = imgAvatar;
    this.ivCancel = ivCancel;
    this.ivMute = ivMute;
    this.ivClose = imgClose;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.ivLike = imgLike;
    this.ivFollow = ivFollow;
    this.ivComment = imgComment;
    this.layerTop = layerTop;
    this.layerBottom = layerBottom;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.layoutUser = clUser;
    this.layoutTitle = fzTopBarLayout;
    this.layoutControl = layoutControl;
    this.layoutReply = layoutReply;
    this.playerView = playerRender;
    this.spaceBottom = systemBottomSpace;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvDuration = tvDuration;
    this.tvSpeed = tvSpeed;
    this.tvTag = tvTag;
    this.tvLike = tvLike;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvFollow = tvFollow;
    this.tvMore = tvMore;
    this.tvLoad = tvLoading;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
    this.tvEnd = tvEnd;
    this.viewDivider = viewDivider;
    this.waveform = waveform;
  }

  public static ModuleMinivideoFragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The boolean is packed as a Byte of 1 or 0 for the proxy argument array. When PatchProxy
    // handles the call, its result is returned and no inflation happens.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 13018, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleMinivideoFragmentDetailBinding.class);
    if (result.isSupported) {
      return (ModuleMinivideoFragmentDetailBinding) result.result;
    }
    // Without a patch, inflation uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by the subclass; the setters assign the protected fields above.
   */
  public abstract void setDetail(MiniVideoDetail detail);

  public abstract void setDetailFragment(MiniVideoDetailFragment detailFragment);

  public abstract void setHostViewModel(MiniVideoDetailHostViewModel hostViewModel);

  public abstract void setViewModel(MiniVideoDetailViewModel viewModel);

  public MiniVideoDetail getDetail() {
    // Returns whatever setDetail last stored, or null before any call.
    return this.mDetail;
  }

  @Deprecated
  public static ModuleMinivideoFragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // The cast assumes the inflated layout yields a binding of this type. attachToParent is passed
    // through unchanged.
    return (ModuleMinivideoFragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_fragment_detail, parent, attachToParent, component);
  }
}
