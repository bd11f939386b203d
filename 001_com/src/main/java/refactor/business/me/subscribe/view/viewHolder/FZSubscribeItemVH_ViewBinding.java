/*
 * Connects the ten view fields of FZSubscribeItemVH to their views in the inflated layout, and
 * nulls all of them on unbind.
 */
package refactor.business.me.subscribe.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSubscribeItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSubscribeItemVH target;

    public FZSubscribeItemVH_ViewBinding(FZSubscribeItemVH target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing from source or the view has another
        // type. A layout change that drops or retypes one of these views fails at bind time, not
        // later at use.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.imgTV = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTV'", ImageView.class);
        target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
        target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        // Looked up without a type check, because lineBottom is a plain View.
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSubscribeItemVH target = this.target;
        if (target == null) {
            // Thrown on a second unbind, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field assigned in the constructor is nulled here. Adding a bound view needs a
        // lookup above and a matching line here.
        target.rootLayout = null;
        target.imgBg = null;
        target.imgTV = null;
        target.imgNew = null;
        target.textCount = null;
        target.textTag = null;
        target.textTitle = null;
        target.textSubTitle = null;
        target.textTime = null;
        target.lineBottom = null;
    }
}
