/*
 * Shows one course album, routed at "/album/home", by building an FZCourseAlbumPresenter around
 * the hosted fragment from route fields and extras. Values arrive two ways. initData reads from,
 * textbook_from, the dialog flag and a SignAlbum, and registers with EventBus. Router.inject in
 * onCreate fills the @Autowired fields. initData's values also feed createAlbumFragment. In
 * operation 2000, a broadcast receiver closes the screen once a group task is added, and
 * screenshot events are reported to analytics; onDestroy undoes both registrations.
 */
package refactor.business.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.SystemUtils;
import com.fz.module.common.data.EventScreenShot;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZCourseAlbumPresenter;
import refactor.business.main.view.FZCourseAlbumFragment;
import refactor.business.sign.main.data.SignInData;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

@Route(path = "/album/home")
public class FZCourseAlbumActivity extends FZBaseFragmentActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "id")
    String mBookId;
    @Autowired(name = "key_match_type")
    int mMatchType;
    @Autowired(name = "album_id", required = true)
    String mId;
    @Autowired(name = "operation")
    int mOperation;
    @Autowired(name = "is_from_share")
    boolean mIsFromShare;
    @Autowired
    String url;

    private FZCourseAlbumPresenter presenter;
    private BroadcastReceiver receiver;

    private SignInData.SignAlbum signAlbum;

    private String fromSource;

    private String textbookFrom;

    /**
     * Taken from the key_is_showdialog extra, false when absent, and handed to the presenter.
     */
    private boolean showDialog = false;

    /**
     * Static method, so the patch check passes a null target and the static flag; the returned
     * jump wraps this class for callers that open the album.
     */
    public static FZOriginJump createJump(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 35618, new Class[]{Context.class}, FZOriginJump.class);
        if (result.isSupported) {
            return (FZOriginJump) result.result;
        } else {
            return new FZOriginJump(context, FZCourseAlbumActivity.class);
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35627, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return createAlbumFragment();
        }
    }

    public FZCourseAlbumFragment createAlbumFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35621, new Class[0], FZCourseAlbumFragment.class);
        if (result.isSupported) {
            return (FZCourseAlbumFragment) result.result;
        } else {
            // Passes the fromSource, textbookFrom and signAlbum fields that initData sets; if
            // called before initData, all three are null.
            return FZCourseAlbumFragment.newInstance(fromSource, textbookFrom, signAlbum);
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35619, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.initData();
            fromSource = getIntent().getStringExtra("from");
            textbookFrom = getIntent().getStringExtra("textbook_from");
            showDialog = getIntent().getBooleanExtra("key_is_showdialog",false);
            // Cast to SignAlbum; an absent extra yields null.
            signAlbum = (SignInData.SignAlbum) getIntent().getSerializableExtra("key_is_add_album");
            // Balanced by the unregister in onDestroy; onEvent receives screenshot events only
            // while registered.
            EventBus.getDefault().register(this);
        }

    }

    public void trackScreenshot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35625, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Example page_stack: an activity whose local class name is main.X, with mId "12" and
            // album title "Y", gives "main.Xid：12title：Y". The class name comes from the app's
            // current activity, which need not be this one.
            Map params = new HashMap<>();
            params.put("uid",""+FZLoginManager.getInstance().getUser().uid);
            params.put("deviceId", SystemUtils.getDeviceId(IShowDubbingApplication.appContext));
            // presenter.getAlbumTitle() needs the presenter that onCreate builds.
            params.put("page_stack", IShowDubbingApplication.getInstance().getCurrentActivity().getLocalClassName()+"id：" + mId + "title：" + presenter.getAlbumTitle());
            FZSensorsTrack.trackEventMap("app_page_screenshot", params);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 35623, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, the same result is also handed to the hosted album fragment
        // explicitly.
        super.onActivityResult(i, i2, intent);
        ((FZCourseAlbumFragment) fragment).onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35620, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter, which reads mId, mIsFromShare, mMatchType,
        // mOperation and url.
        Router.getInstance().inject(this);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0f);
        setStatusBarTheme(false);
        presenter = new FZCourseAlbumPresenter((FZCourseAlbumContract.View) fragment, new FZMainModel(), mId, mIsFromShare, mMatchType, fromSource, textbookFrom, showDialog);
        presenter.setType(mOperation);
        presenter.setUrl(url);

        // Only operation 2000 listens for ADD_GROUP_TASK_SUCCESS and closes on it; for other
        // operations, receiver stays null.
        if (mOperation == 2000) {
            String[] filters = {"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"};
            receiver = BroadCastReceiverUtil.registerReceiver(this, filters, this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Any exception from unregistering is dropped so destruction continues; receiver is null
        // unless operation 2000 registered it.
        try {
            if (receiver != null) {
                BroadCastReceiverUtil.unregisterReceiver(this, receiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delivered on the main thread; each EventScreenShot produces one app_page_screenshot event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventScreenShot event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 35626, new Class[]{EventScreenShot.class}, Void.TYPE).isSupported) {
            return;
        } else {
            trackScreenshot();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 35622, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the group-task action finishes the screen; any other action is ignored.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }
}
