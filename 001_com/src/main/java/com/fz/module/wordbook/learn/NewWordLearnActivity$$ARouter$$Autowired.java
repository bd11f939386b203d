/*
 * Copies Intent extras into NewWordLearnActivity's @Autowired fields when ARouter's injector runs
 * for that activity, reading each extra under the key named after its field.
 */
package com.fz.module.wordbook.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewWordLearnActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 17844, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast expects a NewWordLearnActivity; any other object throws ClassCastException.
        NewWordLearnActivity newWordLearnActivity = (NewWordLearnActivity) obj;
        String bookIdKey = "bookId";
        // String extras have no fallback, so a missing key leaves bookId or bookTitle null.
        newWordLearnActivity.bookId = newWordLearnActivity.getIntent().getStringExtra(bookIdKey);
        String bookTitleKey = "bookTitle";
        newWordLearnActivity.bookTitle = newWordLearnActivity.getIntent().getStringExtra(bookTitleKey);
        String learnCountKey = "learnCount";
        // Primitive extras fall back to the field's current value, so a missing key keeps what the
        // activity already holds, which is 0 or false on a new instance.
        int learnCount = newWordLearnActivity.getIntent().getIntExtra(learnCountKey, newWordLearnActivity.learnCount);
        newWordLearnActivity.learnCount = learnCount;
        String learnTotalKey = "learnTotal";
        newWordLearnActivity.learnTotal = newWordLearnActivity.getIntent().getIntExtra(learnTotalKey, newWordLearnActivity.learnTotal);
        String isNewKey = "isNew";
        newWordLearnActivity.isNew = newWordLearnActivity.getIntent().getBooleanExtra(isNewKey, newWordLearnActivity.isNew);
        String groupCountKey = "groupCount";
        newWordLearnActivity.groupCount = newWordLearnActivity.getIntent().getIntExtra(groupCountKey, newWordLearnActivity.groupCount);
    }
}
