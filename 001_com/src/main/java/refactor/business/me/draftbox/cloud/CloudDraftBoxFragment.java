/*
 * Shows cloud drafts in the shared dub-list screen from BaseMyDubListFragment. Rows are DraftBoxVH
 * holders. Opening a row starts the dubbing screen with that draft's course id, file and md5. The
 * typed openItem overload does this after the base-typed one casts the item. fetchData supplies
 * the confirm text for deletes.
 */
package refactor.business.me.draftbox.cloud;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.me.baseMyDubList.BaseMyDubListFragment;
import refactor.business.me.baseMyDubList.DeleteItem;
import refactor.business.me.draftbox.DraftBox;
import refactor.business.me.draftbox.DraftBoxVH;

public class CloudDraftBoxFragment extends BaseMyDubListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openItem(DeleteItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 40547, new Class[]{DeleteItem.class}, Void.TYPE).isSupported) {
            // The cast assumes every item in this list is a DraftBox. That holds for the items
            // CloudDraftBoxPresenter loads.
            openItem((DraftBox) item);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
    }

    @Override
    public BaseViewHolder<DraftBox> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, CloudDraftBoxFragment.changeQuickRedirect, false, 40546, new Class[0], BaseViewHolder.class);
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new DraftBoxVH();
    }

    public void openItem(DraftBox draftBox) {
        if (!PatchProxy.proxy(new Object[]{draftBox}, this, changeQuickRedirect, false, 40545, new Class[]{DraftBox.class}, Void.TYPE).isSupported) {
            // The course id, file and md5 go into the cloud-draft extra for the dubbing activity,
            // so that screen can open the saved draft.
            startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(activity, FZDubbingActivityExtra.cloudDraftExtra(draftBox.getCourseId(), draftBox.getFile(), draftBox.getMd5())));
        }
    }

    @Override
    public String fetchData() {
        return "确定删除草稿吗？";
    }
}
