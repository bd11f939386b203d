package refactor.business.circle.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.peiyin.R;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.common.base.FZBaseActivity;

/**
 * Screen for posting a trend (text and pictures) to a topic. Its layout has no views yet, so it
 * only shows the layout and keeps the topic it was opened for.
 */
public class FZPushTrendsActivity extends FZBaseActivity {
    private FZTopicBaseInfo topicInfo;

    /**
     * Same extra key as FZPushWorksActivity.newIntent.
     */
    public static Intent newIntent(Context context, FZTopicBaseInfo fZTopicBaseInfo) {
        Intent intent = new Intent(context, FZPushTrendsActivity.class);
        intent.putExtra("extra_topic_baseinfo", fZTopicBaseInfo);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.topicInfo = getIntent().getParcelableExtra("extra_topic_baseinfo");
        setContentView(R.layout.fz_activity_push_trends);
    }
}
