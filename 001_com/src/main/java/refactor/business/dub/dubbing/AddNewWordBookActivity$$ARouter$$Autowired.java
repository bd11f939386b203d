/*
 * Copies the "word" string extra from the launching intent into an AddNewWordBookActivity's word
 * field, after looking up the router's SerializationService, unless a Robust hot patch handles the
 * call first.
 */
package refactor.business.dub.dubbing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddNewWordBookActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 31068, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast needs an AddNewWordBookActivity as target; if the extra is absent, word is left
        // null.
        AddNewWordBookActivity substitute = (AddNewWordBookActivity)target;
        substitute.word = substitute.getIntent().getStringExtra("word");
    }
}
