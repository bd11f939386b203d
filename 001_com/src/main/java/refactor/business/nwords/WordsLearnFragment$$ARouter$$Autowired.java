/*
 * Autowiring injector for WordsLearnFragment. ARouter calls inject with the fragment, which
 * fetches the serialization service and fills mUserService by navigating to the user-service
 * route. The route string must match the @Autowired name on the fragment's field.
 */
package refactor.business.nwords;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;

public class WordsLearnFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordsLearnFragment substitute = (WordsLearnFragment)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
