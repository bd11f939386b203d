/*
 * Wires LevelDialog's view fields and click handling to its inflated layout, and undoes both on
 * unbind. The constructor looks up each id in source, throwing with the field's name when a view
 * is missing or has another type. For the five clickable views, it sets a debouncing listener that
 * forwards to onViewClicked. Those five views are also kept in fields so unbind can remove their
 * listeners after nulling the dialog's fields. A second unbind throws IllegalStateException.
 */
package refactor.business.tvLive.myLearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.dub.R;

public class LevelDialog_ViewBinding implements Unbinder {
    private LevelDialog target;

    /**
     * Kept only so unbind can clear the click listeners these views were given.
     */
    private View beginnerView;
    private View advanceView;
    private View rightView;
    private View singleView;
    private View leftView;

    public LevelDialog_ViewBinding(final LevelDialog target, View source) {
        this.target = target;

        // Unqualified R here is the dub module's R; ids taken from the app's or learn module's R
        // are written fully qualified.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // Clickable views use findRequiredView then castView, so one untyped View both gets a
        // listener and fills the typed field.
        view = Utils.findRequiredView(source, com.prilavex.peiyin.R.id.tv_beginner, "field 'mTvBeginner' and method 'onViewClicked'");
        target.mTvBeginner = Utils.castView(view, com.prilavex.peiyin.R.id.tv_beginner, "field 'mTvBeginner'", TextView.class);
        beginnerView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.prilavex.peiyin.R.id.tv_advance, "field 'mTvAdvance' and method 'onViewClicked'");
        target.mTvAdvance = Utils.castView(view, com.prilavex.peiyin.R.id.tv_advance, "field 'mTvAdvance'", TextView.class);
        advanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        // view_line is bound as a plain View, so no cast is needed.
        target.mViewLine = Utils.findRequiredView(source, com.fz.module.learn.R.id.view_line, "field 'mViewLine'");
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutTwoButton = Utils.findRequiredViewAsType(source, R.id.layout_two_button, "field 'mLayoutTwoButton'", LinearLayout.class);
        target.mImgLevel = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_level, "field 'mImgLevel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_single, "field 'mTvSingle' and method 'onViewClicked'");
        target.mTvSingle = Utils.castView(view, R.id.tv_single, "field 'mTvSingle'", TextView.class);
        singleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LevelDialog target = this.target;
        // target is nulled right after this check, which is what makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvBeginner = null;
        target.mTvAdvance = null;
        target.mLayoutContent = null;
        target.mViewLine = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mLayoutTwoButton = null;
        target.mImgLevel = null;
        target.mTvSingle = null;

        // Removing the listeners drops their references to the dialog, held through the final
        // target parameter.
        beginnerView.setOnClickListener(null);
        beginnerView = null;
        advanceView.setOnClickListener(null);
        advanceView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        singleView.setOnClickListener(null);
        singleView = null;
    }
}
