package refactor.business.main.publishingHome.contract;

import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * Description:选择教材相关contract
 */
public interface FZPressTextbookContract {

    /**
     * Adds nothing to the shared list view contract.
     */
    interface View extends FZListDataContract.View {
    }

    /**
     * A list presenter whose items are FZICourseVideo.
     */
    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
        /**
         * @param id 卷子id
         * 获取教材
         */
        void getTextBookList(int id);

        void trackClickTextbook(FZHomeWrapper.Album album);

        /**
         * Gives the selection for a volume name, taken from the list returned by getVolumesList.
         */
        int getSelectVolume(String volumeName);

        List<String> getVolumesList();
    }
}
