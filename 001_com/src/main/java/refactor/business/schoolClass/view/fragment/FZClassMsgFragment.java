/*
 * Shows a class's message reminders as a list and opens a detail screen when one is tapped, using
 * mAdapter, mRefreshView and mActivity inherited from FZListDataFragment. Rows come from
 * createViewHolder, which hands off to createMsgViewHolder. Every method first makes a PatchProxy
 * check and, when it reports supported, skips its own body or returns the proxied result.
 */
package refactor.business.schoolClass.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.business.schoolClass.activity.FZClassTaskDetailActivity;
import refactor.business.schoolClass.contract.FZClassMsgContract;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.view.viewHolder.FZClassMsgVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

public class FZClassMsgFragment extends FZListDataFragment<FZClassMsgContract.Presenter,
        FZMessageRemindInfo> implements FZClassMsgContract.View {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class and shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When supported, the whole body is skipped, including the super call.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 44590, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public FZBaseViewHolder<FZMessageRemindInfo> createMsgViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44589, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZClassMsgVH();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 44591, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZMessageRemindInfo messageRemindInfo = mAdapter.getItem(position);
        // The status is set before the role check, so it changes even when no screen opens.
        messageRemindInfo.status = 1;
        // The detail screen is opened differently depending on the user's school role
        String school_identity = FZLoginManager.getInstance().getUser().school_identity;
        // Only identities "2" and "1" navigate; any other value, including null, leaves the tap
        // with no effect.
        if ("2".equals(school_identity)) {
            // Student mode passes mode 2, tyid made a string by concatenating it with "", an empty
            // string and the sender's nickname.
            FZClassTaskDetailActivity.startWithStudent(mActivity, 2, "" + messageRemindInfo.tyid, "", messageRemindInfo.nickname);
        } else if ("1".equals(school_identity)) {
            // Task mode passes mode 1 and a newly built FZTask, so the task is identified only by
            // the tyid string.
            FZClassTaskDetailActivity.startWithTask(mActivity, 1, new FZTask(), "" + messageRemindInfo.tyid, "");
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Paging is switched off again on each resume while the fragment is visible.
        if (isVisible()) {
            setLoadMoreEnabled(false);
        }
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The description is set before showEmpty so it is already in place when the empty view
        // appears.
        mRefreshView.getEmptyView().setEmptyDescription("\u8fd8\u6ca1\u6709\u6d88\u606f\uff5e");
        mRefreshView.showEmpty();
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44594, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Rows come from a new FZClassMsgVH unless createMsgViewHolder is patched or overridden.
        return createMsgViewHolder();
    }
}
