/*
 * Callback for the delete-confirmation dialog: confirming asks the presenter to delete the contest
 * whose id the fragment stored on tap.
 */
package refactor.business.contest_new.ui;

import com.prilavex.peiyin.view.OnButtonClick;

class FZMatchSelfListFragment$3 implements OnButtonClick {
    final FZMatchSelfListFragment fragment;

    FZMatchSelfListFragment$3(FZMatchSelfListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.prilavex.peiyin.view.OnButtonClick
    public void onPositiveClick() {
        // Reads the id when confirm is pressed, so the latest onDeleteClick wins.
        this.fragment.mPresenter.deleteContest(this.fragment.deleteContestId);
    }

    @Override // com.prilavex.peiyin.view.OnButtonClick
    public void onNegativeClick() {
    }
}
