package refactor.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

/**
 * An activity that shows the one fragment made by createFragment() below the base title bar.
 */
public abstract class FZBaseFragmentActivity<F extends Fragment> extends FZBaseActivity {

    protected F fragment;

    protected abstract F createFragment();

    /**
     * Reads the intent before the fragment is created.
     */
    protected void initData() {
    }

    /**
     * The title the base title bar shows; a page can still set another one after onCreate.
     */
    public String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_base_fragment);
        initData();
        if (getPageTitle() != null) {
            mTvTitle.setText(getPageTitle());
        }
        fragment = createFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
    }
}
