/*
 * Lists the accounts a user follows by reusing FZMyFansFragment and FZMyFansPresenter, with the
 * presenter flag set to false where FZMyFansActivity passes true. In onCreate, ButterKnife binds
 * the views, then AptIntent copies the "uid" and "extra" extras into userId and dubbingArt before
 * the presenter is built from them. The keyboard search action sends the typed text to the
 * presenter. Tapping the find-more-friends row opens FZFindFriendActivity.
 */
package refactor.business.me.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZMyFansPresenter;
import refactor.business.me.view.FZMyFansFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZViewUtils;

/**
 * 关注列表
 */

public class FZMyAttentionActivity extends FZBaseActivity {

    @BindView(R.id.et_search) FZClearEditText mEtSearch;
    @BindView(R.id.layout_find_more_friends) RelativeLayout mLayoutFindMoreFriends;

    private FZMyFansPresenter presenter;
    /**
     * These fields are package-private so the generated FZMyAttentionActivity_Binder can assign
     * them. Either one stays null when its extra is missing.
     */
    String userId;
    DubbingArt dubbingArt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_my_attention);
        ButterKnife.bind(this);
        // Must run before the presenter is built, or the presenter would receive null for userId
        // and dubbingArt.
        AptIntent.bind(this);
        mTvTitle.setText(R.string.user_my_focus_display_my_focus);
        mEtSearch.setHint(R.string.user_my_focus_hint_search_for_my_focus);

        // Reuses a fragment already in contentFrame, for example one restored after recreation,
        // rather than adding a second copy.
        FZMyFansFragment fragment = (FZMyFansFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = new FZMyFansFragment();
            FZUtils.requireNonNull(fragment, "fragment is NULL");
            FZActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The same constructor as in FZMyFansActivity, except that the last argument is false
        // here.
        presenter = new FZMyFansPresenter(fragment, new FZMeModel(), userId, false);
        // dubbingArt is null when the intent had no "extra".
        presenter.setDubbingArt(dubbingArt);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true). Any other action returns false and
                // keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 按下键盘按键后执行的逻辑
                    presenter.search(v.getText().toString());
                    FZViewUtils.hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });

        FZViewUtils.bindClickListener(mLayoutFindMoreFriends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FZFindFriendActivity.createIntent(activity));
            }
        });
    }
}
