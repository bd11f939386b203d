/*
 * Connects ErrorWordVH to its inflated layout: the constructor finds the flow layout by id and
 * stores it in the holder. unbind clears that reference and throws IllegalStateException if it is
 * called a second time.
 */
package refactor.business.classTask.selectWord.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import org.apmem.tools.layouts.FlowLayout;

public class ErrorWordVH_ViewBinding implements Unbinder {
    private ErrorWordVH target;

    public ErrorWordVH_ViewBinding(ErrorWordVH target, View source) {
        this.target = target;

        target.mLayoutFlow = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'mLayoutFlow'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        ErrorWordVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutFlow = null;
    }
}
