/*
 * Connects FZPersonInfoVH to its views: the constructor finds each view by id inside source and
 * stores it in the matching holder field, and unbind sets those same thirteen fields back to null.
 * The binding holds the holder in target, and a null target marks it as cleared, so unbind can
 * succeed only once.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonInfoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonInfoVH target;

    /**
     * Every lookup is required; the quoted text names the field for the library's error when a
     * view is absent or has another type.
     */
    public FZPersonInfoVH_ViewBinding(FZPersonInfoVH target, View source) {
        this.target = target;
        target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source,R.id. tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
        // mLayoutSignature is a plain View, so this lookup does no type cast.
        target.mLayoutSignature =  Utils.findRequiredView(source, R.id.layout_signature, "field 'mLayoutSignature'");
        target.mLayoutRegion =  Utils.findRequiredViewAsType(source,R.id.layout_region, "field 'mLayoutRegion'", RelativeLayout.class);
        target.mLayoutSchool =  Utils.findRequiredViewAsType(source,R.id.layout_school, "field 'mLayoutSchool'", RelativeLayout.class);
        target.mLayoutBirthday =  Utils.findRequiredViewAsType(source,R.id.layout_birthday, "field 'mLayoutBirthday'", RelativeLayout.class);
        target.mTvTitleSignature =  Utils.findRequiredViewAsType(source, R.id.tv_title_signature, "field 'mTvTitleSignature'", TextView.class);
        target.mLayoutNickname =  Utils.findRequiredViewAsType(source,R.id.layout_nickname, "field 'mLayoutNickname'", RelativeLayout.class);
        target.mTvNickname =  Utils.findRequiredViewAsType(source,R.id.tv_nickname, "field 'mTvNickname'", TextView.class);

        target.textViewCredit =  Utils.findRequiredViewAsType(source,R.id.textViewCredit, "field 'textViewCredit'", TextView.class);
        // initView calls setOnClickListener on mImgQuestion, so this lookup has to have run before
        // initView.
        target.mImgQuestion =  Utils.findRequiredViewAsType(source,R.id.imgQuestion, "field 'mImgQuestion'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A supporting patch redirect takes over the whole clearing step and leaves target and the
        // fields as they are.
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41969, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41969, new Class[0], Void.TYPE);
        } else {
            FZPersonInfoVH target = this.target;
            // A second unbind finds target already null and throws rather than clearing again.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Clearing this.target first is what makes a later unbind throw; the local copy
                // keeps the holder within reach for the resets below.
                this.target = null;
                target.mTvRegion = null;
                target.mTvSchool = null;
                target.mTvBirthday = null;
                target.mTvSignature = null;
                target.mLayoutSignature = null;
                target.mLayoutRegion = null;
                target.mLayoutSchool = null;
                target.mLayoutBirthday = null;
                target.mTvTitleSignature = null;
                target.mLayoutNickname = null;
                target.mTvNickname = null;

                target.textViewCredit = null;
                target.mImgQuestion = null;
            }
        }
    }
}
