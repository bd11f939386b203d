/*
 * Fills the view fields of an FZCourseStrategyView from a source view and sends taps on its buy
 * and see buttons to the target's onClick. unbind clears those same four fields. bind must run
 * before the fields are used, and after unbind the target holds no view references.
 */
package refactor.business.dub.course.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZCourseStrategyView$$ViewBinder<T extends FZCourseStrategyView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the two clickable views, so each is looked up once, then cast into its field
        // and given a listener.
        View view;
        // findRequiredView throws when the id is absent from source, so the layout must contain
        // all four ids.
        target.strategy_info_buy_relative = finder.castView((View) finder.findRequiredView(source, R.id.strategy_info_buy_relative, "field 'strategy_info_buy_relative'"), R.id.strategy_info_buy_relative, "field 'strategy_info_buy_relative'");
        target.strategy_info_price = finder.castView((View) finder.findRequiredView(source, R.id.strategy_info_price, "field 'strategy_info_price'"), R.id.strategy_info_price, "field 'strategy_info_price'");
        view = (View) finder.findRequiredView(source, R.id.strategy_info_buy, "field 'strategy_info_buy' and method 'onClick'");
        target.strategy_info_buy = finder.castView(view, R.id.strategy_info_buy, "field 'strategy_info_buy'");
        // DebouncingOnClickListener filters rapid repeated taps before forwarding them to the
        // target's onClick, which tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.strategy_info_see, "field 'strategy_info_see' and method 'onClick'");
        target.strategy_info_see = finder.castView(view, R.id.strategy_info_see, "field 'strategy_info_see'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references; the listeners set in bind stay on the
        // views.
        target.strategy_info_buy_relative = null;
        target.strategy_info_price = null;
        target.strategy_info_buy = null;
        target.strategy_info_see = null;
    }
}
