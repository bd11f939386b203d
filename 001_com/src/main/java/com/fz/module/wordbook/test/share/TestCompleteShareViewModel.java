/*
 * Keeps the activity's TestCompleteShareData and maps the base ShareViewModel hooks onto it:
 * getLastCoverUrl reads its picture URL, and handleShareEntity writes a new one into it.
 * setTestCompleteShareData must run before either hook, since both dereference the field.
 */
package com.fz.module.wordbook.test.share;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.share.ShareViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestCompleteShareViewModel extends ShareViewModel {
    /**
     * This is the same object the activity holds, so changes made here are visible through the
     * activity's field.
     */
    private TestCompleteShareData mTestCompleteShareData;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TestCompleteShareViewModel(WordBookRepository wordBookRepository, BaseSchedulerProvider schedulerProvider) {
        super(wordBookRepository, schedulerProvider);
    }

    @Override
    public String getLastCoverUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18123, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        return mTestCompleteShareData.getPicUrl();
    }

    @Override
    public void handleShareEntity(ShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{shareEntity}, this, changeQuickRedirect, false, 18124, new Class[]{ShareEntity.class}, Void.TYPE).isSupported)
            return;
        // Overwrites only the URL, in place; the other results stay as constructed.
        mTestCompleteShareData.setPicUrl(shareEntity.share_pic);
    }

    public void setTestCompleteShareData(TestCompleteShareData shareData) {
        mTestCompleteShareData = shareData;
    }
}
