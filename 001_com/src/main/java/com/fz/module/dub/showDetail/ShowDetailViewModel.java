/*
 * Holds screen state for the show detail: an observable flag for the comment input and the
 * ShowDetail being shown.
 */
package com.fz.module.dub.showDetail;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.fz.module.dub.showDetail.bean.ShowDetail;

public class ShowDetailViewModel extends ViewModel {

    public final ObservableBoolean isShowCommentInput = new ObservableBoolean();

    public ShowDetail showDetail;
}
