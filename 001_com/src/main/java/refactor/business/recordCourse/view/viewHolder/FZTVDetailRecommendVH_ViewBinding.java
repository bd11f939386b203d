/*
 * Connects FZTVDetailRecommendVH's title, divider line and RecyclerView fields and routes the
 * more-course button's clicks to its onClick. Each lookup under source throws if the id is absent
 * or the view has the wrong type. unbind nulls the three fields, detaches the click listener and
 * throws if called twice. The click and unbind bodies run only when PatchProxy reports the call as
 * unsupported.
 */
package refactor.business.recordCourse.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVDetailRecommendVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZTVDetailRecommendVH target;

  /**
   * Held so unbind can remove the listener from the more-course button.
   */
  private View viewTextMoreCourse;

  public FZTVDetailRecommendVH_ViewBinding(final FZTVDetailRecommendVH target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textMoreCourse, "method 'onClick'");
    viewTextMoreCourse = view;
    // The listener is debounced, so a burst of taps on the more button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43749, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.onClick(v);
        }
      }
    });
  }

  @Override
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43748, new Class[0], Void.TYPE).isSupported) {
      FZTVDetailRecommendVH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the fields, so a second unbind throws instead of clearing again.
      this.target = null;

      target.textTitle = null;
      target.lineView = null;
      target.mRecyclerView = null;

      viewTextMoreCourse.setOnClickListener(null);
      viewTextMoreCourse = null;

    }
  }
}
