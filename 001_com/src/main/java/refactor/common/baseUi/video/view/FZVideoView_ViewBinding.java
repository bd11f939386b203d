/*
 * Wires an FZVideoView's layout views to its fields and sends taps on img_play to its onClick. The
 * constructor requires all four field views and the play button to exist in source. unbind may run
 * once; it clears the fields and detaches the play button's listener.
 */
package refactor.common.baseUi.video.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZVideoView_ViewBinding implements Unbinder {
  private FZVideoView target;

  /**
   * The play button has no field in the view, so it is kept here only so unbind can remove its
   * listener.
   */
  private View imgPlayView;

  public FZVideoView_ViewBinding(final FZVideoView target, View source) {
    this.target = target;

    View view;
    target.videoRoot = Utils.findRequiredViewAsType(source, R.id.video_root, "field 'videoRoot'", RelativeLayout.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", VideoView.class);
    target.viewActionRoot = Utils.findRequiredViewAsType(source, R.id.view_action_root, "field 'viewActionRoot'", FZVideoActionRootView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'mTvTag'", TextView.class);
    // This view is looked up only to attach the click listener; it is not assigned to the view.
    view = Utils.findRequiredView(source, R.id.img_play, "method 'onClick'");
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FZVideoView target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRoot = null;
    target.viewVideo = null;
    target.viewActionRoot = null;
    target.mTvTag = null;

    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
