/*
 * Wires AddTaskCourseVH to its item layout. The constructor finds each view by id, assigns it to
 * the holder's fields, and sends debounced clicks on the remove icon to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the click listener. It can succeed only once,
 * because a second call finds target already null and throws.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddTaskCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AddTaskCourseVH target;

    /**
     * Kept separately so unbind can still reach the remove icon after the holder's fields are
     * nulled.
     */
    private View imgRemoveView;

    public AddTaskCourseVH_ViewBinding(final AddTaskCourseVH target, View source) {
        this.target = target;

        View view;
        // A missing view makes this lookup fail, and the description string names the field in the
        // resulting error.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        // Looked up once as a plain View so that the same reference is cast into the field, given
        // the click listener and saved for unbind.
        view = Utils.findRequiredView(source, R.id.img_remove, "field 'mImgRemove' and method 'onViewClicked'");
        target.mImgRemove = Utils.castView(view, R.id.img_remove, "field 'mImgRemove'", ImageView.class);
        imgRemoveView = view;
        // Butter Knife's debouncing listener drops clicks that arrive before the previous one has
        // finished being dispatched. This keeps a double tap from reporting the same removal
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 28649,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28648, new Class[0], void.class).isSupported) {
            return;
        }
        // Copied to a local first so the field can be nulled immediately, while the rest of the
        // method still clears the holder's views.
        AddTaskCourseVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCover = null;
        target.mImgRemove = null;
        target.mTvTag = null;
        target.mTvCourseTitle = null;
        target.mLayoutCover = null;

        // Detaching the listener drops the anonymous class's reference to the holder, so the
        // recycled view no longer keeps it alive.
        imgRemoveView.setOnClickListener(null);
        imgRemoveView = null;
    }
}
