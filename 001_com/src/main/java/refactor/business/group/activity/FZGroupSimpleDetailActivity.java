/*
 * Shows the detail of one group. AptIntent.bind fills groupId and sourceType before the presenter
 * is built from them. The presenter reports a title through a listener, and the activity puts that
 * title in the base title bar.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import refactor.business.group.contract.FZGroupSimpleDetailContract;
import refactor.business.group.presenter.FZGroupSimpleDetailPresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

/**
 * 群详情界面
 */
public class FZGroupSimpleDetailActivity extends FZBaseFragmentActivity {

    /**
     * groupId and sourceType are not assigned anywhere in this class. Their only read follows
     * AptIntent.bind(this) in onCreate.
     */
    String groupId;
    int sourceType;

    /**
     * Launch helper that returns an FZOriginJump targeting this activity instead of a plain
     * Intent.
     */
    public static FZOriginJump createJump(Context cx) {
        return new FZOriginJump(cx, FZGroupSimpleDetailActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return createFragmentInstance();
    }

    public FZGroupSimpleDetailFragment createFragmentInstance() {
        return FZGroupSimpleDetailFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must come before the presenter line, which reads groupId and sourceType.
        AptIntent.bind(this);
        FZGroupSimpleDetailPresenter presenter = new FZGroupSimpleDetailPresenter(groupId, (FZGroupSimpleDetailContract.View) fragment, sourceType);
        presenter.setListener(new FZGroupSimpleDetailPresenter.PresenterListener() {
            @Override
            public void setTitle(String title) {
                mTvTitle.setText(title);
            }
        });
    }

    /**
     * super is not called, so nothing is saved for recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }
}
