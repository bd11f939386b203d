package refactor.common;

import com.fz.lib.ui.refreshview.base.BaseRefreshView;

public class LoadingStateBindingAdapter {

    /**
     * A null state behaves like LOADING. MODAL_LOADING, MODAL_DISMISS and SHOW_CONTENT change
     * nothing here. NO_MORE and HAVE_MORE pass false and true.
     */
    public static void bindLoadingState(BaseRefreshView view, LoadingState loadingState) {
        if (loadingState == null) {
            view.H();
            return;
        }
        switch (loadingState) {
            case LOADING:
                view.H();
                break;
            case EMPTY:
                view.I();
                break;
            case ERROR:
                view.G();
                break;
            case NO_MORE:
                view.b(false);
                break;
            case HAVE_MORE:
                view.b(true);
                break;
            default:
        }
    }
}
