/*
 * Fills the serialization service field of the WordBookSp passed to inject by asking ARouter for
 * the "/serviceJson/json" route. The target must really be a WordBookSp, or the cast throws
 * ClassCastException.
 */
package com.fz.module.wordbook.data.source.local;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordBookSp$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordBookSp substitute = (WordBookSp)target;
    substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
  }
}
