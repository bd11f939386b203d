/*
 * Group search screen with one text field and one container that switches between two fragments.
 * The keyword-entry fragment is added first. Pressing the keyboard's search action, or the button
 * while text is present, hands the text to searchPresenter. onSearch is the OnSearchListener
 * callback this activity gives that presenter. It fills the field, hides the keyboard, passes the
 * keyword to resultPresenter and swaps in the result fragment. Clearing the field swaps the entry
 * fragment back in.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;

import refactor.business.group.contract.FZGroupSearchContract;
import refactor.business.group.presenter.FZGroupResultPresenter;
import refactor.business.group.presenter.FZGroupSearchPresenter;
import refactor.business.group.view.FZGroupResultFragment;
import refactor.business.group.view.FZGroupSearchFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGroupSearchActivity extends FZBaseActivity implements FZGroupSearchContract.OnSearchListener {

    private FZGroupSearchFragment searchFragment;
    private FZGroupResultFragment resultFragment;
    private FZGroupSearchPresenter searchPresenter;
    private FZGroupResultPresenter resultPresenter;
    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(2131296965)
    FZClearEditText mEtSearch;
    @BindView(2131296533)
    Button mBtnCancel;

    public static Intent createIntent(Context context) {
        return new Intent(context, FZGroupSearchActivity.class);
    }

    @Override
    public int getStatusBarColor() {
        return 2131100200;
    }

    /**
     * Records whether the field currently holds text, which decides what a button click does. Only
     * afterTextChanged changes it.
     */
    private boolean hasKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493255);
        // Binding must come before the listeners below are set on mEtSearch, or they would be set
        // on null.
        ButterKnife.bind(this);
        hideTitleBar();
        searchFragment = new FZGroupSearchFragment();
        searchPresenter = new FZGroupSearchPresenter(searchFragment, this);
        resultFragment = new FZGroupResultFragment();
        resultPresenter = new FZGroupResultPresenter(resultFragment, true);
        // 搜索按键监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search action is consumed by returning true. Any other editor action returns
                // false and keeps its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchPresenter.search(mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field restores the cancel label and puts the entry fragment back.
                // Non-empty text only relabels the button and leaves the current fragment in
                // place.
                if (s.length() == 0) {
                    hasKeyword = false;
                    mBtnCancel.setText(R.string.cancel);
                    switchFragment(searchFragment);
                } else {
                    hasKeyword = true;
                    mBtnCancel.setText(2131823356);
                }
            }
        });
        // Only the entry fragment is added here. The result fragment first appears through a
        // replace.
        FZActivityUtils.addFragment(getSupportFragmentManager(), searchFragment, 2131298424);
    }

    @OnClick({2131296533})
    public void onClick(View view) {
        if (view.getId() == 2131296533) {
            // With text present the button acts as search and logs the typed word. With an empty
            // field it closes the screen.
            if (hasKeyword) {
                FZSensorsTrack.trackEventWithPairs("group_other",
                        "group_behavior",
                        "搜索小组",
                        "group_search_word",
                        mEtSearch.getText().toString());
                searchPresenter.search(mEtSearch.getText().toString());
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSearch(String keyword) {
        // setText fires afterTextChanged, so hasKeyword and the button label follow the keyword.
        // For an empty keyword that handler switches to the entry fragment, and the switch below
        // then replaces it with the results again.
        mEtSearch.setText(keyword);
        // Places the cursor after the last character, e.g. at 4 for a four-character keyword.
        mEtSearch.setSelection(keyword.length());
        FZViewUtils.hideSoftInput((View) mEtSearch);
        resultPresenter.setKeyword(keyword);
        switchFragment(resultFragment);
    }

    /**
     * Both fragments share container 2131298424, so a switch replaces whichever fragment is
     * showing.
     */
    private void switchFragment(Fragment fragment) {
        FZActivityUtils.replaceFragment(getSupportFragmentManager(), fragment, 2131298424);
    }

    /**
     * super is not called, so no activity or fragment state is saved for recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

}
