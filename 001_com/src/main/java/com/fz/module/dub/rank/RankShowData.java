/*
 * Holds the state of one ranking list for observers: the current shows, their loading state and a
 * page counter in which 0 marks the first page.
 */
package com.fz.module.dub.rank;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.dub.common.bean.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RankShowData {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final MutableLiveData<List<RankShow>>
            shows = new MutableLiveData<>();

    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Starts at 0, and isFirstPage stays true until setPage moves it; callers are responsible for
     * advancing or resetting it.
     */
    private int page = 0;

    public MutableLiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<List<RankShow>>
    getShowList() {
        return shows;
    }

    public int getPage() {
        return page;
    }

    public boolean isFirstPage(){
        return page==0;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
