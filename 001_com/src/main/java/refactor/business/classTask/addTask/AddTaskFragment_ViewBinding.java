/*
 * Connects an AddTaskFragment to its layout. The constructor looks up ten views by resource id and
 * stores them in the fragment's fields. It also attaches click listeners to three views, and all
 * three forward to the fragment's single onViewClicked(View). unbind() undoes this and can succeed
 * once per binding: afterwards the fragment's view fields are null and the three listeners are
 * detached. The ids are fixed constants and must match the layout the fragment inflates.
 */
package refactor.business.classTask.addTask;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加任务界面
 */
public class AddTaskFragment_ViewBinding implements Unbinder {
    /**
     * Robust patch hook that the listeners and unbind() check through PatchProxy. When a patch
     * reports the call as handled, that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null in unbind(); a null value marks the binding as already released.
     */
    private AddTaskFragment target;

    /**
     * Kept only so unbind() can remove the listeners set on them. viewTaskPublish is also cast
     * into the fragment's mTvTaskPublish field, while viewPublishTime and viewEndTime are click
     * targets only and are never stored on the fragment.
     */
    private View viewTaskPublish;
    private View viewEndTime;
    private View viewPublishTime;

    public AddTaskFragment_ViewBinding(final AddTaskFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class. A layout change that drops or retypes a view therefore fails here, at bind time,
        // rather than later as a null field.
        target.mTvVideoCount = Utils.findRequiredViewAsType(source, 2131302452, "field 'mTvVideoCount'", TextView.class);
        target.mRvTask = Utils.findRequiredViewAsType(source, 2131300053, "field 'mRvTask'", RecyclerView.class);
        target.mTvPublishTime = Utils.findRequiredViewAsType(source, 2131302038, "field 'mTvPublishTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, 2131301491, "field 'mTvEndTime'", TextView.class);
        target.mRvClass = Utils.findRequiredViewAsType(source, 2131299952, "field 'mRvClass'", RecyclerView.class);
        target.mEtTaskDescription = Utils.findRequiredViewAsType(source, 2131296970, "field 'mEtTaskDescription'", EditText.class);
        target.mTvInputCount = Utils.findRequiredViewAsType(source, 2131301658, "field 'mTvInputCount'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, 2131298424, "field 'mLayoutContent'", NestedScrollView.class);
        // The publish view is fetched once and used twice: as the host of the click listener, and
        // after castView as the fragment's TextView field.
        viewTaskPublish = Utils.findRequiredView(source, 2131302325, "field 'mTvTaskPublish' and method 'onViewClicked'");
        target.mTvTaskPublish = Utils.castView(viewTaskPublish, 2131302325, "field 'mTvTaskPublish'", TextView.class);
        // All three listeners call the same onViewClicked(view), so the fragment has to branch on
        // the clicked view's id. The debouncing base class drops repeat clicks that arrive before
        // it re-enables, so a quick double tap delivers one click.
        viewTaskPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28684, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, 2131298647, "field 'mLayoutRoot'", RelativeLayout.class);
        viewPublishTime = Utils.findRequiredView(source, 2131298700, "method 'onViewClicked'");
        viewPublishTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28685, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        viewEndTime = Utils.findRequiredView(source, 2131298460, "method 'onViewClicked'");
        viewEndTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28686, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddTaskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind() reaches the exception above instead
        // of running again.
        this.target = null;

        target.mTvVideoCount = null;
        target.mRvTask = null;
        target.mTvPublishTime = null;
        target.mTvEndTime = null;
        target.mRvClass = null;
        target.mEtTaskDescription = null;
        target.mTvInputCount = null;
        target.mLayoutContent = null;
        target.mTvTaskPublish = null;
        target.mLayoutRoot = null;

        // The listeners capture the fragment through the final target parameter. Removing them
        // stops the views from keeping the fragment reachable.
        viewTaskPublish.setOnClickListener(null);
        viewTaskPublish = null;
        viewPublishTime.setOnClickListener(null);
        viewPublishTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
    }
}
