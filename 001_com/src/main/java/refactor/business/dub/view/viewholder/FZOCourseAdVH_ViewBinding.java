/*
 * Binds the five views of a FZOCourseAdVH on construction and nulls them on unbind. The target
 * reference records whether unbind has already run.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseAdVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZOCourseAdVH target;

  public FZOCourseAdVH_ViewBinding(FZOCourseAdVH target, View source) {
    this.target = target;

    // Each typed lookup throws if source lacks the id or if the view found there has a different
    // class.
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.text_ad_title, "field 'textAdTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    // divider is fetched with findRequiredView and no class check, because its field is a plain
    // View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31887, new Class[0], Void.TYPE).isSupported) return;

    FZOCourseAdVH target = this.target;
    // A second unbind throws IllegalStateException, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAd = null;
    target.textAdTitle = null;
    target.rootView = null;
    target.layoutAd = null;
    target.divider = null;
  }
}
