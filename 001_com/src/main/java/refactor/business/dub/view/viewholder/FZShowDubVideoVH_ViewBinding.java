/*
 * Connects FZShowDubVideoVH's four view fields to the views with their ids inside source, and
 * sends clicks on the audio switch button to target.onClick. unbind sets those fields back to null
 * and removes the listener; calling it a second time throws.
 */
package refactor.business.dub.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.video.view.FZVideoView;

public class FZShowDubVideoVH_ViewBinding implements Unbinder {
  private FZShowDubVideoVH target;

  /**
   * This reference is kept only so that unbind can remove the click listener.
   */
  private View viewImgChangeAudio;

  @UiThread
  public FZShowDubVideoVH_ViewBinding(final FZShowDubVideoVH target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", FZVideoView.class);
    target.mTexTag = Utils.findRequiredViewAsType(source, R.id.texTag, "field 'mTexTag'", TextView.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgCourseBg, "field 'mImgBg'", ImageView.class);
    // The button is looked up once and then used twice, for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.imgChangeAudio, "field 'mImgChangeAudio' and method 'onClick'");
    target.mImgChangeAudio = Utils.castView(view, R.id.imgChangeAudio, "field 'mImgChangeAudio'", ImageView.class);
    viewImgChangeAudio = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before passing
    // one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZShowDubVideoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mTexTag = null;
    target.mImgBg = null;
    target.mImgChangeAudio = null;

    viewImgChangeAudio.setOnClickListener(null);
    viewImgChangeAudio = null;
  }
}
