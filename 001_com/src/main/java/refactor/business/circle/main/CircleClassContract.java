/*
 * Contract of the circle page: View, tied to Presenter through FZIBaseView, drives the class tab
 * and title. ClassHostView separately shows or hides the class section and sets its action text
 * and click listener.
 */
package refactor.business.circle.main;

import android.view.View.OnClickListener;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 圈子页的班级/圈子切换
 */
public interface CircleClassContract {

    interface ClassHostView {
        void setClassVisible(boolean visible);

        void setActionListener(OnClickListener listener);

        void setActionText(String actionText);
    }

    interface View extends FZIBaseView<Presenter> {
        void updateClassTab(boolean isClass);

        void setTitleText(String text);

        void setTitleVisible(boolean visible);

        void setTitleClickListener(OnClickListener listener);
    }

    interface Presenter extends FZIBasePresenter {
        boolean isGroupWhite();
    }
}
