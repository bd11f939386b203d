/*
 * Fills the routed fields of AlbumListActivity. inject casts the target, resolves the track
 * service by its route path and copies the titleName intent extra. It must run before the activity
 * reads either field.
 */
package refactor.business.learningCourses.albumList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34982, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AlbumListActivity substitute = (AlbumListActivity) target;
        // The path string must match the route under which the track service is registered.
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        // getStringExtra returns null when the extra is absent, so titleName may be null.
        substitute.titleName = substitute.getIntent().getStringExtra("titleName");
    }
}
