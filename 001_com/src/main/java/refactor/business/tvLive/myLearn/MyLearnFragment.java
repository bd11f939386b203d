/*
 * Inflates the layout of the "my learning" page of the live TV screen. It is the view side of
 * MyLearnContract, and its presenter is handed to it through setPresenter.
 */
package refactor.business.tvLive.myLearn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseFragment;

public class MyLearnFragment extends FZBaseFragment<MyLearnContract.Presenter> implements MyLearnContract.View {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fz_fragment_live_tv_my_learn, container, false);
    }
}
