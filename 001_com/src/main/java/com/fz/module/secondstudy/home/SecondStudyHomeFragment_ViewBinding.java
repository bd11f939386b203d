/*
 * Binds a SecondStudyHomeFragment to its layout: the constructor looks up each view by id in the
 * given source view, stores typed references in the fragment's fields, and attaches a debounced
 * click listener to twelve views that all call the fragment's onViewClick with the clicked view.
 * unbind reverses this by nulling those fragment fields and removing every listener, and it can
 * succeed only once. Both the listeners and unbind first ask PatchProxy whether a replacement
 * handles the call and return early when it reports that it does.
 */
package com.fz.module.secondstudy.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.common.ui.WaveformView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyHomeFragment_ViewBinding implements Unbinder {
	/**
	 * Passed to PatchProxy.proxy in unbind; each anonymous listener declares its own field of the
	 * same name and passes that one instead.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Fragment being bound; set in the constructor and cleared in unbind, where a null value means
   * the bindings were already released.
   */
  private SecondStudyHomeFragment target;

  /**
   * Each of these twelve fields keeps a clickable view so unbind can detach its listener; four of
   * them (re-dub, merge, original sound text, my sound text) have no matching fragment field.
   */
  private View viewTvDub;

  private View viewTvMerge;

  private View viewTvReDub;

  private View viewTvSkip;

  private View viewTvOpenDubbingTour;

  private View viewTvSeeScore;

  private View viewTvShare;

  private View viewImgBack;

  private View viewImgOriginalSound;

  private View viewImgMySound;

  private View viewTvOriginalSound;

  private View viewTvMySound;

  /**
   * source must contain every id looked up below, because a required lookup throws when an id is
   * missing, and the quoted string names the field or method in that error message.
   */
  public SecondStudyHomeFragment_ViewBinding(final SecondStudyHomeFragment target,
      View source) {
    this.target = target;

    // The AsType lookups also check the view's class, so if layout_root were not a ViewGroup,
    // binding would throw here rather than fail at a later cast.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mTvSrtEn = Utils.findRequiredViewAsType(source, R.id.tv_srt_en, "field 'mTvSrtEn'", TextView.class);
    target.mTvSrtZh = Utils.findRequiredViewAsType(source, R.id.tv_srt_zh, "field 'mTvSrtZh'", TextView.class);
    target.mTvCompleteSrtEn = Utils.findRequiredViewAsType(source, R.id.tv_complete_srt_en, "field 'mTvCompleteSrtEn'", TextView.class);
    // Clickable views are fetched untyped first so one reference can be both cast into the
    // fragment field and kept in viewTvDub for unbind.
    viewTvDub = Utils.findRequiredView(source, R.id.tv_dub, "field 'mTvDub' and method 'onViewClick'");
    target.mTvDub = Utils.castView(viewTvDub, R.id.tv_dub, "field 'mTvDub'", TextView.class);
    // The listener captures the final target parameter, so the fragment stays reachable from this
    // view until unbind sets the listener to null.
    viewTvDub.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				// When PatchProxy reports the call as supported, the click is handled there and
				// the fragment is not notified; otherwise control falls through to onViewClick.
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13936, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        // Every listener forwards the same way, so the fragment has to tell the buttons apart by
        // the view passed in.
        target.onViewClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // These two layouts are kept as plain View, so no type check is applied to them.
    target.mLayoutDubBegin = Utils.findRequiredView(source, R.id.layout_dub_begin, "field 'mLayoutDubBegin'");
    target.mLayoutDubComplete = Utils.findRequiredView(source, R.id.layout_dub_complete, "field 'mLayoutDubComplete'");
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'mTvScoreTip'", TextView.class);
    // Same lookup, cast and listener pattern as the dub button, here for the see-score text.
    viewTvSeeScore = Utils.findRequiredView(source, R.id.tv_see_score, "field 'mTvSeeScore' and method 'onViewClick'");
    target.mTvSeeScore = Utils.castView(viewTvSeeScore, R.id.tv_see_score, "field 'mTvSeeScore'", TextView.class);
    viewTvSeeScore.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13940, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    // The back image's click goes to onViewClick like the others.
    viewImgBack = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClick'");
    target.mImgBack = Utils.castView(viewImgBack, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13941, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mImgMask = Utils.findRequiredViewAsType(source, R.id.img_mask, "field 'mImgMask'", ImageView.class);
    viewTvShare = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClick'");
    target.mTvShare = Utils.castView(viewTvShare, R.id.tv_share, "field 'mTvShare'", TextView.class);
    viewTvShare.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13942, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    target.mImgBad = Utils.findRequiredViewAsType(source, R.id.img_bad, "field 'mImgBad'", ImageView.class);
    // Original sound and my sound each have two click targets, this image and a text view bound
    // near the end, and both call onViewClick.
    viewImgOriginalSound = Utils.findRequiredView(source, R.id.img_original_sound, "field 'mImgOriginalSound' and method 'onViewClick'");
    target.mImgOriginalSound = Utils.castView(viewImgOriginalSound, R.id.img_original_sound, "field 'mImgOriginalSound'", ImageView.class);
    viewImgOriginalSound.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13943, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    viewImgMySound = Utils.findRequiredView(source, R.id.img_my_sound, "field 'mImgMySound' and method 'onViewClick'");
    target.mImgMySound = Utils.castView(viewImgMySound, R.id.img_my_sound, "field 'mImgMySound'", ImageView.class);
    viewImgMySound.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13944, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    // The waveform lookup checks that the view is a WaveformView before it is stored.
    target.mWaveformView = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'mWaveformView'", WaveformView.class);
    target.mLayoutSrt = Utils.findRequiredView(source, R.id.layout_srt, "field 'mLayoutSrt'");
    viewTvSkip = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClick'");
    target.mTvSkip = Utils.castView(viewTvSkip, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    viewTvSkip.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13945, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    target.mLayoutPreviewButton = Utils.findRequiredView(source, R.id.layout_preview_button, "field 'mLayoutPreviewButton'");
    viewTvOpenDubbingTour = Utils.findRequiredView(source, R.id.tv_open_dubbing_tour, "field 'mTvOpenDubbingTour' and method 'onViewClick'");
    target.mTvOpenDubbingTour = Utils.castView(viewTvOpenDubbingTour, R.id.tv_open_dubbing_tour, "field 'mTvOpenDubbingTour'", TextView.class);
    viewTvOpenDubbingTour.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13946, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    // These last four views are bound for clicks only: no fragment field is set, so the
    // description string mentions only the method.
    viewTvReDub = Utils.findRequiredView(source, R.id.tv_re_dub, "method 'onViewClick'");
    viewTvReDub.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13947, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    viewTvMerge = Utils.findRequiredView(source, R.id.tv_merge, "method 'onViewClick'");
    viewTvMerge.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13937, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    viewTvOriginalSound = Utils.findRequiredView(source, R.id.tv_original_sound, "method 'onViewClick'");
    viewTvOriginalSound.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13938, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
    viewTvMySound = Utils.findRequiredView(source, R.id.tv_my_sound, "method 'onViewClick'");
    viewTvMySound.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false, 13939, new Class[]{View.class},void.class).isSupported) {
					return;
				}
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
		// PatchProxy is consulted before the state check, so a call it handles returns without
		// clearing anything.
		if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false, 13935, new Class[0],void.class).isSupported) {
			return;
		}
    SecondStudyHomeFragment target = this.target;
    // A second unbind throws here, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the guard above fires on any later call.
    this.target = null;

    // All twenty-five fragment view fields set in the constructor are nulled, so the fragment
    // drops its references to the layout's views.
    target.mLayoutRoot = null;
    target.mImgCover = null;
    target.mVideoView = null;
    target.mTvSrtEn = null;
    target.mTvSrtZh = null;
    target.mTvCompleteSrtEn = null;
    target.mTvDub = null;
    target.mProgressBar = null;
    target.mLayoutDubBegin = null;
    target.mLayoutDubComplete = null;
    target.mTvScore = null;
    target.mTvScoreTip = null;
    target.mTvSeeScore = null;
    target.mImgBack = null;
    target.mTvCourseTitle = null;
    target.mImgMask = null;
    target.mTvShare = null;
    target.mImgBad = null;
    target.mImgOriginalSound = null;
    target.mImgMySound = null;
    target.mWaveformView = null;
    target.mLayoutSrt = null;
    target.mTvSkip = null;
    target.mLayoutPreviewButton = null;
    target.mTvOpenDubbingTour = null;

    // Removing each listener drops its captured fragment reference; the view field is nulled only
    // afterwards because setOnClickListener needs it non-null.
    viewTvDub.setOnClickListener(null);
    viewTvDub = null;
    viewTvSeeScore.setOnClickListener(null);
    viewTvSeeScore = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewImgOriginalSound.setOnClickListener(null);
    viewImgOriginalSound = null;
    viewImgMySound.setOnClickListener(null);
    viewImgMySound = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewTvOpenDubbingTour.setOnClickListener(null);
    viewTvOpenDubbingTour = null;
    viewTvReDub.setOnClickListener(null);
    viewTvReDub = null;
    viewTvMerge.setOnClickListener(null);
    viewTvMerge = null;
    viewTvOriginalSound.setOnClickListener(null);
    viewTvOriginalSound = null;
    // Last of the twelve listener pairs; any clickable view added in the constructor needs a
    // matching pair here.
    viewTvMySound.setOnClickListener(null);
    viewTvMySound = null;
  }
}
