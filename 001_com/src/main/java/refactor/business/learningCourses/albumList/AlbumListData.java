/*
 * Holds the LiveData for one album list's entries and loading state, plus a page counter. The
 * getters return the same MutableLiveData objects on every call, so all callers share them and may
 * post to them directly.
 */
package refactor.business.learningCourses.albumList;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.dub.common.bean.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AlbumListData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final MutableLiveData<List<AlbumListEntity>> entities = new MutableLiveData<>();
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    /**
     * Page 0 is the first page. isFirstPage tests for exactly 0, so setPage must use 0 for the
     * first page.
     */
    private int page = 0;

    public MutableLiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<List<AlbumListEntity>> getEntities() {
        return entities;
    }

    public int getPage() {
        return page;
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
