/*
 * Binds and later clears the child-view fields of a FZBagModuleCourseVH.FZSimpleCourseVH. The
 * constructor finds each view under source by its id and stores it in the matching holder field.
 * unbind nulls those same fields and drops the holder reference. The constructor has to run first,
 * and unbind can succeed only once, because a second call finds the holder already null and
 * throws.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBagModuleCourseVH$FZSimpleCourseVH_ViewBinding implements Unbinder {
    /**
     * Shared by every instance and handed to PatchProxy.proxy in unbind, which can take over the
     * call before any field is cleared.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields are filled in the constructor; unbind sets it to null and uses that null
     * as its already-cleared marker.
     */
    private FZBagModuleCourseVH.FZSimpleCourseVH holder;

    public FZBagModuleCourseVH$FZSimpleCourseVH_ViewBinding(FZBagModuleCourseVH.FZSimpleCourseVH target, View source) {
        this.holder = target;
        // Utils.findRequiredViewAsType looks up the id under source and casts the view to the
        // given class; the quoted field name appears in the exception it throws when the view is
        // missing or has the wrong type.
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297614, "field 'mImgCover'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, 2131301368, "field 'mTvCount'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        target.mTvADTag = Utils.findRequiredViewAsType(source, 2131301130, "field 'mTvADTag'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, 2131302276, "field 'mTvSubTitle'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, 2131302307, "field 'mTvTag'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, 2131297578, "field 'mImgCheck'", ImageView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, 2131297662, "field 'mImgHead'", ImageView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, 2131298438, "field 'mLayoutCover'", FrameLayout.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, 2131297671, "field 'mImgIcon'", ImageView.class);
        target.mImgHeadIcon = Utils.findRequiredViewAsType(source, 2131297666, "field 'mImgHeadIcon'", ImageView.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, 2131298502, "field 'mLayoutHead'", FrameLayout.class);
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, 2131302314, "field 'mTvTagStrategy'", TextView.class);
        target.imgMiddle = Utils.findRequiredViewAsType(source, 2131297443, "field 'imgMiddle'", ImageView.class);
        target.mTvTagCooperation = Utils.findRequiredViewAsType(source, 2131302312, "field 'mTvTagCooperation'", TextView.class);
        // mLayoutCenter is declared as a plain View, so findRequiredView is used and no cast class
        // is passed.
        target.mLayoutCenter = Utils.findRequiredView(source, 2131298389, "field 'mLayoutCenter'");
        target.mTvAlbumNum = Utils.findRequiredViewAsType(source, 2131301169, "field 'mTvAlbumNum'", TextView.class);
        target.mVideoLl = Utils.findRequiredViewAsType(source, 2131302614, "field 'mVideoLl'", LinearLayout.class);
        target.mTvHotNum = Utils.findRequiredViewAsType(source, 2131301640, "field 'mTvHotNum'", TextView.class);
        target.mTvVideoNum = Utils.findRequiredViewAsType(source, 2131302459, "field 'mTvVideoNum'", TextView.class);
        target.mTvAudioNum = Utils.findRequiredViewAsType(source, 2131301198, "field 'mTvAudioNum'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, 2131301479, "field 'mTvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the redirect reports the call as supported, unbind returns here and leaves every
        // field set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZBagModuleCourseVH.FZSimpleCourseVH target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing holder before the fields means any later unbind reaches the exception
            // above; each field assigned in the constructor is nulled below, so the holder stops
            // referencing the views.
            this.holder = null;
            target.mImgCover = null;
            target.mTvCount = null;
            target.mTvTitle = null;
            target.mTvADTag = null;
            target.mTvSubTitle = null;
            target.mTvTag = null;
            target.mImgCheck = null;
            target.mImgHead = null;
            target.mLayoutCover = null;
            target.mImgIcon = null;
            target.mImgHeadIcon = null;
            target.mLayoutHead = null;
            target.mTvTagStrategy = null;
            target.imgMiddle = null;
            target.mTvTagCooperation = null;
            target.mLayoutCenter = null;
            target.mTvAlbumNum = null;
            target.mVideoLl = null;
            target.mTvHotNum = null;
            target.mTvVideoNum = null;
            target.mTvAudioNum = null;
            target.mTvDuration = null;
        }
    }
}
