/*
 * Lists FZContestMyJoined entries with rows drawn by FZMatchSelfJoinedVH. Tapping a row opens that
 * entry's html_url in WebViewActivity, titled with the entry's title.
 */
package refactor.business.contest_new.ui;

import android.view.View;

import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.contest_new.contract.FZMatchSelfJoinedContract;
import refactor.business.contest_new.javabean.FZContestMyJoined;
import refactor.business.contest_new.vh.FZMatchSelfJoinedVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZMatchSelfJoinedFragment extends FZListDataFragment<FZMatchSelfJoinedContract.Presenter, FZContestMyJoined>
        implements FZMatchSelfJoinedContract.View {

    @Override
    protected void onItemClick(View view, int position) {
        // The entry is read from the presenter's data list, so position must index that list in
        // the order the adapter shows it.
        FZContestMyJoined joined = mPresenter.getDataList().get(position);
        startActivity(WebViewActivity.createIntent(getContext(), joined.html_url, joined.title));
    }

    @Override
    protected FZBaseViewHolder<FZContestMyJoined> createViewHolder() {
        return new FZMatchSelfJoinedVH();
    }
}
