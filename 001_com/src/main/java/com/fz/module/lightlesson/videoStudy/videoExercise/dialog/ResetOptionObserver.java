/*
 * Clears the status of one answer option in a SingleVideoDialog's adapter when a timer Single
 * finishes, then redraws the list. The dialog subscribes it 800 ms after a first wrong pick, so
 * the wrong mark goes away before the second try.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.dialog;

import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ResetOptionObserver implements SingleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SingleVideoDialog dialog;
    final int position;

    ResetOptionObserver(SingleVideoDialog singleVideoDialog, int i) {
        dialog=singleVideoDialog;
        position=i;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10878, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The emitted value reaches resetOptionStatus but is not used there; only the stored
        // position decides which option is reset.
        resetOptionStatus((Integer) value);
    }

    @Override
    public void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 10877, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // An error also resets the option, so the wrong mark is cleared even if the timer fails.
        resetOptionStatus(1);
    }

    private void resetOptionStatus(Integer value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10876, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        VideoStudyDataEntity.VideoExerciseOptionEntity option = dialog.adapter.getItem(position);
        if (option != null)
            option.setStatus(0);
        // The whole list is redrawn even when no item exists at position.
        dialog.adapter.notifyDataSetChanged();
    }
}
