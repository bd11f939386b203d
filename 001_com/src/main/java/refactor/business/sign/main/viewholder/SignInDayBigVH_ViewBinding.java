/*
 * Links SignInDayBigVH's view fields to the views inside an inflated cell, and clears them again.
 * The constructor looks up each view by the id the holder gives in its @BindView annotation and
 * assigns it straight to the holder's package-private field; unbind nulls those fields. The ids
 * here and in the holder must match, or a lookup finds the wrong view or none.
 */
package refactor.business.sign.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignInDayBigVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SignInDayBigVH holder;

    public SignInDayBigVH_ViewBinding(SignInDayBigVH holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws an exception naming the given field if the view is absent
        // or of another type, so a layout missing any of these ids fails while the binding is
        // built.
        holder.mImgDay = Utils.findRequiredViewAsType(source, 2131297623, "field 'mImgDay'", ImageView.class);
        holder.mTvDay = Utils.findRequiredViewAsType(source, 2131301416, "field 'mTvDay'", TextView.class);
        holder.mWeek = Utils.findRequiredViewAsType(source, 2131302945, "field 'mWeek'", TextView.class);
        holder.mDayLayout = Utils.findRequiredViewAsType(source, 2131296799, "field 'mDayLayout'", ConstraintLayout.class);
        holder.mTvDayStatus = Utils.findRequiredViewAsType(source, 2131301418, "field 'mTvDayStatus'", TextView.class);
        holder.mIvDayStatus = Utils.findRequiredViewAsType(source, 2131298003, "field 'mIvDayStatus'", ImageView.class);
        holder.mIvDayNormalStatus = Utils.findRequiredViewAsType(source, 2131298002, "field 'mIvDayNormalStatus'", ImageView.class);
        holder.mTvSignMultiple = Utils.findRequiredViewAsType(source, 2131302205, "field 'mTvSignMultiple'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stored holder is cleared before its fields are, so a second unbind finds null and
        // throws instead of clearing twice.
        SignInDayBigVH holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mImgDay = null;
        holder.mTvDay = null;
        holder.mWeek = null;
        holder.mDayLayout = null;
        holder.mTvDayStatus = null;
        holder.mIvDayStatus = null;
        holder.mIvDayNormalStatus = null;
        holder.mTvSignMultiple = null;
    }
}
