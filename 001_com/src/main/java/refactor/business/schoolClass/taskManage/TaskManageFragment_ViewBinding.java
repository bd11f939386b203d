/*
 * ButterKnife binding for TaskManageFragment. The constructor finds each required view in the
 * inflated layout and stores it in the fragment's field. It then attaches a
 * DebouncingOnClickListener that forwards clicks to onViewClicked. The clickable views are also
 * kept in this object, so unbind can detach their listeners. unbind empties the fragment's view
 * fields and the listeners and may run only once. Each listener and unbind first check the Robust
 * redirect.
 */
package refactor.business.schoolClass.taskManage;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;

/**
 * Created by ButterKnife.bind in onCreateView and kept as the fragment's Unbinder.
 */
public class TaskManageFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can remove their click listeners. img_back has no field in the fragment,
     * so backView is its only reference here.
     */
    private View addView;
    private View backView;
    private View cancelView;
    private View deleteView;
    private View editView;
    /**
     * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private TaskManageFragment target;

    public TaskManageFragment_ViewBinding(final TaskManageFragment taskManageFragment, View view) {
        this.target = taskManageFragment;
        // findRequiredView throws IllegalStateException if the id is absent from the layout. The
        // text names the field and method for that message.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_edit, "field 'mImgEdit' and method 'onViewClicked'");
        taskManageFragment.mImgEdit = (ImageView) Utils.castView(findRequiredView, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
        this.editView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener ignores a repeated click that arrives before its
        // reset, so a quick double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 44338, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                taskManageFragment.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_add, "field 'mImgAdd' and method 'onViewClicked'");
        taskManageFragment.mImgAdd = (ImageView) Utils.castView(findRequiredView2, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        this.addView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 44339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                taskManageFragment.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        taskManageFragment.mBtnCancel = (Button) Utils.castView(findRequiredView3, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        this.cancelView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 44340, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                taskManageFragment.onViewClicked(view2);
            }
        });
        // sgv_course gets a typed field but no click listener.
        taskManageFragment.mSgvCourse = (FZSwipeRefreshGridView) Utils.findRequiredViewAsType(view, R.id.sgv_course, "field 'mSgvCourse'", FZSwipeRefreshGridView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.layout_delete, "field 'mLayoutDelete' and method 'onViewClicked'");
        taskManageFragment.mLayoutDelete = (LinearLayout) Utils.castView(findRequiredView4, R.id.layout_delete, "field 'mLayoutDelete'", LinearLayout.class);
        this.deleteView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 44341, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                taskManageFragment.onViewClicked(view2);
            }
        });
        // img_back is bound for clicks only. Its id reaches onViewClicked, which finishes the
        // activity.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.img_back, "method 'onViewClicked'");
        this.backView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 44342, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                taskManageFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reading target into a local before nulling it lets a second call see the cleared state
        // and throw.
        TaskManageFragment taskManageFragment = this.target;
        if (taskManageFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        taskManageFragment.mImgEdit = null;
        taskManageFragment.mImgAdd = null;
        taskManageFragment.mBtnCancel = null;
        taskManageFragment.mSgvCourse = null;
        taskManageFragment.mLayoutDelete = null;
        // Removing the listeners drops their captured reference to the fragment, which the views
        // would otherwise keep holding.
        this.editView.setOnClickListener(null);
        this.editView = null;
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
