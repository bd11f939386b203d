/*
 * Looks up the search screen's views in a layout root, stores them in TitleSearchFragment's
 * fields, and sends clicks on five of them to the fragment's single onViewClicked handler. The
 * constructor does all lookups and listener wiring at once. unbind reverses this by nulling the
 * fragment's fields and detaching each listener. The clickable views are also kept in this
 * object's own fields, because unbind needs them after the fragment's references are gone. Each
 * callback first asks Robust's PatchProxy whether a runtime patch takes over, and returns without
 * calling the fragment if it does.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;

public class TitleSearchFragment_ViewBinding implements Unbinder {
    /**
     * Robust patch hook. While it stays null, PatchProxy reports no patch and each method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleSearchFragment target;
    /**
     * These five fields keep the clickable views so unbind can remove their listeners after the
     * fragment fields are nulled. clickableView has no fragment field at all.
     */
    private View publishTaskCountView;
    private View durationView;
    private View newView;
    private View hotView;
    private View clickableView;

    /**
     * Fails fast: a required lookup throws IllegalStateException when the id is absent from source
     * or the view has another type. The message names the field or method from its description
     * string.
     */
    public TitleSearchFragment_ViewBinding(final TitleSearchFragment target, View source) {
        this.target = target;

        target.mSgvCourse = Utils.findRequiredViewAsType(source, R.id.sgv_course, "field 'mSgvCourse'", FZSwipeRefreshGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_publish_task_count, "field 'mTvPublishTaskCount' and method 'onViewClicked'");
        target.mTvPublishTaskCount = Utils.castView(view, R.id.tv_publish_task_count, "field 'mTvPublishTaskCount'", TextView.class);
        publishTaskCountView = view;
        // DebouncingOnClickListener drops a click that follows another before it re-enables on the
        // next main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // When a Robust patch handles this click, isSupported is true and the fragment is
                // not called.
                if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 29116, new Class[]{View.class}, Void.TYPE).isSupported)
                {return;}
                // Every listener passes its own view as p0 to the same onViewClicked, so that view
                // is the only thing that tells the clicks apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration' and method 'onViewClicked'");
        target.mTvDuration = Utils.castView(view, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        durationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 29117, new Class[]{View.class}, Void.TYPE).isSupported)
                {return;}
                target.onViewClicked(p0);
            }
        });
        // mTvFilter gets no listener. Only the views fetched with findRequiredView and wired below
        // are clickable here.
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'mTvNew' and method 'onViewClicked'");
        target.mTvNew = Utils.castView(view, R.id.tv_new, "field 'mTvNew'", TextView.class);
        newView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 29118, new Class[]{View.class}, Void.TYPE).isSupported)
                {return;}
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onViewClicked'");
        target.mTvHot = Utils.castView(view, R.id.tv_hot, "field 'mTvHot'", TextView.class);
        hotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 29119, new Class[]{View.class}, Void.TYPE).isSupported)
                {return;}
                target.onViewClicked(p0);
            }
        });
        target.mLayoutSortFilter = Utils.findRequiredViewAsType(source, R.id.layout_sort_filter, "field 'mLayoutSortFilter'", LinearLayout.class);
        // clickable_view is bound only for its click and is stored nowhere in the fragment.
        view = Utils.findRequiredView(source, R.id.clickable_view, "method 'onViewClicked'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 29120, new Class[]{View.class}, Void.TYPE).isSupported)
                {return;}
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A patch that supports unbind replaces the whole body, including the double-unbind check.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29115, new Class[0], Void.TYPE).isSupported)
        {return;}
        TitleSearchFragment target = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, since this field is the only marker that the binding has been undone.
        this.target = null;



        target.mSgvCourse = null;
        target.mTvPublishTaskCount = null;
        target.mTvDuration = null;
        target.mTvFilter = null;
        target.mTvNew = null;
        target.mTvHot = null;
        target.mLayoutSortFilter = null;

        // Removing listeners drops the anonymous DebouncingOnClickListener objects, each of which
        // holds the fragment through the captured target parameter.
        publishTaskCountView.setOnClickListener(null);
        publishTaskCountView = null;
        durationView.setOnClickListener(null);
        durationView = null;
        newView.setOnClickListener(null);
        newView = null;
        hotView.setOnClickListener(null);
        hotView = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
