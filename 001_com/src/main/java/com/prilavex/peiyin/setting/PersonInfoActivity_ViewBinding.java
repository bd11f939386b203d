/*
 * Butter Knife view binding for PersonInfoActivity. The constructor looks up each profile view
 * inside a source view by its id and stores it in the activity's fields. It also sends clicks on
 * the background layout to the activity's onClick. unbind reverses all of this, and it may run
 * only once per binding: the target is nulled, so a second call throws. Ids come from the imported
 * library R class, so each view must exist under those ids in the given layout.
 */
package com.prilavex.peiyin.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound. unbind uses it both as the thing to clear and as the guard against
     * unbinding twice.
     */
    private PersonInfoActivity target;
    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View viewLayoutBg;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target2.niAvatar = Utils.findRequiredViewAsType(source, R.id.civ_account_avatar, "field 'niAvatar'", ImageView.class);
        target2.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target2.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target2.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthDay'", TextView.class);
        target2.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target2.tvPersonid = Utils.findRequiredViewAsType(source, R.id.tv_personid, "field 'tvPersonid'", TextView.class);
        target2.relIdentity = Utils.findRequiredViewAsType(source, R.id.rel_identity, "field 'relIdentity'", RelativeLayout.class);
        target2.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target2.relStages = Utils.findRequiredViewAsType(source, R.id.rel_stage, "field 'relStages'", RelativeLayout.class);
        target2.tvStages = Utils.findRequiredViewAsType(source, R.id.tv_stages, "field 'tvStages'", TextView.class);
        target2.relSchool = Utils.findRequiredViewAsType(source, R.id.rel_school, "field 'relSchool'", RelativeLayout.class);
        target2.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target2.relArea = Utils.findRequiredViewAsType(source, R.id.rel_area, "field 'relArea'", RelativeLayout.class);
        target2.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target2.mTvSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'mTvSchoolTitle'", TextView.class);
        target2.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target2.mCopyIdTextView = Utils.findRequiredViewAsType(source, R.id.copy_id_tv, "field 'mCopyIdTextView'", TextView.class);
        target2.mImgAvatarFrame = Utils.findRequiredViewAsType(source, R.id.img_account_avatar_frame, "field 'mImgAvatarFrame'", ImageView.class);
        target2.mLayoutChangeDv = Utils.findRequiredViewAsType(source, R.id.layout_change_dv, "field 'mLayoutChangeDv'", RelativeLayout.class);
        // Only the background layout gets a click handler. The other views are bound as fields and
        // nothing more.
        View view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onClick'");
        this.viewLayoutBg = view;
        // The debouncing listener ignores taps that follow one another too quickly, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26092, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The captured activity receives the tapped view, so onClick can tell which
                    // view it came from.
                    target2.onClick(v);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26091, new Class[0], Void.TYPE).isSupported) {
            PersonInfoActivity target2 = this.target;
            if (target2 == null) {
                // The binding was already cleared by an earlier unbind.
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing the target first makes any later unbind fail at the check above.
            this.target = null;
            target2.niAvatar = null;
            target2.tvNickname = null;
            target2.tvSex = null;
            target2.tvBirthDay = null;
            target2.tvSignature = null;
            target2.tvPersonid = null;
            target2.relIdentity = null;
            target2.tvIdentity = null;
            target2.relStages = null;
            target2.tvStages = null;
            target2.relSchool = null;
            target2.tvSchool = null;
            target2.relArea = null;
            target2.tvArea = null;
            target2.mTvSchoolTitle = null;
            target2.mTvLevel = null;
            target2.mCopyIdTextView = null;
            target2.mImgAvatarFrame = null;
            target2.mLayoutChangeDv = null;
            // Removing the listener drops the view's link, through the anonymous listener, to the
            // activity.
            this.viewLayoutBg.setOnClickListener(null);
            this.viewLayoutBg = null;
        }
    }
}
