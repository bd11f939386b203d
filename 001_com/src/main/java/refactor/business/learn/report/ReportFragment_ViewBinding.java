/*
 * Connects a ReportFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to its field's type and stores it on the fragment, and it sends clicks on the back
 * button, the score prompt and the float button to onViewClicked through debouncing listeners.
 * unbind undoes this: it nulls the fragment's fields and detaches the three click listeners.
 */
package refactor.business.learn.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import pl.droidsonroids.gif.GifImageView;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class ReportFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws IllegalStateException.
     */
    private ReportFragment target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewImgBack;
    private View viewTvActionPower;
    private View viewImgFloat;

    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;

        // If an id is missing or its view has another type, the lookup fails with an error naming
        // the field, so a layout mismatch shows up at bind time.
        target.mSrvReport = Utils.findRequiredViewAsType(source, R.id.srv_report, "field 'mSrvReport'", FZSwipeRefreshRecyclerView.class);
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.fz.module.dub.R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, com.fz.module.dub.R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap does
        // not open the prompt dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_power, "field 'mTvActionPower' and method 'onViewClicked'");
        target.mTvActionPower = Utils.castView(view, R.id.tv_action_power, "field 'mTvActionPower'", TextView.class);
        viewTvActionPower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_float, "field 'mImgFloat' and method 'onViewClicked'");
        target.mImgFloat = Utils.castView(view, R.id.img_float, "field 'mImgFloat'", ImageView.class);
        viewImgFloat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutRoot = Utils.findRequiredView(source, com.fz.lib.ui.R.id.layout_root, "field 'mLayoutRoot'");
        target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'mImgLoading'", GifImageView.class);
        target.mViewLine = Utils.findRequiredView(source, com.fz.module.learn.R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        ReportFragment t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.mSrvReport = null;
        t.mLayoutToolbar = null;
        t.mTvTitle = null;
        t.mImgBack = null;
        t.mTvActionPower = null;
        t.mImgFloat = null;
        t.mLayoutRoot = null;
        t.mImgLoading = null;
        t.mViewLine = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvActionPower.setOnClickListener(null);
        viewTvActionPower = null;
        viewImgFloat.setOnClickListener(null);
        viewImgFloat = null;
    }
}
