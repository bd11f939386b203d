/*
 * Contract for a pane that is attached to a container and switches between loading, empty and
 * network-error states. It has setters for its images, texts, retry button and a custom view, plus
 * a toast helper.
 */
package refactor.common.baseUi;

import android.view.View;
import android.view.ViewGroup;

/**
 * 应用场景：空数据视图使用
 */

public interface FZIEmptyView {
    View getView();

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showNetworkError();

    void setEmptyImage(int res);

    /**
     * Image of the no-network pane.
     */
    void setErrorImage(int res);

    void setOnRetryListener(View.OnClickListener listener);

    /**
     * Sets the retry button's click listener and its label in one call.
     */
    void setRetryButton(View.OnClickListener listener,String text);

    void setCustomView(View customView);

    void attachToContainer(ViewGroup container);

    void setEmptyTextRes(int res);

    void setEmptyTitle(String text);

    void setEmptyDescription(String text);

    void setButtonText(String text);

    void setErrorText(String text);

    void showToast(String message);
}
