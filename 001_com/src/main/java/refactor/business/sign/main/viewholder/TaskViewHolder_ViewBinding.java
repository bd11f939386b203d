/*
 * Links TaskViewHolder's view fields to the views inside an inflated task row, and releases them.
 * The constructor finds each view by the id in the holder's matching @BindView annotation and
 * assigns it straight to the holder's package-private field. unbind clears the stored holder
 * first, so it can run only once, and then nulls each field.
 */
package refactor.business.sign.main.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TaskViewHolder holder;

    public TaskViewHolder_ViewBinding(TaskViewHolder holder, View source) {
        this.holder = holder;
        holder.mTaskType = Utils.findRequiredViewAsType(source, 2131300453, "field 'mTaskType'", TextView.class);
        holder.mTaskTitle = Utils.findRequiredViewAsType(source, 2131300451, "field 'mTaskTitle'", TextView.class);
        holder.mCompleteProgress = Utils.findRequiredViewAsType(source, 2131296737, "field 'mCompleteProgress'", TextView.class);
        holder.mIntegral = Utils.findRequiredViewAsType(source, 2131297936, "field 'mIntegral'", TextView.class);
        // The action button's id comes from the imported R class rather than a number and must
        // match the holder's @BindView. If the row lacks that view, or it is not a TextView, the
        // lookup throws an exception naming the field.
        holder.mAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'mAction'", TextView.class);
        holder.mLayoutRoot = Utils.findRequiredViewAsType(source, 2131298647, "field 'mLayoutRoot'", ConstraintLayout.class);
        holder.resultDescriptionText = Utils.findRequiredViewAsType(source, 2131299818, "field 'resultDescriptionText'", TextView.class);
        holder.mTvTimeLimit = Utils.findRequiredViewAsType(source, 2131302362, "field 'mTvTimeLimit'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskViewHolder holder = this.holder;
        // A second unbind finds the holder already cleared and throws instead of doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTaskType = null;
        holder.mTaskTitle = null;
        holder.mCompleteProgress = null;
        holder.mIntegral = null;
        holder.mAction = null;
        holder.mLayoutRoot = null;
        holder.resultDescriptionText = null;
        holder.mTvTimeLimit = null;
    }
}
