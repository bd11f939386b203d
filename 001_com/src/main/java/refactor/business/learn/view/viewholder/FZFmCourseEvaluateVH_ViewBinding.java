/*
 * Connects FZFmCourseEvaluateVH to its inflated row. The constructor looks up every annotated view
 * in source by id, stores it in the holder's fields, and attaches a click listener to the avatar
 * that calls onViewClicked. unbind reverses this once: it nulls the fields and detaches that
 * listener. It needs the avatar view kept aside in imgHeadView because the holder's own field is
 * cleared before the listener is removed.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apmem.tools.layouts.FlowLayout;

public class FZFmCourseEvaluateVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FZFmCourseEvaluateVH target;

    private View imgHeadView;

    public FZFmCourseEvaluateVH_ViewBinding(FZFmCourseEvaluateVH target, View source) {
        this.target = target;

        View view;
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        // Required lookups throw IllegalStateException when the id is missing from source; the
        // description string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onViewClicked'");
        target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        imgHeadView = view;
        // The debouncing listener drops rapid repeat clicks, so a burst of taps opens the home
        // page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // Returns early when the Robust PatchProxy handles the click instead.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33852, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
        target.mTvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'mLayoutTags'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseEvaluateVH target = this.target;
        // Calling unbind twice throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLine = null;
        target.mImgHead = null;
        target.mTvName = null;
        target.mRbStar = null;
        target.mTvEvaluate = null;
        target.mTvTime = null;
        target.mLayoutTags = null;

        // Detaching the listener stops later taps from reaching a holder whose fields are already
        // null.
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
    }
}
