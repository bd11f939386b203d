/*
 * Shows the fragment's list of conversations with a title and a right-hand title button that marks
 * them all read. onCreate relies on super.onCreate having already built the fragment from
 * createFragment. It then wires a presenter to that fragment, as the contract view, and to a fresh
 * model. A tap on the right button is passed to the fragment's unfollowAll.
 */
package refactor.business.message.unfollow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZUnFollowConversationActivity extends FZBaseFragmentActivity
                                            implements View.OnClickListener{
    /**
     * Builds a jump object aimed at this activity class, for callers that navigate here.
     */
    public static FZOriginJump newJump(Context context) {
        return new FZOriginJump(context, FZUnFollowConversationActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText(R.string.recent_special);
        mTvRight.setText(R.string.cacel_mark_all_special);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(getResources().getColor(R.color.c24));
        mTvRight.setOnClickListener(this);

        // The presenter is not kept in a field here. The cast only holds because the fragment from
        // newFragment implements FZUnFollowConversationContract.View.
        new FZUnFollowConversationPresenter(
                (FZUnFollowConversationContract.View) fragment,
                new FZUnFollowConversationModel());
    }

    @Override
    public Fragment createFragment() {
        return newFragment();
    }

    public FZUnFollowConversationFragment newFragment() {
        return FZUnFollowConversationFragment.newInstance();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right button is handled. The cast relies on the fragment being the
        // FZUnFollowConversationFragment that newFragment returns.
        if (v.getId() == R.id.tv_right_button_title) {
            ((FZUnFollowConversationFragment) fragment).unfollowAll();
        }
    }
}
