/*
 * Reacts to the outcome of saving a cloud draft from DubActivity. A successful save broadcasts
 * refresh events for both the local and cloud draft lists and closes the activity. An unsuccessful
 * save leaves the activity open. When the server reports nothing changed, a one-button dialog
 * explains that this dubbing is already uploaded and closes the activity when pressed.
 */
package refactor.business.dub.dub;

import android.view.View;

import com.fz.lib.ui.dialog.MainDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.event.FZEventUpdateCloudDraftList;
import refactor.business.event.FZEventUpdateLocalDraftList;

public class SaveDraftCompleteListener implements SaveCloudDraftDialogFragment.OnCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DubActivity activity;

    SaveDraftCompleteListener(DubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean successful) {
        // The boolean is boxed as a Byte, 1 or 0, to travel in the patch hook's Object array.
        if (PatchProxy.proxy(new Object[]{new Byte(successful ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30567, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (successful) {
            // Both draft lists are told to refresh before the activity finishes, so any screen
            // showing them reloads the new draft.
            EventBus.getDefault().post(new FZEventUpdateLocalDraftList());
            EventBus.getDefault().post(new FZEventUpdateCloudDraftList());
            activity.finish();
        }
    }

    @Override
    public void onNoChange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainDialog.Builder builder = new MainDialog.Builder(activity);
        builder.setShowButtons(true);
        // The message says the dubbing already exists, must not be uploaded again, and can be
        // checked under cloud drafts.
        builder.setContentText("配音已存在，请勿重复上传\n请前往云端草稿查看");
        // The button text comes from a string resource, and pressing the button closes the
        // activity in the same way a successful save does.
        builder.setSingleButton(2131820864, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30569, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.build().show();
    }
}
