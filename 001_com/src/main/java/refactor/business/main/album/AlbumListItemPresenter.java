/*
 * Loads one category's page of a series and hands only its album entries to the view. loadData
 * calls fetchSeriesDetail with the series id, the start and rows paging values kept by the base
 * list presenter, and the category id. It adds the resulting subscription to the presenter's
 * subscriptions. When the subscriber's showMiniToastDialog runs, the response's course list is
 * filtered down to albums, each album is tagged through FZCourseTag, and the result goes to
 * success.
 */
package refactor.business.main.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class AlbumListItemPresenter extends FZListDataPresenter<AlbumListItemContract.View, FZMainModel, FZICourseVideo> implements AlbumListItemContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both ids are fixed for the life of the presenter; AlbumListFragment creates one presenter
     * per tab.
     */
    private String categoryId;
    private String seriesId;

    public AlbumListItemPresenter(AlbumListItemContract.View view, FZMainModel fzMainModel, String categoryId, String seriesId) {
        super(view, fzMainModel);
        this.categoryId = categoryId;
        this.seriesId = seriesId;
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35858, new Class[0], Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSeriesDetail(this.seriesId, this.start, this.rows, this.categoryId), new FZNetBaseSubscriber<FZResponse<FZSeriesListDetail>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZSeriesListDetail> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35861, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        List<FZSeriesListDetail.ListsBean.CourseBean> courses = response.data.lists;
                        List<FZICourseVideo> lists = new ArrayList<>();
                        // Only album entries are listed.
                        for (FZSeriesListDetail.ListsBean.CourseBean courseListItem : courses) {
                            // Example: a page of 5 courses in which 2 are albums passes a
                            // two-element list to success.
                            if (courseListItem.isAlbum()) {
                                lists.add(courseListItem.album);
                                // The tag is applied to the same album object that was just added
                                // to lists.
                                FZCourseTag.applyVideoTag(courseListItem.album);
                            }
                        }
                        AlbumListItemPresenter.this.success(lists);
                    }
                }
            }));
        }
    }
}
