/*
 * Fills a TextbookListActivity's schoolId, grade and title from the string extras of its launching
 * intent when the router injects it.
 */
package refactor.business.main.home.textbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextbookListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 37085, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // obj must be a TextbookListActivity, or the cast throws ClassCastException. An absent
        // extra leaves its field null, since getStringExtra returns null in that case.
        TextbookListActivity textbookListActivity = (TextbookListActivity) obj;
        textbookListActivity.schoolId = textbookListActivity.getIntent().getStringExtra("schoolId");
        textbookListActivity.grade = textbookListActivity.getIntent().getStringExtra("grade");
        textbookListActivity.title = textbookListActivity.getIntent().getStringExtra("title");
    }
}
