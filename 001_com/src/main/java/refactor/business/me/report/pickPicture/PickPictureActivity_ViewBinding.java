/*
 * Connects PickPictureActivity's view fields to the views in its layout and routes clicks on the
 * complete button to onViewClicked. unbind reverses both steps and can be called only once.
 */
package refactor.business.me.report.pickPicture;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickPictureActivity_ViewBinding implements Unbinder {
    /**
     * This field is passed to each PatchProxy.proxy call in the class. When such a call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PickPictureActivity target;
    private View completeView;

    public PickPictureActivity_ViewBinding(PickPictureActivity target, View source) {
        super();
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // type, so the layout and these fields must stay in step.
        target.mRvSelectPicture = Utils.findRequiredViewAsType(source, R.id.rv_select_picture, "field 'mRvSelectPicture'", RecyclerView.class);
        target.mLayoutSelectPicture = Utils.findRequiredViewAsType(source, R.id.layout_select_picture, "field 'mLayoutSelectPicture'", LinearLayout.class);
        target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", GridView.class);
        // The complete button is kept in completeView so that unbind can detach its listener
        // later.
        this.completeView = Utils.findRequiredView(source, R.id.tv_complete, "field \'mTvComplete\' and method \'onViewClicked\'");
        target.mTvComplete = Utils.castView(this.completeView, R.id.tv_complete, "field \'mTvComplete\'", TextView.class);
        // DebouncingOnClickListener ignores clicks that follow a handled one too closely, so a
        // double tap does not call onViewClicked, and with it setResult and finish, twice.
        this.completeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41446, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41445, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        PickPictureActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.mRvSelectPicture = null;
            target.mLayoutSelectPicture = null;
            target.mGvPicture = null;
            target.mTvComplete = null;
            // Removing the listener stops the button from holding this binding and, through it,
            // the activity.
            this.completeView.setOnClickListener(null);
            this.completeView = null;
        }
    }
}
