/*
 * Fills the activity's injected fields when inject is called. It looks up a serialization service
 * by type, parses the intent's JSON extra into the result data, then separately looks up the
 * service registered at the JSON route path for the activity to keep.
 */
package com.fz.module.wordbook.complete.test;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordTestCompleteActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 17288, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is looked up again on every inject call. If no SerializationService is registered,
        // the data field stays unset and only an error is logged.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WordTestCompleteActivity wordTestCompleteActivity = (WordTestCompleteActivity) obj;
        SerializationService serializationService2 = this.serializationService;
        if (serializationService2 != null) {
            wordTestCompleteActivity.wordTestCompleteData = (WordTestCompleteData) serializationService2.parseObject(wordTestCompleteActivity.getIntent().getStringExtra("wordTestCompleteData"), new TypeWrapper<WordTestCompleteData>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'wordTestCompleteData' in class 'WordTestCompleteActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // Runs whether or not parsing happened, so the activity still gets its own service
        // reference.
        wordTestCompleteActivity.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
    }
}
