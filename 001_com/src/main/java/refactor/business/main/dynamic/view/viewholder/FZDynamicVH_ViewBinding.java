/*
 * Connects an FZDynamicVH to the views of its row layout and later releases them. The constructor
 * looks up each view by id and stores it in the holder's public fields. It attaches click
 * listeners to the avatar and follow views that call the holder's onClick. unbind clears those
 * fields and listeners, and it may be called only once per binding.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDynamicVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Becomes null in unbind. That is how a second unbind call is detected.
     */
    private FZDynamicVH target;

    /**
     * Kept so that unbind can remove the click listeners it attached.
     */
    private View imgAvatarView;
    private View btnFollowView;

    public FZDynamicVH_ViewBinding(final FZDynamicVH target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from source. The quoted description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // This ButterKnife listener drops taps that come in quick succession and passes the others
        // to the holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36197, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // findRequiredViewAsType both requires the view and checks its class. A missing view or a
        // wrong type fails here, not later in bindData.
        target.imgMaster = Utils.findRequiredViewAsType(source, R.id.img_master, "field 'imgMaster'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        btnFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36198, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.imgImg = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'imgImg'", ImageView.class);
        target.relatvieBottom = Utils.findRequiredViewAsType(source, R.id.relatvie_bottom, "field 'relatvieBottom'", RelativeLayout.class);
        target.textPlayNum = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'textPlayNum'", TextView.class);
        target.textCommentNum = Utils.findRequiredViewAsType(source, R.id.text_comment_num, "field 'textCommentNum'", TextView.class);
        target.textSuportNum = Utils.findRequiredViewAsType(source, R.id.text_suport_num, "field 'textSuportNum'", TextView.class);
    }

    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDynamicVH target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields are nulled, so the method gives up the
        // holder even while it clears the views.
        this.target = null;

        target.imgAvatar = null;
        target.imgMaster = null;
        target.textName = null;
        target.textTime = null;
        target.textDistance = null;
        target.btnFollow = null;
        target.textTitle = null;
        target.imgImg = null;
        target.relatvieBottom = null;
        target.textPlayNum = null;
        target.textCommentNum = null;
        target.textSuportNum = null;

        // The listeners are removed from the kept views so they no longer call into the released
        // holder.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
    }
}
