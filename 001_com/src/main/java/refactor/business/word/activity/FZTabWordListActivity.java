package refactor.business.word.activity;

import android.content.Context;
import android.content.Intent;

import refactor.business.word.view.FZTabWordFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * The user's word list: the words not handled yet and the grasped words, in two tabs.
 */
public class FZTabWordListActivity extends FZBaseFragmentActivity<FZTabWordFragment> {

    public static Intent createIntent(Context context) {
        return new Intent(context, FZTabWordListActivity.class);
    }

    @Override
    protected FZTabWordFragment createFragment() {
        return new FZTabWordFragment();
    }
}
