/*
 * Fills HotRankActivity's title, subtitle and type fields from the string extras of the same names
 * in its launching intent. The activity reads these fields in onCreate, right after Router.inject.
 */
package refactor.business.main.home.hotRank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotRankActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36873, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // obj must be a HotRankActivity or the cast throws; an absent extra leaves the matching
        // field null.
        HotRankActivity hotRankActivity = (HotRankActivity) obj;
        hotRankActivity.title = hotRankActivity.getIntent().getStringExtra("title");
        hotRankActivity.subtitle = hotRankActivity.getIntent().getStringExtra("subtitle");
        hotRankActivity.type = hotRankActivity.getIntent().getStringExtra("type");
    }
}
