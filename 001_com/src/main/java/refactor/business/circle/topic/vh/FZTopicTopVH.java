package refactor.business.circle.topic.vh;

import android.view.View;
import android.widget.ImageView;

import com.prilavex.peiyin.R;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Header row ("HEADER") of the topic detail list: the topic's picture, title, description and host. A debate topic
 * also shows its claim and counter claim with their supporters; while it is debated and the user has taken no side, a
 * tap on a side supports it through the presenter, which counts it and refreshes the list.
 */
public class FZTopicTopVH extends FZBaseViewHolder<FZTopicItemInfo> {
    private FZTopicDetailContract.IPresenter presenter;

    public FZTopicTopVH(FZTopicDetailContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindData(FZTopicItemInfo data, int position) {
        final FZTopicBaseInfo topic = data.topicBaseInfo;
        FZImageLoadHelper.create().loadImage(context, (ImageView) itemView.findViewById(R.id.img_cover), topic.pic);
        setTextById(R.id.tv_title, topic.title);
        setTextById(R.id.tv_desc, topic.desc);
        setTextById(R.id.tv_nickname, context.getString(R.string.topic_host, topic.nickname));
        itemView.findViewById(R.id.lay_debate).setVisibility(topic.isDebateTopic() ? View.VISIBLE : View.GONE);
        setTextById(R.id.tv_positive, topic.claim);
        setTextById(R.id.tv_percent_positive, context.getString(topic.isClaimSupport ? R.string.topic_supported
                : R.string.topic_supporters, topic.claim_num));
        setTextById(R.id.tv_negative, topic.counter_claim);
        setTextById(R.id.tv_percent_negative, context.getString(topic.isCounterClaimSupport ? R.string.topic_supported
                : R.string.topic_supporters, topic.counter_claim_num));

        View.OnClickListener support = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.supportDebate(topic.id, v.getId() == R.id.tv_positive);
            }
        };
        boolean open = topic.isDebating() && !topic.isClaimSupport && !topic.isCounterClaimSupport;
        itemView.findViewById(R.id.tv_positive).setOnClickListener(open ? support : null);
        itemView.findViewById(R.id.tv_negative).setOnClickListener(open ? support : null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_vh_topic_detail_top;
    }
}
