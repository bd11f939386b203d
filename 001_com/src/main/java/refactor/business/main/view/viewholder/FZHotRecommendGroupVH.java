/*
 * Binds one recommended group in a search list and handles its join button. bindGroup copies the
 * group's id and type into fields and fills the avatar, name, introduction, member count and
 * weekly liveness. A later join click reads those same fields, so a group must have been bound
 * first. On click, a guest gets no response, and a zero from the presenter's getGroupAdd shows a
 * toast. Otherwise the click opens the apply-to-join screen for the stored group and reports a
 * tracking event through the presenter.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.group.ApplyJoinGroupActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZHotSearchGroup;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHotRecommendGroupVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the last non-null group bound and read by the join click; they stay null and 0
     * until then.
     */
    private String groupId;
    private int groupType;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_week_liveness)
    TextView mTvWeekLiveness;
    @BindView(R.id.view_line)
    View mViewLine;
    /**
     * Supplies the join-allowed flag and receives the click tracking call.
     */
    private FZSearchContract.Presenter presenter;

    public FZHotRecommendGroupVH(FZSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_recommend_group;
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39678, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // The divider is hidden as soon as the view is set up, and nothing in this holder
            // shows it again.
            hideLine();
        }
    }

    public void hideLine() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39677, new Class[0], Void.TYPE).isSupported) {
            this.mViewLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_join})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39679, new Class[]{View.class}, Void.TYPE).isSupported && view.getId() == R.id.tv_join) {
            // A guest gets no response at all here: no toast, no screen and no tracking.
            if (!FZLoginManager.getInstance().isGuest()) {
                // A zero from getGroupAdd blocks joining; the toast is shown and the method
                // returns before any tracking is sent.
                if (this.presenter.getGroupAdd() == 0) {
                    showJoinToast();
                    return;
                }
                if (!FZLoginManager.getInstance().isGuest()) {
                    // The apply screen is started with the id and type stored at the last
                    // bindGroup.
                    FZOriginJump newIntent = ApplyJoinGroupActivity.newIntent(this.context);
                    newIntent.setGroupId(this.groupId);
                    newIntent.setGroupType(this.groupType);
                    newIntent.start();
                }
                // Tracked only on the path that started the join screen, with a fixed label and
                // the bound group's id.
                this.presenter.trackSearchClick("加入圈子", this.groupId);
            }
        }
    }

    private void showJoinToast() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39680, new Class[0], Void.TYPE).isSupported) {
            new ToastDialog(this.context, "加群").show();
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39681, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The cast is unchecked, so the adapter must pass only FZHotSearchGroup items here; a
            // null item passes through and is ignored by bindGroup.
            bindGroup((FZHotSearchGroup) obj, i);
        }
    }

    public void bindGroup(FZHotSearchGroup group, int i) {
        // A null group leaves the views and the stored id and type from the previous bind
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{group, new Integer(i)}, this, changeQuickRedirect, false, 39676, new Class[]{FZHotSearchGroup.class, Integer.TYPE}, Void.TYPE).isSupported && group != null) {
            this.groupId = group.id;
            this.groupType = group.gtype;
            FZImageLoadHelper.create().loadImage(this.context, this.mImgHead, group.image, R.drawable.ic_group_avatar, R.drawable.ic_group_avatar);
            this.mTvName.setText(group.name);
            this.mTvIntroduce.setText(group.info);
            // Current and maximum member counts go into one formatted string resource; for
            // example, cur_num 12 and limit_num 50 both fill image_tag_num.
            this.mTvLimit.setText(this.context.getString(R.string.image_tag_num, group.cur_num, group.limit_num));
            this.mTvWeekLiveness.setText(this.context.getString(R.string.text_week_live, group.weekliveness));
        }
    }
}
