/*
 * Loads albums for one category a page at a time and hands them to the shared list handling in
 * TitleSearchPresenter. Each loadData call adds start and rows to filterParams, which already
 * holds category_id, and requests model.getHomeAlbums with that map. On a response it passes the
 * page to onVideosLoaded and shows the filters once the list has items. The filter set drops
 * duration as well as sort.
 */
package refactor.business.classTask.titleSearch.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.titleSearch.FZGroupCategory;
import refactor.business.classTask.titleSearch.FilterData;
import refactor.business.classTask.titleSearch.TitleSearchContract;
import refactor.business.classTask.titleSearch.TitleSearchPresenter;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class AlbumPresenter extends TitleSearchPresenter{

    public static ChangeQuickRedirect changeQuickRedirect;


    public AlbumPresenter(TitleSearchContract.View view, TitleSearchContract.MainView mainView, ClassTaskModel model, FZGroupCategory category, String categoryId) {
        super(view, mainView, model, category, categoryId);
        // Put after super returns, so it replaces any category_id that a category choice seeded.
        filterParams.put("category_id",categoryId);
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29131, new Class[0], Void.TYPE).isSupported){return;}
        // start mirrors pageOffset. For example, after one loadNextPage the request asks for rows
        // from 20 onward.
        filterParams.put("start", "" + pageOffset);
        // Must stay equal to the step in loadNextPage, or pages would overlap or be skipped.
        filterParams.put("rows", "20");
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getHomeAlbums(filterParams),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Album>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29135, new Class[]{String.class}, Void.TYPE).isSupported){return;}
                        super.showToast(msg);
                        // This path ends the refresh indicator but leaves the list and hasMore
                        // untouched.
                        view.finishRefresh();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Album>> lastActivityFinishResponse) {
                        if(PatchProxy.proxy(new Object[]{lastActivityFinishResponse}, this, changeQuickRedirect, false, 29134, new Class[]{FZResponse.class}, Void.TYPE).isSupported){return;}
                        super.showMiniToastDialog(lastActivityFinishResponse);
                        // The response list is copied into a raw ArrayList and passed on as the
                        // page. An empty result still reaches onVideosLoaded and its end-of-list
                        // handling.
                        onVideosLoaded(new ArrayList(lastActivityFinishResponse.data));
                        // Checks the accumulated list rather than this page, so filters are still
                        // shown after an empty later page.
                        if (FZUtils.isNotEmpty(videos)) {
                            view.showFilters(filters);
                        }
                    }

                }));
    }

    @Override
    public void buildFilters(FZGroupCategory category) {
        // Called from the base constructor, before category_id is put. duration is skipped here,
        // yet fillFilterParams already stored its default in filterParams, so requests keep
        // carrying that default unchanged.
        if(PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 29132, new Class[]{FZGroupCategory.class}, Void.TYPE).isSupported){return;}
        //判断专辑分类操作
        for (FZGroupCategory.ChooseBean item : category.choose) {
            if ("sort".equals(item.key)) continue;
            if ("duration".equals(item.key)) continue;
            List<FilterData.Item> list = new ArrayList<>();
            for (FZGroupCategory.ChooseBean.ListBeanX listItem : item.list) {
                list.add(new FilterData.Item(listItem.name, listItem.value, listItem.value.equals(item.checked)));
            }
            filters.add(new FilterData(item.name, item.key, item.checked, list));
        }
    }


}
