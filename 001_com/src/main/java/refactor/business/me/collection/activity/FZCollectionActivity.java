/*
 * Base for the collection list screens: it hosts a fragment and a presenter that each subclass
 * creates. It shows or hides the right-hand title button when the presenter reports edit-mode
 * changes. Each tap on that button logs an analytics event, toggles the presenter's edit mode and
 * swaps the button text. Subclasses must assign presenter in onCreate, because the click handler
 * dereferences it. Back presses are cast to FZCollectionFragment, so every subclass's fragment
 * must be of that type.
 */
package refactor.business.me.collection.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.collection.contract.FZCollectionEditListener;
import refactor.business.me.collection.presenter.FZCollectionPresenter;
import refactor.business.me.collection.view.FZCollectionFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
abstract public class FZCollectionActivity<T extends Fragment> extends
        FZBaseFragmentActivity<T> implements FZCollectionEditListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each subclass sets this in onCreate; the button's click handler reads it.
     */
    FZCollectionPresenter presenter;

    @Override
    public void onEditModeChanged(boolean inEditMode) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body.
        if (PatchProxy.proxy(new Object[]{new Byte(inEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40070, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (inEditMode) {
            // The listener and text are set only when the button goes from hidden to visible, so a
            // repeated true call keeps the current label and editing flag.
            if (mTvRight.getVisibility() == View.GONE) {
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(2131823620);
                mTvRight.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40073, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        YouMengEvent.trackEventWithParam("me_my_collect", "click", "edit");
                        presenter.toggleEditMode();
                        toggleEditText();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            // Hiding the button also clears editing, so a later reappearance shows the
            // initial text with editing false.
            mTvRight.setVisibility(View.GONE);
            editing = false;
        }
    }

    /**
     * Records which of the two labels the right button shows; false matches the text set when the
     * button first appears.
     */
    boolean editing;

    public void toggleEditText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two taps return to the start: false becomes true and shows the other label, then true
        // becomes false and restores the first.
        editing = !editing;
        mTvRight.setText(editing ? 2131820717 : 2131823620);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment decides first; when it returns false the press is consumed and the activity
        // stays open, otherwise the default back handling runs.
        if (!((FZCollectionFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
