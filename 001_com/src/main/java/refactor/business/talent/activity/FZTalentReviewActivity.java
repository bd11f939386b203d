/*
 * Hosts the talent review fragment and adds the same lazily enabled help icon as the verification
 * screen. onCreate sets up the button, then fetches page addresses in the background and stores
 * the result in helpBean. Unlike the verification screen, a tap records no analytics event, and
 * activity results are not forwarded to the fragment.
 */
package refactor.business.talent.activity;

import android.os.Bundle;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.me.GetHtml5UrlTask;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.talent.view.FZTalentReviewFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.base.FZHtml5UrlBean;

/**
 * 达人审核界面
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZTalentReviewActivity extends FZBaseFragmentActivity{

    /**
     * Holds the fetched addresses; while it is null the help button has no effect.
     */
    private FZHtml5UrlBean helpBean;

    @Override
    public FZTalentReviewFragment createFragment() {
        return new FZTalentReviewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initHelpButton();

        // 获取帮助页面地址
        new GetHtml5UrlTask(this, new OnLoadFinishListener() {
            @Override
            public void onLoadFinished(String tag, Object object) {

                // Any result that is not an FZHtml5UrlBean, including null, leaves helpBean unset.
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

                // A tap before the fetch completes is silently dropped, and no retry is made.
                if (helpBean != null) {
                    startActivity(WebViewActivity.createIntent(activity, helpBean.talent_help_url,getString(R.string.str_talent_help_title)));
                }
            }
        });
    }
}
