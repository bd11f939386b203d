/*
 * Hosts FZTVDetailFragment, reached at route "/master/tv_detail". The three createIntent methods
 * write course_id and, as needed, video_id, comment_id and comment_start. onCreate reads these
 * back (absent ints become 0, absent strings null) and builds an FZTVDetailPresenter on the
 * fragment. Opening the screen also stops shared audio playback, locks portrait, hides the title
 * bar and paints the status bar black. The activity is subscribed to EventBus from onCreate to
 * onDestroy to toast network changes. The screen is kept awake only between onStart and onStop.
 * Back presses and activity results are passed on to the fragment.
 */
package refactor.business.recordCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZPreferenceHelper;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.event.FZEventNetwork;
import refactor.business.recordCourse.contract.FZTVDetailContract;
import refactor.business.recordCourse.presenter.FZTVDetailPresenter;
import refactor.business.recordCourse.view.FZTVDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/master/tv_detail")
public class FZTVDetailActivity extends FZBaseFragmentActivity {
    /**
     * Robust hook; while null, each PatchProxy check below falls through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //普通打开页面
    public static Intent createIntent(Context context, String courseId) {
        // Static methods pass null as the target and true as the static flag to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId}, null, changeQuickRedirect, true, 43586, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZTVDetailActivity.class);
        // These extra keys must match the ones onCreate reads.
        intent.putExtra("course_id", courseId);
        return intent;
    }

    //指定视频打开页面
    public static Intent createIntentWithVideo(Context context, String courseId, int videoId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, new Integer(videoId)}, null, changeQuickRedirect, true, 43587, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZTVDetailActivity.class);
        intent.putExtra("course_id", courseId);
        // Omitting video_id, as the plain createIntent does, makes onCreate pass 0.
        intent.putExtra("video_id", videoId);
        return intent;
    }

    //定位评论
    public static Intent createIntentWithComment(Context context, String courseId, int videoId, String commentId, int commentStart) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, new Integer(videoId), commentId, new Integer(commentStart)}, null, changeQuickRedirect, true, 43588, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZTVDetailActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("comment_id", commentId);
        // comment_start is stored as an int and read back with default 0.
        intent.putExtra("comment_start", commentStart);
        return intent;
    }

    @Override
    public FZTVDetailFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43590, new Class[0], FZTVDetailFragment.class);
        if (result.isSupported) {
            return (FZTVDetailFragment) result.result;
        }
        // onActivityResult and onBackPressed cast the fragment to FZTVDetailFragment, and onCreate
        // casts it to FZTVDetailContract.IView, so this must return that type.
        return new FZTVDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43589, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Stops whatever the shared audio player is playing when this page opens.
        FZAudioPlayManager.getInstance().stop();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarColor(this,Color.BLACK,0f);
        // Runs after super.onCreate, because it uses the fragment field from the base activity.
        new FZTVDetailPresenter((FZTVDetailContract.IView) fragment, getIntent().getStringExtra("course_id"), getIntent().getIntExtra("video_id", 0),
                getIntent().getStringExtra("comment_id"), getIntent().getIntExtra("comment_start", 0));

        // Paired with unregister in onDestroy; without it onEvent never receives FZEventNetwork.
        EventBus.getDefault().register(this);
        // A one-time mobile-data toast on real devices: the notify-not-wifi flag is cleared before
        // the toast, so later openings skip it until the flag is set again.
        if (!FZUtils.isEmulator(activity) && FZPreferenceHelper.getInstance().isWifiChangeNotify() && FZPreferenceHelper.getInstance().isNotifyNotWifi()) {
            FZPreferenceHelper.getInstance().setNotifyNotWifi(false);
            ToastUtils.show(R.string.net_type_4g);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Keeping the screen on only while the page is visible stops a backgrounded page from
        // holding the display awake.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Must be removed here so that EventBus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 43594, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ((FZTVDetailFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity closes only when the fragment returns true; false means the fragment
        // handled the press.
        if (((FZTVDetailFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }

    }

    /**
     * MAIN delivery makes the toasts run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventNetwork event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43596, new Class[]{FZEventNetwork.class}, Void.TYPE).isSupported) {
            return;
        }
        // No toast at all unless the wifi-change preference is on; a disconnected event shows
        // net_type_4g and a connected one shows wifi_changed.
        if (FZPreferenceHelper.getInstance().isWifiChangeNotify()) {
            if (!event.connected) {
                ToastUtils.show(R.string.net_type_4g);
            } else {
                ToastUtils.show(R.string.wifi_changed);
            }
        }
    }
}
