/*
 * Shows one group row (avatar, name, intro, member count against limit, weekly activity) and
 * handles its join button. bindGroup stores the group id and type that a join tap later passes to
 * the apply screen, so a tap before any non-null bind sends no id. The role given at construction
 * decides whether joining is offered or a toast is shown.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.ApplyJoinGroupActivity;

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZGroupVH extends FZBaseViewHolder {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_week_liveness)
    TextView mTvWeekLiveness;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_hot_tag)
    TextView mTvHotTag;

    private String groupId;
    private int groupType;
    /**
     * A role below 1 shows a toast instead of the apply screen.
     */
    private int role;

    public FZGroupVH(int role) {
        this.role = role;
    }

    @Override
    public int getLayoutId() {
        return 2131493520;
    }

    private void showJoinToast() {
        new ToastDialog(context, "加群").show();
    }

    @Override
    public void bindData(Object o, int postion) {
        bindGroup((FZPersonGroup.FZPersonGroupItem) o, postion);

    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Every holder starts with its divider hidden once view setup runs.
        hideDivider();
    }

    public void hideDivider() {
        mViewLine.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_join)
    public void onViewClicked(View view) {
        // Ignores any view other than the join button.
        if (view.getId() != R.id.tv_join) {
            return;
        }
        // When checkGuestLogin returns true, the tap stops here.
        if (FZLoginManager.getInstance().checkGuestLogin()) {
            return;
        }
        // For example, role 0 shows the toast and role 1 goes on to the apply screen.
        if (role < 1) {
            showJoinToast();
            return ;
        }
        if (!FZLoginManager.getInstance().checkGuestLogin()) {
            FZOriginJump jump = ApplyJoinGroupActivity.newIntent(context);
            jump.setGroupId(groupId);
            jump.setGroupType(groupType);
            jump.start();
        }
    }

    public void bindGroup(FZPersonGroup.FZPersonGroupItem record, int postion) {
        // Hidden before the null check, so even a null record leaves the hot tag hidden.
        mTvHotTag.setVisibility(View.GONE);
        if (record == null)
            return;
        groupId = record.id;
        groupType = record.gtype;
        // The same drawable serves as both placeholder and error image.
        FZImageLoadHelper.create().loadImage(context, mImgHead, record.image, 2131231933, 2131231933);
        mTvName.setText(record.name);
        mTvIntroduce.setText(record.info);
        // Both counts fill one format string, the current number first and then the limit.
        mTvLimit.setText(context.getString(2131821287, record.cur_num,record.limit_num));
        mTvWeekLiveness.setText(context.getString(2131824312, record.weekliveness));
    }
}
