/*
 * Connects the group holder to its layout by finding the title, the list, the see-more text and
 * both line views, and routes see-more clicks to the holder's onClick. unbind clears every view
 * field and detaches the click listener, and throws if called a second time.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFriendModuleVH_ViewBinding implements Unbinder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFriendModuleVH target;
    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View seeMoreView;

    public FZFriendModuleVH_ViewBinding(final FZFriendModuleVH target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, 2131297079, "field 'mListView'", ListView.class);
        // The see-more view is looked up once and then cast, so the same view serves as both the
        // field and the click source.
        View view = Utils.findRequiredView(source, 2131302148, "field 'mTvSeeMore' and method 'onClick'");
        target.mTvSeeMore = Utils.castView(view, 2131302148, "field 'mTvSeeMore'", TextView.class);
        this.seeMoreView = view;
        // ButterKnife's debouncing listener ignores extra taps that arrive in quick succession, so
        // onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29544, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick();
            }
        });
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, 2131298805, "field 'mLine2'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFriendModuleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mListView = null;
        target.mTvSeeMore = null;
        target.mLine1 = null;
        target.mLine2 = null;
        // Removing the listener stops later taps from calling into a holder whose views are gone.
        this.seeMoreView.setOnClickListener(null);
        this.seeMoreView = null;
    }
}
