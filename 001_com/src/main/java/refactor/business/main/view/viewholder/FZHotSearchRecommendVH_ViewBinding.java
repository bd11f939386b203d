/*
 * Binds five view fields of an FZHotSearchRecommendVH to views found by id under a source view,
 * and clears them again on unbind. The constructor assigns each field with
 * Utils.findRequiredViewAsType. That call fails when a view is missing or has the wrong type, and
 * the field named in its description string identifies which one. unbind first lets an installed
 * Robust patch take over, then nulls every field.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHotSearchRecommendVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZHotSearchRecommendVH target;

  public FZHotSearchRecommendVH_ViewBinding(FZHotSearchRecommendVH target, View source) {
    this.target = target;

    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.pbRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'pbRefresh'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39699, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZHotSearchRecommendVH target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, so the holder must not touch
    // them after this.
    target.rvRecommendList = null;
    target.tvTitle = null;
    target.mLayoutTitle = null;
    target.tvRefresh = null;
    target.pbRefresh = null;
  }
}
