/*
 * Hosts the new-word learning screen at route /wordbook/newWordLearn inside a single fragment.
 * Router injection fills the @Autowired launch arguments, and onCreate passes them to a
 * NewWordLearnViewModel. Each resume/pause pair measures how long the screen stayed in front and
 * reports that time in seconds. Back asks for confirmation before finishing, and destruction posts
 * a refresh event.
 */
package com.fz.module.wordbook.learn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/wordbook/newWordLearn")
public class NewWordLearnActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from extras of the same names by the generated injector; bookId and bookTitle stay
     * null when absent.
     */
    @Autowired
    String bookId;
    @Autowired
    String bookTitle;
    @Autowired
    int learnCount;
    @Autowired
    int learnTotal;
    @Autowired
    int groupCount;
    @Autowired
    boolean isNew;

    /**
     * Wall-clock start of the current foreground stretch, reset on every onResume.
     */
    private long learnStartTime;
    private NewWordLearnViewModel viewModel;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills the @Autowired fields from the launching Intent.
        Router.getInstance().inject(this);
    }

    @Override
    public NewWordLearnFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17840, new Class[0], NewWordLearnFragment.class);
        if (result.isSupported) {
            return (NewWordLearnFragment) result.result;
        }
        return new NewWordLearnFragment();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back never finishes directly: only the dialog's leave button calls finish, and the
        // continue button has no listener.
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setContentResId(R.string.module_wordbook_leave_new_word_learn_tip);
        builder.setShowButtons(true);
        builder.setLeftButton(R.string.module_wordbook_leave, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17843, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Click tracking runs on both paths, whether the patch handled the click or finish
                // ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        builder.setLeftColor(Color.parseColor("#888888"));
        builder.setRightColor(Color.parseColor("#2ACF6F"));
        builder.setRightButton(R.string.module_wordbook_continue_learn, null);
        builder.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17835, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, ContextCompat.getColor(this, R.color.module_wordbook_common_bg), 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Obtained through the activity's ViewModelStore, so a configuration change returns the
        // same instance, though init runs again on each onCreate.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(NewWordLearnViewModel.class);
        // Passes the injected values; if injection has not run by this point, they are null, 0 and
        // false.
        viewModel.init(bookId, bookTitle, learnCount, learnTotal, isNew, groupCount);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posted on every destroy, configuration changes included, so TabPlanFragmentRefreshEvent
        // subscribers are told to refresh.
        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Reports only the time since the last onResume, truncated to whole seconds, so 125,900 ms
        // in front gives 125. Each pause reports its own stretch, so one session can send several
        // partial durations.
        viewModel.reportLearnDuration((int) ((System.currentTimeMillis() - learnStartTime) / 1000));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        learnStartTime = System.currentTimeMillis();
    }
}
