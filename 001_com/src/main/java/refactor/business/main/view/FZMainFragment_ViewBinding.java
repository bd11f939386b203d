/*
 * Connects a FZMainFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the matching fragment field. Four of those views get debounced click
 * listeners, and all four forward to the fragment's single onClick handler. unbind undoes this: it
 * clears the fragment's view fields, detaches the listeners and drops the views the binder holds.
 * The binder's only state is its fragment reference, so unbind may run at most once after
 * construction, and a second call throws.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.view.FZHomeViewPager;

public class FZMainFragment_ViewBinding implements Unbinder {
    /**
     * Robust patch hook. When a patch is loaded, each PatchProxy.proxy call in this class
     * dispatches through it, and a supported result makes the original method body return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind uses it both as the target to clear and as
     * its "already cleared" flag.
     */
    private FZMainFragment mainFragment;
    /**
     * The clickable views are kept here, apart from the fragment's fields, so unbind can still
     * remove their listeners after those fields are nulled. The fourth view has no fragment field
     * at all.
     */
    private View learnLayoutView;
    private View msgLayoutView;
    private View homeLayoutView;
    private View moreClickView;

    public FZMainFragment_ViewBinding(final FZMainFragment mainFragment, View view) {
        this.mainFragment = mainFragment;
        // Each lookup throws an IllegalStateException naming the field if the id is missing from
        // the layout or the view has another type. A layout change therefore fails at bind time
        // rather than as a later null.
        mainFragment.mViewPager = Utils.findRequiredViewAsType(view, 2131302898, "field 'mViewPager'", FZHomeViewPager.class);
        mainFragment.mImgHome = Utils.findRequiredViewAsType(view, 2131297670, "field 'mImgHome'", ImageView.class);
        mainFragment.mTextHome = Utils.findRequiredViewAsType(view, 2131300527, "field 'mTextHome'", TextView.class);
        mainFragment.mImgLearn = Utils.findRequiredViewAsType(view, 2131297685, "field 'mImgLearn'", ImageView.class);
        mainFragment.mTextLearn = Utils.findRequiredViewAsType(view, 2131300534, "field 'mTextLearn'", TextView.class);
        mainFragment.mImgLearnUnread = Utils.findRequiredViewAsType(view, 2131297432, "field 'mImgLearnUnread'", ImageView.class);
        mainFragment.mImgMsg = Utils.findRequiredViewAsType(view, 2131297721, "field 'mImgMsg'", ImageView.class);
        mainFragment.mTextMsg = Utils.findRequiredViewAsType(view, 2131300542, "field 'mTextMsg'", TextView.class);
        mainFragment.mTextMsgUnread = Utils.findRequiredViewAsType(view, 2131300545, "field 'mTextMsgUnread'", TextView.class);
        mainFragment.mImgMe = Utils.findRequiredViewAsType(view, 2131297701, "field 'mImgMe'", ImageView.class);
        mainFragment.mTextMe = Utils.findRequiredViewAsType(view, 2131300538, "field 'mTextMe'", TextView.class);
        mainFragment.mImgMeUnread = Utils.findRequiredViewAsType(view, 2131297437, "field 'mImgMeUnread'", ImageView.class);
        // The learn, message and home layouts are both fields and click targets. Each view is
        // found once, cast for the field, and its untyped reference is kept for unbind.
        View mLayoutLearnView = Utils.findRequiredView(view, 2131298530, "field 'mLayoutLearn' and method 'onClick'");
        mainFragment.mLayoutLearn = Utils.castView(mLayoutLearnView, 2131298530, "field 'mLayoutLearn'", RelativeLayout.class);
        learnLayoutView = mLayoutLearnView;
        // Butter Knife's debouncing listener ignores a click that arrives while another debounced
        // click is being handled in the same frame, so a fast double tap reaches onClick once.
        mLayoutLearnView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // Each listener checks its own patch hook first and forwards the click only when
                // no patch handles it.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39198, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four click targets share the fragment's onClick, which must tell them apart
                // by the view passed in.
                mainFragment.onClick(view2);
            }
        });
        View mLayoutMsgView = Utils.findRequiredView(view, 2131298565, "field 'mLayoutMsg' and method 'onClick'");
        mainFragment.mLayoutMsg = Utils.castView(mLayoutMsgView, 2131298565, "field 'mLayoutMsg'", RelativeLayout.class);
        msgLayoutView = mLayoutMsgView;
        mLayoutMsgView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39199, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mainFragment.onClick(view2);
            }
        });
        View mLayoutHomeView = Utils.findRequiredView(view, 2131298510, "field 'mLayoutHome' and method 'onClick'");
        mainFragment.mLayoutHome = Utils.castView(mLayoutHomeView, 2131298510, "field 'mLayoutHome'", RelativeLayout.class);
        homeLayoutView = mLayoutHomeView;
        mLayoutHomeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39200, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mainFragment.onClick(view2);
            }
        });
        mainFragment.mTvLearnPointCount = Utils.findRequiredViewAsType(view, 2131300884, "field 'mTvLearnPointCount'", TextView.class);
        // This view is bound only for its click and is not stored in any fragment field, so
        // moreClickView is the binder's only reference to it.
        View mMoreClick = Utils.findRequiredView(view, 2131298551, "method 'onClick'");
        moreClickView = mMoreClick;
        mMoreClick.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39201, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mainFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMainFragment mainFragment = this.mainFragment;
        // Catches a repeated unbind. The first unbind nulls this reference and the held views, so
        // without this check the listener removals below would be reached on null views.
        if (mainFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this before the fields marks the binder as spent, so any later unbind stops at
        // the check above.
        this.mainFragment = null;
        mainFragment.mViewPager = null;
        mainFragment.mImgHome = null;
        mainFragment.mTextHome = null;
        mainFragment.mImgLearn = null;
        mainFragment.mTextLearn = null;
        mainFragment.mImgLearnUnread = null;
        mainFragment.mImgMsg = null;
        mainFragment.mTextMsg = null;
        mainFragment.mTextMsgUnread = null;
        mainFragment.mImgMe = null;
        mainFragment.mTextMe = null;
        mainFragment.mImgMeUnread = null;
        mainFragment.mLayoutLearn = null;
        mainFragment.mLayoutMsg = null;
        mainFragment.mLayoutHome = null;
        mainFragment.mTvLearnPointCount = null;
        // Listeners are removed before the views are dropped, so a view that stays alive elsewhere
        // no longer calls into the fragment.
        this.learnLayoutView.setOnClickListener(null);
        this.learnLayoutView = null;
        this.msgLayoutView.setOnClickListener(null);
        this.msgLayoutView = null;
        this.homeLayoutView.setOnClickListener(null);
        this.homeLayoutView = null;
        this.moreClickView.setOnClickListener(null);
        this.moreClickView = null;
    }
}
