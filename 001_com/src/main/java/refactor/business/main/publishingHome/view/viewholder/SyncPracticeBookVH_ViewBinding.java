/*
 * Looks up the five views of a book row by id and assigns them to SyncPracticeBookVH, then clears
 * them all in unbind. bindBook uses all five, so a layout missing any id fails here rather than
 * during binding.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SyncPracticeBookVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    /**
     * Raw type: the lookups do not depend on the holder's book type D.
     */
    private SyncPracticeBookVH target;

    public SyncPracticeBookVH_ViewBinding(SyncPracticeBookVH target, View view) {
        this.target = target;
        target.mImgBookCover = (ImageView) Utils.findRequiredViewAsType(view, R.id.mImgBookCover, "field 'mImgBookCover'", ImageView.class);
        target.mTvBookTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.mTvBookTitle, "field 'mTvBookTitle'", TextView.class);
        target.mIncludeSync = (TextView) Utils.findRequiredViewAsType(view, R.id.mIncludeSync, "field 'mIncludeSync'", TextView.class);
        target.mImgCheck = (ImageView) Utils.findRequiredViewAsType(view, R.id.mImgCheck, "field 'mImgCheck'", ImageView.class);
        // The check image and learn-now button are both required, even though bindBook hides one
        // of them for each book.
        target.mTvLearnRightNow = (TextView) Utils.findRequiredViewAsType(view, R.id.mTvLearnRightNow, "field 'mTvLearnRightNow'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SyncPracticeBookVH target = this.target;
        if (target != null) {
            // Nulling target first makes any second unbind reach the IllegalStateException below
            // instead of clearing the fields twice.
            this.target = null;
            target.mImgBookCover = null;
            target.mTvBookTitle = null;
            target.mIncludeSync = null;
            target.mImgCheck = null;
            target.mTvLearnRightNow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
