/*
 * Wires PublishShowVH to its layout. It finds the summary text view and the cancel view and routes
 * clicks on both to onViewClicked through ButterKnife's debouncing listener. It also fills the
 * grade array from resources. unbind may run only once: it clears the holder's text field and
 * detaches both click listeners.
 */
package refactor.business.classTask.selectWord.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class PublishShowVH_ViewBinding implements Unbinder {
    private PublishShowVH target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View publishShowView;
    private View gradeView;

    public PublishShowVH_ViewBinding(final PublishShowVH target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_publish_show, "field 'mTvPublishShow' and method 'onViewClicked'");
        target.mTvPublishShow = Utils.castView(view, R.id.tv_publish_show, "field 'mTvPublishShow'", TextView.class);
        publishShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        gradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        Resources res = source.getContext().getResources();
        // bindData indexes this array, so the binding must be created before the first bind.
        target.mGrade =res.getStringArray(R.array.homework_grade);
    }

    @Override
    public void unbind() {
        PublishShowVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPublishShow = null;

        publishShowView.setOnClickListener(null);
        publishShowView = null;

        gradeView.setOnClickListener(null);
        gradeView = null;
    }
}
