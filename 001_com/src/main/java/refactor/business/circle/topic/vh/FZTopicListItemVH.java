package refactor.business.circle.topic.vh;

import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 话题列表 item ("LIST" rows of FZTopicListFragment): the topic's picture, title and description;
 * a tap on the row opens the topic.
 */
public class FZTopicListItemVH extends FZBaseViewHolder<FZTopicBaseInfo> {
    private FZTopicBaseInfo topicInfo;//  该item对应的topic

    @Override
    public void bindData(FZTopicBaseInfo data, int position) {
        this.topicInfo = data;
        //  图片
        FZImageLoadHelper.create().loadRoundImage(context, itemView.findViewById(R.id.img_cover), data.pic, FZUtils.dpToPx(context, 4));
        //  标题
        setTextById(R.id.tv_title, data.title);
        //  描述
        setTextById(R.id.tv_info, data.desc);
        // The fragment's onItemClick does nothing, so the row takes its own tap; set after the
        // adapter has set its row listener for this bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }

    /**
     * Opens the topic's detail screen.
     */
    public void onItemClick(View view) {
        // Taps before any bind are ignored.
        if (topicInfo != null) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).topicDetailActivity(context, topicInfo.id, "全部话题"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_vh_topiclist_item;
    }
}
