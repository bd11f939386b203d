/*
 * Fills one contest row with a contest's details and routes taps on that row. bindData casts its
 * entity and passes it to bindContest, which stores it in contestDetail and sets the title, cover,
 * participant count and status. It then shows or hides the share, edit, delete, invite code and
 * detail views according to the status code and isFinish(). onClick reads contestDetail, so taps
 * rely on bindContest having run with a non-null detail; cover, delete and detail taps go to the
 * CoverClickListener given to the constructor.
 */
package refactor.business.contest.ui.vh;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest.ui.FZContestCreateActivity;
import refactor.business.contest.ui.FZJoinedPersonActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchSelftDetailVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Passed to PatchProxy.proxy at the top of each method; when proxy reports the call as
     * supported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 大赛封面
     */
    @BindView(R.id.img_cover)
    ImageView imgCover;
    /**
     * 大赛标题
     */
    @BindView(R.id.contest_title)
    TextView contestTitle;
    /**
     * 大赛当前报名人数
     */
    @BindView(R.id.personCount)
    TextView personCount;
    /**
     * 大赛编码
     */
    @BindView(R.id.invite_code)
    TextView inviteCode;
    /**
     * 分享
     */
    @BindView(R.id.share)
    TextView mTvShare;
    /*---------------------------------------大赛右侧信息-------------------------------*/
    /**
     * 大赛状态
     */
    @BindView(R.id.status)
    TextView tvStatus;

    @BindView(R.id.layout_right_detail)
    LinearLayout layoutRightDetail;
    /**
     * 修改大赛
     */
    @BindView(R.id.edit)
    TextView editContest;
    /**
     * 删除
     */
    @BindView(R.id.delete)
    TextView deleteContest;
    /*---------------------------------------tip，提示-------------------------------*/
    /**
     * 大赛编码说明图标
     */
    ImageView helpIcon;
    @BindView(R.id._rl_invite_code)
    RelativeLayout layoutInviteCode;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Detail from the last non-null bindContest call, read by every onClick branch except the help
     * icon; null until then.
     */
    FZContestDetail contestDetail;

    /**
     * May be null; each callback site checks for null before calling it.
     */
    CoverClickListener clickListener;

    public FZMatchSelftDetailVH(CoverClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(Object entity, int position) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 30110, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any entity that is not an FZContestDetail throws ClassCastException here, while null
        // passes the cast and is then ignored by bindContest.
        bindContest((FZContestDetail) entity, position);
    }

    public void bindContest(FZContestDetail detail, final int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 30108, new Class[]{FZContestDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null detail leaves every view and contestDetail exactly as the previous bind left
        // them.
        if (detail == null) {
            return;
        }
        contestDetail = detail;
        final String contestId = detail.id;
        contestTitle.setText(detail.title);
        FZImageLoadHelper.create().loadImage(context, imgCover, detail.pic_url);
        // For example, join_nums 12 shows "12人参赛".
        personCount.setText(detail.join_nums + "人参赛");
        tvStatus.setText(detail.getStatus());

        // Share is visible only when status is 1 and the contest is not finished; a finished
        // contest with status 1 hides it.
        mTvShare.setVisibility(detail.isFinish() || detail.status != 1 ? View.GONE : View.VISIBLE);

        // Status 0 shows edit only, status 1 shows neither, and any other value, including -1,
        // shows both.
        if (detail.status == 0) {
            editContest.setVisibility(View.VISIBLE);
            deleteContest.setVisibility(View.GONE);
        } else if (detail.status == 1) {
            deleteContest.setVisibility(View.GONE);
            editContest.setVisibility(View.GONE);
        } else {
            deleteContest.setVisibility(View.VISIBLE);
            editContest.setVisibility(View.VISIBLE);
        }
        // Runs after the status branch so it wins: a finished contest always shows "已结束" with
        // delete visible and edit hidden.
        if (detail.isFinish()) {
            tvStatus.setText("已结束");
            deleteContest.setVisibility(View.VISIBLE);
            editContest.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and "", so either hides the whole invite code
        // row.
        if (!TextUtils.isEmpty(detail.code)) {
            inviteCode.setText("大赛编码：" + detail.code);
            layoutInviteCode.setVisibility(View.VISIBLE);
        } else {
            layoutInviteCode.setVisibility(View.GONE);
        }
        // The detail link appears only for status -1.
        tvDetail.setVisibility(detail.status == -1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 30107, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(convertView);
        // Looked up by hand because the field carries no @BindView; this listener is the only way
        // the help icon case in onClick is reached.
        helpIcon = convertView.findViewById(R.id.invite_code_help_icon);
        helpIcon.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.img_cover, R.id.edit, R.id.delete, R.id.share, R.id.tv_detail, R.id.personCount})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30109, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.edit:
                // The create screen is opened with the contest id and request code 8080, so
                // context must be an Activity for the cast to succeed, and the result returns to
                // that Activity.
                if (contestDetail.isEditable()) {
                    FZOriginJump fzOriginJump = FZContestCreateActivity.createJump(context);
                    fzOriginJump.setContestId(contestDetail.id);
                    fzOriginJump.startForResult((Activity) context, 8080);
                }
                break;
            case R.id.delete:
                if (clickListener != null) {
                    clickListener.onDeleteClick(contestDetail.id);
                }
                break;
            case R.id.share:
                // The shared text embeds the contest code, the app name from resources and the
                // contest title.
                String text = "复制这段文字[" + contestDetail.code + "],打开\"" + context.getResources().getString(R.string.app_name) + "\"即可参加" + contestDetail.title + "配音大赛";
                ShareUtils.shareText(context, text);
                break;
            case R.id.img_cover:
                if (clickListener != null) {
                    clickListener.onCoverClick(contestDetail);
                }
                break;
            case R.id.tv_detail:
                if (clickListener != null) {
                    clickListener.onDetailClick(contestDetail);
                }
                break;
            case R.id.personCount:
                // Group contests pass their groups list as well as the id to the joined-person
                // screen.
                if (contestDetail.isGroup()) {
                    context.startActivity(FZJoinedPersonActivity.createGroupsIntent(context, contestDetail.groups, contestDetail.id));
                } else {
                    context.startActivity(FZJoinedPersonActivity.createIntent(context, contestDetail.id));
                }
                break;

            // This id is not in the @OnClick list; it arrives only through the listener set in
            // initView.
            case R.id.invite_code_help_icon:
                FZToast.show(context, "创建大赛后会自动生成大赛编码，参赛者可在“我参加的”页面输入大赛编码参加大赛");
                break;
            default:
                break;
        }
        // Tracking also runs on the early-return path above, so each click is tracked exactly
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_contest_match_vh;
    }


    /**
     * 封面、删除、详情的点击回调
     */
    public interface CoverClickListener {
        void onCoverClick(FZContestDetail detail);

        /**
         * Receives only the id, unlike the other two callbacks, which get the whole detail.
         */
        void onDeleteClick(String id);

        void onDetailClick(FZContestDetail detail);
    }
}
