/*
 * Wires an FZVideoTopActionBar's views to its fields and its click handler. The constructor looks
 * up the back button, the two right-hand action buttons and the title by id, and casts each to its
 * widget type. Clicks on the three buttons all go to the bar's single onClick, which tells them
 * apart by view. unbind may run once after construction; it clears the bar's fields and detaches
 * the listeners from the views kept here.
 */
package refactor.common.baseUi.video.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZVideoTopActionBar_ViewBinding implements Unbinder {
  private FZVideoTopActionBar target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View vieoBackView;

  private View videoRightAction1View;

  private View videoRightAction2View;

  public FZVideoTopActionBar_ViewBinding(final FZVideoTopActionBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.vieo_back, "field 'vieo_back' and method 'onClick'");
    target.vieo_back = Utils.castView(view, R.id.vieo_back, "field 'vieo_back'", ImageView.class);
    vieoBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_right_action1, "field 'video_right_action1' and method 'onClick'");
    target.video_right_action1 = Utils.castView(view, R.id.video_right_action1, "field 'video_right_action1'", ImageView.class);
    videoRightAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_right_action2, "field 'video_right_action2' and method 'onClick'");
    target.video_right_action2 = Utils.castView(view, R.id.video_right_action2, "field 'video_right_action2'", ImageView.class);
    videoRightAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FZVideoTopActionBar target = this.target;
    // A second unbind fails here, before any field is touched, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vieo_back = null;
    target.video_right_action1 = null;
    target.video_right_action2 = null;
    target.video_title = null;

    // Listeners are detached from the kept views because the bar's own fields were just nulled and
    // no longer reach them.
    vieoBackView.setOnClickListener(null);
    vieoBackView = null;
    videoRightAction1View.setOnClickListener(null);
    videoRightAction1View = null;
    videoRightAction2View.setOnClickListener(null);
    videoRightAction2View = null;
  }
}
