/*
 * Fetches one list of DubbingArt for each rank id. requestData delegates to fetchRankLists, which
 * makes one NetInterface.getShowList call per id, in list order, and collects the results in a
 * SparseArray keyed by that id. The rank type, scope and user id are fixed at construction and
 * shared by every call.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import android.app.Activity;
import android.util.SparseArray;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public class GetIShowHotRankListTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Integer> ids;
    private int rankType;
    private int scope;
    private long userId;

    GetIShowHotRankListTask(Activity activity, OnLoadFinishListener listener, int
            rankType, List<Integer> ids, int scope, long userId) {
        super(activity, "GetIShowHotRankListTask", listener);
        this.ids = null;
        this.rankType = rankType;
        this.ids = ids;
        this.scope = scope;
        this.userId = userId;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24776, new Class[0],
                Object.class);
        if(result.isSupported) {
            return result.result;
        }

        return this.fetchRankLists();
    }

    /**
     * An empty id list gives an empty array with no request made. Each duplicate id costs a
     * request, and the later result overwrites the earlier one under the same key. An exception
     * from any call propagates, and the lists fetched before it are lost.
     */
    public SparseArray<List<DubbingArt>> fetchRankLists() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24775, new Class[0],
                SparseArray.class);
        if(result.isSupported) {
            return ((SparseArray)result.result);
        }

        SparseArray<List<DubbingArt>> rankLists = new SparseArray<>();
        Iterator<Integer> iterator = this.ids.iterator();
        while(iterator.hasNext()) {
            // Unboxing throws NullPointerException if the id list contains a null element.
            int rankId = iterator.next();
            rankLists.put(rankId, NetInterface.getInstance().getShowList(this.rankType, rankId, this.scope, this.userId, 0,
                    100));
        }

        return rankLists;
    }
}
