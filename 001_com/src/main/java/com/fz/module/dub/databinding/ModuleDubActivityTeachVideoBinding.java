/*
 * Holds direct references to the views of the module_dub_activity_teach_video layout, found by id,
 * with no binding expressions or dirty tracking. inflate inflates that layout, adds the root to a
 * parent if asked, and hands the root to bind. bind looks up each required view in a fixed order,
 * then either builds the holder or throws NullPointerException naming the first view it could not
 * find. bind casts the root to ConstraintLayout, so the layout's top view must be one. inflate and
 * bind first ask PatchProxy whether to return its result instead.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.teach.TeachPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubActivityTeachVideoBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The view bind received; getRoot returns it unchanged.
   */
  private final ConstraintLayout rootView;

  /**
   * The four Group fields are ConstraintLayout helpers, and setting the visibility of one applies
   * it to every view that the group references.
   */
  public final Group groupAlbumWithCourse;

  public final Group groupBuyAlbum;

  public final Group groupOpenSvip;

  public final Group groupOpenVip;

  public final ImageView imgAudio;

  public final ImageView imgBackMark;

  public final ConstraintLayout layoutGuide;

  public final ConstraintLayout layoutRoot;

  public final LinearLayout layoutWord;

  /**
   * Custom player view; bind casts the view found at R.id.player_view to this type, so the layout
   * must declare it with this class.
   */
  public final TeachPlayerView playerView;

  public final TextView tvBuyAlbum;

  public final TextView tvBuyCourse;

  public final TextView tvDirectPurchase;

  public final TextView tvFreeTip;

  public final TextView tvIKnow;

  public final TextView tvLastSentence;

  public final TextView tvNextSentence;

  public final TextView tvOpenSvip;

  public final TextView tvOpenVip;

  public final TextView tvOpenVipTip;

  public final TextView tvPhonetic;

  public final TextView tvSrtEnglish;

  public final TextView tvSrtZh;

  public final TextView tvSvipPublisherTip;

  public final TextView tvToBuyAlbum;

  public final TextView tvTranslate;

  public final TextView tvVideoToVipContent;

  public final TextView tvWord;

  /**
   * Plain View with no cast, found at R.id.view_word_click.
   */
  public final View viewWordClick;

  /**
   * Receives every view bind found, 39 lookups plus the root. Ten of them, the two guidelines,
   * spaceTop, tvAlbumWithCourse, tvBuyAlbumTitle, the three guide texts, viewMark and viewTouch,
   * get no field; they only have to exist for bind to succeed.
   */
  private ModuleDubActivityTeachVideoBinding(ConstraintLayout rootView,
      Group groupAlbumWithCourse, Group groupBuyAlbum, Group groupOpenSvip, Group groupOpenVip,
      Guideline guideLineLeft, Guideline guideLineRight, ImageView imgAudio, ImageView imgBackMark,
      ConstraintLayout layoutGuide, ConstraintLayout layoutRoot, LinearLayout layoutWord,
      TeachPlayerView playerView, Space spaceTop, TextView tvAlbumWithCourse, TextView tvBuyAlbum,
      TextView tvBuyAlbumTitle, TextView tvBuyCourse, TextView tvDirectPurchase,
      TextView tvFreeTip, TextView tvGuideClick, TextView tvGuideDoubleClick,
      TextView tvGuideSlide, TextView tvIKnow, TextView tvLastSentence, TextView tvNextSentence,
      TextView tvOpenSvip, TextView tvOpenVip, TextView tvOpenVipTip, TextView tvPhonetic,
      TextView tvSrtEnglish, TextView tvSrtZh, TextView tvSvipPublisherTip, TextView tvToBuyAlbum,
      TextView tvTranslate, TextView tvVideoToVipContent, TextView tvWord, View viewMark,
      View viewTouch, View viewWordClick) {
    this.rootView = rootView;
    this.groupAlbumWithCourse = groupAlbumWithCourse;
    this.groupBuyAlbum = groupBuyAlbum;
    this.groupOpenSvip = groupOpenSvip;
    this.groupOpenVip = groupOpenVip;
    this.imgAudio = imgAudio;
    this.imgBackMark = imgBackMark;
    this.layoutGuide = layoutGuide;
    this.layoutRoot = layoutRoot;
    this.layoutWord = layoutWord;
    this.playerView = playerView;
    this.tvBuyAlbum = tvBuyAlbum;
    this.tvBuyCourse = tvBuyCourse;
    this.tvDirectPurchase = tvDirectPurchase;
    this.tvFreeTip = tvFreeTip;
    this.tvIKnow = tvIKnow;
    this.tvLastSentence = tvLastSentence;
    this.tvNextSentence = tvNextSentence;
    this.tvOpenSvip = tvOpenSvip;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTip = tvOpenVipTip;
    this.tvPhonetic = tvPhonetic;
    this.tvSrtEnglish = tvSrtEnglish;
    this.tvSrtZh = tvSrtZh;
    this.tvSvipPublisherTip = tvSvipPublisherTip;
    this.tvToBuyAlbum = tvToBuyAlbum;
    this.tvTranslate = tvTranslate;
    this.tvVideoToVipContent = tvVideoToVipContent;
    this.tvWord = tvWord;
    this.viewWordClick = viewWordClick;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, which is separate from the layoutRoot
   * field found by id.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the binding with the provided parameters.
   * @return The new instance.
   */
  public static ModuleDubActivityTeachVideoBinding inflate(LayoutInflater inflater) {
    // When PatchProxy handles the call, its result is returned. Otherwise this delegates with a
    // null parent and no attaching.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4278, new Class[]{LayoutInflater.class}, ModuleDubActivityTeachVideoBinding.class);
    if (patchProxyResult.isSupported) {
        return (ModuleDubActivityTeachVideoBinding) patchProxyResult.result;
    }
    // With a null parent, LayoutInflater has no parent against which to build layout params for
    // the root, so the layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding with the provided parameters.
   * @return The new instance.
   */
  public static ModuleDubActivityTeachVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4279, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleDubActivityTeachVideoBinding.class);
    if (patchProxyResult.isSupported) {
        return (ModuleDubActivityTeachVideoBinding) patchProxyResult.result;
    }
    // The view is always inflated detached, using parent only to build the layout params, and is
    // added by hand below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.module_dub_activity_teach_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each path, attached or not, ends in the same lookups.
    return bind(root);
  }

  /**
   * Can be called with any root already inflated from this layout. When PatchProxy handles the
   * call, its result is returned instead of performing the lookups.
   */
  public static ModuleDubActivityTeachVideoBinding bind(View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4280, new Class[]{View.class}, ModuleDubActivityTeachVideoBinding.class);
    if (patchProxyResult.isSupported) {
        return (ModuleDubActivityTeachVideoBinding) patchProxyResult.result;
    }
    // name of the first required view that could not be found
    String name;
    // Every failed lookup breaks out of this labelled block, which skips the return inside it and
    // falls through to the throw. For example, if R.id.img_audio is absent, name is "imgAudio" at
    // the break, and the message reads "Missing required view with ID: imgAudio".
    missingId: {
      name = "groupAlbumWithCourse";
      // findViewById searches the root and its descendants. A view of another type under this id
      // fails the cast with ClassCastException, not with the missing-view error.
      Group groupAlbumWithCourse = (Group) rootView.findViewById(R.id.group_album_with_course);
      if (groupAlbumWithCourse == null) {
        break missingId;
      }

      name = "groupBuyAlbum";
      Group groupBuyAlbum = (Group) rootView.findViewById(R.id.group_buy_album);
      if (groupBuyAlbum == null) {
        break missingId;
      }

      name = "groupOpenSvip";
      Group groupOpenSvip = (Group) rootView.findViewById(R.id.group_open_svip);
      if (groupOpenSvip == null) {
        break missingId;
      }

      name = "groupOpenVip";
      Group groupOpenVip = (Group) rootView.findViewById(R.id.group_open_vip);
      if (groupOpenVip == null) {
        break missingId;
      }

      name = "guideLineLeft";
      // Both guidelines are required even though no field keeps them.
      Guideline guideLineLeft = (Guideline) rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        break missingId;
      }

      name = "guideLineRight";
      Guideline guideLineRight = (Guideline) rootView.findViewById(R.id.guide_line_right);
      if (guideLineRight == null) {
        break missingId;
      }

      name = "imgAudio";
      ImageView imgAudio = (ImageView) rootView.findViewById(R.id.img_audio);
      if (imgAudio == null) {
        break missingId;
      }

      name = "imgBackMark";
      ImageView imgBackMark = (ImageView) rootView.findViewById(R.id.img_back_mark);
      if (imgBackMark == null) {
        break missingId;
      }

      name = "layoutGuide";
      ConstraintLayout layoutGuide = (ConstraintLayout) rootView.findViewById(R.id.layout_guide);
      if (layoutGuide == null) {
        break missingId;
      }

      name = "layoutRoot";
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      name = "layoutWord";
      LinearLayout layoutWord = (LinearLayout) rootView.findViewById(R.id.layout_word);
      if (layoutWord == null) {
        break missingId;
      }

      name = "playerView";
      // The lookup order decides only which name is reported when several views are missing; it
      // has no other effect.
      TeachPlayerView playerView = (TeachPlayerView) rootView.findViewById(R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      name = "spaceTop";
      // Required spacer; like the guidelines, it is only checked for existence.
      Space spaceTop = (Space) rootView.findViewById(R.id.space_top);
      if (spaceTop == null) {
        break missingId;
      }

      name = "tvAlbumWithCourse";
      TextView tvAlbumWithCourse = (TextView) rootView.findViewById(R.id.tv_album_with_course);
      if (tvAlbumWithCourse == null) {
        break missingId;
      }

      name = "tvBuyAlbum";
      TextView tvBuyAlbum = (TextView) rootView.findViewById(R.id.tv_buy_album);
      if (tvBuyAlbum == null) {
        break missingId;
      }

      name = "tvBuyAlbumTitle";
      TextView tvBuyAlbumTitle = (TextView) rootView.findViewById(R.id.tv_buy_album_title);
      if (tvBuyAlbumTitle == null) {
        break missingId;
      }

      name = "tvBuyCourse";
      TextView tvBuyCourse = (TextView) rootView.findViewById(R.id.tv_buy_course);
      if (tvBuyCourse == null) {
        break missingId;
      }

      name = "tvDirectPurchase";
      TextView tvDirectPurchase = (TextView) rootView.findViewById(R.id.tv_direct_purchase);
      if (tvDirectPurchase == null) {
        break missingId;
      }

      name = "tvFreeTip";
      TextView tvFreeTip = (TextView) rootView.findViewById(R.id.tv_free_tip);
      if (tvFreeTip == null) {
        break missingId;
      }

      name = "tvGuideClick";
      // The three guide texts are looked up one after another and must all exist.
      TextView tvGuideClick = (TextView) rootView.findViewById(R.id.tv_guide_click);
      if (tvGuideClick == null) {
        break missingId;
      }

      name = "tvGuideDoubleClick";
      TextView tvGuideDoubleClick = (TextView) rootView.findViewById(R.id.tv_guide_double_click);
      if (tvGuideDoubleClick == null) {
        break missingId;
      }

      name = "tvGuideSlide";
      TextView tvGuideSlide = (TextView) rootView.findViewById(R.id.tv_guide_slide);
      if (tvGuideSlide == null) {
        break missingId;
      }

      name = "tvIKnow";
      TextView tvIKnow = (TextView) rootView.findViewById(R.id.tv_i_know);
      if (tvIKnow == null) {
        break missingId;
      }

      name = "tvLastSentence";
      TextView tvLastSentence = (TextView) rootView.findViewById(R.id.tv_last_sentence);
      if (tvLastSentence == null) {
        break missingId;
      }

      name = "tvNextSentence";
      TextView tvNextSentence = (TextView) rootView.findViewById(R.id.tv_next_sentence);
      if (tvNextSentence == null) {
        break missingId;
      }

      name = "tvOpenSvip";
      TextView tvOpenSvip = (TextView) rootView.findViewById(R.id.tv_open_svip);
      if (tvOpenSvip == null) {
        break missingId;
      }

      name = "tvOpenVip";
      TextView tvOpenVip = (TextView) rootView.findViewById(R.id.tv_open_vip);
      if (tvOpenVip == null) {
        break missingId;
      }

      name = "tvOpenVipTip";
      TextView tvOpenVipTip = (TextView) rootView.findViewById(R.id.tv_open_vip_tip);
      if (tvOpenVipTip == null) {
        break missingId;
      }

      name = "tvPhonetic";
      TextView tvPhonetic = (TextView) rootView.findViewById(R.id.tv_phonetic);
      if (tvPhonetic == null) {
        break missingId;
      }

      name = "tvSrtEnglish";
      TextView tvSrtEnglish = (TextView) rootView.findViewById(R.id.tv_srt_english);
      if (tvSrtEnglish == null) {
        break missingId;
      }

      name = "tvSrtZh";
      TextView tvSrtZh = (TextView) rootView.findViewById(R.id.tv_srt_zh);
      if (tvSrtZh == null) {
        break missingId;
      }

      name = "tvSvipPublisherTip";
      TextView tvSvipPublisherTip = (TextView) rootView.findViewById(R.id.tv_svip_publisher_tip);
      if (tvSvipPublisherTip == null) {
        break missingId;
      }

      name = "tvToBuyAlbum";
      TextView tvToBuyAlbum = (TextView) rootView.findViewById(R.id.tv_to_buy_album);
      if (tvToBuyAlbum == null) {
        break missingId;
      }

      name = "tvTranslate";
      TextView tvTranslate = (TextView) rootView.findViewById(R.id.tv_translate);
      if (tvTranslate == null) {
        break missingId;
      }

      name = "tvVideoToVipContent";
      TextView tvVideoToVipContent = (TextView) rootView.findViewById(R.id.tv_video_to_vip_content);
      if (tvVideoToVipContent == null) {
        break missingId;
      }

      name = "tvWord";
      TextView tvWord = (TextView) rootView.findViewById(R.id.tv_word);
      if (tvWord == null) {
        break missingId;
      }

      name = "viewMark";
      // viewMark and viewTouch need no cast, since any view type is accepted.
      View viewMark = rootView.findViewById(R.id.view_mark);
      if (viewMark == null) {
        break missingId;
      }

      name = "viewTouch";
      View viewTouch = rootView.findViewById(R.id.view_touch);
      if (viewTouch == null) {
        break missingId;
      }

      name = "viewWordClick";
      View viewWordClick = rootView.findViewById(R.id.view_word_click);
      if (viewWordClick == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded, so no argument here is null.
      return new ModuleDubActivityTeachVideoBinding((ConstraintLayout) rootView,
          groupAlbumWithCourse, groupBuyAlbum, groupOpenSvip, groupOpenVip, guideLineLeft,
          guideLineRight, imgAudio, imgBackMark, layoutGuide, layoutRoot, layoutWord, playerView,
          spaceTop, tvAlbumWithCourse, tvBuyAlbum, tvBuyAlbumTitle, tvBuyCourse, tvDirectPurchase,
          tvFreeTip, tvGuideClick, tvGuideDoubleClick, tvGuideSlide, tvIKnow, tvLastSentence,
          tvNextSentence, tvOpenSvip, tvOpenVip, tvOpenVipTip, tvPhonetic, tvSrtEnglish, tvSrtZh,
          tvSvipPublisherTip, tvToBuyAlbum, tvTranslate, tvVideoToVipContent, tvWord, viewMark,
          viewTouch, viewWordClick);
    }
    // name holds the label that was assigned just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
