/*
 * Binds the views of SearchCourseContentActivity: the constructor looks up each required view by
 * id in the given source view and assigns it, typed, to the matching field of the target, and
 * unbind releases them. unbind can succeed once per binding. It asks PatchProxy first and returns
 * early when a redirect is supported.
 */
package com.prilavex.peiyin.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchCourseContentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchCourseContentActivity target;

    public SearchCourseContentActivity_ViewBinding(SearchCourseContentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has another type, naming the
        // field in its message, so a layout lacking any of these views fails here at construction.
        target.mSearchEditText = Utils.findRequiredViewAsType(source, 2131300124, "field 'mSearchEditText'", EditText.class);
        target.mSearchButton = Utils.findRequiredViewAsType(source, 2131300117, "field 'mSearchButton'", ImageView.class);
        target.contaner = Utils.findRequiredViewAsType(source, 2131296746, "field 'contaner'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, 2131299401, "field 'noData'", LinearLayout.class);
        target.button = Utils.findRequiredViewAsType(source, 2131296596, "field 'button'", Button.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, 2131300140, "field 'linearLayout'", LinearLayout.class);
        target.cleanhistorylinearLayout = Utils.findRequiredViewAsType(source, 2131296709, "field 'cleanhistorylinearLayout'", LinearLayout.class);
        target.historyList = Utils.findRequiredViewAsType(source, 2131297278, "field 'historyList'", ListView.class);
        target.autoList = Utils.findRequiredViewAsType(source, 2131296433, "field 'autoList'", ListView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25928, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        SearchCourseContentActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the activity holding no references to the bound views after
        // unbind.
        target.mSearchEditText = null;
        target.mSearchButton = null;
        target.contaner = null;
        target.noData = null;
        target.button = null;
        target.linearLayout = null;
        target.cleanhistorylinearLayout = null;
        target.historyList = null;
        target.autoList = null;
    }
}
