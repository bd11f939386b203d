/*
 * Looks up fourteen required views in the given root view and stores each, cast to its widget
 * type, in a field of the target fragment. unbind nulls those same fields and drops the target, so
 * the fragment stops holding the view tree.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZTaskDetailTeacherFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings are already
     * cleared.
     */
    private FZTaskDetailTeacherFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from the view or the view has the wrong
     * type, so construction fails on a layout lacking any of these ids. The quoted string names
     * the field in that error message.
     */
    public FZTaskDetailTeacherFragment_ViewBinding(FZTaskDetailTeacherFragment target, View view) {
        this.target = target;
        target.mTvEndTime = Utils.findRequiredViewAsType(view, 2131301491, "field 'mTvEndTime'", TextView.class);
        target.mTvFinishNum = Utils.findRequiredViewAsType(view, 2131301540, "field 'mTvFinishNum'", TextView.class);
        target.mTvClassAverage = Utils.findRequiredViewAsType(view, 2131301290, "field 'mTvClassAverage'", TextView.class);
        target.mTvErrorWordMore = Utils.findRequiredViewAsType(view, 2131301502, "field 'mTvErrorWordMore'", TextView.class);
        target.mRecyclerError = Utils.findRequiredViewAsType(view, 2131299783, "field 'mRecyclerError'", RecyclerView.class);
        target.mTvSelectClassStar = Utils.findRequiredViewAsType(view, 2131300148, "field 'mTvSelectClassStar'", TextView.class);
        target.mRecyclerStudent = Utils.findRequiredViewAsType(view, 2131299787, "field 'mRecyclerStudent'", RecyclerView.class);
        target.mTvSendReport = Utils.findRequiredViewAsType(view, 2131302162, "field 'mTvSendReport'", TextView.class);
        target.mLayoutErrorWords = Utils.findRequiredViewAsType(view, 2131298464, "field 'mLayoutErrorWords'", LinearLayout.class);
        target.mProgressFinish = Utils.findRequiredViewAsType(view, 2131299635, "field 'mProgressFinish'", CircularSeekBar.class);
        target.mProgressAvarage = Utils.findRequiredViewAsType(view, 2131299630, "field 'mProgressAvarage'", CircularSeekBar.class);
        target.mRvGreatShow = Utils.findRequiredViewAsType(view, 2131299980, "field 'mRvGreatShow'", RecyclerView.class);
        target.mRvGreatShowOwner = Utils.findRequiredViewAsType(view, 2131299981, "field 'mRvGreatShowOwner'", RecyclerView.class);
        target.mTvGreatShowMore = Utils.findRequiredViewAsType(view, 2131301606, "field 'mTvGreatShowMore'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When PatchProxy reports the call as supported, unbind returns without clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTaskDetailTeacherFragment target = this.target;
        if (target != null) {
            // Clearing target first means a second call reaches the throw below instead of nulling
            // the fields again.
            this.target = null;
            target.mTvEndTime = null;
            target.mTvFinishNum = null;
            target.mTvClassAverage = null;
            target.mTvErrorWordMore = null;
            target.mRecyclerError = null;
            target.mTvSelectClassStar = null;
            target.mRecyclerStudent = null;
            target.mTvSendReport = null;
            target.mLayoutErrorWords = null;
            target.mProgressFinish = null;
            target.mProgressAvarage = null;
            target.mRvGreatShow = null;
            target.mRvGreatShowOwner = null;
            target.mTvGreatShowMore = null;
            return;
        }
        // Reached only when unbind runs after an earlier call has already cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
