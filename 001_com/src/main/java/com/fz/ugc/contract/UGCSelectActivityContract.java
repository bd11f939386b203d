/*
 * A view that takes an untyped presenter and toggles loading, paired with a presenter that
 * declares no methods.
 */
package com.fz.ugc.contract;

public interface UGCSelectActivityContract {

    interface View {

        void setPresenter(Object presenter);

        void setLoadingVisible(boolean refreshing);
    }

    interface Presenter {

    }
}
