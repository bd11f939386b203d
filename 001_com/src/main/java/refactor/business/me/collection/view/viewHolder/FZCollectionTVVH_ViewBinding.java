/*
 * Binds the views of an FZCollectionTVVH item layout onto the holder's fields and forwards taps on
 * the click overlay to the holder's onClick. The constructor looks up each view by id, and the
 * Utils.findRequired calls fail at once if a view is missing or has the wrong type. It keeps the
 * click view so that unbind can detach its listener. unbind may run only once per binding; it
 * nulls the holder's fields and this binding's references so the item views can be released.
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

public class FZCollectionTVVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollectionTVVH target;
    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    private View viewClick;

    public FZCollectionTVVH_ViewBinding(final FZCollectionTVVH target, View view) {
        this.target = target;
        target.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLayoutCheck = Utils.findRequiredViewAsType(view, R.id.layout_check, "field 'mLayoutCheck'", RelativeLayout.class);
        target.mCheckbox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        View clickView = Utils.findRequiredView(view, R.id.view_click, "method 'onClick'");
        this.viewClick = clickView;
        // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
        // burst of taps reaches onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // When a patch takes this call, the holder's onClick is not reached.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 40460, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollectionTVVH target = this.target;
        // A second unbind finds target already null and throws, so releasing twice is reported
        // rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewLine = null;
        target.mImgCover = null;
        target.mTvTag = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mLayoutCheck = null;
        target.mCheckbox = null;
        // The listener is removed before the reference is dropped because the anonymous listener
        // captures target and would otherwise keep the holder reachable from the view.
        this.viewClick.setOnClickListener(null);
        this.viewClick = null;
    }
}
