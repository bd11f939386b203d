/*
 * Displays one topic the user has joined, with a rounded image, a title and a description. Tapping
 * any of four views opens that topic's detail screen, using the topic stored by the latest
 * bindTopic.
 */
package refactor.business.circle.topic.vh;

import android.view.View;

import aptintent.lib.AptIntent;

import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 我参与过的话题 item
 */

public class FZTopicHasJoinItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTopicBaseInfo topicInfo;//  该item对应的topic

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 28560, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindTopic((FZTopicBaseInfo) data, position);
    }

    /**
     * The image, title and description views share this handler with one more view, so a tap on
     * any of them opens the same screen.
     */
    @OnClick({2131298649, 2131297614, 2131302369, 2131301657})
    public void onItemClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28559, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps that arrive before the first bind are ignored.
        if (topicInfo != null) {
            try {
                // Tracking failures are swallowed so they never block the navigation below.
                FZSensorsTrack.trackEventWithPairs("All_Topics", "Module_Click", "我参与过的话题");
            } catch (Exception e) {
            }
            // The detail screen gets the topic id and the same source label that is used for
            // tracking.
            context.startActivity(AptIntent.create(FZIntentCreator.class).topicDetailActivity(context, topicInfo.id, "我参与过的话题"));
        }
    }

    public void bindTopic(FZTopicBaseInfo topicInfo, int position) {
        if (PatchProxy.proxy(new Object[]{topicInfo, new Integer(position)}, this, changeQuickRedirect, false, 28558, new Class[]{FZTopicBaseInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.topicInfo = topicInfo;
        //  图片
        FZImageLoadHelper.create().loadRoundImage(context, itemView.findViewById(2131297614), topicInfo.pic, FZUtils.dpToPx(context, 4));
        //  标题
        setTextById(2131302369, topicInfo.title);
        //  副标题
        setTextById(2131301657, topicInfo.desc);
    }

    @Override
    public int getLayoutId() {
        return 2131493727;
    }
}
