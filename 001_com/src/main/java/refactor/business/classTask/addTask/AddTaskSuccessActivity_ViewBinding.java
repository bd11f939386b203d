/*
 * Connects AddTaskSuccessActivity to its layout. The constructor stores the class-name and
 * end-time TextViews into the activity and makes the share view call onViewClicked(). unbind() can
 * succeed once; it nulls those fields and removes the listener.
 */
package refactor.business.classTask.addTask;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//发布任务成功页面
public class AddTaskSuccessActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddTaskSuccessActivity target;

    /**
     * Held only so unbind() can detach its listener; the share view itself is not stored on the
     * activity.
     */
    private View viewShare;

    public AddTaskSuccessActivity_ViewBinding(final AddTaskSuccessActivity target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing from the layout or is not a TextView.
        target.mTvClassName = Utils.findRequiredViewAsType(source, 2131301295, "field 'mTvClassName'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, 2131301491, "field 'mTvEndTime'", TextView.class);
        viewShare = Utils.findRequiredView(source, 2131301905, "method 'onViewClicked'");
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28712, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddTaskSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields so that a repeated unbind() throws at the check above.
        this.target = null;

        target.mTvClassName = null;
        target.mTvEndTime = null;

        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
