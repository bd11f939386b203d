/*
 * Connects the level holder's view fields to the views of an inflated row and sends taps on the
 * header layout to onViewClicked. The constructor looks up each required view by id and type, and
 * keeps the header view so that unbind can detach its click listener. unbind clears every field
 * and may be called only once; a second call throws.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AllTollPlanLevelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind; null means the bindings have been cleared.
     */
    private AllTollPlanLevelVH target;
    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View layoutLevelView;

    public AllTollPlanLevelVH_ViewBinding(final AllTollPlanLevelVH target, View source) {
        this.target = target;

        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
        target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
        target.mRvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'mRvUnit'", RecyclerView.class);
        View view;
        // The header is fetched once and used both as the mLayoutLevel field and as the source of
        // clicks.
        view = Utils.findRequiredView(source, R.id.layout_level, "field 'mLayoutLevel' and method 'onViewClicked'");
        target.mLayoutLevel = Utils.castView(view, R.id.layout_level, "field 'mLayoutLevel'", LinearLayout.class);
        layoutLevelView = view;
        // A debouncing listener ignores a tap that comes too soon after the one before; each tap
        // it accepts calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33972, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onViewClicked();
            }
        });
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33971, new Class[0], Void.TYPE).isSupported)
            return;
        AllTollPlanLevelVH target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvLevel = null;
        target.mImgLock = null;
        target.mImgArrow = null;
        target.mRvUnit = null;
        target.mLayoutLevel = null;
        // Removing the listener drops the anonymous class's reference to the holder.
        layoutLevelView.setOnClickListener(null);
        layoutLevelView = null;
    }
}
