/*
 * Generated ARouter injector that fills AlbumListModel's TrackService field with the service found
 * at the "/serviceTrack/track" route.
 */
package refactor.business.learningCourses.albumList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumListModel$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 35009, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AlbumListModel substitute = (AlbumListModel)target;
        // The target must be an AlbumListModel, or the cast throws ClassCastException. The routed
        // object is cast to TrackService and written straight into the package-private field.
        substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();

    }
}
