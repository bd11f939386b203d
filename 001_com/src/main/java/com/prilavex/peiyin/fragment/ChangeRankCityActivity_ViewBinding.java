/*
 * ButterKnife view binding for ChangeRankCityActivity: the constructor looks up the six bound
 * views in the given root by id and assigns them straight into the activity's package-visible
 * fields, and unbind nulls those fields and drops the activity reference. findRequiredView fails
 * with an exception naming the field when an id is missing or has the wrong type, so the layout
 * must contain all six.
 */
package com.prilavex.peiyin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.Sidebar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeRankCityActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChangeRankCityActivity target;

    public ChangeRankCityActivity_ViewBinding(ChangeRankCityActivity target, View source) {
        this.target = target;

        target.tvTextSearch = Utils.findRequiredViewAsType(source, R.id.tv_text_search, "field 'tvTextSearch'", TextView.class);
        target.vIcoSearch = Utils.findRequiredView(source, R.id.v_ico_search, "field 'vIcoSearch'");
        target.clearSearch = Utils.findRequiredViewAsType(source, R.id.ib_clear_search, "field 'clearSearch'", ImageButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", Sidebar.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24044, new Class[0], void.class).isSupported) {
            return;
        }
        ChangeRankCityActivity target = this.target;
        // A second unbind throws because the first one cleared target, so the fields are cleared
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTextSearch = null;
        target.vIcoSearch = null;
        target.clearSearch = null;
        target.etSearch = null;
        target.lvCity = null;
        target.sidebar = null;
    }
}
