/*
 * Connects GroupEditActivity's view fields to the views in a layout and disconnects them again.
 * The constructor looks up nine views under source by id and assigns them. unbind nulls the same
 * fields so the activity no longer holds those views. A binding can be unbound only once.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity from construction until unbind; null marks a binding that was already
     * cleared.
     */
    private GroupEditActivity target;

    public GroupEditActivity_ViewBinding(GroupEditActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent under source or the view is
        // not of the given class. A layout change therefore fails here rather than later.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
        target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", ViewGroup.class);
        target.groupTags = Utils.findRequiredViewAsType(source, R.id.groupTags, "field 'groupTags'", AutoNextLineLayout.class);
        // The field name differs from the id here: mScrollView is found under R.id.scrollView.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvIntroduceCount = Utils.findRequiredViewAsType(source, R.id.tvIntroduceCount, "field 'mTvIntroduceCount'", TextView.class);
        target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tvNoticeCount, "field 'mTvNoticeCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24315, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        GroupEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind hits the check above and throws.
        this.target = null;

        target.imgHead = null;
        target.etName = null;
        target.etIntroduce = null;
        target.etNotice = null;
        target.layoutTag = null;
        target.groupTags = null;
        target.mScrollView = null;
        target.mTvIntroduceCount = null;
        target.mTvNoticeCount = null;
    }
}
