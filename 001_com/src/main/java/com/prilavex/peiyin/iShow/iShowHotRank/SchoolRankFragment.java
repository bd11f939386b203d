/*
 * Provides the school-level variant of the hot rank list by giving its parent a
 * GetIShowHotRankListTask built with scope 2.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SchoolRankFragment extends IShowTopRankFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SchoolRankFragment() {
        super();
    }

    /**
     * Uses the same arguments as ClassRankFragment except scope 2, so the two tabs request the
     * same rank ids and course id and differ only in that value.
     */
    @Override  // com.prilavex.peiyin.iShow.iShowHotRank.IShowTopRankFragment
    public ProgressTask<?> createRankTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24797, new Class[0],
                ProgressTask.class);
        if(result.isSupported) {
            return ((ProgressTask)result.result);
        }

        return new GetIShowHotRankListTask(this.getActivity(), this, 1, this.getRankTypes(), 2, this.courseId);
    }
}
