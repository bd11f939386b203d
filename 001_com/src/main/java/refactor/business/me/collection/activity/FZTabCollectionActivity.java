/*
 * Hosts the praise and collection fragment and drives the right title button that switches its
 * edit mode. The button appears only in edit mode, and only once the fragment reports it is past
 * its first tab. isEditing tracks the button's label, and each click refreshes the current tab and
 * flips that state.
 */
package refactor.business.me.collection.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.collection.contract.FZCollectionEditListener;
import refactor.business.me.collection.view.FZCollectionPraiseFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 个人中心-->配音收藏
 */

@SensorsDataIgnoreTrackAppViewScreen
public class FZTabCollectionActivity extends FZBaseFragmentActivity implements FZCollectionEditListener {

    boolean isEditing;

    @Override
    public void onEditModeChanged(boolean isEditMode) {
        // Editing is offered only past the first tab. In every other case the button is hidden.
        if (isEditMode && ((FZCollectionPraiseFragment) fragment).isPastFirstTab()) {
            if (mTvRight.getVisibility() == View.GONE) {
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(R.string.cancel);
                mTvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click logs an analytics event, refreshes the visible tab, then
                        // flips the label.
                        YouMengEvent.trackEventWithParam("me_my_collect", "click", "edit");
                        ((FZCollectionPraiseFragment) fragment).refreshCurrentTab();
                        toggleEditing();
                    }
                });
            }
        } else {
            mTvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment createFragment() {
        return createPraiseFragment();
    }

    /**
     * isEditing is set to true and then flipped by toggleEditing, so this leaves it false with the
     * label on cancel. The next click flips it to true and shows the finish label.
     */
    public void startEditing() {
        isEditing = true;
        onEditModeChanged(true);
        toggleEditing();
    }

    public void toggleEditing() {
        isEditing = !isEditing;
        mTvRight.setText(isEditing ? R.string.dub_finish : R.string.cancel);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // intentionally does not save instance state
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is written directly after the base setup, which owns mTvTitle.
        mTvTitle.setText("赞过的作品/收藏的内容");
    }

    public FZCollectionPraiseFragment createPraiseFragment() {
        return new FZCollectionPraiseFragment();
    }
}
