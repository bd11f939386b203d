/*
 * Shows one contest the user has joined, with its cover, title and a status string from
 * timeString(). A tap on the cover opens the contest's web page, and a tap on the art label opens
 * the show list for that contest. bindData stores the item so onClick can use it.
 */
package refactor.business.contest.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.ui.FZMatchShowListActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchSelfMyJoinedVH  extends FZBaseViewHolder<FZContestMyJoined> {

    @BindView(R.id.img_contest_cover)
    ImageView imgCover;
    @BindView(R.id.tv_contest_title)
    TextView contestTitle;
    @BindView(R.id.tv_match_art)
    TextView contestArt;
    @BindView(R.id.tv_join_status)
    TextView tvStatus;

    /**
     * Set in bindData and read by onClick, so a click only works after binding.
     */
    FZContestMyJoined joinedContest;

    @Override
    public int getLayoutId() {
        return R.layout.item_match_self_img_joins;
    }

    @Override
    public void bindData(FZContestMyJoined joinedContest, int position) {
        this.joinedContest = joinedContest;
        FZImageLoadHelper.create().loadImage(context,imgCover,joinedContest.pic_url);
        contestTitle.setText(joinedContest.title);
        tvStatus.setText(joinedContest.timeString());
    }
    @OnClick({R.id.img_contest_cover, R.id.tv_match_art})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_contest_cover:
                context.startActivity(WebViewActivity.createIntent(context,joinedContest.html_url,joinedContest.title));
                break;
            case R.id.tv_match_art:
                // The show-list jump is keyed by the group id, match id and match type of the
                // bound item.
                FZOriginJump jump = FZMatchShowListActivity.newJump(context);
                jump.setGroupId(joinedContest.group_id);
                jump.setContestId(joinedContest.match_id);
                jump.setType(joinedContest.match_type);
                jump.start();
                break;
        }
    }
}
