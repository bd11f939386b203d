/*
 * Binds the topic cell's icon and title views from the given root onto the holder's fields. unbind
 * clears them again and may be called only once; a second call throws.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeTopicItemVH_ViewBinding implements Unbinder {
    private FZHomeTopicItemVH target;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZHomeTopicItemVH_ViewBinding(FZHomeTopicItemVH target, View source) {
        this.target = target;
        // Each lookup fails at once if the layout lacks the id or the view is not of the given
        // class.
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37623, new Class[0], Void.TYPE).isSupported) {
            FZHomeTopicItemVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Cleared before the fields so the null check catches a repeat call.
            this.target = null;
            target.mImgIcon = null;
            target.mTextTitle = null;
        }
    }
}
