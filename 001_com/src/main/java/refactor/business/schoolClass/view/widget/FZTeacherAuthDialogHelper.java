/*
 * Picks one of three images for a teacher-authentication prompt from teacherType and shows it in
 * an FZImageDialog on the given activity. Types 1 and 2 get an image with no click action. Types 0
 * and 3 get an image whose tap opens FZClassTeacherAuthActivity and then closes the dialog. Any
 * other value shows nothing.
 */
package refactor.business.schoolClass.view.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.schoolClass.activity.FZClassTeacherAuthActivity;
import refactor.common.baseUi.FZImageDialog;

public class FZTeacherAuthDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static void showTeacherAuthDialog(final Activity activity, int teacherType) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(teacherType)}, null, changeQuickRedirect, true, 44976, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built before the switch, so an unknown type still creates it but never
        // shows it.
        final FZImageDialog dialog = new FZImageDialog(activity);
        boolean showDialog;
        switch (teacherType) {
            case 1:
                showDialog = true;
                dialog.setImageResId(2131233871);
                break;
            case 2:
                showDialog = true;
                dialog.setImageResId(2131233870);
                break;
            // Types 0 and 3 share one image and the same click behaviour.
            case 0:
            case 3:
                // 点击图片跳转到老师认证页
                showDialog = true;
                dialog.setImageResId(2131233868);
                dialog.setOnImageClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44977,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The auth screen is started first and the dialog dismissed after; the
                        // click is tracked on both the redirect path and the normal path.
                        activity.startActivity(new Intent(activity, FZClassTeacherAuthActivity.class));
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            default:
                showDialog = false;
                break;
        }

        // showDialog is false only in the default branch, for example teacherType 4 or -1.
        if (showDialog) {
            dialog.show();
        }
    }

}
