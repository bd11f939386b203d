/*
 * A view holder typed for FZTopicItemInfo that only declares three ButterKnife-bound views and has
 * no binding logic of its own.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZDiscussVH extends FZBaseViewHolder<FZTopicItemInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302789)
    View viewHold;//  占位
    @BindView(2131298178)
    ViewGroup laySwitch;//  切换区域
    @BindView(2131298153)
    ViewGroup layContent;//  真正的内容
}
