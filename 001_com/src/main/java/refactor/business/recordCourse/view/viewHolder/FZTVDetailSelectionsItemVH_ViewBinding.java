/*
 * Finds the six views of FZTVDetailSelectionsItemVH under source and assigns them to its fields.
 * Each lookup throws if the id is missing or the view is of the wrong type. No click is bound, so
 * unbind only clears the fields. unbind runs its body only when PatchProxy reports the call as
 * unsupported, and a second call throws because target has already been nulled.
 */
package refactor.business.recordCourse.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVDetailSelectionsItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZTVDetailSelectionsItemVH target;

  public FZTVDetailSelectionsItemVH_ViewBinding(FZTVDetailSelectionsItemVH target, View source) {
    this.target = target;

    // findRequiredViewAsType checks the cast, so a layout whose imgBg is some other type fails
    // here at bind time.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.viewSelBg = Utils.findRequiredViewAsType(source, R.id.viewSelBg, "field 'viewSelBg'", LinearLayout.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.textBuyTag = Utils.findRequiredViewAsType(source, R.id.textBuyTag, "field 'textBuyTag'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.textSubTitle, "field 'textSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43753, new Class[0], Void.TYPE).isSupported) {
      FZTVDetailSelectionsItemVH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.imgBg = null;
      target.viewSelBg = null;
      target.textCount = null;
      target.textBuyTag = null;
      target.textTitle = null;
      target.textSubTitle = null;

    }
  }
}
