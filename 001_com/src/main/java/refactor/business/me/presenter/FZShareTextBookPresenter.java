/*
 * Base for share-textbook list presenters, generic in the item type. It keeps a running share
 * count that is shown in a separate count view, and it holds a main-thread Handler that sends an
 * ImMessage taken from a posted Message through the IM manager. Subclasses in this package supply
 * the list behaviour and can read the extra passed to the constructor.
 */
package refactor.business.me.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.ResultCallback;

import refactor.business.me.activity.FZShareTextbookActivityExtra;
import refactor.business.me.contract.FZShareTextbookContract;
import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.FZLog;

public abstract class FZShareTextBookPresenter<D> extends FZListDataPresenter<FZShareTextbookContract.View, FZMeModel, D>
        implements FZShareTextbookContract.Presenter<D> {
    /**
     * Running total, starting at 0, which only addShareCount changes.
     */
    private int shareCount;
    private FZShareTextbookContract.ViewCount countView;
    FZShareTextbookActivityExtra extra;

    FZShareTextBookPresenter(FZShareTextbookContract.View view,
                             FZMeModel model, FZShareTextbookContract.ViewCount countView, FZShareTextbookActivityExtra extra) {
        super(view, model);
        this.countView = FZUtils.requireNonNull(countView);
        this.extra = extra;
    }

    @Override
    public void addShareCount(int count) {
        // Adds to the running total and shows the new total; for example, adding 2 and then 3
        // displays 5.
        shareCount += count;
        countView.updateCountText(shareCount);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread. msg.obj must be an
     * ImMessage, or the cast throws and the catch below drops the exception.
     */
    Handler imHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                ImMessage message = (ImMessage) msg.obj;
                ImManager.getIm().sendMessage(message, new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        onMessage((ImMessage) object);
                    }

                    @Override
                    public void onError(int code) {
                        // Send errors are only logged with their code; nothing reaches the view.
                        FZLog.logInfo("FZFansSelectListPresenter", code + "");
                    }

                    public void onMessage(ImMessage imMessage) {
                    }
                });
            } catch (Exception e) {
            }
        }
    };
}
