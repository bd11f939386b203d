/*
 * Hosts FZMedalWallFragment full-screen with no title bar and a fully transparent status bar, so
 * the fragment's content can run behind it.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import refactor.business.me.view.FZMedalWallFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

public class FZMedalWallActivity extends FZBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();

        // 透明状态栏
        setStatusBarTranslucent(true);
        // An alpha of 0.0f makes any status-bar tint fully see-through.
        FZSystemBarHelper.applyStatusBarAlpha(this, 0.0f);
        if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
            // 0x00000000 is ARGB with a zero alpha byte, so it is fully transparent; the color is
            // applied only where light status-bar mode is supported.
            FZSystemBarHelper.applyStatusBarColor(this, 0x00000000, 0.0f);
        }
    }

    @Override
    public FZMedalWallFragment createFragment() {
        return new FZMedalWallFragment();
    }
}
