/*
 * Connects UserInfoActivity's nine view fields to the views under a given root and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which uses
 * the field description in its error text. unbind nulls every field and drops the target, so a
 * second call throws.
 */
package com.prilavex.peiyin.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uk.co.senab.photoview.PhotoView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.niAvatar = Utils.findRequiredViewAsType(source, R.id.ni_head_image, "field 'niAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.person_info_name, "field 'tvNickName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.person_info_sex, "field 'ivSex'", ImageView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.person_info_area, "field 'tvArea'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.person_info_school, "field 'tvSchool'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.person_info_birthday, "field 'tvBirthday'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'tvSignature'", TextView.class);
        target.ivAvatarBIg = Utils.findRequiredViewAsType(source, R.id.avatar_preview, "field 'ivAvatarBIg'", PhotoView.class);
        target.tvPersonid = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tvPersonid'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26155, new Class[0], Void.TYPE).isSupported)
            return;
        UserInfoActivity target = this.target;
        // The target is read into a local and cleared before the fields are, so this check fails
        // on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity once the bindings are no longer
        // wanted.
        target.niAvatar = null;
        target.tvNickName = null;
        target.ivSex = null;
        target.tvArea = null;
        target.tvSchool = null;
        target.tvBirthday = null;
        target.tvSignature = null;
        target.ivAvatarBIg = null;
        target.tvPersonid = null;
    }
}
