/*
 * Wires the views of an FZClassTeacherClientFragment's inflated layout into fifteen of the
 * fragment's fields, then releases them again. The constructor looks up each field by ID in the
 * given root view and checks that it has the expected type. unbind undoes every assignment. The
 * two calls must come in that order and unbind may run only once: the shared target field is
 * cleared on the first call, so a second call throws.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZClassTeacherClientFragment_ViewBinding implements Unbinder {
    /**
     * Static hook that the PatchProxy check in unbind consults; if that check reports the call as
     * handled, unbind returns without clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZClassTeacherClientFragment target;

    /**
     * Call this only after the fragment's layout exists. Utils.findRequiredViewAsType fails when
     * an ID is missing from the view or the found view has the wrong class, and the quoted field
     * description names the field in that error.
     */
    public FZClassTeacherClientFragment_ViewBinding(FZClassTeacherClientFragment target, View view) {
        this.target = target;
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(view, 2131296763, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(view, 2131296449, "field 'mBanner'", ConvenientBanner.class);
        target.mFrameBanner = Utils.findRequiredViewAsType(view, 2131297074, "field 'mFrameBanner'", FrameLayout.class);
        target.mTvAddClass = Utils.findRequiredViewAsType(view, 2131301136, "field 'mTvAddClass'", TextView.class);
        // Despite its name, mTvAddTask is bound as an ImageView, so the fragment must declare it
        // with a compatible type.
        target.mTvAddTask = Utils.findRequiredViewAsType(view, 2131301146, "field 'mTvAddTask'", ImageView.class);
        target.mRecyclerViewTasks = Utils.findRequiredViewAsType(view, 2131297085, "field 'mRecyclerViewTasks'", FZSwipeRefreshRecyclerView.class);
        target.mRecyclerViewClasses = Utils.findRequiredViewAsType(view, 2131297083, "field 'mRecyclerViewClasses'", RecyclerView.class);
        target.mLayoutClassInfo = Utils.findRequiredViewAsType(view, 2131298405, "field 'mLayoutClassInfo'", RelativeLayout.class);
        target.mTvClassCode = Utils.findRequiredViewAsType(view, 2131301291, "field 'mTvClassCode'", TextView.class);
        target.mTvClassSetting = Utils.findRequiredViewAsType(view, 2131301298, "field 'mTvClassSetting'", TextView.class);
        target.mTvInvideStudent = Utils.findRequiredViewAsType(view, 2131301668, "field 'mTvInvideStudent'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(view, 2131301296, "field 'mTvClassNum'", TextView.class);
        target.mBtnCreateClassEmpty = Utils.findRequiredViewAsType(view, 2131296537, "field 'mBtnCreateClassEmpty'", Button.class);
        target.mLayoutClassesEmpty = Utils.findRequiredViewAsType(view, 2131298413, "field 'mLayoutClassesEmpty'", RelativeLayout.class);
        target.mLayoutTasksEmpty = Utils.findRequiredViewAsType(view, 2131298719, "field 'mLayoutTasksEmpty'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassTeacherClientFragment target = this.target;
        // target being null means unbind already ran, so a repeated call stops here with an
        // exception instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding no longer points at the fragment, which also
        // makes any later unbind take the exception path above.
        this.target = null;
        // Each view field is set back to null so the fragment holds no view references after
        // unbinding, matching the fifteen assignments in the constructor one for one.
        target.mCoordinatorLayout = null;
        target.mBanner = null;
        target.mFrameBanner = null;
        target.mTvAddClass = null;
        target.mTvAddTask = null;
        target.mRecyclerViewTasks = null;
        target.mRecyclerViewClasses = null;
        target.mLayoutClassInfo = null;
        target.mTvClassCode = null;
        target.mTvClassSetting = null;
        target.mTvInvideStudent = null;
        target.mTvClassNum = null;
        target.mBtnCreateClassEmpty = null;
        target.mLayoutClassesEmpty = null;
        target.mLayoutTasksEmpty = null;
    }
}
