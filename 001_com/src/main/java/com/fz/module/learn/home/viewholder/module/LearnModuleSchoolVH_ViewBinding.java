/*
 * Connects the views of a school task row to the fields of a LearnModuleSchoolVH and sends taps on
 * two layouts to its onViewClicked. unbind later reverses all of this. The constructor looks up
 * each view by id inside the source view, so a missing id or a view of the wrong type fails when
 * the binding is built, not on first use. The two tappable layouts are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind works once per binding, and a
 * second call throws.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class LearnModuleSchoolVH_ViewBinding implements Unbinder {
    /**
     * Static patch hook read by every PatchProxy check in this class; when a patch is installed
     * and supports the method, the proxy runs it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields are filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private LearnModuleSchoolVH target;
    /**
     * Kept only so unbind can remove the click listener from this layout.
     */
    private View layoutClassTaskView;
    private View layoutAddOperationView;

    public LearnModuleSchoolVH_ViewBinding(final LearnModuleSchoolVH target, View source) {
        this.target = target;

        target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
        target.mImgClassCover = Utils.findRequiredViewAsType(source, R.id.img_class_cover, "field 'mImgClassCover'", ImageView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tv_task_end_time, "field 'mTvTaskEndTime'", TextView.class);
        target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircularSeekBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mImgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
        // Looked up as a plain View first so the same reference can take the listener and be
        // cleared later, while castView checks that it is a LinearLayout before storing it in the
        // holder's field.
        layoutClassTaskView = Utils.findRequiredView(source, R.id.layout_class_task, "field 'mLayoutClassTask' and method 'onViewClicked'");
        target.mLayoutClassTask = Utils.castView(layoutClassTaskView, R.id.layout_class_task, "field 'mLayoutClassTask'", LinearLayout.class);
        // The debouncing listener drops rapid repeat taps before forwarding a click to the holder.
        layoutClassTaskView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both layouts call the same holder method, so onViewClicked must tell them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        target.mTvNoDescription = Utils.findRequiredViewAsType(source, R.id.tv_no_description, "field 'mTvNoDescription'", TextView.class);
        target.mTvAddOperation = Utils.findRequiredViewAsType(source, R.id.tv_add_operation, "field 'mTvAddOperation'", TextView.class);
        layoutAddOperationView = Utils.findRequiredView(source, R.id.layout_add_operation, "field 'mLayoutAddOperation' and method 'onViewClicked'");
        target.mLayoutAddOperation = Utils.castView(layoutAddOperationView, R.id.layout_add_operation, "field 'mLayoutAddOperation'", LinearLayout.class);
        layoutAddOperationView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7080, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A supported patch replaces the whole unbind, and none of the fields below are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnModuleSchoolVH target = this.target;
        // Clearing twice is rejected rather than ignored, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the holder's fields, so any later unbind throws even though this one is
        // still running.
        this.target = null;

        target.mTvTaskTime = null;
        target.mImgClassCover = null;
        target.mTvClassName = null;
        target.mTvTaskEndTime = null;
        target.mCircleProgress = null;
        target.mTvProgress = null;
        target.mImgFinish = null;
        target.mLayoutClassTask = null;
        target.mTvNoDescription = null;
        target.mTvAddOperation = null;
        target.mLayoutAddOperation = null;

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer reach the holder.
        layoutClassTaskView.setOnClickListener(null);
        layoutClassTaskView = null;
        layoutAddOperationView.setOnClickListener(null);
        layoutAddOperationView = null;
    }
}
