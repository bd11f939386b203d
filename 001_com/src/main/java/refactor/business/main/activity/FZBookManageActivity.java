/*
 * Hosts FZBookManageFragment in a fragment-hosting base activity and drives it through
 * FZBookManagePresenter. initData stores the from extra, which both createFragment and the
 * presenter receive. onCreate sends guests away, binds the remaining extras, supplies a default
 * title and builds the presenter; with toAddBook it opens the grade chooser at once, and with
 * toAddGroupTask it listens for the group-task success broadcast and closes on it. On a later
 * resume, a book-adding visit that produced no albums closes the screen, and onDestroy unregisters
 * the receiver.
 */
package refactor.business.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZBookManageContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZBookManagePresenter;
import refactor.business.main.view.FZBookManageFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

/**
 * Excludes this screen from automatic screen-view tracking by the Sensors analytics SDK.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZBookManageActivity extends FZBaseFragmentActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * title, moduleId and moduleName are filled by AptIntent.bind; title alone gets a fallback,
     * from a string resource, when absent.
     */
    String title;                   //标题
    String moduleId;
    String moduleName;

    /**
     * When true, onCreate opens the grade chooser immediately and onResume may close this screen
     * on the way back.
     */
    boolean toAddBook;              //添加课本
    /**
     * When true, onCreate registers a receiver for the group-task success broadcast.
     */
    boolean toAddGroupTask;         //添加作业

    /**
     * Assigned only when toAddGroupTask is true; otherwise it is still null when onDestroy
     * unregisters it.
     */
    private BroadcastReceiver receiver;
    /**
     * Kept so onResume can ask it for the current albums.
     */
    private FZBookManagePresenter presenter;
    /**
     * Read straight from the intent in initData rather than by the binder; null if the extra is
     * missing.
     */
    private String from;
    /**
     * Marks the resume that directly follows onCreate, so the empty-album check only runs when the
     * user comes back to this screen.
     */
    private boolean firstResume = true;

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35592, new Class[0], Void.TYPE);
            return;
        }
        super.initData();
        from = getIntent().getStringExtra("from");
    }

    public void checkLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35595, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35595, new Class[0], Void.TYPE);
            return;
        }
        // Acts only for guests, handing this activity to the guest-login check of FZLoginManager.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin(this);
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{c, intent}, this, changeQuickRedirect, false, 35597, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, intent}, this, changeQuickRedirect, false, 35597, new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        String action = intent.getAction();
        // The receiver is registered for this action alone, so a match means a task was added and
        // the screen closes.
        if (action.equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35593, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35593, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Guests never get this screen; returning here skips binding and presenter creation,
        // leaving presenter and receiver null.
        if (FZLoginManager.getInstance().isGuest()) {
            finish();
            return;
        }
        AptIntent.bind(this);
        initBaseViews();
        // Fallback title when the intent supplied none.
        if (title == null) {
            title = getString(2131822983);
        }
        // The presenter gets every bound extra plus from; the cast requires the fragment to
        // implement FZBookManageContract.View.
        presenter = new FZBookManagePresenter(
                (FZBookManageContract.View) fragment,
                new FZMainModel(),
                title,
                moduleId,
                moduleName,
                toAddBook,
                toAddGroupTask,
                from
        );

        if (toAddBook) {
            // The grade chooser opens on top right away; coming back from it is the resume that
            // onResume checks.
            startActivity(AptIntent.create(FZIntentCreator.class).chooseGradeActivity(activity));
        }
        if (toAddGroupTask) {
            // The returned receiver is stored so onDestroy can unregister it.
            receiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"}, this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35598, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35598, new Class[0], Void.TYPE);
            return;
        }
        // Any exception from unregistering is ignored, and super.onDestroy runs afterwards either
        // way.
        try {
            BroadCastReceiverUtil.unregisterReceiver(this, receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35596, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35596, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Skipped on the first resume after onCreate. Example: opened with toAddBook, the grade
        // chooser starts; when the user returns and getAlbums() is empty, no book was added and
        // the screen closes.
        if (!firstResume) {
            if (toAddBook && presenter.getAlbums().isEmpty()) {
                finish();
            }
        }
        // Cleared on every resume, so only the very first one is skipped.
        firstResume = false;
    }

    public Fragment getContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35599, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35599, new Class[0], Fragment.class);
        }

        return createFragment();
    }

    public FZBookManageFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35594, new Class[0], FZBookManageFragment.class)) {
            return (FZBookManageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35594, new Class[0], FZBookManageFragment.class);
        }
        // The fragment receives from directly, so from must already be read when this runs, or the
        // fragment gets null.
        return FZBookManageFragment.newInstance(from);
    }

}
