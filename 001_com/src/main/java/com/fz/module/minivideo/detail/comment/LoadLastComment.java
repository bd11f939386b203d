/*
 * Data-binding model holding a single flag, loadLast. setLoadLast stores it and notifies
 * BR.loadLast so bound views refresh, unless a hot patch handles the call.
 */
package com.fz.module.minivideo.detail.comment;

import androidx.databinding.BaseObservable;

import com.fz.module.minivideo.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//加载最后一条评论
public class LoadLastComment extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field is public, so writing it directly skips the change notification.
     */
    public boolean loadLast;

    public boolean getLoadLast() {
        return loadLast;
    }

    public void setLoadLast(boolean loadLast) {
        if (PatchProxy.proxy(new Object[]{loadLast ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13496, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loadLast = loadLast;
        notifyPropertyChanged(BR.loadLast);
    }
}
