/*
 * Connects a PublishFilterDialog to views found under source. It fills the layout, grid and
 * TextView fields, loads the grade labels, and routes clicks on the two semester buttons, confirm
 * and reset to onViewClicked. Each view that gets a listener is kept, so unbind can remove that
 * listener later; the reset button has no dialog field and is kept only for this. unbind nulls the
 * dialog's view fields, detaches the listeners, and may run once.
 */
package refactor.business.classTask.selectWord;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apmem.tools.layouts.FlowLayout;

public class PublishFilterDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private PublishFilterDialog target;
    private View lastSemesterView;
    private View nextSemesterView;
    private View confirmView;
    private View resetView;

    public PublishFilterDialog_ViewBinding(final PublishFilterDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mLayoutPublish = Utils.findRequiredViewAsType(source, R.id.layout_publish, "field " +
                "'mLayoutPublish'", FlowLayout.class);
        target.mRvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'mRvGrade'",
                RecyclerView.class);
        // Lookup and cast are separate here because the same view also receives a click listener.
        view = Utils.findRequiredView(source, R.id.tv_last_semester, "field 'mTvLastSemester' and " +
                "method 'onViewClicked'");
        target.mTvLastSemester = Utils.castView(view, R.id.tv_last_semester, "field " +
                "'mTvLastSemester'", TextView.class);
        lastSemesterView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // The dialog's handler runs only when no patch takes the click.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28818,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_semester, "field 'mTvNextSemester' and " +
                "method 'onViewClicked'");
        target.mTvNextSemester = Utils.castView(view, R.id.tv_next_semester, "field " +
                "'mTvNextSemester'", TextView.class);
        nextSemesterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28819,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method " +
                "'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView
                .class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28820,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        // Reset is looked up only for its click; no dialog field holds it.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28821,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });

        // The labels come from resources rather than views, and unbind leaves mGrades set.
        target.mGrades = source.getContext().getResources().getStringArray(R.array.dubbingGrades);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28817, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        PublishFilterDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutPublish = null;
        target.mRvGrade = null;
        target.mTvLastSemester = null;
        target.mTvNextSemester = null;
        target.mTvConfirm = null;

        // Detaching the listeners stops later clicks from reaching a dialog whose view fields are
        // now null.
        lastSemesterView.setOnClickListener(null);
        lastSemesterView = null;
        nextSemesterView.setOnClickListener(null);
        nextSemesterView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
