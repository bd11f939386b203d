/*
 * Connects the task fragment's fields to the views of its inflated layout and sends clicks on the
 * start-time row, end-time row and confirm button to its onClick. ButterKnife.bind constructs it
 * with the fragment and the root view; each lookup by id fails with an exception naming the field
 * if the view is absent or of another type. unbind reverses the work: it nulls every view field,
 * detaches the three listeners, and refuses a second call.
 */
package refactor.business.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.NoScrollGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private FZTaskDetailFragment target;
    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewSure;

    public FZTaskDetailFragment_ViewBinding(final FZTaskDetailFragment target, View source) {
        this.target = target;
        target.tvCourseCount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
        target.grid = (NoScrollGridView) Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", NoScrollGridView.class);
        target.tvStartTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.ivRight1 = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        // Looked up once and used for both the field and the listener; the description string
        // names the field and method in the error raised when the id is missing.
        View startTimeView = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onClick'");
        target.rlStartTime = (RelativeLayout) Utils.castView(startTimeView, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        this.viewStartTime = startTimeView;
        // DebouncingOnClickListener merges clicks that arrive in quick succession into one, so a
        // rapid double tap reaches onClick once.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32793, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.tvEndTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.ivRight2 = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        View endTimeView = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onClick'");
        target.rlEndTime = (RelativeLayout) Utils.castView(endTimeView, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        this.viewEndTime = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32794, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.desc = (EditText) Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
        target.leftNum = (TextView) Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
        // The confirm button is bound the same way, so its debouncing also keeps rapid repeat taps
        // from reaching the submit branch twice.
        View sureView = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = (TextView) Utils.castView(sureView, R.id.tv_sure, "field 'tvSure'", TextView.class);
        this.viewSure = sureView;
        sureView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32795, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.rootId = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rootId, "field 'rootId'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A null target means the bindings were already released, which leads to the throw;
        // otherwise target is nulled first, so any later call reaches that throw.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32792, new Class[0], Void.TYPE).isSupported) {
            FZTaskDetailFragment target = this.target;
            if (target != null) {
                this.target = null;
                target.tvCourseCount = null;
                target.grid = null;
                target.tvStartTime = null;
                target.ivRight1 = null;
                target.rlStartTime = null;
                target.tvEndTime = null;
                target.ivRight2 = null;
                target.rlEndTime = null;
                target.desc = null;
                target.leftNum = null;
                target.tvSure = null;
                target.rootId = null;
                // Listeners are removed before the views are dropped; each anonymous listener
                // captures the fragment, so removing them stops the released views from holding
                // it.
                this.viewStartTime.setOnClickListener(null);
                this.viewStartTime = null;
                this.viewEndTime.setOnClickListener(null);
                this.viewEndTime = null;
                this.viewSure.setOnClickListener(null);
                this.viewSure = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
