/*
 * Provides the class-level variant of the hot rank list by giving its parent a
 * GetIShowHotRankListTask built with scope 1.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClassRankFragment extends IShowTopRankFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClassRankFragment() {
        super();
    }

    /**
     * Differs from SchoolRankFragment only in the scope value, 1 here and 2 there; the fragment's
     * courseId ends up in the task's userId field.
     */
    @Override  // com.prilavex.peiyin.iShow.iShowHotRank.IShowTopRankFragment
    public ProgressTask<?> createRankTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24774, new Class[0],
                ProgressTask.class);
        if(result.isSupported) {
            return ((ProgressTask)result.result);
        }

        // Arguments are rank type 1, the fragment's rank ids, scope 1 and the course id.
        return new GetIShowHotRankListTask(this.getActivity(), this, 1, this.getRankTypes(), 1, this.courseId);
    }
}
