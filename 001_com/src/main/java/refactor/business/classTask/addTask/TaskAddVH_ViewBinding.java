/*
 * Connects TaskAddVH's single image field to its view by id, and clears it on unbind. The
 * constructor must run before the holder uses mImgAdd.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskAddVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TaskAddVH target;

    public TaskAddVH_ViewBinding(TaskAddVH taskAddVH, View view) {
        this.target = taskAddVH;
        // The id must be present and the view must be an ImageView. The quoted text names the
        // field in the error raised if the view is missing.
        taskAddVH.mImgAdd = Utils.findRequiredViewAsType(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Drops the target and nulls the field. A second call finds no target and throws
        // IllegalStateException.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskAddVH taskAddVH = this.target;
        if (taskAddVH != null) {
            this.target = null;
            taskAddVH.mImgAdd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
