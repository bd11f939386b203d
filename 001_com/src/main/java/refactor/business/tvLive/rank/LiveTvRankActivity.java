/*
 * Hosts the rank fragment inside the base fragment activity, sets the title, and adds a right-hand
 * rule button that opens a dialog. The presenter is built from the fragment field after
 * super.onCreate. That field must therefore already hold a view that implements the rank contract
 * by then.
 */
package refactor.business.tvLive.rank;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.tvLive.LiveTvModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.utils.FZScreenUtils;

public class LiveTvRankActivity extends FZBaseFragmentActivity {
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.week_rank);

        //规则说明
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(ContextCompat.getColor(activity, com.fz.lib.ui.R.color.c11));
        mTvRight.setText(R.string.rule_description);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_icon_prompt, 0, 0, 0);
        mTvRight.setCompoundDrawablePadding(FZScreenUtils.dp2px(activity, 5));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog cannot be dismissed by cancelling, and it shows only fixed string
                // resources for its title and rule text.
                new FZMainDialog.Builder(activity).setCancelable(false).setTitleResId(R.string.rule_description).setContentResId(R.string.live_rank_rule).setMessageGravity(3).create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // No reference to the presenter is kept here. It is handed the fragment as its view and
        // the model instance returned by getInstance.
        new LiveTvRankPresenter((LiveTvRankContract.View) fragment, LiveTvModel.getInstance());
    }

    /**
     * Subclasses may return another fragment, but it must still implement LiveTvRankContract.View,
     * or the cast in onCreate throws ClassCastException.
     */
    protected LiveTvRankFragment createFragment() {
        return new LiveTvRankFragment();
    }
}
