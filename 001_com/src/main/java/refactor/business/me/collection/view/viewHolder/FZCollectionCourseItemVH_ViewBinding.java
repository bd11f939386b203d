/*
 * Binds a FZCollectionCourseItemVH to its item view. The constructor resolves eight required child
 * views, casts all but the first to their widget class, and stores them in the holder's fields.
 * One further view gets a debounced listener that forwards clicks to the holder's onClick. unbind
 * may run only once after construction: it nulls those fields, detaches the listener and clears
 * its own references, then throws on any later call. Both entry points consult PatchProxy with the
 * static changeQuickRedirect first and skip their body when the result reports isSupported.
 */
package refactor.business.me.collection.view.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollectionCourseItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollectionCourseItemVH target;
    private View clickView;

    public FZCollectionCourseItemVH_ViewBinding(final FZCollectionCourseItemVH target, View source) {
        this.target = target;
        // Looked up as a plain View, so no class check is made for this field.
        target.mViewLine = Utils.findRequiredView(source, 2131302736, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297620, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, 2131302252, "field 'mTvTag'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302314, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, 2131302304, "field 'mTvTime'", TextView.class);
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, 2131302259, "field 'mTvTagStrategy'", TextView.class);
        target.mLayoutCheck = Utils.findRequiredViewAsType(source, 2131298204, "field 'mLayoutCheck'", RelativeLayout.class);
        // This id is read from the R class, unlike the literal ids around it.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        // This click target has a different id from mLayoutCheck; it is the only view given a
        // listener, and it is kept in clickView so unbind can detach it.
        View view = Utils.findRequiredView(source, 2131298205, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                // When PatchProxy reports isSupported for this call, onClick is not forwarded to
                // the holder.
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 40011, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40010, new Class[0], Void.TYPE).isSupported) {
            FZCollectionCourseItemVH target = this.target;
            // A null target shows the bindings were already cleared, so a second unbind throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mViewLine = null;
            target.mImgCover = null;
            target.mTvTag = null;
            target.mTvTitle = null;
            target.mTvTime = null;
            target.mTvTagStrategy = null;
            target.mLayoutCheck = null;
            target.mCheckbox = null;
            // The listener captures target, so it is removed before the view reference is dropped;
            // otherwise the view would still reach the holder.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
