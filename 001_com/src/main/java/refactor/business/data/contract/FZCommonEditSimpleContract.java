/*
 * Contract for a simple one-field edit screen: the presenter supplies the box's limits and default
 * text and checks and submits new text, the model posts it with a type string as an Observable of
 * FZResponse, and the view shows the title and success.
 */
package refactor.business.data.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 通用编辑-简单上传框
 */
public interface FZCommonEditSimpleContract {

    interface Presenter extends FZIBasePresenter{
        //文本编辑框最大可输入字数
        int getContentTextMaxLength();
        //文本编辑框高度
        int getContentTextHeight();
        //文本编辑框类型
        int getContentTextInputType();
        //文本内容默认显示
        String getDftContentText();

        void submitInfo(String newContent);
        boolean isDataOk(String newContent);
    }

    interface Model {
        Observable< FZResponse > submitInfo(String type, String newContent);
    }

    interface View extends FZIBaseView< Presenter > {
        void setTitle(String title);
        void submitInfoSuc(String newContent);
    }

}
