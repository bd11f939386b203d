/*
 * Holds a host visibility flag behind a plain getter and setter, plus a public LiveData that
 * observers watch for host visibility changes; setting the flag does not post to that LiveData.
 */
package com.fz.module.dub.works;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

public class WorksMainViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isVisible;
    public final MutableLiveData<Boolean> hostVisibleChange = new MutableLiveData<>();

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
