/*
 * Shows one contest the user created, with its cover, title, participant count, status and invite
 * code, plus edit, delete and detail actions. bindData stores the contest and sets text,
 * visibility, and which of edit and delete are enabled, from the contest's status and finish
 * state. onClick then acts on that stored contest. It opens screens itself for copy, edit and
 * participants, and hands cover, delete and detail clicks to the CoverClickListener given to the
 * constructor. The view fields are filled by the matching view binding before bindData runs.
 */
package refactor.business.contest_new.vh;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.contest_new.javabean.FZContestDetail;
import refactor.business.contest.ui.FZContestCreateActivity;
import refactor.business.contest_new.ui.FZJoinedPersonActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchSelftDetailVH extends FZBaseViewHolder<FZContestDetail> {
    /**
     * Receiver for cover, delete and detail clicks. It may be null, and then those clicks do
     * nothing.
     */
    CoverClickListener listener;
    /**
     * Last bound contest. Every onClick branch reads it, so clicks assume bindData has already run
     * with a non-null item.
     */
    FZContestDetail contest;

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.contest_title)
    TextView contestTitle;
    @BindView(R.id.person_count)
    TextView personCount;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.layout_right_detail)
    LinearLayout layoutRightDetail;
    @BindView(R.id.edit_contest)
    TextView editContest;
    @BindView(R.id.delete_contest)
    TextView deleteContest;
    @BindView(R.id.layout_invite_code)
    RelativeLayout layoutInviteCode;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    String contestId;

    public FZMatchSelftDetailVH(CoverClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(FZContestDetail contest, int position) {
        // A null item returns early and leaves the views showing whatever was bound before.
        if (contest == null) {
            return;
        }
        this.contest = contest;
        contestId = contest.id;
        contestTitle.setText(contest.title);
        FZImageLoadHelper.create().loadImage(context, imgCover, contest.pic_url);
        personCount.setText(contest.join_nums + "人参赛");
        tvStatus.setText(contest.getStatus());
        // Status decides the buttons: 0 enables edit only, 1 disables both, and every other value,
        // including -1, enables both. For example, status 2 leaves edit and delete both enabled.
        if (contest.status == 0) {
            editContest.setEnabled(true);
            deleteContest.setEnabled(false);
        } else {
            if (contest.status == 1) {
                deleteContest.setEnabled(false);
                editContest.setEnabled(false);
            } else {
                deleteContest.setEnabled(true);
                editContest.setEnabled(true);
            }
        }
        // Being finished overrides both the status text and the button states. A finished contest
        // with status 0 ends with delete enabled and edit disabled.
        if (contest.isFinish()) {
            tvStatus.setText("已结束");
            deleteContest.setEnabled(true);
            editContest.setEnabled(false);
        }
        // A null or empty code hides the whole invite-code row.
        if (!TextUtils.isEmpty(contest.code)) {
            inviteCode.setText("邀请码：" + contest.code);
            layoutInviteCode.setVisibility(View.VISIBLE);
        } else {
            layoutInviteCode.setVisibility(View.GONE);
        }

        // The detail link is shown only for status -1.
        tvDetail.setVisibility(contest.status != -1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_match_self_detail;
    }

    @OnClick({R.id.img_cover, R.id.bt_copy, R.id.edit_contest, R.id.delete_contest, R.id.person_count, R.id
            .tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cover:
                if (listener != null) {
                    listener.onCoverClick(contest);
                }
                break;

            case R.id.bt_copy:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bare code with a null clip label. The prefix shown in inviteCode is
                // not copied.
                cmb.setPrimaryClip(ClipData.newPlainText(null, contest.code));
                FZToast.show(context, R.string.intl_copy_pasteboard);
                break;

            case R.id.edit_contest:
                // Editing also needs isEditable(), beyond the button's enabled state. The create
                // screen is started for a result with request code 8080, so context must be an
                // Activity or the cast throws.
                if (contest.isEditable()) {
                    FZContestCreateActivity.createJump(context)
                            .setContestId(contest.id)
                            .startForResult((Activity) context, 8080);
                }
                break;

            case R.id.delete_contest:
                if (listener != null) {
                    listener.onDeleteClick(contest.id);
                }
                break;

            case R.id.person_count:
                // Group contests pass their groups along with the id. Other contests pass only the
                // id.
                if (contest.isGroup()) {
                    context.startActivity(FZJoinedPersonActivity.createIntentWithGroups(context, contest.groups, contest.id));
                } else {
                    context.startActivity(FZJoinedPersonActivity.createIntent(context, contest.id));
                }
                break;

            case R.id.tv_detail:
                if (listener != null) {
                    listener.onDetailClick(contest);
                }
                break;
        }
    }

    /**
     * Callbacks for actions the holder leaves to its owner. Cover and detail taps pass the whole
     * contest, while delete passes only its id.
     */
    public interface CoverClickListener {
        void onCoverClick(FZContestDetail contest);

        void onDeleteClick(String contest_id);

        void onDetailClick(FZContestDetail contest);
    }
}
