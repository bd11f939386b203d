/*
 * Binds the three container views of FZFiltrateFragment from its inflated layout and releases them
 * on unbind. It is the Unbinder that ButterKnife.bind returns to the fragment, whose onDestroyView
 * calls unbind; a second call throws because target has already been cleared.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Unbinder for FZFiltrateFragment
 */
public class FZFiltrateFragment_ViewBinding implements Unbinder {

    /**
     * Hook for the PatchProxy guard in unbind; when the guard reports isSupported, the fields are
     * left untouched.
     */
    public static ChangeQuickRedirect  changeQuickRedirect;

    private FZFiltrateFragment target;

    public FZFiltrateFragment_ViewBinding(FZFiltrateFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout mismatch fails at the moment the fragment binds.
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content,
                "field 'mLayoutContent'", LinearLayout.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root,
                "field 'mLayoutRoot'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view,
                "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39129, new Class[0], void.class).isSupported) {
            return;
        }
        FZFiltrateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind throws above instead of nulling the
        // fields a second time.
        this.target = null;

        // Nulling the view fields drops the fragment's references to its views after
        // onDestroyView, while the fragment object itself may live on.
        target.mLayoutContent = null;
        target.mLayoutRoot = null;
        target.mScrollView = null;
    }
}
