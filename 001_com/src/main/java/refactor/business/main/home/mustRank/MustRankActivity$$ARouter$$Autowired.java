/*
 * inject needs the target to be a MustRankActivity whose intent is already set, because the cast
 * fails for any other object. An extra that is absent leaves its field null, since getStringExtra
 * returns null for a missing key.
 */
package refactor.business.main.home.mustRank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;

/**
 * Copies the title, subtitle, type and desc intent extras onto the activity's fields and looks up
 * the dub service.
 */
public class MustRankActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MustRankActivity substitute = (MustRankActivity) target;
        // The service is found by its route path and then cast to DubService.
        substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.subtitle = substitute.getIntent().getStringExtra("subtitle");
        substitute.type = substitute.getIntent().getStringExtra("type");
        substitute.desc = substitute.getIntent().getStringExtra("desc");
    }
}
