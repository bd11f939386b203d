/*
 * Hosts the light-lesson practice result screen. It creates LightLessonPreviewFragment as its
 * content and builds the presenter around that fragment, a new FZDubModel and the DubPreview bound
 * from the intent. It closes itself when a FZEventFinishLightLessonDubTest arrives on EventBus.
 * Back presses go to the fragment instead of the default handling, and the screen is kept awake
 * only between onStart and onStop. Every method first asks PatchProxy whether a Robust patch
 * replaces it, and returns at once if so.
 */
package refactor.business.dub.lightLessonPreview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.model.FZDubModel;
import refactor.business.event.FZEventFinishLightLessonDubTest;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * 小课练习完成界面容器
 */
public class LightLessonPreviewActivity extends FZBaseFragmentActivity {
    /**
     * Robust patch hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the intent's "extra" entry by LightLessonPreviewActivity_Binder; stays null when
     * the intent has no such entry.
     */
    DubPreview dubPreview;

    /**
     * Content hook for the base activity; it only forwards to createFragment, so both patch checks
     * apply.
     */
    public Fragment createContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31186, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Binds intent extras into fields, which is how dubPreview gets its value.
        AptIntent.bind(this);
    }

    /**
     * Does not call super, so the fragment decides: it leaves full screen first, or else finishes,
     * which also closes this activity through the posted event.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((LightLessonPreviewFragment) this.fragment).onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31179, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideTitleBar();
        setFitsSystemWindows(false);
        FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0.0F);

        // Stops the shared audio player so nothing else is playing when the preview video starts.
        FZAudioPlayManager.getInstance().stop();

        // Registered here and unregistered in onDestroy, so onEvent only fires while the activity
        // is alive.
        EventBus.getDefault().register(this);

        // Must come after super.onCreate, because this.fragment is cast to the contract view and
        // has to hold the LightLessonPreviewFragment by then; dubPreview is passed as bound,
        // possibly null.
        new LightLessonPreviewPresenter((LightLessonPreviewContract.View) this.fragment,
                new FZDubModel(), dubPreview);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by LightLessonPreviewFragment.finish; finishing here closes the host around that
     * fragment.
     */
    @Subscribe
    public void onEvent(FZEventFinishLightLessonDubTest event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31185, new Class[]{FZEventFinishLightLessonDubTest.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Keeps the display on while the screen is visible; the flag is cleared again in onStop.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Returns a new fragment on each call, with no arguments attached.
     */
    public LightLessonPreviewFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31180, new Class[0], LightLessonPreviewFragment.class);
        if (result.isSupported) {
            return (LightLessonPreviewFragment) result.result;
        }
        return new LightLessonPreviewFragment();
    }

}
