/*
 * Reads the level, index, isRestart and from extras of a SelectResultActivity2 intent into its
 * fields. The keys match those written by createJump.
 */
package refactor.testReady;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectResultActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectResultActivity2 substitute = (SelectResultActivity2)target;
    // The int and boolean reads fall back to the field's current value, but the "from" string read
    // gives null when the extra is absent.
    substitute.mLevel = substitute.getIntent().getIntExtra("level", substitute.mLevel);
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
    substitute.mIsRestart = substitute.getIntent().getBooleanExtra("isRestart", substitute.mIsRestart);
    substitute.mFrom = substitute.getIntent().getStringExtra("from");
  }
}
