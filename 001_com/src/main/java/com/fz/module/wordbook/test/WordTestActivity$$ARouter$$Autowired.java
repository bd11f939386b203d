/*
 * Fills WordTestActivity's @Autowired fields from its launching Intent, reading the string extras
 * "bookId" and "bookName".
 */
package com.fz.module.wordbook.test;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordTestActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // A matching Robust patch replaces the whole injection.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18032, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The serialization service is looked up through ARouter on every inject call and stored
        // on this injector.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The argument must be a WordTestActivity, otherwise the cast throws ClassCastException;
        // an extra missing from the Intent leaves its field null.
        WordTestActivity wordTestActivity = (WordTestActivity) obj;
        wordTestActivity.bookId = wordTestActivity.getIntent().getStringExtra("bookId");
        wordTestActivity.bookName = wordTestActivity.getIntent().getStringExtra("bookName");
    }
}
