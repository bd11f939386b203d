/*
 * MVP contract for a paged list of works: the presenter adds follow, refresh, load-more and
 * recommendation reloads to the shared list-video presenter, and one view type combines the base,
 * list and list-video views.
 */
package com.fz.module.dub.follow;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.dub.listVideo.BaseListVideoContract;
import com.fz.module.dub.works.data.WorksFollowEntity;
import java.util.List;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.ui.refreshview.IListView;

public interface HomeFollowContract {

    interface Presenter extends IBasePresenter, BaseListVideoContract.BaseListVideoPresenter {
        List<Object> getItems();

        void follow(WorksFollowEntity worksFollowEntity, String str);

        void loadMore();

        /**
         * Redeclares the base presenter's recordView with the same signature, so it adds no new
         * call.
         */
        @Override
        void recordView(String str);

        void refresh();

        /**
         * Reloads the recommendations shown when a played work ends.
         */
        void refreshRecommendations(String showId);
    }

    interface View extends IBaseView<Presenter>, IListView, BaseListVideoContract.BaseListVideoView {
    }
}
