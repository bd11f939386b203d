/*
 * Shows a discussion item inside a fixed frame. The frame's switch area and placeholder follow the
 * item's showSwitchView flag. The content area is filled by a freshly built FZTopicItemVH that
 * shares this holder's detail presenter.
 */
package refactor.business.circle.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTopicDiscussVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302789)
    View viewHold;//  占位
    @BindView(2131298178)
    ViewGroup laySwitch;//  切换区域
    @BindView(2131298153)
    ViewGroup layContent;//  真正的内容
    private FZTopicDetailContract.IPresenter presenter;

    public FZTopicDiscussVH(FZTopicDetailContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 28556, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindTopicItem((FZTopicItemInfo) data, position);
    }

    public void bindTopicItem(FZTopicItemInfo itemInfo, int position) {
        if (PatchProxy.proxy(new Object[]{itemInfo, new Integer(position)}, this, changeQuickRedirect, false, 28555, new Class[]{FZTopicItemInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //  切换区域
        laySwitch.setVisibility(itemInfo.showSwitchView ? View.VISIBLE : View.GONE);
        // Both views follow the same flag, so the placeholder and the switch area appear or vanish
        // together.
        viewHold.setVisibility(itemInfo.showSwitchView ? View.VISIBLE : View.GONE);
        // A new child holder and a new view are built on every bind. Emptying layContent before
        // adding keeps exactly one item view inside it.
        FZTopicItemVH topicItemVH = new FZTopicItemVH(presenter);
        // Inflating against layContent without attaching gives the child proper layout params and
        // leaves the adding to the lines below.
        topicItemVH.attach(LayoutInflater.from(context).inflate(topicItemVH.getLayoutId(), layContent, false));
        topicItemVH.bindData(itemInfo, position);
        layContent.removeAllViews();
        layContent.addView(topicItemVH.getItemView());
    }

    @Override
    public int getLayoutId() {
        return 2131493734;
    }
}
