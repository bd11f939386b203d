/*
 * Lazily loaded list page showing one level's units, driven by a LevelUnitContract presenter. The
 * presenter can add a cover header through showCover, and each row uses a LevelUnitVH. Tapping an
 * unlocked unit posts an EventChooseUnit and finishes the hosting activity.
 */
package com.fz.module.lightlesson.levelUnit;

import android.view.View;

import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.common.event.EventChooseUnit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class LevelUnitFragment extends LazyFetchListDataFragment<LevelUnitContract.Presenter, LevelUnit> implements LevelUnitContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void showCover(String level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 10399, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The string is handed to LevelUnitCoverVH as its cover URL, and the holder is added as an
        // adapter header.
        adapter.addHeader(new LevelUnitCoverVH(level));
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10398, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LevelUnit unit = adapter.getItem(position);
        // A null item or a locked unit ignores the tap, so the screen stays open.
        if (unit != null && !unit.isLocked()) {
            // The event carries the presenter's course and level ids together with the unit's id
            // and title; it is posted before the activity finishes.
            EventBus.getDefault().post(new EventChooseUnit(
                    presenter.getCourseId(),
                    presenter.getLevelId(),
                    unit.getId(),
                    unit.getTitle()
            ));
            activity.finish();
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        hideToolbar();
        // Pull-to-refresh is turned off, and the placeholder view is given the presenter.
        recyclerView.setRefreshEnable(false);
        recyclerView.setPlaceHolderView(Injection.createEmptyView(activity, presenter));
    }

    @Override
    public BaseViewHolder<LevelUnit> createViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10397, new Class[0], BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        return new LevelUnitVH();
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
