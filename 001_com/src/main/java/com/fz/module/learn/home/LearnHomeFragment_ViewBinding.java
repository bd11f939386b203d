/*
 * Connects LearnHomeFragment's view fields to views in its layout and routes taps on the audio
 * button to onViewClicked. The constructor looks up each required view, failing with the given
 * description if an id is missing. It also keeps the audio button so unbind can detach its
 * listener. unbind clears the target's fields and may run only once.
 */
package com.fz.module.learn.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifImageView;

public class LearnHomeFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private LearnHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View playAudioView;

  public LearnHomeFragment_ViewBinding(final LearnHomeFragment target, View source) {
    this.target = target;

    target.mImgSubscribe = Utils.findRequiredViewAsType(source, R.id.img_subscribe, "field 'mImgSubscribe'", ImageView.class);

    View img_play_audio = Utils.findRequiredView(source, R.id.img_play_audio, "field 'mImgPlayAudio' and method 'onViewClicked'");
    target.mImgPlayAudio = Utils.castView(img_play_audio, R.id.img_play_audio, "field 'mImgPlayAudio'", GifImageView.class);
    this.playAudioView = img_play_audio;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    playAudioView.setOnClickListener(new DebouncingOnClickListener()  {

        @Override
        public void doClick(View p0)  {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6799, new Class[]{View.class}, Void.TYPE).isSupported) return;

          target.onViewClicked(p0);
        }

    });
    target.mSrvLearn = Utils.findRequiredViewAsType(source, R.id.srv_learn, "field 'mSrvLearn'", SwipeRefreshRecyclerView.class);

    target.mLayoutGoBuy = Utils.findRequiredViewAsType(source, R.id.layout_go_buy, "field 'mLayoutGoBuy'", LinearLayout.class);

    target.mImgFloatAd = Utils.findRequiredViewAsType(source, R.id.img_float_ad, "field 'mImgFloatAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6798, new Class[]{}, Void.TYPE).isSupported) return;

    LearnHomeFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.mImgSubscribe = null;
    target.mImgPlayAudio = null;
    target.mSrvLearn = null;
    target.mLayoutGoBuy = null;
    target.mImgFloatAd = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    playAudioView.setOnClickListener(null);
    playAudioView = null;
  }
}
