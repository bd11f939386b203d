/*
 * Connects FZTabWordFragment's annotated fields and its back-button click to the inflated layout,
 * and undoes that on unbind.
 */
package refactor.business.word.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZTopTabBar;

public class FZTabWordFragment_ViewBinding implements Unbinder {
    private FZTabWordFragment target;

    private View backView;

    public FZTabWordFragment_ViewBinding(final FZTabWordFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field or method name if the id is missing or
        // has the wrong type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTopTabBar = Utils.findRequiredViewAsType(source, R.id.top_tab_bar, "field 'mTopTabBar'", FZTopTabBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The debouncing wrapper drops rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FZTabWordFragment target = this.target;
        // A cleared target means unbind already ran, so a second call is rejected instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTopTabBar = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
