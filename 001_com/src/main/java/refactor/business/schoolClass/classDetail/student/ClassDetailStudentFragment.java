/*
 * Adds the student's view of class details on top of ClassDetailFragment. After the base class
 * shows the class, it reveals the user's class-nickname row, attaches the click listener and
 * relabels the delete action as quitting the class. Tapping that row opens a name-change screen
 * with request code 21. A successful result with non-empty "data" text is passed to the
 * presenter's updateUserNickName. The listener is built in onCreate and attached only in
 * showClassDetail, so the row does nothing until details have loaded.
 */
package refactor.business.schoolClass.classDetail.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.classDetail.ClassDetailFragment;
import refactor.business.schoolClass.model.bean.FZClassBean;

public class ClassDetailStudentFragment extends ClassDetailFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and attached in showClassDetail; if showClassDetail ran first, a null
     * listener would be set.
     */
    private View.OnClickListener clickListener;

    private void startEditNickname() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The editor is prefilled with the nickname currently on screen. The title and hint come
        // from string resources, and request code 21 is the value onActivityResult checks for.
        startActivityForResult(AptIntent.create(FZIntentCreator.class).changeNameActivity(this.mActivity, getString(R.string.text_change_my_name), this.mTvMyClassNickname.getText().toString(), getString(R.string.text_my_name), 20), 21);
    }

    @Override
    public void showDeleteDialog(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 44097, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Ignores the message id it is given and uses the quit-class confirmation text instead.
        super.showDeleteDialog(R.string.text_quit_class_tips);
    }

    @Override
    public void exitPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Confirms the quit with a toast, then lets the base class leave the page.
        showToast(R.string.toast_quit_class_succeed);
        super.exitPage();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 44094, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; any other request or result code gets only the base handling
        // above.
        if (i2 == -1 && i == 21) {
            String stringExtra = intent.getStringExtra("data");
            // Null or empty text is ignored, so a blank name never reaches the presenter.
            if (!TextUtils.isEmpty(stringExtra)) {
                this.mPresenter.updateUserNickName(stringExtra);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 44093, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44100, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Analytics click tracking runs on both the patched path and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only the nickname row triggers an action; clicks on any other view are only
                // tracked.
                if (view.getId() == R.id.layout_my_class_name) {
                    ClassDetailStudentFragment.this.startEditNickname();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }

    @Override
    public void showClassDetail(FZClassBean fZClassBean) {
        if (PatchProxy.proxy(new Object[]{fZClassBean}, this, changeQuickRedirect, false, 44095, new Class[]{FZClassBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showClassDetail(fZClassBean);
        // The nickname row is shown only once class detail has loaded.
        this.mLayoutMyClassName.setVisibility(View.VISIBLE);
        // Clicks on the row reach startEditNickname through the listener built in onCreate.
        this.mLayoutMyClassName.setOnClickListener(this.clickListener);
        this.mTvMyClassNickname.setText(fZClassBean.user_nick_name);
        this.mTvDeleteClass.setText(R.string.text_quit_class);
        this.mViewSchoolLine.setVisibility(View.VISIBLE);
    }
}
