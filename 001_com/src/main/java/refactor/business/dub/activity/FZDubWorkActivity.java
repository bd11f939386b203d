/*
 * Hosts the dub-work screen as a fragment activity: the base class asks createFragment for its
 * content, and createFragment hands that to createWorkFragment so a subclass can return another
 * fragment.
 */
package refactor.business.dub.activity;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.dub.view.FZDubWorkFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Description：配音作品
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZDubWorkActivity extends FZBaseFragmentActivity {
    @Override
    public Fragment createFragment() {
        return createWorkFragment();
    }

    public FZDubWorkFragment createWorkFragment() {
        return new FZDubWorkFragment();
    }
}
