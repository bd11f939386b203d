/*
 * Lists a user's fans through FZMyFansFragment and FZMyFansPresenter, with the presenter flag set
 * to true. AptIntent fills userId from the "uid" extra before the presenter is built. The keyboard
 * search action passes the typed text to presenter.search and hides the keyboard.
 */
package refactor.business.me.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

import refactor.business.me.contract.FZMyFansContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZMyFansPresenter;
import refactor.business.me.view.FZMyFansFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZViewUtils;

public class FZMyFansActivity extends FZBaseActivity {

    @BindView(R.id.et_search) EditText mEtSearch;

    /**
     * Typed as the contract interface, so only the contract's methods, such as search, are used
     * here.
     */
    private FZMyFansContract.Presenter presenter;
    String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_my_fans);
        ButterKnife.bind(this);
        // Must come before the presenter is created; without a "uid" extra, userId stays null.
        AptIntent.bind(this);
        mTvTitle.setText(R.string.title_my_fans);
        mEtSearch.setHint(R.string.user_my_focus_hint_search_for_my_fans);

        // An existing fragment in contentFrame is reused, so a restored activity does not add a
        // duplicate.
        FZMyFansFragment fragment = (FZMyFansFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = new FZMyFansFragment();
            FZUtils.requireNonNull(fragment, "fragment is NULL");
            FZActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Unlike FZMyAttentionActivity, the flag is true and no DubbingArt is set.
        presenter = new FZMyFansPresenter(fragment, new FZMeModel(), userId, true);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any action other than search returns false, leaving it to the editor's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 按下键盘按键后执行的逻辑
                    presenter.search(v.getText().toString());
                    FZViewUtils.hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });
    }
}
