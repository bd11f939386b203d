/*
 * Attaches TextbookWordVH to its layout: the title view is bound both as a field and as the click
 * target for onViewClicked, and the flow layout is bound as a field. unbind clears both fields and
 * the title's click listener, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package refactor.business.classTask.selectWord.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import org.apmem.tools.layouts.FlowLayout;

public class TextbookWordVH_ViewBinding implements Unbinder {
    private TextbookWordVH target;

    /**
     * Held so unbind can detach the listener; the holder's title field is nulled separately.
     */
    private View textViewSource;

    public TextbookWordVH_ViewBinding(final TextbookWordVH target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_textbook_title, "field 'mTvTextbookTitle' and method 'onViewClicked'");
        target.mTvTextbookTitle = Utils.castView(view, R.id.tv_textbook_title, "field 'mTvTextbookTitle'", TextView.class);
        textViewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mLayoutFlow = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'mLayoutFlow'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        TextbookWordVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTextbookTitle = null;
        target.mLayoutFlow = null;

        textViewSource.setOnClickListener(null);
        textViewSource = null;
    }
}
