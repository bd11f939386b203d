/*
 * Fetches where a given comment sits for an object and hands the FZCommentLocation, or null and a
 * message, to a listener. Each request first cancels the previous one through newSubscription, so
 * only the latest result is delivered; cancel stops any pending request.
 */
package refactor.common.baseUi.comment.model;

import refactor.common.baseUi.comment.model.bean.FZCommentLocation;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZCommentLocationReq {

    /**
     * 获取评论定位信息
     */
    public void requestCommentLocation( final CommentLocationReqListener locationListener,String commentId,String objectId) {
        // The API takes objectId first and commentId second, the reverse of this method's
        // parameter order.
        newSubscription().add(FZNetBaseSubscription.subscribe( FZNetManager.getInstance().getRequestApi().getCommentLocation(objectId, commentId),
                new FZNetBaseSubscriber<FZResponse<FZCommentLocation>>() {
                    @Override
                    public void showToast(String msg) {
                        if (locationListener != null) {
                            // This callback reports no data, only the message.
                            locationListener.onLocation(null, msg);
                        }
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZCommentLocation> fzPlanResponse) {
                        if (locationListener != null) {
                            // Passes the response data along with its msg, or a fixed fallback
                            // message when msg is null.
                            locationListener.onLocation(fzPlanResponse.data, fzPlanResponse.msg != null ? fzPlanResponse.msg : "网络异常,请重新尝试");
                        }
                    }
                }
        ));
    }

    public interface CommentLocationReqListener {
        void onLocation(FZCommentLocation commentLocation, String errorMsg);
    }

    /**
     * Holds only the latest request; null when none is pending or after cancel.
     */
    CompositeSubscription subscription = null;

    CompositeSubscription newSubscription() {
        // Unsubscribing first drops any earlier request still in flight.
        cancel();
        subscription = new CompositeSubscription();
        return subscription;
    }

    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
