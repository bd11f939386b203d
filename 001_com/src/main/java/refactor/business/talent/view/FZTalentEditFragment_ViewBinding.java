/*
 * Binds the views of the talent edit screen into FZTalentEditFragment's fields and connects three
 * clickable views to the fragment's single onClick handler. The constructor looks each view up by
 * id in the inflated layout and stores it on the target. It also keeps the three clickable views
 * so that unbind can detach their listeners. unbind may run once after binding; a second call
 * throws. Each listener method, and unbind itself, first asks PatchProxy whether a patch handles
 * the call, and returns early if one does.
 */
package refactor.business.talent.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTalentEditFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FZTalentEditFragment target;
    /**
     * Kept only so unbind can clear its click listener; getCodeView and postWorkView exist for the
     * same reason.
     */
    private View goCompleteView;
    private View getCodeView;
    private View postWorkView;

    public FZTalentEditFragment_ViewBinding(final FZTalentEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, so a layout change fails here rather than leaving a null field to fail later.
        target.mTvCompleeness = Utils.findRequiredViewAsType(source, R.id.tv_profilebar_completerate, "field 'mTvCompleeness'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_go_complete, "field 'mTvGoComplete' and method 'onClick'");
        target.mTvGoComplete = Utils.castView(view, R.id.tv_go_complete, "field 'mTvGoComplete'", TextView.class);
        this.goCompleteView = view;
        // The debouncing listener drops clicks that arrive too soon after an earlier one, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45904, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three listeners call the same onClick, and the fragment tells them apart by
                // the view passed in.
                target.onClick(p0);
            }
        });
        target.mEdtTrueName = Utils.findRequiredViewAsType(source, R.id.edt_talentapply_truename, "field 'mEdtTrueName'", TextView.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_talentapply_phone, "field 'mEdtPhone'", TextView.class);
        target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_talentapply_verifycode, "field 'mEdtVerifyCode'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.fz_talent_edit_fragment, "field 'mBtnGetCode' and method 'onClick'");
        target.mBtnGetCode = Utils.castView(view2, R.id.fz_talent_edit_fragment, "field 'mBtnGetCode'", TextView.class);
        this.getCodeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45905, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mGrideView = Utils.findRequiredViewAsType(source, R.id.gv_talenapply_addimages, "field 'mGrideView'", GridView.class);
        target.mImgGuide = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mImgGuide'", ImageView.class);
        // This view has no field on the fragment and is bound only for its click, so it is looked
        // up with findRequiredView and never cast.
        View view3 = Utils.findRequiredView(source, R.id.fz_talent_edit_fragment_13c6, "method 'onClick'");
        this.postWorkView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45906, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTalentEditFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvCompleeness = null;
            target.mTvGoComplete = null;
            target.mEdtTrueName = null;
            target.mEdtPhone = null;
            target.mEdtVerifyCode = null;
            target.mBtnGetCode = null;
            target.mGrideView = null;
            target.mImgGuide = null;
            // Removing the listeners drops the anonymous classes' references to the fragment, so
            // these views no longer keep it reachable.
            this.goCompleteView.setOnClickListener((View.OnClickListener) null);
            this.goCompleteView = null;
            this.getCodeView.setOnClickListener((View.OnClickListener) null);
            this.getCodeView = null;
            this.postWorkView.setOnClickListener((View.OnClickListener) null);
            this.postWorkView = null;
        }
    }
}
