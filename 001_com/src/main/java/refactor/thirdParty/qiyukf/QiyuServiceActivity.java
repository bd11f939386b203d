/*
 * Opens an in-app customer-service chat screen built on the Unicorn SDK. onCreate sets the layout,
 * which the base class wraps with a header. It then sends the logged-in user's profile as a JSON
 * array to Unicorn.setUserInfo and writes avatar settings into the shared QiyuCache.options. Only
 * when setUserInfo succeeds does initDataHolders put the service fragment into fl_container and
 * create the image and video pick helpers, whose callbacks build and send messages. A failed
 * setUserInfo shows a toast and finishes the activity. onActivityResult forwards picker results to
 * the helpers once they exist.
 */
package refactor.thirdParty.qiyukf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.helper.UnicornPickImageHelper;
import com.qiyukf.unicorn.api.helper.UnicornVideoPickHelper;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.io.File;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

/**
 * 在线客服页面
 */
public class QiyuServiceActivity extends QiyuBaseActivity {
    /**
     * Both helpers are created only in initDataHolders, after setUserInfo succeeds and a fragment
     * was obtained, and stay null until then.
     */
    private UnicornPickImageHelper imagePickHelper;
    private UnicornVideoPickHelper videoPickHelper;

    /**
     * Plain explicit intent with no extras; the activity reads the current user from
     * FZLoginManager itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, QiyuServiceActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because it creates the header that addViewMenu uses
        // later and the fl_container the fragment is placed in.
        setContentView(R.layout.item_qiyu_service_activity);
        setUserInfo();
        // Writes into the static QiyuCache.options, which must already be non-null at this point.
        clearObservers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request codes must match those used by the pick helpers. The helpers are only created after
     * user info is set, so a result arriving before that is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePickHelper == null || videoPickHelper == null) {
            return;
        }
        // Each known request code is forwarded to the matching helper method; any other code is
        // ignored.
        switch (requestCode) {
            case 273:
                imagePickHelper.onCapturePhotoResult(data, 4641);
                break;
            case 4642:
                imagePickHelper.onAlbumResult(data);
                break;
            case 291:
                videoPickHelper.onCaptureVideoResult(data);
                break;
            case 18:
                videoPickHelper.onSelectLocalVideoResult(data);
                break;
            default:
                break;
        }
    }


    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        YSFUserInfo userInfo = new YSFUserInfo();

        // Requires FZLoginManager to hold a user; that user's uid becomes the Unicorn user id.
        FZUser user = FZLoginManager.getInstance().getUser();

        userInfo.userId = user.getStringUid();

        // The profile entries from buildUserInfo are serialized to a JSON string for Unicorn.
        userInfo.data = buildUserInfo(user).toJSONString();
        // The chat UI is built only in onSuccess. Both failure paths show a toast and finish
        // without building it; onException also logs the stack trace under the qiyu tag.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                initDataHolders();
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("设置用户信息出错" + code);
                QiyuServiceActivity.this.finish();
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("设置用户信息出错");
                FZLogger.error(FZLogger.createTag("qiyu"), Log.getStackTraceString(exception));
                QiyuServiceActivity.this.finish();
            }
        });
    }


    /**
     * 初始化聊天窗口界面
     */
    private void initDataHolders() {
        // 标题栏右侧的菜单容器
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // The same container is attached to the header's right side and handed to
        // newServiceFragment below, so any views placed in it appear in the title bar.
        addViewMenu(layout);

        // 打开会话界面
        ConsultSource source = new ConsultSource("https://qiyukf.com", "客服帮助", "custom information string");
        ServiceMessageFragment fragment = Unicorn.newServiceFragment("客服帮助", source, layout);

        // A null fragment returns before the pick helpers are created, so onActivityResult keeps
        // ignoring picker results.
        if (fragment == null) {
            ToastUtils.show("暂时无法联系客服");
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        try {
            // This runs from an async callback, possibly after state was saved.
            // commitAllowingStateLoss avoids the IllegalStateException that commit throws in that
            // case; any other exception is printed and setup continues.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化video选择工具
        videoPickHelper = new UnicornVideoPickHelper(this, new UnicornVideoPickHelper.UincornVideoSelectListener() {
            @Override
            public void onVideoPicked(File videofile, String videoUrl) {
                // The MediaPlayer only reads metadata. If it cannot be created, duration, width
                // and height are sent as 0; otherwise it is released right after reading.
                MediaPlayer mediaPlayer = getVideoMediaPlayer(videofile);
                long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                int videoHeight = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
                int videoWidth = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                IMMessage message = UnicornMessageBuilder.buildVideoMessage(videofile, duration, videoWidth, videoHeight, videofile.getName());
                MessageService.sendMessage(message);
            }
        });

        imagePickHelper = new UnicornPickImageHelper(this, new UnicornPickImageHelper.SendImageCallback() {
            @Override
            public void sendImage(File imageFile, String whereFrom, boolean isOrig) {
                // Each picked image is sent as an image message to the current session id, named
                // after the file.
                IMMessage message = UnicornMessageBuilder.buildImageMessage(UnicornMessageBuilder.getSessionId(), imageFile, imageFile.getName());
                MessageService.sendMessage(message);
            }
        });
    }

    private void clearObservers() {
        // Replaces uiCustomization on the shared static options object with avatars built for the
        // current user.
        QiyuCache.options.uiCustomization = buildUiCustomization();
    }

    private UICustomization buildUiCustomization() {
        FZUser user = FZLoginManager.getInstance().getUser();

        UICustomization uiCustomization = new UICustomization();
        // The left avatar is a bundled resource addressed by numeric id through an
        // android.resource URI; the right avatar is the user's own avatar string.
        uiCustomization.leftAvatar = "android.resource://" + this.getPackageName() + "/2131624414";
        uiCustomization.rightAvatar = user.avatar;
        return uiCustomization;
    }

    private JSONArray buildUserInfo(FZUser user) {
        // Entries with a non-negative index and a label are ordered, labelled fields; those passed
        // index -1 get no index key. A null field value makes buildItem return null, which is
        // added as a null element, whereas email is skipped entirely when empty.
        JSONArray array = new JSONArray();

        array.add(buildItem("real_name", user.nickname, false, -1, null, null));

        array.add(buildItem("mobile_phone", user.mobile_total, false, -1, null, null));

        if (!FZUtils.isEmpty(user.email)) {
            array.add(buildItem("email", user.email, false, -1, null, null));
        }

        array.add(buildItem("avatar", user.avatar, false, -1, null, null));

        // Any sex value other than 1, including 0, is reported as 女.
        array.add(buildItem("user_sex", user.sex == 1 ? "男" : "女", false, 1, "性别", null));
        array.add(buildItem("user_birthday", user.birthday, false, 2, "生日", null));

        array.add(buildItem("peiyin_number", user.user_number, false, 3, "趣配音号", null));
        array.add(buildItem("school_name", user.school, false, 4, "学校名称", null));

        array.add(buildItem("from_app_name", "英语趣配音", false, 5, "平台", null));
        array.add(buildItem("app_version", SystemUtils.getVersionName(this), false, 6, "版本信息", null));


        // Guests are labelled 游客登录; other users get the login type name from FZLoginManager. The
        // entry has a label but no index.
        array.add(buildItem("login_type", (FZLoginManager.getInstance().isGuest() ? "游客登录" : FZLoginManager.getInstance().getLoginTypeName(this)), false, -1, "登录方式", null));
        array.add(buildItem("vip_satus", user.isGeneralVip() ? "是" : "否", false, 7, "vip状态", null));
        array.add(buildItem("svip_satus", user.isSVip() ? "是" : "否", false, 8, "svip状态", null));
        array.add(buildItem("client_os", Build.VERSION.RELEASE, false, 9, "android版本", null));
        array.add(buildItem("platform", "android", false, 10, "客户端类型", null));
        array.add(buildItem("device_model", Build.MODEL, false, 11, "手机型号", null));
        array.add(buildItem("device_brand", Build.BRAND, false, 12, "手机品牌", null));


        // The stored dub grade type is turned into a display name by getGradeEngineName.
        array.add(buildItem("grade_type", getGradeEngineName(FZPreferenceHelper.getInstance().getDubGradeType())
                , false, 13, "打分引擎", null));
        return array;
    }

    /**
     * Builds one field object: key and value always, hidden only when true, index only when
     * non-negative, and label and href only when non-empty. For example, ("platform", "android",
     * false, 10, "客户端类型", null) gives {key: platform, value: android, index: 10, label: 客户端类型}. A
     * null value returns null instead of an object.
     */
    private JSONObject buildItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject itemObject = new JSONObject();
        if (value == null) {
            return null;
        }
        itemObject.put("key", key);
        itemObject.put("value", value);
        if (hidden) {
            itemObject.put("hidden", true);
        }
        if (index >= 0) {
            itemObject.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            itemObject.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            itemObject.put("href", href);
        }
        return itemObject;
    }

    private MediaPlayer getVideoMediaPlayer(File file) {
        MediaPlayer mediaPlayer = null;
        try {
            // MediaPlayer.create returns null when the file cannot be opened, and a thrown
            // exception is printed and also leaves null, so callers handle null.
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    /**
     * Maps engine types 1 to 3 to names; any other value, such as 0, gives 未知.
     */
    private String getGradeEngineName(int type) {
        switch (type) {
            case 1:
                return "驰声";

            case 2:
                return "先声";

            case 3:
                return "腾讯";

        }
        return "未知";
    }

}
