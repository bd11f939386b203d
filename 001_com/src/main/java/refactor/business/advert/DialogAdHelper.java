/*
 * Decides whether to pop up a server-configured ad dialog over an activity, capped by a per-day
 * count stored in FZPreferenceHelper. showAdDialog first works out today's count, resetting it to
 * zero when the stored time falls on another day. When the preference flag returns true, it
 * requests the ad from the API. The response callback then opens either a web dialog or an image
 * dialog and stores the incremented count and the current time.
 */
package refactor.business.advert;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.DialogAdData;
import refactor.common.DialogActivity;
import refactor.common.dialog.ImageAdDialogActivity;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class DialogAdHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showAdDialog(final Activity activity, String str) {
        if (PatchProxy.proxy(new Object[]{activity, str}, null, changeQuickRedirect, true, 27952, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The count resets by day: a stored count of 2 saved yesterday gives 0, while the same
        // count saved earlier today gives 2.
        int albumVideoAdDialogCount = FZTimeUtils.isSameDay(FZPreferenceHelper.getInstance().getAlbumVideoAdDialogTime(), System.currentTimeMillis()) ? FZPreferenceHelper.getInstance().getAlbumVideoAdDialogCount() : 0;
        if (FZPreferenceHelper.getInstance().isAlbumVideoAdDialogShown()) {
            // Copied into a final local so the anonymous subscriber can capture it; the count is
            // fixed when the request is made and is not re-read when the response arrives.
            final int i = albumVideoAdDialogCount;
            FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getApi().getDialogAd(1, str), new FZNetBaseSubscriber<FZResponse<DialogAdData>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // refactor.service.net.FZNetBaseSubscriber
                public void showMiniToastDialog(FZResponse<DialogAdData> fZResponse) {
                    if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 27953, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The superclass handling runs first; responses with no data or no link then
                    // end here without showing anything or changing the count.
                    super.showMiniToastDialog(fZResponse);
                    DialogAdData dialogAdData = fZResponse.data;
                    if (dialogAdData == null || dialogAdData.link == null) {
                        return;
                    }
                    int i2 = i;
                    // The response's frequency acts as the daily limit. With count 1 and frequency
                    // 2 the dialog shows and the stored count becomes 2; a later call the same day
                    // compares 2 < 2 and shows nothing.
                    if (i2 < dialogAdData.frequency) {
                        // A pop_type that matches neither value opens nothing, but the count and
                        // time below are still updated.
                        if ("h5entrance".equals(dialogAdData.pop_type)) {
                            Intent intent = new Intent(activity, DialogActivity.class);
                            intent.putExtra("url", dialogAdData.link);
                            activity.startActivity(intent);
                        } else if ("image".equals(dialogAdData.pop_type)) {
                            activity.startActivity(ImageAdDialogActivity.createIntent(activity, new ImageAdDialogActivity.ImageAd(dialogAdData.image_url, dialogAdData.link)));
                        }
                        // The count and time are written together, so the next call's same-day
                        // check uses this moment.
                        int i3 = i2 + 1;
                        FZPreferenceHelper.getInstance().setAlbumVideoAdDialogCount(i3);
                        FZPreferenceHelper.getInstance().setAlbumVideoAdDialogTime(System.currentTimeMillis());
                    }
                }
            });
        }
    }
}
