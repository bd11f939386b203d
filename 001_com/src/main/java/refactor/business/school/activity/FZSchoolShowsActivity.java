/*
 * Hosts an FZSchoolShowsFragment for one school and wires it to an FZSchoolShowsPresenter built
 * from the launch extras. createIntent packs the school id, name and time type. onCreate lets the
 * base activity create the fragment via createFragment, titles the screen with the school name,
 * and then constructs the presenter with the fragment as its view. The activity keeps no reference
 * to the presenter after constructing it.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.school.contract.FZSchoolShowsContract;
import refactor.business.school.presenter.FZSchoolShowsPresenter;
import refactor.business.school.view.FZSchoolShowsFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZSchoolShowsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * timeType is stored as an int extra. Values of zero or below are replaced with 1 when
     * onCreate reads them back.
     */
    public static Intent createIntent(Context context, String id, String schoolName, int timeType) {
        if (PatchProxy.isSupport(new Object[]{context, id, schoolName, new Integer(timeType)}, null, changeQuickRedirect, true, 43787, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, id, schoolName, new Integer(timeType)}, null, changeQuickRedirect, true, 43787, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        }
        Intent intent = new Intent(context, FZSchoolShowsActivity.class);
        intent.putExtra("school_id", id);
        intent.putExtra("school_name", schoolName);
        intent.putExtra("time_type", timeType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43788, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43788, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        // A missing name yields an empty title, so null is never passed to setTitleText.
        String schoolName = getIntent().getStringExtra("school_name");
        setTitleText(schoolName == null? "" : schoolName);
        // Defaults to 1 when the extra is absent. The next line also maps zero or negative values
        // to 1, e.g. -2 becomes 1 while 3 is kept as 3.
        int timeType = getIntent().getIntExtra("time_type", 1);
        timeType = timeType > 0 ? timeType : 1;
        // Must run after super.onCreate, because the fragment field is only filled there. The cast
        // requires createFragment to return an FZSchoolShowsContract.IView implementation. The
        // school id is null if the extra was never set.
        new FZSchoolShowsPresenter((FZSchoolShowsContract.IView) fragment, getIntent().getStringExtra("school_id"), timeType);
    }

    @Override
    public Fragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43790, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 43790, new Class[0], Fragment.class);
        }
        return newFragment();
    }

    /**
     * The activity passes no arguments to the fragment; the school id and time type go to the
     * presenter instead.
     */
    public FZSchoolShowsFragment newFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43789, new Class[0], FZSchoolShowsFragment.class)) {
            return (FZSchoolShowsFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 43789, new Class[0], FZSchoolShowsFragment.class);
        }
        return new FZSchoolShowsFragment();
    }
}
