/*
 * Loads the list of group types. Unless a refresh is asked for, it first reads a JSON copy from
 * shared preferences file "file_json_cache", key "key_grouptypes", and only asks
 * NetInterface.getGroupTypeList when that gives null. onLoadFinished writes any non-null result
 * back under the same file and key, then passes it to the listener tagged "GetGroupTypeTask".
 */
package com.prilavex.peiyin.group.groupCreating;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class GetGroupTypeTask extends ProgressTask<List<GroupType>> {

    private OnLoadFinishListener finishListener;

    /**
     * When true, getData skips the cached copy and always goes to the server.
     */
    private boolean isRefresh;


    public GetGroupTypeTask(Context context, OnLoadFinishListener finishListener, boolean isRefresh) {
        super(context, false);

        this.finishListener = finishListener;

        this.isRefresh = isRefresh;
    }

    @Override
    protected List<GroupType> getData() throws Exception {

        List<GroupType> groupTypes = null;

        if (!isRefresh) {
            groupTypes = (List<GroupType>) OtherUtils.getObjectFromJsonSharePrefs(context,
                    "file_json_cache",
                    "key_grouptypes",
                    new TypeToken<List<GroupType>>() {
                    }.getType());

            // A null from the cache falls through to the network request below.
            if (groupTypes != null) {
                return groupTypes;
            }
        }

        groupTypes = NetInterface.getInstance().getGroupTypeList();

        return groupTypes;
    }

    @Override
    protected void onLoadFinished(List<GroupType> result) {

        //保存到本地
        if (result != null) {

            // The list is copied into an ArrayList before saving, and a list that came from the
            // cache is written back again.
            OtherUtils.switchObjectToJsonAndSaveToSharePrefs(context,
                    "file_json_cache",
                    "key_grouptypes", new ArrayList<>(result));
        }

        // A null result skips the save but still reaches the listener.
        if (finishListener != null) {

            finishListener.OnLoadFinished("GetGroupTypeTask", result);

        }
    }
}
