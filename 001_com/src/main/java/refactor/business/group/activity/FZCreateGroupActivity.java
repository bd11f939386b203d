/*
 * Opens the screen for creating a group. The base activity hosts the fragment returned by
 * createFragment. onCreate then hides the title bar, attaches a presenter to that fragment and
 * requests the HTML5 URLs.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.group.contract.FZCreateGroupContract;
import refactor.business.group.presenter.FZCreateGroupPresenter;
import refactor.business.group.view.FZCreateGroupFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.base.FZHtml5UrlRequest;

/**
 * 创建群 activity
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZCreateGroupActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context){
        return new Intent(context,FZCreateGroupActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return createFragmentInstance();
    }

    /**
     * Returns the concrete fragment type, so callers that need FZCreateGroupFragment can use it
     * without a cast.
     */
    public FZCreateGroupFragment createFragmentInstance(){
        return new FZCreateGroupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // The local variable is never read; only the constructor call matters. The cast throws
        // ClassCastException if the hosted fragment does not implement FZCreateGroupContract.View.
        FZCreateGroupPresenter fzCreateGroupPresenter = new FZCreateGroupPresenter((FZCreateGroupContract.View) fragment);
        // This runs on every creation of the screen, including recreation, and passes null as the
        // only argument.
        FZHtml5UrlRequest.getInstance().requestUrls(null);
    }
}
