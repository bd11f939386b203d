package com.fz.module.lightlesson.lessonHome.adpter;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fz.module.lightlesson.lessonHome.data.GroupEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Grouped list that has no footer for any group.
 */
public class NoFooterAdapter extends GroupedListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoFooterAdapter(Context context, List<GroupEntity> groups) {
        super(context, groups);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        //nothing to do
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // The footer layout id is never used, because hasFooter() reports that no group has a footer.
        return 0;
    }
}
