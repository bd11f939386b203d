/*
 * Runs a full-screen, swipeable video page for the guess-love list. AptIntent.bind fills listData,
 * position and start from the launch intent. onCreate hands those values and the fragment to the
 * presenter, and the fragment then drives playback. Leaving, by back press or by the direction
 * listener reporting 1, returns the presenter's current list and shown position with RESULT_OK.
 * Direction listening runs only between onResume and onPause.
 */
package refactor.business.main.guesslove.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.fz.lib.loginshare.share.ShareProxy;

import java.util.ArrayList;

import refactor.business.main.guesslove.contract.FZGuessLoveFullContract;
import refactor.business.main.guesslove.presenter.FZGuessLoveFullPresenter;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.utils.FZScreenDirectionUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.FZLog;

/**
 * 猜你喜欢全屏播放页
 */
public class FZGuessLoveFullActivity extends FZBaseFragmentActivity {

    /**
     * Filled from the "key_arraylist_1" extra by the binder; it stays null when that extra is
     * missing or null.
     */
    ArrayList<FZGuessLove> listData;
    /**
     * Set from KEY_POSITION when present, otherwise 0; the presenter receives it as the page to
     * show first.
     */
    int position;
    /**
     * Set from KEY_START when present, otherwise 0, and passed unchanged to the presenter.
     */
    int start;

    FZGuessLoveFullPresenter presenter;
    FZScreenDirectionUtils screenDirectionUtils;

    public static FZOriginJump createJump(Context context) {
        return new FZOriginJump(context, FZGuessLoveFullActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ShareProxy so a share flow started from this page receives its
        // outcome.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Uses the same extra keys the binder reads on the way in, and returns the list as the
        // presenter now holds it, including items loaded after launch.
        intent.putExtra("key_arraylist_1", presenter.getGuessLoveList());
        intent.putExtra("KEY_POSITION", presenter.getShowPosition());
        FZLog.logInfo(TAG, "onBackPressed showPosition >> " + presenter.getShowPosition());
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FZLog.logInfo(TAG, "onConfigurationChanged");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, because it fills the three fields passed to the
        // constructor.
        AptIntent.bind(this);
        // Relies on fragment already existing after super.onCreate, since the presenter is handed
        // the fragment as its view.
        presenter = new FZGuessLoveFullPresenter((FZGuessLoveFullContract.View) fragment, listData, position, start);

        screenDirectionUtils = new FZScreenDirectionUtils();

        hideTitleBar();
        setSwipeBackEnable(false);
        FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches ShareProxy when the page is destroyed.
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        FZLog.logInfo(TAG, "onPause");
        // Pairs with startListening in onResume, so direction changes are ignored while the page
        // is paused.
        screenDirectionUtils.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        FZLog.logInfo(TAG, "onResume");

        screenDirectionUtils.startListening(this, new FZScreenDirectionUtils.ScreenDirectionChangedListener() {
            @Override
            public void onDirectionChanged(int direction) {
                // A direction of 1 is handled as a leave signal and takes the same result path as
                // a back press.
                if(direction == 1) {
                    FZGuessLoveFullActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public FZGuessLoveFullFragment createFragment() {
        // The fragment returned here is the one cast to the contract view and given to the
        // presenter in onCreate.
        return FZGuessLoveFullFragment.newInstance();
    }
}
