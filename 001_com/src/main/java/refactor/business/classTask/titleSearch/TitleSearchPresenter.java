/*
 * Drives a paged, filterable list of videos, shared by concrete presenters that supply loadData.
 * The constructor copies each category choice's checked value into filterParams and turns the
 * choices into FilterData for the view. collectFilterParams later writes the user's picks back
 * into the same map. reload starts at offset 0 and loadNextPage steps it by 20. The subclass's
 * loadData then fetches a page and passes it to onVideosLoaded, which resets the list on offset 0,
 * syncs selection flags with ClassTaskModel, and tells the view whether more pages exist.
 */
package refactor.business.classTask.titleSearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZUtils;

public abstract class TitleSearchPresenter extends FZBasePresenter implements TitleSearchContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ClassTaskModel model;
    protected TitleSearchContract.View view;
    protected List<FZICourseVideo> videos = new ArrayList<>();
    protected TitleSearchContract.MainView mainView;
    protected FZGroupCategory category;
    /**
     * Row offset of the next request: 0 after reload, plus 20 per loadNextPage. onVideosLoaded
     * treats 0 as a fresh list.
     */
    protected int pageOffset;
    /**
     * Request parameters keyed by choice key. They are seeded from defaults, overwritten by
     * collectFilterParams, and extended by subclasses with paging keys.
     */
    protected Map<String, String> filterParams = new HashMap<>();
    protected String categoryId;
    protected List<FilterData> filters = new ArrayList<>();

    /**
     * Calls the overridable buildFilters, so a subclass override runs before the subclass
     * constructor body. filters and filterParams already exist here because field initializers run
     * first.
     */
    public TitleSearchPresenter(TitleSearchContract.View view1, TitleSearchContract.MainView mainView1, ClassTaskModel model1, FZGroupCategory category1, String categoryId1) { //构造方法
        view = view1;
        model = model1;
        mainView = mainView1;
        // The view receives the presenter before category, filterParams and filters are filled in.
        view1.setPresenter(this);
        category = category1;
        categoryId = categoryId1;
        fillFilterParams(category, filterParams);
        buildFilters(category);
    }

    @Override
    public void subscribe() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29121, new Class[0], Void.TYPE).isSupported){return;}
        super.subscribe();
        reload();
    }

    @Override
    public void reload() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29125, new Class[0], Void.TYPE).isSupported){return;}
        pageOffset = 0;
        view.startRefresh();
        loadData();
    }

    @Override
    public void collectFilterParams() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29126, new Class[0], Void.TYPE).isSupported){return;}
        // Takes the first selected item of each filter. A filter with nothing selected leaves its
        // earlier value, from defaults or a previous call, in the map. For example, key "k" with
        // item value "2" selected puts k=2.
        for (FilterData filter : filters) {
            String value = null;
            for (FilterData.Item item : filter.getList()) {
                if (item.isSelected()) {
                    value = item.getValue();
                    break;
                }
            }
            if (value != null) {
                filterParams.put(filter.getKey(), value);
            }
        }
    }

    @Override
    public Map<String, String> getFilterParams() {
        return filterParams;
    }

    @Override
    public void refreshMainView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29123, new Class[0], Void.TYPE).isSupported){return;}
        mainView.refreshSelectedCount();
    }

    @Override
    public void refreshSelection() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29122, new Class[0], Void.TYPE).isSupported){return;}
        for (FZICourseVideo video : videos) {
            // Albums are skipped because they are never selectable. Other videos re-read their
            // selected state from the model.
            if (!video.isAlbum()) {
                video.setIsSelected(model.containsTask(video.getId()));
            }
        }
        view.notifyDataChanged();
    }

    @Override
    public List<FZICourseVideo> getVideos() {
        return videos;
    }

    @Override
    public void loadNextPage() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29124, new Class[0], Void.TYPE).isSupported){return;}
        // Fixed step of 20, matching the page size a subclass requests. For example, reload
        // followed by two calls gives offset 40.
        pageOffset += 20;
        loadData();
    }

    public abstract void loadData();

    /**
     * Includes every choice, even "sort", which buildFilters leaves out, so the sort default still
     * goes into requests. A repeated key keeps the last choice's value.
     */
    private void fillFilterParams(FZGroupCategory category, Map<String, String> filterParams) {
        if(PatchProxy.proxy(new Object[]{category, filterParams}, this, changeQuickRedirect, false, 29128, new Class[]{FZGroupCategory.class, Map.class}, Void.TYPE).isSupported){return;}
        for (FZGroupCategory.ChooseBean chooseBean : category.choose) {
            filterParams.put(chooseBean.key, chooseBean.checked);
        }
    }

    public void onVideosLoaded(List<FZICourseVideo> videos) {
        if(PatchProxy.proxy(new Object[]{videos}, this, changeQuickRedirect, false, 29127, new Class[]{List.class}, Void.TYPE).isSupported){return;}
        // Offset 0 means a reload, so earlier pages are dropped before the new page is added.
        if (pageOffset == 0) {
            this.videos.clear();
        }

        for (FZICourseVideo item : videos) {
            FZCourseTag.applyVideoTag(item);
            // Albums are shown unselectable and unselected whatever the model holds.
            if(item.isAlbum()){
                item.setIsCanSelect(false);
                item.setIsSelected(false);
            }else {
                item.setIsSelected(model.containsTask(item.getId()));
                item.setIsCanSelect(true);
            }
        }

        // There are three outcomes. A non-empty page is appended and more pages are assumed. An
        // empty page after earlier pages marks the end. An empty page with no list at all only
        // stops the load-more indicator; for example, a reload returning nothing clears the list
        // and then reaches finishLoadMore.
        if (FZUtils.isNotEmpty(videos)) {
            this.videos.addAll(videos);
            view.setHasMore(true);
        } else if (FZUtils.isNotEmpty(this.videos)) {
            view.setHasMore(false);
        } else {
            view.finishLoadMore();
        }
    }

    public void buildFilters(FZGroupCategory category) {
        if(PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 29129, new Class[]{FZGroupCategory.class}, Void.TYPE).isSupported){return;}
        //视频的Filters
        for (FZGroupCategory.ChooseBean item : category.choose) {
            // sort stays out of the filter UI but keeps its default in filterParams.
            if ("sort".equals(item.key)) continue;
            List<FilterData.Item> list = new ArrayList<>();
            for (FZGroupCategory.ChooseBean.ListBeanX listItem : item.list) {
                // An item starts selected when its value equals the choice's checked default, so
                // each filter opens on its default.
                list.add(new FilterData.Item(listItem.name, listItem.value, listItem.value.equals(item.checked)));
            }
            filters.add(new FilterData(item.name, item.key, item.checked, list));
        }
    }

}
