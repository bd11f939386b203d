/*
 * Connects FZBirthDayActionVH to its inflated layout. The constructor looks up the like label and
 * the three buttons in source, stores the label in the holder, and sends clicks on each button to
 * the holder's onClick. unbind undoes this only once: it clears the holder's field and the button
 * listeners, and a second call throws.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZBirthDayActionVH_ViewBinding implements Unbinder {

    private FZBirthDayActionVH target;

    private View shareView;
    private View commentView;
    private View supportView;

    public FZBirthDayActionVH_ViewBinding(final FZBirthDayActionVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without any of these views fails at construction.
        target.textSuports = Utils.findRequiredViewAsType(source, R.id.text_supports,
                "field 'textSuports'", TextView.class);
        View viewSource;

        viewSource = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        shareView = viewSource;
        // ButterKnife's debouncing listener drops repeat clicks that arrive right after one
        // another, so a fast double tap gives a single onClick.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
        commentView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.btn_supports, "method 'onClick'");
        supportView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FZBirthDayActionVH target = this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.textSuports = null;

        // The button references are kept only so their listeners can be removed here.
        shareView.setOnClickListener(null);
        shareView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        supportView.setOnClickListener(null);
        supportView = null;
    }
}
