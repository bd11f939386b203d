/*
 * Screen for editing a dubbing folder's details. createIntent packs the folder's id, name,
 * description, open and default flags and tags as extras. onCreate shows a right-hand save button
 * and builds an FZDubFolderEditPresenter with a new FZDubFolderModel. Each tap on the button
 * collects the edited values from the fragment and passes them to the presenter's saveFolder. The
 * fragment must be an FZDubFolderEditFragment implementing FZDubFolderEditContract.View, since
 * both casts rely on it.
 */
package refactor.business.me.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.collection.contract.FZDubFolderEditContract;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.presenter.FZDubFolderEditPresenter;
import refactor.business.me.collection.view.FZDubFolderEditFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZDubFolderEditActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Extras use the keys "did", "name", "description", "isOpen", "isDefault" and "tags". Whatever
     * reads them elsewhere must use the same keys and types: ints for the id and two flags, and a
     * String array for tags.
     */
    public static Intent createIntent(Context context,
                                      int did,
                                      String name,
                                      String description,
                                      int isOpen,
                                      int isDefault, String[] tags) {
        // If PatchProxy supports the call, the Intent it returns is used and no extras are added
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(did), name, description, new Integer(isOpen), new Integer(isDefault), tags}, null, changeQuickRedirect, true, 40094, new Class[]{Context.class, Integer.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE, String[].class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZDubFolderEditActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("name", name);
        intent.putExtra("description", description);
        intent.putExtra("isOpen", isOpen);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("tags", tags);
        return intent;
    }

    public FZDubFolderEditFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40096, new Class[0], FZDubFolderEditFragment.class);
        if (result.isSupported) {
            return (FZDubFolderEditFragment) result.result;
        }
        return new FZDubFolderEditFragment();
    }

    FZDubFolderEditPresenter presenter;

    @Override
    public void onCreate(Bundle savedState) {
        if (PatchProxy.proxy(new Object[]{savedState}, this, changeQuickRedirect, false, 40095, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedState);
        setTitleText("修改配音单信息");
        // Unlike the collection screens, the button is shown right away instead of waiting for an
        // edit-mode callback.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40098, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each tap builds a fresh bean from the fragment's current input, so the save
                // reflects the latest edits rather than the values passed in the intent.
                presenter.saveFolder(((FZDubFolderEditFragment) fragment).collectBean());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The presenter is assigned after the listener is attached; this order works because the
        // listener reads the field only when tapped, after onCreate has finished.
        presenter = new FZDubFolderEditPresenter((FZDubFolderEditContract.View) fragment, new FZDubFolderModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40097, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Returns newFragment's result, which is the type both casts in onCreate expect.
        return newFragment();
    }
}
