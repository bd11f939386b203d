/*
 * Connects a settings fragment to its layout. The constructor looks up required views by id and
 * stores eleven of them in the fragment's fields. It also attaches debounced click listeners to
 * eight views, and every listener forwards to the fragment's onViewClicked. Those eight views are
 * also kept in this object's private fields so that unbind can later detach their listeners.
 * unbind runs once, after the constructor: it clears the fragment's fields and this binding's
 * references, and a second call throws. Each method and click callback first asks the Robust
 * PatchProxy hook whether a patch takes over the call, and skips its own body when one does.
 */
package refactor.business.settings.bindManage;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindManageFragment_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy.proxy consults to decide whether a patch replaces unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the bound views. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private BindManageFragment target;

    /**
     * source must be the fragment's root view. Every lookup is required, so a missing id, or a
     * view of another type, makes ButterKnife's Utils throw IllegalStateException quoting the
     * field text. Binding stops at that point, and the fields after it stay unset.
     */
    public BindManageFragment_ViewBinding(BindManageFragment target, View source) {
        this.target = target;

        target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'mImgPhone'", ImageView.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
        target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
        target.mTvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'mTvBindWechat'", TextView.class);
        target.mImgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'mImgQq'", ImageView.class);
        target.mTvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'mTvBindQq'", TextView.class);
        target.mImgWeibo = Utils.findRequiredViewAsType(source, R.id.img_weibo, "field 'mImgWeibo'", ImageView.class);
        target.mTvBindWeibo = Utils.findRequiredViewAsType(source, R.id.tv_bind_weibo, "field 'mTvBindWeibo'", TextView.class);
        target.mTvNameAuth = Utils.findRequiredViewAsType(source, R.id.tv_name_auth, "field 'mTvNameAuth'", TextView.class);
        View view;
        // The exit view is both stored in a field and made clickable. It is fetched once untyped,
        // then cast to TextView for mRlExit, and the untyped reference is kept so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.bind_manage_fragment_e17, "field 'mRlExit' and method 'onViewClicked'");
        target.mRlExit = Utils.castView(view, R.id.bind_manage_fragment_e17, "field 'mRlExit'", TextView.class);
        viewEXIT = view;
        // The debouncing listener ignores further taps that arrive before the previous tap has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When an installed patch supports this callback, the patch has handled the click
                // and the empty branch does nothing; otherwise the click goes to the fragment.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45117, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    // All eight listeners call the same onViewClicked with the tapped view, so the
                    // fragment has to tell the sources apart from that argument.
                    target.onViewClicked(v);
                }
            }
        });
        // The remaining lookups bind no field. Each view is needed only to attach a listener now
        // and, through viewPHONE and the fields after it, to detach that listener in unbind.
        view = Utils.findRequiredView(source, 2131298371, "method 'onViewClicked'");
        viewPHONE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45118, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298373, "method 'onViewClicked'");
        viewQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45119, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298372, "method 'onViewClicked'");
        viewWECHAT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45120, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298374, "method 'onViewClicked'");
        viewWEIBO = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45121, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298599, "method 'onViewClicked'");
        viewNAME_AUTH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45122, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298545, "method 'onViewClicked'");
        viewbind_phone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45123, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131298572, "method 'onViewClicked'");
        viewbind_weixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45124, new Class[]{View.class}, Void.TYPE).isSupported)
                    ;
                else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * The target is read and nulled before anything else, so a second call finds null and throws
     * instead of touching the views again.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 45116, new Class[]{}, Void.TYPE).isSupported)
            ;
        else {
            BindManageFragment target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
            target.mImgPhone = null;
            target.mTvPhoneNumber = null;
            target.mTvBindPhone = null;
            target.mImgWechat = null;
            target.mTvBindWechat = null;
            target.mImgQq = null;
            target.mTvBindQq = null;
            target.mImgWeibo = null;
            target.mTvBindWeibo = null;
            target.mTvNameAuth = null;
            target.mRlExit = null;
            // Each listener is removed before its view reference is dropped, because the anonymous
            // listeners hold the fragment and the views would otherwise keep it reachable.
            viewEXIT.setOnClickListener(null);
            viewEXIT = null;
            viewPHONE.setOnClickListener(null);
            viewPHONE = null;
            viewQQ.setOnClickListener(null);
            viewQQ = null;
            viewWECHAT.setOnClickListener(null);
            viewWECHAT = null;
            viewWEIBO.setOnClickListener(null);
            viewWEIBO = null;
            viewNAME_AUTH.setOnClickListener(null);
            viewNAME_AUTH = null;
            viewbind_phone.setOnClickListener(null);
            viewbind_phone = null;
            viewbind_weixin.setOnClickListener(null);
            viewbind_weixin = null;
        }
    }

    /**
     * The eight clickable views, filled in by the constructor and read only by unbind. They are
     * ordinary instance fields, even though they are declared last.
     */
    private View viewEXIT;
    private View viewPHONE;
    private View viewQQ;
    private View viewWECHAT;
    private View viewWEIBO;
    private View viewNAME_AUTH;
    private View viewbind_phone;
    private View viewbind_weixin;
}
