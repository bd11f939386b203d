/*
 * Fills FZCourseAlbumActivity's route fields from its launching intent, under the keys named in
 * their @Autowired annotations.
 */
package refactor.business.main.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseAlbumActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 35628, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZCourseAlbumActivity activity = (FZCourseAlbumActivity) object;
        // album_id is required, yet a missing value only leaves mId null and logs an error;
        // injection carries on.
        activity.mId = activity.getIntent().getStringExtra("album_id");
        if (null == activity.mId) {
            Log.e("ARouter::", "The field 'mId' is null, in class '" + FZCourseAlbumActivity.class.getName() + "!");
        }
        // Primitive fields pass their current value as the default, so an absent key keeps what
        // the field already held (0 or false unless set earlier).
        activity.mOperation = activity.getIntent().getIntExtra("operation", activity.mOperation);
        activity.mIsFromShare = activity.getIntent().getBooleanExtra("is_from_share", activity.mIsFromShare);
        activity.mMatchType = activity.getIntent().getIntExtra("key_match_type", activity.mMatchType);
        // Strings have no default here: absent keys set mBookId and url to null, overwriting any
        // earlier value.
        activity.mBookId = activity.getIntent().getStringExtra("id");
        activity.url = activity.getIntent().getStringExtra("url");
    }
}
