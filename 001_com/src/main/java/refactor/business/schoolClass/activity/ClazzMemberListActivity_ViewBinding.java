/*
 * Binds ClazzMemberListActivity's five annotated view fields. The constructor looks up each id in
 * the source view and stores the cast view in the matching activity field, and unbind clears those
 * fields. Each binding can be unbound once.
 */
package refactor.business.schoolClass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.schoolClass.view.widget.ClassSidebar;

public class ClazzMemberListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ClazzMemberListActivity activity;

    @UiThread
    public ClazzMemberListActivity_ViewBinding(ClazzMemberListActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when an id is missing or has another type, and the quoted
        // field description appears in that error.
        activity.mlvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'mlvMember'", ListView.class);
        activity.mbtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mbtnDelete'", Button.class);
        activity.mtvClazzInfo = Utils.findRequiredViewAsType(source, R.id.tv_clazz_info, "field 'mtvClazzInfo'", TextView.class);
        activity.mtvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mtvHeader'", TextView.class);
        activity.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", ClassSidebar.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43887, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The activity reference is cleared first, so a second unbind finds null and throws
        // instead of clearing the fields again.
        ClazzMemberListActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.mlvMember = null;
        target.mbtnDelete = null;
        target.mtvClazzInfo = null;
        target.mtvHeader = null;
        target.sidebar = null;
    }
}
