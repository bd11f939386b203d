/*
 * Binds a member card under a ConstraintLayout root that holds fourteen child views: an
 * AvatarView, two images, a LinearLayout row, a nested ConstraintLayout, a ProgressBar and eight
 * TextViews. bind looks them up one after another and throws on the first that is absent. It then
 * passes all of them to the private constructor, which copies each into a public final field.
 * Callers fill the card through those fields, because nothing here sets text, images or progress
 * values.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.prilavex.peiyin.R;

public final class VhVipPlusLocalVipCardBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AvatarView imgAvatar;

  public final ImageView imgShowVipPower;

  public final ImageView ivLevel;

  public final LinearLayout layoutShowVipPower;

  /**
   * Holds the nested ConstraintLayout that bind keeps in its local layoutVipInfo. The missing-view
   * message in bind uses this field's name, mLayoutVipInfo, and not the local name.
   */
  public final ConstraintLayout mLayoutVipInfo;

  public final ProgressBar progressBarLevel;

  public final TextView tvContinue;

  public final TextView tvDescription;

  public final TextView tvExpand;

  public final TextView tvGrowLabel;

  public final TextView tvLevel;

  public final TextView tvLevelNext;

  public final TextView tvShowVipPower;

  public final TextView tvUserName;

  /**
   * Level icon, info layout and the grow-value label are kept as fields like the other views.
   */
  private VhVipPlusLocalVipCardBinding(ConstraintLayout rootView, AvatarView imgAvatar,
      ImageView imgShowVipPower, ImageView ivLevel, LinearLayout layoutShowVipPower,
      ConstraintLayout layoutVipInfo, ProgressBar progressBarLevel, TextView tvContinue,
      TextView tvDescription, TextView tvExpand, TextView tvLevel, TextView tvLevelNext,
      TextView tvShowVipPower, TextView tvUserName, TextView tvGrowLabel) {
    this.imgAvatar = imgAvatar;
    this.imgShowVipPower = imgShowVipPower;
    this.ivLevel = ivLevel;
    this.layoutShowVipPower = layoutShowVipPower;
    this.mLayoutVipInfo = layoutVipInfo;
    this.progressBarLevel = progressBarLevel;
    this.tvContinue = tvContinue;
    this.tvDescription = tvDescription;
    this.tvExpand = tvExpand;
    // The grow label comes last in the parameter list, but it is assigned here in field order.
    // When adding a view, keep the parameter order and the argument order at the end of bind in
    // step.
    this.tvGrowLabel = tvGrowLabel;
    this.tvLevel = tvLevel;
    this.tvLevelNext = tvLevelNext;
    this.tvShowVipPower = tvShowVipPower;
    this.tvUserName = tvUserName;
  }

  /**
   * Lookups run in the order written, so only the first gap is reported. For example, a root that
   * lacks both tvLevel and tvUserName throws "Missing required view with ID: tvLevel", because
   * tvLevel is checked earlier.
   */
  public static VhVipPlusLocalVipCardBinding bind(View rootView) {
    String missingId;
    // A supported PatchProxy result replaces the entire lookup and is returned as the binding.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 23811, new Class[]{View.class}, VhVipPlusLocalVipCardBinding.class);
    if (patchProxyResult.isSupported) {
      return (VhVipPlusLocalVipCardBinding) patchProxyResult.result;
    }
    AvatarView imgAvatar = (AvatarView) rootView.findViewById(2131297547);
    if (imgAvatar == null) {
      missingId = "imgAvatar";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView imgShowVipPower = (ImageView) rootView.findViewById(2131297836);
    if (imgShowVipPower == null) {
      missingId = "imgShowVipPower";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView ivLevel = (ImageView) rootView.findViewById(2131298035);
    if (ivLevel == null) {
      missingId = "ivLevel";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout layoutShowVipPower = (LinearLayout) rootView.findViewById(2131298683);
    if (layoutShowVipPower == null) {
      missingId = "layoutShowVipPower";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ConstraintLayout layoutVipInfo = (ConstraintLayout) rootView.findViewById(2131299059);
    if (layoutVipInfo == null) {
      missingId = "mLayoutVipInfo";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ProgressBar progressBarLevel = (ProgressBar) rootView.findViewById(2131299632);
    if (progressBarLevel == null) {
      missingId = "progressBarLevel";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvContinue = (TextView) rootView.findViewById(2131301347);
    if (tvContinue == null) {
      missingId = "tvContinue";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvDescription = (TextView) rootView.findViewById(2131301428);
    if (tvDescription == null) {
      missingId = "tvDescription";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvExpand = (TextView) rootView.findViewById(2131301515);
    if (tvExpand == null) {
      missingId = "tvExpand";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvLevel = (TextView) rootView.findViewById(2131301734);
    if (tvLevel == null) {
      missingId = "tvLevel";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvLevelNext = (TextView) rootView.findViewById(2131301740);
    if (tvLevelNext == null) {
      missingId = "tvLevelNext";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvShowVipPower = (TextView) rootView.findViewById(2131302198);
    if (tvShowVipPower == null) {
      missingId = "tvShowVipPower";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvUserName = (TextView) rootView.findViewById(2131302442);
    if (tvUserName == null) {
      missingId = "tvUserName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is the only view here resolved by name through the app's R class, and it is checked
    // last. It is therefore reported only when every other view is present.
    TextView tvGrowLabel = (TextView) rootView.findViewById(R.id.tv_grow_label);
    if (tvGrowLabel == null) {
      missingId = "tvGrowLabel";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments must follow the constructor's parameter order, with tvGrowLabel after tvUserName.
    // Swapping two TextView arguments would still compile but would put views in the wrong fields.
    return new VhVipPlusLocalVipCardBinding((ConstraintLayout) rootView, imgAvatar,
        imgShowVipPower, ivLevel, layoutShowVipPower, layoutVipInfo, progressBarLevel, tvContinue,
        tvDescription, tvExpand, tvLevel, tvLevelNext, tvShowVipPower, tvUserName, tvGrowLabel);
  }
}
