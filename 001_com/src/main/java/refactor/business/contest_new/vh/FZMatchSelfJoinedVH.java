/*
 * Shows one contest the user has joined as a list item. bindData puts the cover image, title and
 * time text into the bound views and keeps the contest. onClick then uses that kept contest to
 * open either its web page or its show list. The view fields are filled by the matching view
 * binding before bindData runs, from the layout that getLayoutId names.
 */
package refactor.business.contest_new.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.contest_new.javabean.FZContestMyJoined;
import refactor.business.contest_new.ui.FZMatchShowListActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchSelfJoinedVH extends FZBaseViewHolder<FZContestMyJoined> {
    /**
     * Last bound item. onClick reads it, so a click before the first bindData would find contest
     * null.
     */
    FZContestMyJoined contest;

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.contest_title)
    TextView contestTitle;
    @BindView(R.id.contest_art)
    TextView contestArt;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public void bindData(FZContestMyJoined contest, int position) {
        this.contest = contest;
        FZImageLoadHelper.create().loadImage(context, imgCover, contest.pic_url);
        contestTitle.setText(contest.title);
        tvStatus.setText(contest.timeString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_contest_joined;
    }

    /**
     * The cover opens the contest's html_url in a web view titled with its title. The contest_art
     * view opens the show list for the contest's group id, match id and match type.
     */
    @OnClick({R.id.img_cover, R.id.contest_art})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cover:
                context.startActivity(WebViewActivity.createIntent(context, contest.html_url, contest.title));
                break;

            case R.id.contest_art:
                FZMatchShowListActivity.createJump(context)
                        .setGroupId(contest.group_id)
                        .setContestId(contest.match_id)
                        .setType(contest.match_type)
                        .start();
                break;
        }
    }
}
