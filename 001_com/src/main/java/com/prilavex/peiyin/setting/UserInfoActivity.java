/*
 * Read-only profile screen for a user whose SpaceInfo and uid arrive as intent extras; initParams
 * returns false when either is missing. initData inflates the layout and binds the views with
 * ButterKnife, and bindListeners then fills them, blanking placeholder birthday and signature
 * values. Tapping the small avatar loads the full image into a zoomable preview, which a tap on it
 * or the back key hides with an animation. On another user's profile the bottom bar opens a
 * private chat, and on one's own it is hidden.
 */
package com.prilavex.peiyin.setting;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.model.SpaceInfo;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class UserInfoActivity extends BaseInitActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    // indexed by sex % 3
    int[] sexIcons = {0, 2131232279, 2131232149};

    @BindView(R.id.ni_head_image)
    ImageView niAvatar;
    @BindView(R.id.person_info_name)
    TextView tvNickName;
    @BindView(R.id.person_info_sex)
    ImageView ivSex;
    @BindView(R.id.person_info_area)
    TextView tvArea;
    @BindView(R.id.person_info_school)
    TextView tvSchool;
    @BindView(R.id.person_info_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_user_signature)
    TextView tvSignature;
    @BindView(R.id.avatar_preview)
    PhotoView ivAvatarBIg;
    @BindView(R.id.tv_my_number)
    TextView tvPersonid;


    /**
     * Profile data from the "spaceinfo" extra; bindListeners dereferences it without a null check.
     */
    private SpaceInfo spaceInfo;
    /**
     * Profile owner's uid from the "uid" extra, -1 when absent; compared with the current user to
     * decide whether the chat bar shows.
     */
    private int userId;

    /**
     * Taps on the preview close it only while it is visible, so taps on the hidden view do
     * nothing.
     */
    private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 26154, new Class[]{View.class, float.class, float.class}, Void.TYPE).isSupported)
                return;
            if (ivAvatarBIg.getVisibility() == View.VISIBLE) {
                hideAvatarPreview();
            }
        }
    };

    private void hideAvatarPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26151, new Class[0], Void.TYPE).isSupported)
            return;
        // The animation is started and then the view is made INVISIBLE, so it keeps its place in
        // the layout.
        ivAvatarBIg.startAnimation(AnimationUtils.loadAnimation(self, 2130772060));
        ivAvatarBIg.setVisibility(View.INVISIBLE);
    }

    private void showAvatarPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26152, new Class[0], Void.TYPE).isSupported)
            return;
        ivAvatarBIg.setVisibility(View.VISIBLE);
        ivAvatarBIg.startAnimation(AnimationUtils.loadAnimation(self, 2130772059));

    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26147, new Class[0], Void.TYPE).isSupported)
            return;
        // ButterKnife.bind must follow setContentView, because it looks the views up in the
        // inflated layout.
        super.initData();

        setContentView(2131493018);
        ButterKnife.bind(this);
    }

    @Override
    public void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26148, new Class[0], Void.TYPE).isSupported)
            return;
        titleView.setText(2131823680);
        // With no avatar URL, the small avatar keeps whatever the layout shows.
        if (spaceInfo.avatar != null) {
            ImageLoadHelper.getImageLoader().loadImage(UserInfoActivity.this, niAvatar, spaceInfo.avatar);
        }

        ivAvatarBIg.setOnViewTapListener(tapListener);

        tvNickName.setText(spaceInfo.nickname);
        tvArea.setText(LocationUtil.getFullCityName(spaceInfo.area));
        OtherUtils.setTextOrHide(tvPersonid, getString(2131823877, String.valueOf(spaceInfo.user_number)));
        tvSchool.setText(spaceInfo.school_str);
        // The all-zero date is treated as no birthday and is cleared in spaceInfo itself, not just
        // on screen.
        if ("0000-00-00".equals(spaceInfo.birthday)) {
            spaceInfo.birthday = "";
        }
        tvBirthday.setText(spaceInfo.birthday);
        // A signature of "0" likewise means none and is blanked.
        if ("0".equals(spaceInfo.signature)) {
            spaceInfo.signature = "";
        }
        tvSignature.setText(spaceInfo.signature);
        // For example, sex 1 and sex 4 both pick sexIcons[1]; index 0 holds resource id 0, so a
        // value of 0 shows no icon.
        ivSex.setImageResource(sexIcons[spaceInfo.sex % 3]);
        // Messaging applies only to someone else's profile: for the current user the bar is GONE
        // and never gets a listener.
        if (userId == getCurrentUser().uid) {
            findViewById(R.id.space_bottomlayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.space_bottomlayout).setOnClickListener(this);
        }
    }

    @Override
    public boolean initParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26146, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported)
            return (Boolean) proxyResult.result;
        spaceInfo = (SpaceInfo) getIntent().getSerializableExtra("spaceinfo");
        userId = getIntent().getIntExtra("uid", -1);
        return (spaceInfo != null) && (userId != -1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26149, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (ViewUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            switch (v.getId()) {
                case R.id.space_bottomlayout:
                    // The chat opens only when avatar and nickname are both present, but the tap
                    // is logged as an event either way.
                    if (spaceInfo != null && spaceInfo.avatar != null && spaceInfo.nickname != null) {
                        ImConversation conversation = new ImConversation();
                        conversation.id = String.valueOf(userId);
                        conversation.name = spaceInfo.nickname;
                        conversation.headUrl = spaceInfo.avatar;
                        startActivity(PrivateMsgActivity.newIntent(conversation));
                    }
                    YouMengEvent.trackEventWithParam("Personalpage", "Tap", "message");
                    break;
                case R.id.ni_head_image:
                    // The full image is loaded into the preview on each avatar tap, and the
                    // preview is then animated in.
                    ImageLoadHelper.getImageLoader().loadImage(UserInfoActivity.this, ivAvatarBIg, spaceInfo.avatar);
                    showAvatarPreview();
                    break;
                case R.id.avatar_preview:
                    // This path hides the preview at once, without the hide animation used by taps
                    // and the back key.
                    ivAvatarBIg.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 26150, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported)
            return (Boolean) proxyResult.result;

        // While the preview is showing, back closes it and the event is consumed, so the activity
        // stays open; otherwise back behaves as usual.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (ivAvatarBIg.getVisibility() == View.VISIBLE) {
                hideAvatarPreview();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
