/*
 * Hosts a publisher-choosing fragment for one grade and turns the title bar's right button into
 * the step that opens the matching book list. AptIntent.bind fills grade and isCollation from the
 * intent; the presenter is then built with the fragment as its view, this activity as the
 * NextEnableView, and the grade. isCollation both narrows the presenter through setSelectedOnly
 * and picks which list screen the button opens. The button starts disabled, and setNextEnabled is
 * what turns it on. A RESULT_OK coming back from the opened list is passed up, and this screen
 * closes.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZChoosePublisherContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZChoosePublisherPresenter;
import refactor.business.main.view.FZChoosePublisherFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 描述：选择出版社activity
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZChoosePublisherActivity extends FZBaseFragmentActivity implements FZChoosePublisherContract.NextEnableView {
    /**
     * Patch hook read by each PatchProxy.proxy prologue below: when it holds a patch that supports
     * a method, that patch's result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the binder from the "grade" extra and left at 0 if the extra is missing; the click
     * handler indexes gradeChooseTextbook with grade - 1, so a usable value starts at 1.
     */
    int grade;
    boolean isCollation;

    private FZChoosePublisherPresenter presenter;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35614, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return createPublisherFragment();
        }
    }

    public FZChoosePublisherFragment createPublisherFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35611, new Class[0], FZChoosePublisherFragment.class);
        if (result.isSupported) {
            return (FZChoosePublisherFragment) result.result;
        } else {
            return new FZChoosePublisherFragment();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 35613, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. The request code is not checked, so a confirmed result from
        // either list (both started with code 0) sends RESULT_OK to this screen's caller and
        // closes this screen.
        if (i2 == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35610, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, since the presenter constructor and the click
        // handler read grade and isCollation.
        AptIntent.bind(this);
        // fragment is created by the base class during super.onCreate, so the presenter can only
        // be built after that call.
        presenter = new FZChoosePublisherPresenter((FZChoosePublisherContract.View) fragment, this, new FZMainModel(), grade);
        presenter.setSelectedOnly(isCollation);

        final String[] strings = getResources().getStringArray(
                R.array.gradeChooseTextbook);
        mTvTitle.setText(R.string.next_step);
        mTvRight.setText(R.string.check_textbook);
        mTvRight.setVisibility(View.VISIBLE);
        // Stays disabled until setNextEnabled(true) is called.
        mTvRight.setEnabled(false);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35615, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // When a patch handles the click, the body below is skipped, but the click is
                    // still recorded for analytics.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // Both branches pass the same grade, selected id and title, built from the
                    // grade label plus the publisher name; for example, grade 2 takes strings[1]
                    // and appends getSelectedName().
                    if (isCollation) {
                        startActivityForResult(AptIntent.create(FZIntentCreator.class).collationListActivity(activity, grade, presenter.getSelectedId(),
                                        strings[grade - 1]+presenter.getSelectedName()),
                                0);
                    } else {
                        startActivityForResult(AptIntent.create(FZIntentCreator.class).textBookListActivity(activity, grade, presenter.getSelectedId(),
                                        strings[grade - 1]+presenter.getSelectedName()),
                                0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
        FZSensorsTrack.trackEvent("press_selection_page");
    }

    @Override
    public void setNextEnabled(boolean isEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35612, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            mTvRight.setEnabled(isEnabled);
        }
    }
}
