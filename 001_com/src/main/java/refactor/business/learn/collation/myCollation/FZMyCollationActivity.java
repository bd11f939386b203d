/*
 * Hosts the my-collation screen: the base activity builds the fragment from createFragment, and
 * onCreate hides the activity's title bar and creates a presenter over that fragment and a new
 * FZLearnModel.
 */
package refactor.business.learn.collation.myCollation;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 我的点读
 */
@Route(path = "/learnCompat/clickRead", extras = 1)
public class FZMyCollationActivity extends FZBaseFragmentActivity {

    @Override
    public FZMyCollationFragment createFragment() {
        return new FZMyCollationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();

        // The cast holds because createFragment returns an FZMyCollationFragment, which implements
        // FZMyCollationContract.View.
        FZMyCollationContract.View view = (FZMyCollationContract.View) fragment;
        FZMyCollationPresenter presenter = new FZMyCollationPresenter(view, new FZLearnModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
