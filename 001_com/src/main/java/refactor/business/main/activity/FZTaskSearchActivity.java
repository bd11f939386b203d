/*
 * Narrows the search screen to picking tasks. It hides the search type layout and swaps in a
 * task-specific video result fragment and presenter. It also shows a confirm button whose label
 * and enabled state follow the size of the task list held by the ClassTaskModel singleton. The
 * button is refreshed on every resume and whenever the parent reports empty data, and tapping it
 * just finishes the screen.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZVideoResultPresenter;
import refactor.business.main.view.FZTaskVideoResultFragment;

public class FZTaskSearchActivity extends FZSearchActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // region 各种View
    @BindView(R.id.tv_task_sure)
    TextView mTvTaskSure;
    // endregion

    // region 各种生命周期

    private void refreshSureButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the shared list fresh each time, so tasks added or removed elsewhere while this
        // screen was paused show up on resume.
        int size = ClassTaskModel.getInstance().getTasks().size();
        // size and the constant 10 fill the string's two format slots. For example, 3 tasks yields
        // a label built from 3 and 10 and an enabled button, while 0 tasks disables it.
        mTvTaskSure.setText(getString(R.string.task_reference_sure, size, 10));
        mTvTaskSure.setEnabled(size > 0);
    }

    @Override
    public void onDataEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshSureButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35800, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mLayoutSearchType and mTvTaskSure are touched only after super.onCreate, so they must be
        // bound by then.
        mLayoutSearchType.setVisibility(View.GONE);
        mTvTaskSure.setVisibility(View.VISIBLE);
        mTvTaskSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35805, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to tracking on both the patched path and the normal
                    // path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        refreshSureButton();
    }
    // endregion

    // region 各种继承的方法
    @Override
    public boolean isMultipleEnabled() {
        return false;
    }

    @Override
    public void initVideoResult(FZMainModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 35801, new Class[]{FZMainModel.class}, Void.TYPE).isSupported) {
            return;
        }
        FZTaskVideoResultFragment fragment = new FZTaskVideoResultFragment();
        videoResultFragment = fragment;
        videoResultPresenter = new FZVideoResultPresenter(fragment, this, model);
    }
    // endregion
}
