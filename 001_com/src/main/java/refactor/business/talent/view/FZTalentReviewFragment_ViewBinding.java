/*
 * Binds the review screen's name, phone and picture grid views into FZTalentReviewFragment and
 * clears them again on unbind. The constructor throws unless each id is present with the expected
 * type. unbind nulls target first, so a second call throws.
 */
package refactor.business.talent.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTalentReviewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTalentReviewFragment target;

    public FZTalentReviewFragment_ViewBinding(FZTalentReviewFragment target, View view) {
        this.target = target;
        // No listeners are attached here, so unbind has only fields to clear.
        target.mTvTrueName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_truename, "field 'mTvTrueName'", TextView.class);
        target.mTvMobile = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cellphone, "field 'mTvMobile'", TextView.class);
        target.mGrideView = (GridView) Utils.findRequiredViewAsType(view, R.id.gv_talenreview_categroy, "field 'mGrideView'", GridView.class);
    }

    @Override
    public void unbind() {
        // Returns early when a patch takes over the call, skipping the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTalentReviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTrueName = null;
        target.mTvMobile = null;
        target.mGrideView = null;
    }
}
