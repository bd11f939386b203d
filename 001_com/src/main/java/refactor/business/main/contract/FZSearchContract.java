/*
 * Contract of the search feature. MainView is the host activity; View and Presenter run the search
 * page with its history, hot words, hot groups, users and recommended courses. Four more view and
 * presenter pairs serve the result tabs: video, audio, person and mini video. Every page view
 * extends FZIBaseView with its own presenter, and every result view also extends FZIListDataView
 * for its list states. Each result presenter pages through loadMore, or loadNextPage for persons,
 * and exposes the list its view draws.
 */
package refactor.business.main.contract;

import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.minivideo.list.MiniVideoListItem;

import java.util.List;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.business.main.model.bean.FZHotSearchGroup;
import refactor.business.main.model.bean.FZHotSearchUser;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * 搜索: the search page (history, hot words, recommendations) and the result pages of each tab.
 */
public interface FZSearchContract {

    /**
     * The search activity that hosts the pages.
     */
    interface MainView {

        void resetFilterTabs();

        /**
         * Called when the search page's data has loaded.
         */
        void refreshViews();

        void showFilterTags(List<FZCourseFilterTag> tagList);

        void onDataEmpty();

        void doSearch(String key);

        /**
         * A null ad hides the ad image.
         */
        void bindAd(FZAdvertBean ad);
    }

    /**
     * The changed callbacks each name one block of the search page, and onItemRemoved passes the
     * position of a single removed row.
     */
    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void showError();

        void onRecommendChanged();

        void onHotWordsChanged();

        void onHistoryChanged();

        void showSearchPage();

        void showCourseTitles();

        void showDefaultList();

        void onItemRemoved(int pos);
    }

    interface Presenter extends FZIBasePresenter {

        List<FZSearch> getSearches();

        void loadFilterAndHotWords();

        void loadHotSearchGroups();

        List<MoreMainCourse> getRecommendCourses();

        void searchCourseTitles(String query);

        void loadRecommendCourses();

        List<FZHotSearchGroup> getHotGroups();

        List<FZHotSearchUser> getHotUsers();

        List<FZCourseTitle> getCourseTitles();

        void loadHotUsers();

        void clearHistory();

        /**
         * Starts the search for the keyword and records it in the history.
         */
        void saveSearchHistory(String keyword);

        void trackSearchClick(String elementContent, String elementRelationalContent);

        int getGroupAdd();

        void putExtra(String key, Object value);

        void followUser(String uid);
    }

    /**
     * Besides video results, this view receives album results with their own more-pages flag.
     */
    interface VideoResultView extends FZIBaseView<VideoResultPresenter>, FZIListDataView {

        void showError();

        void updateVideoList(boolean hasMore);

        void showAlbumResult(List<FZVideoSearch.Album> albums, boolean hasMore);

        void trackSearchPage(Map<String, Object> params);
    }

    interface VideoResultPresenter extends FZIBasePresenter {

        void start();

        /**
         * Exposes the hosting MainView to the video result page.
         */
        MainView getMainView();

        void loadMore();

        String getKeyword();

        List<FZICourseVideo> getCourseVideos();
    }

    interface AudioResultView extends FZIBaseView<AudioResultPresenter>, FZIListDataView {

        void showList(boolean hasMore);

        void showError();
    }

    interface AudioResultPresenter extends FZIBasePresenter {

        void loadMore();

        List<FZICourseVideo> getResults();
    }

    interface PersonResultView extends FZIBaseView<PersonResultPresenter>, FZIListDataView {

        void notifyAdapterChanged();

        void showList(boolean hasMore);

        void showError();
    }

    /**
     * The person result presenter follows or unfollows by uid and reports whether a refresh is
     * running.
     */
    interface PersonResultPresenter extends FZIBasePresenter {

        boolean isRefreshing();

        void loadNextPage();

        List<FZPersonSearch> getResults();

        void toggleFollow(String uid);
    }

    interface MiniVideoResultView extends FZIBaseView<MiniVideoResultPresenter>, FZIListDataView {

        void showList(boolean hasMore);

        void showError();
    }

    interface MiniVideoResultPresenter extends FZIBasePresenter {

        List<MiniVideoListItem> getDataList();

        void loadMore();
    }
}
