/*
 * Observable bean built from a type string, which its constructor does not keep.
 */
package com.fz.module.dub.showDetail.bean;

import androidx.databinding.BaseObservable;

import com.meituan.robust.ChangeQuickRedirect;

public class VideoControl extends BaseObservable {
    public VideoControl(String type) {

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
