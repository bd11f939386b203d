/*
 * Hosts the topic list screen. It reads id, title and level from the launching intent and shows a
 * title bar holding the title. It then wires a presenter to the fragment built by createFragment.
 * The level goes to the fragment for its jump intents, while id and title go to the presenter.
 */
package refactor.business.toppicList;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import refactor.business.main.home.model.FZHomeModel;
import refactor.business.toppicList.contract.FZTopPicContract;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 更多(topPic)页面
 */
@Deprecated
public class TopPicListActivity extends FZBaseFragmentActivity {

    public String id;
    public String title;
    public int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // A missing level extra becomes 0.
        level = getIntent().getIntExtra("level", 0);

        initActionBar();

        // A colour of 0 is fully transparent.
        rootLayout.setBackgroundColor(0);
        // The presenter registers itself on the fragment in its constructor, so the instance is
        // not kept here; the cast needs createFragment to return a view of the contract.
        new TopPicListPresenter((FZTopPicContract.View) fragment, new FZHomeModel(), id, title);
    }

    private void initActionBar() {
        showTitleBar();
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText(title);
    }

    @Override
    public Fragment createFragment() {
        return new TopPicListFragment(level, title);
    }
}
