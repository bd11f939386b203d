/*
 * Lists people in a paged data-list fragment and opens a person's home page when a row is tapped.
 * createViewHolder returns whatever createPersonViewHolder builds, which is FZSinglePersonListVH
 * here. Overriding that one method therefore changes the row layout for every item.
 */
package refactor.business.main.view;

import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZSinglePersonListContract;
import refactor.business.main.model.bean.FZPerson;
import refactor.business.main.view.viewholder.FZSinglePersonListVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 单个人列表
 */

public class FZSinglePersonListFragment extends FZListDataFragment<FZSinglePersonListContract.Presenter, FZPerson> implements FZSinglePersonListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int position) {
        // The position is boxed for the patch call. A supported patch replaces the whole tap
        // handling.
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 39346, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item is ignored, so no activity starts for that position.
        FZPerson person = mAdapter.getItem(position);
        if (person != null) {
            // The person's uid is the only value handed to the home-page activity, launched from
            // mActivity.
            startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, person.uid));
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        // If a patch supplies a supported result, its holder is returned in place of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39348, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createPersonViewHolder();
    }

    public FZBaseViewHolder<FZPerson> createPersonViewHolder() {
        // Same patch check as createViewHolder, under its own hook number.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39347, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZSinglePersonListVH();
    }
}
