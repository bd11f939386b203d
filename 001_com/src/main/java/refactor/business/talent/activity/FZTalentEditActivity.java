/*
 * Hosts the talent verification fragment inside the base fragment activity and adds a help icon to
 * the title bar. onCreate sets up the button at once, then starts a background task that fetches
 * page addresses and stores the result in helpBean. Until that result arrives, or if the fetch
 * fails, tapping help does nothing. Activity results are passed on to the hosted fragment.
 */
package refactor.business.talent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.me.GetHtml5UrlTask;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.talent.view.FZTalentEditFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.base.FZHtml5UrlBean;

/**
 * 达人认证界面
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZTalentEditActivity extends FZBaseFragmentActivity {


    /**
     * Null until the fetch task delivers a bean, and null for good if it never does.
     */
    private FZHtml5UrlBean helpBean;

    @Override
    public FZTalentEditFragment createFragment() {
        return new FZTalentEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initHelpButton();

        // 获取帮助页面地址
        new GetHtml5UrlTask(this, new OnLoadFinishListener() {
            @Override
            public void onLoadFinished(String tag, Object object) {

                // Null and any result of another type are ignored, which leaves the help button
                // inert.
                if (object == null || !(object instanceof FZHtml5UrlBean)) {
                    return;
                }
                helpBean = (FZHtml5UrlBean) object;
            }
        }).execute();
    }

    private void initHelpButton() {

        mTvTitle.setText(R.string.str_talent_help);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.title_icon_help);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against taps made before the URL has loaded; the analytics event is
                // recorded only when a page will actually open.
                if (helpBean != null) {
                    YouMengEvent.trackSimpleEvent("me_talent_icon_verify_help");
                    startActivity(WebViewActivity.createIntent(activity, helpBean.talent_help_url, getString(R.string.str_talent_help_title)));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cast relies on createFragment returning an FZTalentEditFragment; the call is skipped
        // if no fragment exists yet.
        if (fragment != null)
            ((FZTalentEditFragment)fragment).onActivityResult(requestCode, resultCode, data);
    }
}
