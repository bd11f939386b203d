/*
 * Adapts the base share view model to the completion card by reading and updating the
 * CompleteShareData the activity passes in. Because setCompleteShareData stores that same
 * reference, changes made in handleShareEntity are seen by the activity the next time it binds the
 * card. setCompleteShareData must run before the other two overrides, which otherwise dereference
 * null.
 */
package com.fz.module.wordbook.share;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;

public class CompleteShareViewModel extends ShareViewModel {

    private CompleteShareData mCompleteShareData;

    public CompleteShareViewModel(WordBookRepository wordBookRepository,
                                  BaseSchedulerProvider schedulerProvider) {
        super(wordBookRepository, schedulerProvider);
    }

    @Override
    public String getLastCoverUrl() {
        return mCompleteShareData.getShareCover();
    }

    @Override
    public void handleShareEntity(ShareEntity shareEntity) {
        // The server's Chinese text, English text and picture replace the card's share texts and
        // cover in place.
        mCompleteShareData.setShareZh(shareEntity.share_cn);
        mCompleteShareData.setShareEn(shareEntity.share_en);
        mCompleteShareData.setShareCover(shareEntity.share_pic);
    }

    public void setCompleteShareData(CompleteShareData mCompleteShareData) {
        this.mCompleteShareData = mCompleteShareData;
    }
}
