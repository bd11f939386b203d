/*
 * Fills a LearnLocalDataSource's JSON service field by resolving the route "/serviceJson/json"
 * through ARouter and casting the result to JsonServiceImpl.
 */
package com.fz.module.learn.data.source.local;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearnLocalDataSource$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LearnLocalDataSource substitute = (LearnLocalDataSource)target;
        // The target must be a LearnLocalDataSource and the route must yield a JsonServiceImpl, or
        // the casts throw ClassCastException.
        substitute.mJsonService = (com.fz.module.service.service.JsonServiceImpl) ARouter.getInstance().build("/serviceJson/json").navigation();
    }
}
