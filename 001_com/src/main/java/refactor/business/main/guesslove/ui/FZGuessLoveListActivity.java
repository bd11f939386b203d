/*
 * Hosts a full-screen list screen of FZGuessLove items with no title bar. onCreate binds intent
 * extras into guessLoves, start and loveId, builds a FZGuessLoveListPresenter from them, the
 * hosted fragment and a new model, and then lays out the page. While resumed, it listens for
 * screen direction changes so the presenter can scroll back to the current item. It forwards
 * activity results and new intents to the share proxy, which it detaches on destroy.
 */
package refactor.business.main.guesslove.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import refactor.business.main.guesslove.contract.FZGuessLoveListContract;
import refactor.business.main.guesslove.model.FZGuessLoveListModel;
import refactor.business.main.guesslove.presenter.FZGuessLoveListPresenter;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZScreenDirectionUtils;
import refactor.common.utils.FZSystemBarHelper;

public class FZGuessLoveListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    ArrayList<FZGuessLove> guessLoves; //数据
    int start;  // 第一个item位置
    /**
     * Set with guessLoves and start from intent extras during onCreate's binding step; each stays
     * null or 0 when its extra is missing.
     */
    String loveId;
    private FZGuessLoveListPresenter presenter;
    /**
     * Created in onCreate; onResume and onPause start and stop its listener.
     */
    private FZScreenDirectionUtils screenDirectionUtils;

    // ---------------------------------------------------------------------------------------------
    // ------------------------------------------- 生命周期 ----------------------------------------
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each method first offers the call to the patch redirect; when that reports the call as
        // supported, the patched code has handled it and the original body is skipped, returning
        // the patched result where there is one.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36324, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding must run before the presenter is built, because the presenter is handed the
        // current values of guessLoves, loveId and start and would otherwise get null and 0.
        AptIntent.bind(this);
        FZGuessLoveListModel model = new FZGuessLoveListModel();
        // The inherited fragment is cast to the contract view, so the fragment in place here must
        // implement FZGuessLoveListContract.View or the cast throws ClassCastException.
        presenter = new FZGuessLoveListPresenter((FZGuessLoveListContract.View) fragment, model, guessLoves, loveId, start);
        screenDirectionUtils = new FZScreenDirectionUtils();
        initLayout();
        setTitleBarVisible(false);
        FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0.0f);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaches the ShareProxy singleton once the base teardown has run.
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Paired with startListening in onResume, so direction changes are handled only while the
        // screen is in the foreground.
        screenDirectionUtils.stopListening();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        screenDirectionUtils.startListening(this, new FZScreenDirectionUtils.ScreenDirectionChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDirectionChanged(int direction) {
                if (PatchProxy.proxy(new Object[]{new Integer(direction)}, this, changeQuickRedirect, false, 36332, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only direction value 2 makes the presenter scroll back to its current item; any
                // other value is ignored.
                if (direction == 2) {
                    presenter.scrollToCurrent();
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // ------------------------------------- 重新定制父类方法 ---------------------------------------
    // ---------------------------------------------------------------------------------------------
    @Override
    public Fragment getContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36331, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createFragment, which builds a new fragment on each call.
        return createFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 36330, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent is passed to the share proxy as a result, with request and result codes
        // both 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<?>[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Intent.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 36329, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is told before the share proxy; the cast assumes the hosted fragment is an
        // FZGuessLoveListFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZGuessLoveListFragment) fragment).onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isFullScreen() {
        // Always full screen, in line with the hidden title bar and black status bar set in
        // onCreate.
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // -------------------------------------------- 其他 -------------------------------------------
    // ---------------------------------------------------------------------------------------------
    public FZGuessLoveListFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36328, new Class[0], FZGuessLoveListFragment.class);
        if (result.isSupported) {
            return (FZGuessLoveListFragment) result.result;
        }
        return FZGuessLoveListFragment.newInstance();
    }
}
