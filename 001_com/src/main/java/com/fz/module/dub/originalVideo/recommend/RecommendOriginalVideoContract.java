package com.fz.module.dub.originalVideo.recommend;

import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;

/**
 * The recommended-videos screen: a pager of recommended courses that loads more as the user
 * scrolls.
 */
public interface RecommendOriginalVideoContract {

    interface View extends BaseOriginalVideoContract.View {
        void notifyVideosChanged();
    }

    interface Presenter extends BaseOriginalVideoContract.Presenter {
        void onScrolled(int position);
    }
}
