/*
 * Finds the activity's list view and search field by id in the given source view and assigns them
 * to its fields; unbind clears both fields again.
 */
package com.prilavex.peiyin.group.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddGroupTaskCourseListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddGroupTaskCourseListActivity target;

    public AddGroupTaskCourseListActivity_ViewBinding(AddGroupTaskCourseListActivity target, View source) {
        this.target = target;

        // The view must exist and have the given type; the quoted field name only labels the error
        // raised otherwise.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        // When a Robust patch reports the call as supported, unbind returns without clearing
        // anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddGroupTaskCourseListActivity target = this.target;
        // A second unbind call throws, because the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.etSearch = null;
    }
}
