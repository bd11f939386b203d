/*
 * Hosts the special-column detail screen. The base activity builds the fragment through
 * createFragment. onCreate sets the title and pairs a presenter with that fragment, using the
 * "specialColId" extra that newIntent puts into the launch intent. Back presses go to the fragment
 * first, so it can keep the screen open.
 */
package refactor.business.specialColumn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import refactor.business.specialColumn.contract.FZSpecialColDetailContract;
import refactor.business.specialColumn.presenter.FZSpecialColDetailPresenter;
import refactor.business.specialColumn.view.FZSpecialColDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZSpecialColDetailActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return createDetailFragment();
    }

    public static Intent newIntent(Context context, String specialColId) {
        Intent localIntent = new Intent(context, FZSpecialColDetailActivity.class);
        localIntent.putExtra("specialColId", specialColId);
        return localIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("专栏");

        // the presenter attaches itself to the fragment
        new FZSpecialColDetailPresenter((FZSpecialColDetailContract.View2)fragment, getIntent().getStringExtra("specialColId"));
    }

    protected FZSpecialColDetailFragment createDetailFragment() {
        return new FZSpecialColDetailFragment();
    }

    @Override
    public void onBackPressed() {
        // The activity only finishes when canExit returns true; otherwise the back press is
        // swallowed and the screen stays.
        boolean b = ((FZSpecialColDetailFragment)fragment).canExit();
        if(b) super.onBackPressed();
    }
}
