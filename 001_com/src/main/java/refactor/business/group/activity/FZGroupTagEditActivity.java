/*
 * Hosts the tag editing screen for one group type. newIntent stores the FZGroupType as a
 * serializable extra, createFragment supplies a new FZGroupTagEditFragment, and onCreate reads the
 * type back, titles the screen with its name and attaches an FZGroupTagEditPresenter to the
 * fragment. onCreate casts this.fragment to the contract view after super.onCreate returns, so the
 * fragment must exist by then. If the extra is missing, the activity finishes instead.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.group.contract.FZGroupTagEditContract;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.presenter.FZGroupTagEditPresenter;
import refactor.business.group.view.FZGroupTagEditFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZGroupTagEditActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZGroupType mGroupType;

    /**
     * Stores the type under key_group_type, the same key onCreate reads with getSerializableExtra.
     */
    public static Intent newIntent(Context context, FZGroupType groupType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, groupType}, null, changeQuickRedirect, true, 32455, new Class[]{Context.class, FZGroupType.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZGroupTagEditActivity.class);
        intent.putExtra("key_group_type", groupType);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32458, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createTagEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32456, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mGroupType = (FZGroupType) getIntent().getSerializableExtra("key_group_type");
        // Without a type there is no name to show and no id for the presenter, so the activity
        // closes right away.
        if (this.mGroupType == null) {
            finish();
            return;
        }
        // The presenter line below assumes mGroupType.tag is non-null. For example, tags with ids
        // 7 and 9 give a preselected id of 7.
        this.mTvTitle.setText(this.mGroupType.name);
        // Preselect the first tag, or -1 when the type has no tags
        new FZGroupTagEditPresenter((FZGroupTagEditContract.View) this.fragment, this.mGroupType.id, this.mGroupType.tag.isEmpty() ? -1 : this.mGroupType.tag.get(0).id);
    }

    /**
     * Factory that createFragment delegates to; it returns the concrete fragment type.
     */
    public FZGroupTagEditFragment createTagEditFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32457, new Class[0], FZGroupTagEditFragment.class);
        if (result.isSupported) {
            return (FZGroupTagEditFragment) result.result;
        }
        return new FZGroupTagEditFragment();
    }
}
