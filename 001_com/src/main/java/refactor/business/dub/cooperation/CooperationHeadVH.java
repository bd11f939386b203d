/*
 * Holds the views of a cooperation dub's head block: two matching A and B sets of avatar, name,
 * dub name and cooperate control, then time, play count, praise and a reward area.
 * CooperationHeadVH_ViewBinding fills every field from the layout and routes taps on six of them
 * here; the fields stay null until that binding runs and become null again after its unbind.
 */
package refactor.business.dub.cooperation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 合作配音头部VH
 */
public class CooperationHeadVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_head_a)
    ImageView mImgHeadA;
    @BindView(R.id.tv_name_a)
    TextView mTvNameA;
    @BindView(R.id.tv_dub_name_a)
    TextView mTvDubNameA;
    @BindView(R.id.tv_cooperate_a)
    TextView mTvCooperateA;
    @BindView(R.id.img_head_b)
    ImageView mImgHeadB;
    @BindView(R.id.tv_name_b)
    TextView mTvNameB;
    @BindView(R.id.tv_dub_name_b)
    TextView mTvDubNameB;
    @BindView(R.id.tv_cooperate_b)
    TextView mTvCooperateB;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_play_count)
    TextView mTvPlayCount;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.rv_reward_user)
    RecyclerView mRvRewardUser;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.layout_reward)
    LinearLayout mLayoutReward;
    @BindView(R.id.tv_reward_empty)
    TextView mTvRewardEmpty;

    /**
     * Receives taps from both avatars, both cooperate controls, praise and count, with the tapped
     * view as argument; quick repeat taps are dropped by the binding's debounced listeners before
     * they reach here.
     */
    @OnClick({R.id.img_head_a, R.id.tv_cooperate_a, R.id.img_head_b, R.id.tv_cooperate_b, R.id.tv_praise, R.id.tv_count})
    public void onViewClicked(View view) {

    }

    /**
     * Listener for taps on the head of a cooperation work, handed on by the history and comment
     * presenters.
     */
    public interface CooperationHeadListener {
    }
}
