/*
 * Binds FZQuitRecommendGroupVH. The constructor fills the cover, name and description fields by id
 * and sends debounced clicks on the refresh view to the holder's onClick along with the clicked
 * view. unbind clears those fields and the listener once, and a second call throws. The click
 * handler and unbind each let a patch take over first through the patch proxy.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZQuitRecommendGroupVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZQuitRecommendGroupVH target;

  /**
   * Holds the refresh view only so unbind can detach its listener.
   */
  private View clickView;

  public FZQuitRecommendGroupVH_ViewBinding(final FZQuitRecommendGroupVH target, View source) {
    this.target = target;

    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.group_cover, "field 'mImageIcon'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvGroupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'mTvGroupDesc'", TextView.class);
    View view;
    // Required lookup: if the layout has no refresh id, this fails with an exception during
    // binding rather than later on click.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {

                // A supported proxy result means a patch handled the click, so onClick is not
                // called.
                if (PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,28250,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // Passes the real clicked view so onClick can match its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {

      if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,28249,new Class[0],Void.TYPE).isSupported){
            return;
        }
    FZQuitRecommendGroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check above.
    this.target = null;

    target.mImageIcon = null;
    target.mTvGroupName = null;
    target.mTvGroupDesc = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
