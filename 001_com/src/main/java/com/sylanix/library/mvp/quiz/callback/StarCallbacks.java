/*
 * Pairs a presenter bound to StarCallback with a view that receives a result code and the star
 * data.
 */
package com.sylanix.library.mvp.quiz.callback;

import com.sylanix.lib_common.base.DataView;
import com.sylanix.lib_common.base.Presenter;
import com.sylanix.library.mvp.quiz.StarDataBean;

public interface StarCallbacks {
    interface BaseStarCallback extends Presenter<StarCallback> {

    }

    interface StarCallback extends DataView {
        void onStarData(int code, StarDataBean starDataBean);
    }
}
