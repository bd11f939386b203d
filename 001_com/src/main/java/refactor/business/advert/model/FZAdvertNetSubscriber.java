/*
 * Forwards the outcome of an advert request to a listener that can be replaced. A successful
 * response passes through showMiniToastDialog into onSuccess, which hands over the data with a
 * null message. A failure message arrives through showToast and is handed over with null data.
 */
package refactor.business.advert.model;

import java.util.List;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZResponse;

/**
 * 广告请求的订阅者, 把结果或错误交给 AdvertListener
 */
public class FZAdvertNetSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>> {
    /**
     * This may be null, and each callback checks it before use, so a result that arrives after it
     * was cleared is dropped.
     */
    private FZAdvertManager.AdvertListener listener;

    public FZAdvertNetSubscriber(FZAdvertManager.AdvertListener listener) {
        this.listener = listener;
    }

    public void setListener(FZAdvertManager.AdvertListener listener) {
        this.listener = listener;
    }

    @Override
    public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
        // The base handling runs first, and only then is the listener told.
        super.showMiniToastDialog(response);
        onSuccess(response);
    }

    public void onSuccess(FZResponse<List<FZAdvertBean>> response) {
        if (listener != null) listener.onAdvertsLoaded(response.data, null);
    }

    @Override
    public void showToast(String msg) {
        if (listener != null) listener.onAdvertsLoaded(null, msg);
    }
}
