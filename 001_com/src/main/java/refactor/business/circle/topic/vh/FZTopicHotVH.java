/*
 * Wraps one topic post in a cell with a collapsible content area. bindData shows or hides the
 * switch row from the info's showSwitchView flag, then builds an FZTopicItemVH with the same
 * presenter, inflates its layout, binds the post into it and swaps it into layContent. Clicking
 * the switch row flips layContent between shown and hidden and picks the arrow image from the
 * result.
 */
package refactor.business.circle.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTopicHotVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297869)
    ImageView imgSwitch;
    @BindView(2131298153)
    ViewGroup layContent;
    @BindView(2131298178)
    ViewGroup laySwitch;
    /**
     * Only passed on to the inner item holder, which uses it to send likes.
     */
    private FZTopicDetailContract.IPresenter presenter;
    @BindView(2131302789)
    View viewHold;

    public FZTopicHotVH(FZTopicDetailContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({2131298178})
    public void onLaySwitchClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28572, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Toggle the content area and update the switch arrow accordingly
        this.layContent.setVisibility(this.layContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The image is chosen after the toggle, from the new visibility, so the arrow matches what
        // is on screen.
        this.imgSwitch.setBackgroundResource(this.layContent.getVisibility() == View.VISIBLE ? 2131233910 : 2131233911);
    }

    public void bindData(FZTopicItemInfo itemInfo, int position) {
        if (PatchProxy.proxy(new Object[]{itemInfo, new Integer(position)}, this, changeQuickRedirect, false, 28571, new Class[]{FZTopicItemInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.laySwitch.setVisibility(itemInfo.showSwitchView ? View.VISIBLE : View.GONE);
        this.viewHold.setVisibility(itemInfo.showSwitchView ? View.VISIBLE : View.GONE);
        // A new inner holder and view are made on each bind, so nothing from a previous post
        // carries over into layContent.
        FZTopicItemVH topicItemVH = new FZTopicItemVH(this.presenter);
        // Inflating with attachToRoot false gives the view layContent's layout params without
        // adding it; it is added only after the old child is removed below.
        topicItemVH.attach(LayoutInflater.from(this.context).inflate(topicItemVH.getLayoutId(), this.layContent, false));
        topicItemVH.bindData(itemInfo, position);
        // Cleared before adding, so the content area holds a single post view.
        this.layContent.removeAllViews();
        this.layContent.addView(topicItemVH.getItemView());
    }

    @Override
    public int getLayoutId() {
        return 2131493735;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 28573, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((FZTopicItemInfo) obj, i);
    }
}
