/*
 * Assigns the eight views of a friend row from its inflated layout to the holder when constructed,
 * and sets them all back to null on unbind. The constructor throws as soon as one view is missing
 * or of the wrong type, so the layout and the holder must agree on every id. unbind may run only
 * once.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;

import refactor.common.baseUi.FZFollowView;

public class FZFriendVH_ViewBinding implements Unbinder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFriendVH target;

    public FZFriendVH_ViewBinding(FZFriendVH target, View source) {
        this.target = target;
        target.mIvHead = Utils.findRequiredViewAsType(source, 2131297662, "field 'mIvHead'", ImageView.class);
        target.mIvMaster = Utils.findRequiredViewAsType(source, 2131297435, "field 'mIvMaster'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, 2131301851, "field 'mTvName'", TextView.class);
        target.mTvWorks = Utils.findRequiredViewAsType(source, 2131302533, "field 'mTvWorks'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, 2131301524, "field 'mTvFans'", TextView.class);
        // The follow button must be an FZFollowView, since the holder calls setFollowStyle on it.
        target.mFollowView = Utils.findRequiredViewAsType(source, 2131297064, "field 'mFollowView'", FZFollowView.class);
        // The line is fetched as a plain View because the holder only toggles its visibility.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvLevel = Utils.findRequiredViewAsType(source, 2131300897, "field 'mTvLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFriendVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw.
        this.target = null;
        target.mIvHead = null;
        target.mIvMaster = null;
        target.mTvName = null;
        target.mTvWorks = null;
        target.mTvFans = null;
        target.mFollowView = null;
        target.mLine = null;
        target.mTvLevel = null;
    }
}
