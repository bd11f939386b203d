/*
 * Connects the rank fragment's layout to its fields and click handler, the class ButterKnife.bind
 * uses for FZRankFragment. The constructor looks up seven views and stores them in the fragment.
 * It routes clicks on the level label, the period label and the back arrow to the fragment's
 * onClick through debouncing listeners. It keeps those three views so unbind can detach their
 * listeners and null every field it set.
 */
package refactor.business.rank.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZRankFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private FZRankFragment target;

    /**
     * Clicked views kept only so unbind can remove their listeners.
     */
    private View textLevelView;
    private View textRankTypeView;
    private View backView;

    public FZRankFragment_ViewBinding(final FZRankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type, so binding fails fast instead of leaving null fields.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mLayoutRoot, "field 'mLayoutRoot'", ConstraintLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.textLevel, "field 'textLevel' and method 'onClick'");
        target.textLevel = Utils.castView(view, R.id.textLevel, "field 'textLevel'", TextView.class);
        textLevelView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (changeQuickRedirect != null) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43513, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                }
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.textRankType, "field 'textRankType' and method 'onClick'");
        target.textRankType = Utils.castView(view2, R.id.textRankType, "field 'textRankType'", TextView.class);
        textRankTypeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (changeQuickRedirect != null) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43514, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                }
                target.onClick(v);
            }
        });
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", FZTopTabBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The back arrow is bound only for its click; no fragment field receives it.
        View view3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (changeQuickRedirect != null) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43515, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRankFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mLayoutRoot = null;
            target.layoutContent = null;
            target.layoutHeader = null;
            target.textLevel = null;
            target.textRankType = null;
            target.topBar = null;
            target.viewPager = null;
            this.textLevelView.setOnClickListener(null);
            this.textLevelView = null;
            this.textRankTypeView.setOnClickListener(null);
            this.textRankTypeView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
