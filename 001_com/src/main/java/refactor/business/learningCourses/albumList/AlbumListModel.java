/*
 * Activity-scoped state for the album list screens. fetchRankCategory builds two categories
 * locally and creates one AlbumListData per category id in mRankDataMap. refreshRankShowList and
 * fetchMoreRankShowList adjust that entry's page, then fetchRankShowList builds three sample
 * entries and either replaces or extends the entry's list, setting its loading state. trackClick
 * reports list clicks through the injected TrackService.
 */
package refactor.business.learningCourses.albumList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.bean.LoadingState;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.learningCourses.albumList.data.AlbumListNetEntity;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;

import rx.subscriptions.CompositeSubscription;

public class AlbumListModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the generated injector in the same package can assign it; trackClick
     * needs it set first.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private final MutableLiveData<String> mTime = new MutableLiveData<>();
    private final MutableLiveData<List<AlbumListCategoryEntity>> mRankCategoryList = new MutableLiveData<>();
    /**
     * Keeps the raw category entities from the last fetchRankCategory call.
     */
    private List<AlbumListCategoryNetEntity> mRankCategoryEntities;
    /**
     * Keyed by category id; entries are created only in fetchRankCategory. For ids missing from
     * the map, refresh and load-more return early and getRankShowData returns null.
     */
    private final Map<String, AlbumListData> mRankDataMap = new HashMap<>();
    private final MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();

    private String mFrom;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();

    public AlbumListModel() {
        Router.getInstance().inject(this);
    }

    /**
     * Callers must have confirmed that an AlbumListData exists for the id, because data is
     * dereferenced without a null check.
     */
    private void fetchRankShowList(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 35004, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AlbumListData data = getRankShowData(categoryId);
        // Builds sample entries locally
        List<AlbumListNetEntity> entities = new ArrayList<>();
        AlbumListNetEntity albumListNetEntity = new AlbumListNetEntity();
        albumListNetEntity.coverUrl = "https://img.app.example/cover_default_v7.png";
        albumListNetEntity.description = "上高手秀场超过10次";
        albumListNetEntity.title = "配音大神";
        albumListNetEntity.viewCount = "2342";
        albumListNetEntity.commentCount = "555";
        albumListNetEntity.likeCount = "3333";

        AlbumListNetEntity albumListNetEntity1 = new AlbumListNetEntity();
        albumListNetEntity1.coverUrl = "https://img.app.example/cover_default_v7.png";
        albumListNetEntity1.description = "上高手秀场超过10次";
        albumListNetEntity1.title = "配音大神";
        albumListNetEntity1.viewCount = "2342";
        albumListNetEntity1.commentCount = "555";
        albumListNetEntity1.likeCount = "3333";

        AlbumListNetEntity albumListNetEntity2 = new AlbumListNetEntity();
        albumListNetEntity2.coverUrl = "https://img.app.example/cover_default_v7.png";
        albumListNetEntity2.description = "上高手秀场超过10次";
        albumListNetEntity2.title = "配音大神";
        albumListNetEntity2.viewCount = "2342";
        albumListNetEntity2.commentCount = "555";
        albumListNetEntity2.likeCount = "3333";
        entities.add(albumListNetEntity);
        entities.add(albumListNetEntity2);
        entities.add(albumListNetEntity1);

        List<AlbumListEntity> entityList = new ArrayList<>();

        for (AlbumListNetEntity entity : entities) {
            entityList.add(AlbumListEntity.from(entity));
        }

        // Merge rule: a missing list starts empty, a first page clears the existing list in place,
        // otherwise the new page is appended. Example: 3 items shown, load-more adds 3 more,
        // giving 6; a refresh brings it back to 3.
        List<AlbumListEntity> oldList = data.getEntities().getValue();
        if (oldList == null) {
            oldList = new ArrayList<>();
        } else if (data.isFirstPage()) {
            oldList.clear();
        }
        oldList.addAll(entityList);
        // The same list instance is posted again after being changed in place. setValue must run
        // on the main thread.
        data.getEntities().setValue(oldList);

        // An empty total gives EMPTY; otherwise HAVE_MORE if this page added entries, NO_MORE if
        // it added none. With three fixed entries the result is always HAVE_MORE.
        if (oldList.isEmpty()) {
            data.getLoadingState().setValue(LoadingState.EMPTY);
        } else {
            data.getLoadingState().setValue(entityList.isEmpty() ? LoadingState.NO_MORE : LoadingState.HAVE_MORE);
        }
    }

    void fetchMoreRankShowList(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 35006, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNullOrEmpty(categoryId)) {
            return;
        }
        AlbumListData data = mRankDataMap.get(categoryId);
        if (data == null) {
            return;
        }
        // The page is an offset that grows by 20 per load-more, for example 0, then 20, then 40.
        data.setPage(data.getPage() + 20);
        fetchRankShowList(categoryId);
    }

    void fetchRankCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // LOADING and SHOW_CONTENT are set in the same call, so observers see the final state
        // straight after it returns.
        mLoadingState.setValue(LoadingState.LOADING);
        // Builds the categories locally
        mRankCategoryEntities = new ArrayList<>();
        AlbumListCategoryNetEntity albumListCategoryNetEntity1 = new AlbumListCategoryNetEntity();
        albumListCategoryNetEntity1.name = "短语";
        albumListCategoryNetEntity1.id = "1";

        AlbumListCategoryNetEntity albumListCategoryNetEntity2 = new AlbumListCategoryNetEntity();
        albumListCategoryNetEntity2.name = "启蒙";
        albumListCategoryNetEntity2.id = "2";
        mRankCategoryEntities.add(albumListCategoryNetEntity1);
        mRankCategoryEntities.add(albumListCategoryNetEntity2);
        List<AlbumListCategoryEntity> categoryEntities = new ArrayList<>();
        for (AlbumListCategoryNetEntity entity : mRankCategoryEntities) {
            categoryEntities.add(AlbumListCategoryEntity.from(entity));
            // put replaces any existing entry, so calling this again drops the lists already
            // loaded for those ids.
            mRankDataMap.put(entity.id, new AlbumListData());
        }

        mRankCategoryList.setValue(categoryEntities);
        mLoadingState.setValue(LoadingState.SHOW_CONTENT);
    }

    public String getFrom() {
        return mFrom;
    }

    MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    MutableLiveData<List<AlbumListCategoryEntity>> getRankCategoryList() {
        return mRankCategoryList;
    }

    AlbumListData getRankShowData(String categoryId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 35007, new Class[]{String.class}, AlbumListData.class);
        if (proxy.isSupported) {
            return (AlbumListData) proxy.result;
        }
        return mRankDataMap.get(categoryId);
    }

    public MutableLiveData<String> getTime() {
        return mTime;
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancels any Rx subscriptions added to the composite when the model is destroyed.
        mSubscriptions.unsubscribe();
    }

    void refreshRankShowList(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 35005, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNullOrEmpty(categoryId)) {
            return;
        }
        AlbumListData data = mRankDataMap.get(categoryId);
        if (data == null) {
            return;
        }
        // Resetting the page to 0 marks the next fetch as a first page, which replaces rather than
        // appends.
        data.setPage(0);
        fetchRankShowList(categoryId);
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void trackClick(String behavior, String userId, String showId, String courseId, String courseTitle) {
        if (PatchProxy.proxy(new Object[]{behavior, userId, showId, courseId, courseTitle}, this, changeQuickRedirect, false, 35008, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Collects the click properties under fixed keys and sends them with a fixed event name.
        // mTrackService must have been injected, or the call throws a NullPointerException.
        Map<String, Object> expand = new HashMap<>();
        expand.put("nterbehavior", behavior);
        expand.put("qpy_user_id", userId);
        expand.put("show_id", showId);

        expand.put("course_id", courseId);
        expand.put("course_title", courseTitle);
        mTrackService.track("home_page_show_ranklist_click", expand);
    }
}
