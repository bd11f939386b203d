/*
 * An item for a recommended group. bindData casts the item to FZCircleRecommendGroup, and
 * bindGroup fills in the cover image, the name, an HTML description containing the group's level,
 * and the formatted member count. The bound group stays in a field so that click handling can
 * later read its id and type to start the join-application screen. Clicks on the bound views reach
 * onClick, which can notify an optional listener.
 */
package refactor.business.circle.main.vh;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.ApplyJoinGroupActivity;

import refactor.business.circle.main.bean.FZCircleRecommendGroup;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 推荐小组 item
 */

public class FZRecommendGroupVH extends FZBaseViewHolder {
    /**
     * The last group passed to bindGroup. It is null before the first bind, and onClick checks
     * that before starting the join screen.
     */
    private FZCircleRecommendGroup group;

    @BindView(R.id.group_cover)
    ImageView mImageIcon;
    @BindView(R.id.group_name)
    TextView mTvGroupName;
    @BindView(R.id.group_desc)
    TextView mTvGroupDesc;
    @BindView(R.id.lay_join)
    ViewGroup mLayoutJoin;
    @BindView(R.id.tv_cur_num)
    TextView mTvCurNum;
    private OnClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fz_circle_group_recommend;
    }

    @Override
    public void bindData(Object o, int pos) {
        // The bound item must be an FZCircleRecommendGroup; any other type throws
        // ClassCastException.
        FZCircleRecommendGroup d = (FZCircleRecommendGroup) o;
        bindGroup(d, pos);
    }

    @OnClick({R.id.lay_join, R.id.lay_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_join:
                if (listener != null) listener.onJoinClick(view);
                // The group id and type come from the last bound group and are set on the jump
                // before start is called.
                if (group != null) {
                    FZOriginJump jump = ApplyJoinGroupActivity.newIntent(context);
                    jump.setGroupId(group.group_id);
                    jump.setGroupType(group.gtype);
                    jump.start();
                }
                break;
            case R.id.bar:
                if (listener != null) listener.onDetailClick(view);
                break;
        }

    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    //绑定小组数据
    public void bindGroup(FZCircleRecommendGroup group, int position) {
        // Stored before the views are filled so later clicks act on this group.
        this.group = group;
        FZImageLoadHelper.create().loadImage(context, mImageIcon, group.image);
        mTvGroupName.setText(group.name);
        // Html.fromHtml turns the font tag into a styled span around the level text inside the
        // fixed sentence.
        mTvGroupDesc.setText(Html.fromHtml("检测到你所处阶段是 <font color='#4319541'>" + group.getGlevel() + "</font>特邀请你加入我们，一起进来开启新人party~"));
        // circle_group_cur_count is a format string, and cur_num fills its placeholder.
        mTvCurNum.setText(String.format(context.getResources().getString(R.string.circle_group_cur_count), group.cur_num));
    }

    /**
     * Callbacks for detail and join taps. On a join tap the listener is notified before the join
     * screen is started.
     */
    public interface OnClickListener {
        void onDetailClick(View view);

        void onJoinClick(View view);
    }
}
