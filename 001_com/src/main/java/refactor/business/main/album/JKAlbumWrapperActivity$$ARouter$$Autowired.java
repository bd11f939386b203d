/*
 * Fills the two String fields of JKAlbumWrapperActivity from its launch intent when ARouter
 * injection is requested for it.
 */
package refactor.business.main.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JKAlbumWrapperActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 35885, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // obj must be a JKAlbumWrapperActivity. A key absent from the intent leaves its field
        // null, since getStringExtra returns null for missing extras.
        JKAlbumWrapperActivity activity = (JKAlbumWrapperActivity) obj;
        // The keys match the @Autowired names and the extras written by createJump.
        activity.mFrom = activity.getIntent().getStringExtra("from");
        activity.title = activity.getIntent().getStringExtra("title");
    }
}
