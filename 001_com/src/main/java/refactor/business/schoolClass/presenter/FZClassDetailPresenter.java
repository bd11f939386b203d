/*
 * Implements each method of the class-detail presenter contract on the base presenter, and every
 * body throws a NullPointerException at once. No call reaches a model, a view or the Robust hook
 * declared below.
 */
package refactor.business.schoolClass.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

import refactor.business.schoolClass.contract.FZClassDetailContract;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.base.FZBasePresenter;

public class FZClassDetailPresenter extends FZBasePresenter implements FZClassDetailContract.IPresenter {
    /**
     * Robust hot-patch hook; unlike the other presenters, no method here passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void editGradeName(String musId) {
        throw null;
    }

    @Override
    public void editGroupNickName(String keyword) {
        throw null;
    }

    @Override
    public void getClassDetail() {
        throw null;
    }

    @Override
    public void getClassMembers() {
        throw null;
    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        throw null;
    }

    @Override
    public boolean isEdited() {
        throw null;
    }

    @Override
    public void quitOrDelClass() {
        throw null;
    }

    @Override
    public void updateClassAvatar(File file) {
        throw null;
    }

    @Override
    public void editGroupName(String name, String musId) {
        throw null;
    }

    @Override
    public void editAllowStatus(boolean b) {
        throw null;
    }
}
