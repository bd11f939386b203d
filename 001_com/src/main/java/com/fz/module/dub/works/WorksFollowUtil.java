/*
 * Finds the on-screen WorksFollowViewHolder for a given follow entity. The entity's position in
 * the adapter list is found by reference, then the layout manager's view at that position is asked
 * for a holder stored in its tag. Any step that fails yields null.
 */
package com.fz.module.dub.works;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.dub.works.viewhoder.WorksFollowViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class WorksFollowUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WorksFollowViewHolder findFollowViewHolder(WorksFollowEntity worksFollowEntity, List<Object> list, LinearLayoutManager linearLayoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{worksFollowEntity, list, linearLayoutManager}, this, changeQuickRedirect, false, 5818, new Class[]{WorksFollowEntity.class, List.class, LinearLayoutManager.class}, WorksFollowViewHolder.class);
        if (result.isSupported) {
            return (WorksFollowViewHolder) result.result;
        } else if (list == null || list.size() == 0) {
            return null;
        } else {
            // stays -1 when the entity is not in the list
            int i = -1;
            // Matching uses == rather than equals, so an equal but different object counts as
            // absent, and the first occurrence wins.
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (worksFollowEntity == list.get(i2)) {
                    i = i2;
                    break;
                }
            }
            // When no match is found, no holder is returned.
            if (i < 0) {
                return null;
            }
            Object obj = list.get(i);
            if (obj == null) {
                return null;
            }
            if (!(obj instanceof WorksFollowEntity)) {
                return null;
            }
            // findViewByPosition returns null when that item is not currently laid out, for
            // example when it has scrolled off screen; the lookup also assumes list indices match
            // adapter positions.
            View findViewByPosition = linearLayoutManager.findViewByPosition(i);
            if (findViewByPosition == null) {
                return null;
            }
            // A holder is found only if it was stored as the item view's tag.
            if (!(findViewByPosition.getTag() instanceof WorksFollowViewHolder)) {
                return null;
            }
            return (WorksFollowViewHolder) findViewByPosition.getTag();
        }
    }
}
