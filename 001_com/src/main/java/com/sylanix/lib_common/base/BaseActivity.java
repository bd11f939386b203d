/*
 * Base screen that runs a fixed startup sequence and shared lifecycle behaviour for subclasses.
 * onCreate passes the launch Intent to handleIntent, inflates getLayoutId into the content view,
 * sets the activity field, then calls initView and initData in that order. A finish from a bound
 * click, the home item or elsewhere first plays a sound unless a stored preference turns it off.
 * Pause and resume report page end and start under the simple class name, and a finishing pause
 * passes dispatchFinish to added BaseFragment instances.
 */
package com.sylanix.lib_common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.lib_common.base.bind.ClickBindable;
import com.sylanix.lib_common.base.bind.ClickBinder;
import com.sylanix.lib_common.data.PreferenceStore;
import com.sylanix.lib_common.utils.SoundPlayer;
import com.sylanix.lib_common.utils.TapDetector;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this only in onCreate, so it stays null until then; isScreenOff relies on it.
     */
    protected Activity activity;

    protected <T extends View> T findView(int id) {
        return super.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected void handleIntent(Intent intent) {

    }

    protected void initView() {
    }

    /**
     * Each added BaseFragment recurses into its own children, so the finish notice reaches nested
     * fragments too.
     */
    protected void dispatchFinish() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment && fragment.isAdded()) {
                ((BaseFragment) fragment).dispatchFinish();
            }
        }
    }

    /**
     * A layout id of 0 leaves the content view unset. ClickBindable screens pass the inflated view
     * through ClickBinder with a listener that finishes the activity, and the view that bind
     * returns becomes the content.
     */
    public void initContentView() {
        if (getLayoutId() != 0) {
            if (this instanceof ClickBindable) {
                View view = LayoutInflater.from(this).inflate(getLayoutId(), null);
                view = ClickBinder.bind((ClickBindable) this, view,
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // On a reported double tap the click is still tracked, but the
                                // activity stays open.
                                if (TapDetector.isDoubleTap()) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                setContentView(view);
            } else {
                setContentView(LayoutInflater.from(this).inflate(getLayoutId(), null));
            }
        }
    }

    @Override
    public void finish() {
        // The sound plays unless "slient" is stored as true; an absent key reads as false, so it
        // plays by default.
        if (!(boolean) PreferenceStore.get(this, "slient", false)) {
            SoundPlayer.getInstance().playSound(0);
        }
        super.finish();
    }

    public boolean isScreenOff() {
        PowerManager mPowerManager = (PowerManager) activity.getSystemService(
                android.content.Context.POWER_SERVICE);
        // A missing PowerManager yields false, so true means the screen was confirmed off.
        if (mPowerManager != null && mPowerManager.isScreenOn() == false)
            return true;
        else
            return false;
    }

    /**
     * 隐藏掉虚拟按键、状态栏
     */
    protected void hideSystemUi() {
        int uiOptions;
        // Immersive sticky needs KitKat, so older releases get only the navigation-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Intent is handled before inflation, so subclasses can read extras before their views
        // exist.
        if (getIntent() != null) {
            handleIntent(getIntent());
        }

        initContentView();

        // Assigned after the content view is set but before initView and initData, which may use
        // it.
        activity = this;
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item closes the screen and consumes the event; both branches report the item to
        // SensorsData.
        if(item.getItemId() == android.R.id.home){
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }else{
            boolean ret = super.onOptionsItemSelected(item);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return ret;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsDispatcher.onPageEnd(this, getClass().getSimpleName());
        // Only a pause that ends the activity notifies fragments; an ordinary pause does not.
        if (isFinishing()) {
            dispatchFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsDispatcher.onPageStart(this, getClass().getSimpleName());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again on every focus gain because the system bars can come back while
        // the window is out of focus.
        if (hasFocus) {
            hideSystemUi();
        }
    }
}
