/*
 * ButterKnife binding for FZVideoBottomActionBar. It looks up the play control, both time labels
 * and the seek bar by id, and attaches debouncing click listeners to the play control and a second
 * id, both calling target.onClick, which switches on the id. The two clickable views are kept so
 * unbind can detach their listeners. unbind clears the fields and those references and throws if
 * called twice.
 */
package refactor.common.baseUi.video.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZVideoBottomActionBar_ViewBinding implements Unbinder {
  private FZVideoBottomActionBar target;

  private View playControlView;

  private View secondClickView;

  public FZVideoBottomActionBar_ViewBinding(final FZVideoBottomActionBar target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, 2131302616, "field 'video_play_control' and method 'onClick'");
    target.video_play_control = Utils.castView(view, 2131302616, "field 'video_play_control'", ImageView.class);
    playControlView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_played_time = Utils.findRequiredViewAsType(source, 2131302617, "field 'video_played_time'", TextView.class);
    target.video_total_time = Utils.findRequiredViewAsType(source, 2131302626, "field 'video_total_time'", TextView.class);
    target.video_hSeekBar = Utils.findRequiredViewAsType(source, 2131302613, "field 'video_hSeekBar'", SeekBar.class);
    // This view is only wired for clicks and has no field on the target.
    view = Utils.findRequiredView(source, 2131302628, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FZVideoBottomActionBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_play_control = null;
    target.video_played_time = null;
    target.video_total_time = null;
    target.video_hSeekBar = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released target.
    playControlView.setOnClickListener(null);
    playControlView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
