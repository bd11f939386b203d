/*
 * Fills the six view fields of FZTVRecommendItemVH from a row view by id and sets no click
 * listeners. unbind nulls those fields and throws if it is called a second time.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVRecommendItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTVRecommendItemVH target;

    public FZTVRecommendItemVH_ViewBinding(FZTVRecommendItemVH target, View source) {
        this.target = target;

        target.imgBg = Utils.findRequiredViewAsType(source, 2131297376, "field 'imgBg'", ImageView.class);
        target.textCount = Utils.findRequiredViewAsType(source, 2131300503, "field 'textCount'", TextView.class);
        target.textTag = Utils.findRequiredViewAsType(source, 2131300599, "field 'textTag'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, 2131300604, "field 'textTitle'", TextView.class);
        target.textSubTitle = Utils.findRequiredViewAsType(source, 2131300595, "field 'textSubTitle'", TextView.class);
        // The divider is a plain View, so it needs no typed lookup.
        target.lineBottom = Utils.findRequiredView(source, 2131298807, "field 'lineBottom'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43782, new Class[0], Void.TYPE).isSupported)
            return;
        FZTVRecommendItemVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBg = null;
        target.textCount = null;
        target.textTag = null;
        target.textTitle = null;
        target.textSubTitle = null;
        target.lineBottom = null;
    }
}
