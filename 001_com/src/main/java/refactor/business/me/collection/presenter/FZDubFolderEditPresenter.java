/*
 * Edits a dub folder by sending save and folder-type requests through FZDubFolderModel, reporting
 * each result to the view, and on the response callback also posting to the default EventBus. The
 * constructor registers the presenter with the view, and both requests are kept in the inherited
 * subscriptions. Each request shows progress first and then sets the save control: enabled after a
 * response, disabled after a message.
 */
package refactor.business.me.collection.presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.me.collection.contract.FZDubFolderEditContract;
import refactor.business.me.collection.event.FZDubFolderEditEvent;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.model.bean.FZDubFolderEditBean;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * 修改、删除配音文件夹
 */
public class FZDubFolderEditPresenter extends FZBasePresenter implements FZDubFolderEditContract.Presenter{


    FZDubFolderEditContract.View view;
    FZDubFolderModel model;
    /**
     * setPresenter is called last, so the view receives a presenter whose fields are already set.
     */
    public FZDubFolderEditPresenter(FZDubFolderEditContract.View view, FZDubFolderModel model){
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    public void saveFolder(FZDubFolderEditBean bean) {

        view.showProgress();

        // The leading 1 is fixed for every save. The other arguments are read from the bean after
        // progress is shown, so a null bean throws NullPointerException with the progress already
        // visible.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.saveDubFolder(
                1,
                bean.name,
                bean.isOpen,
                bean.description,
                bean.tagsStr,
                bean.id),
                new FZNetBaseSubscriber<FZResponse<List<FZSpecialCol>>>(){

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZSpecialCol>> listFZResponse) {

                        // Event code 2 here differs from the 1 posted by changeFolderType.
                        EventBus.getDefault().post(new FZDubFolderEditEvent(2));

                        view.setSaveEnabled(true);
                        view.showToast("保存成功");
                    }

                    @Override
                    public void showToast(String s) {
                        view.setSaveEnabled(false);
                        view.showToast(s);

                    }
                }));

    }

    @Override
    public void changeFolderType(int type) {

        // Both callbacks below hide the progress shown here through view.setSaveEnabled.
        view.showProgress();
        // Passes the same fixed 1 plus the caller's type. On the response it posts event code 1
        // and shows its own fixed message.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubFolderInfo(
                    1, type),
                new FZNetBaseSubscriber<FZResponse<List<FZSpecialCol>>>(){

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZSpecialCol>> listFZResponse) {
                        EventBus.getDefault().post(new FZDubFolderEditEvent(1));

                        view.setSaveEnabled(true);
                        view.showToast("删除成功");
                    }

                    @Override
                    public void showToast(String s) {
                        view.setSaveEnabled(false);
                        view.showToast(s);
                    }
                }));
    }
}
