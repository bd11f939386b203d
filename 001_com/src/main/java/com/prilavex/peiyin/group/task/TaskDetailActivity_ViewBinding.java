/*
 * Assigns the activity's three view fields from views found by id in a source view, and clears
 * them again on unbind. Each lookup goes through findRequiredViewAsType with a field description,
 * and unbind drops the stored target before nulling the fields.
 */
package com.prilavex.peiyin.group.task;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskDetailActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TaskDetailActivity target;

    public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
        this.target = target;

        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.gvCourse = Utils.findRequiredViewAsType(source, R.id.gv_course, "field 'gvCourse'", GridView.class);
        target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as supported, unbind returns at once and the
        // fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24569,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskDetailActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDesc = null;
        target.gvCourse = null;
        target.tvLeftNum = null;
    }
}
