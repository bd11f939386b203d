/*
 * Finds the follow card's child views inside a row's root view, stores them in the target holder's
 * fields, and sends taps on five of them to the holder's single onClick(View). The constructor
 * runs once per holder, after its layout exists. Each required lookup throws if the id is absent
 * from the layout, so a missing view fails when binding rather than on first use. unbind()
 * reverses both steps and may run only once, because clearing the target reference is what marks
 * the binding as finished.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;

public class FZHomeFollowVH_ViewBinding implements Unbinder {
    private FZHomeFollowVH target;
    /**
     * The five clickable views are kept here, apart from the target's fields, so unbind() can
     * detach their listeners; the last of them has no matching field on the holder.
     */
    private View viewImgAvatar;

    private View viewTextCommentNum;

    private View viewTextSuportNum;

    private View viewHotItemAdvBtn;

    private View viewFollow;

    /**
     * Each clickable view is looked up once and reused for both the field cast and the listener,
     * so the field and the listener always refer to the same View instance.
     */
    public FZHomeFollowVH_ViewBinding(final FZHomeFollowVH target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131297370, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, 2131297370, "field 'imgAvatar'", AvatarView.class);
        viewImgAvatar = view;
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled. It passes the tapped view on, so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.imgMaster = Utils.findRequiredViewAsType(source, 2131297435, "field 'imgMaster'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, 2131300546, "field 'textName'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, 2131300601, "field 'textTime'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, 2131300604, "field 'textTitle'", TextView.class);
        target.imgImg = Utils.findRequiredViewAsType(source, 2131297425, "field 'imgImg'", ImageView.class);
        target.relatvieBottom = Utils.findRequiredViewAsType(source, 2131299809, "field 'relatvieBottom'", RelativeLayout.class);
        target.textPlayNum = Utils.findRequiredViewAsType(source, 2131300557, "field 'textPlayNum'", TextView.class);

        view = Utils.findRequiredView(source, 2131300499, "field 'textCommentNum' and method 'onClick'");
        target.textCommentNum = Utils.castView(view, 2131300499, "field 'textCommentNum'", TextView.class);
        viewTextCommentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        view = Utils.findRequiredView(source, 2131300596, "field 'textSuportNum' and method 'onClick'");
        target.textSuportNum = Utils.castView(view, 2131300596, "field 'textSuportNum'", TextView.class);
        viewTextSuportNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        view = Utils.findRequiredView(source, 2131297288, "field 'hotItem_adv_btn' and method 'onClick'");
        target.hotItem_adv_btn = Utils.castView(view, 2131297288, "field 'hotItem_adv_btn'", RelativeLayout.class);
        viewHotItemAdvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.layoutAdvDetailTip = Utils.findRequiredViewAsType(source, 2131298194, "field 'layoutAdvDetailTip'", LinearLayout.class);
        target.mTvTagCooperation = Utils.findRequiredViewAsType(source, 2131302312, "field 'mTvTagCooperation'", TextView.class);
        target.mTvCooperation = Utils.findRequiredViewAsType(source, 2131301359, "field 'mTvCooperation'", TextView.class);

        // Only a click handler is bound here; the holder has no field for this view, so viewFollow
        // is the only reference kept to it.
        view = Utils.findRequiredView(source, 2131296509, "method 'onClick'");
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        FZHomeFollowVH target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.imgMaster = null;
        target.textName = null;
        target.textTime = null;
        target.textTitle = null;
        target.imgImg = null;
        target.relatvieBottom = null;
        target.textPlayNum = null;
        target.textCommentNum = null;
        target.textSuportNum = null;
        target.hotItem_adv_btn = null;
        target.layoutAdvDetailTip = null;
        target.mTvTagCooperation = null;
        target.mTvCooperation = null;

        // Listeners are cleared because each one captures the target holder; leaving them on the
        // views would keep the holder reachable after unbind.
        viewImgAvatar.setOnClickListener(null);
        viewImgAvatar = null;

        viewTextCommentNum.setOnClickListener(null);
        viewTextCommentNum = null;

        viewTextSuportNum.setOnClickListener(null);
        viewTextSuportNum = null;

        viewHotItemAdvBtn.setOnClickListener(null);
        viewHotItemAdvBtn = null;

        viewFollow.setOnClickListener(null);
        viewFollow = null;

    }
}
