package refactor.business.schoolClass.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

import refactor.business.schoolClass.contract.FZClassDetailContract;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.base.FZBasePresenter;

/**
 * Every method throws a NullPointerException when called, so no caller can rely on any of these
 * members doing work.
 */
public class FZClassDetailPresenter extends FZBasePresenter implements FZClassDetailContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void removeMember(String musId) {
        throw null;
    }

    @Override
    public void searchMember(String keyword) {
        throw null;
    }

    @Override
    public void loadMembers() {
        throw null;
    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        throw null;
    }

    @Override
    public boolean hasMembers() {
        throw null;
    }

    @Override
    public void refreshMembers() {
        throw null;
    }

    @Override
    public void uploadAvatar(File file) {
        throw null;
    }

    @Override
    public void modifyMember(String name, String musId) {
        throw null;
    }

    @Override
    public void showLoading(boolean b) {
        throw null;
    }
}
