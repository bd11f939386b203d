/*
 * Fills FZCollationPageFragment's layoutRoot and imgBg from the inflated view, failing if either
 * id is missing. unbind() nulls both fields and throws if it is called a second time.
 */
package refactor.business.learn.collation.collationHome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationPageFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollationPageFragment target;


    public FZCollationPageFragment_ViewBinding(FZCollationPageFragment target, View source) {
        this.target = target;


        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);

    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields is what makes a repeated unbind throw.
        this.target = null;

        target.layoutRoot = null;
        target.imgBg = null;

    }
}
