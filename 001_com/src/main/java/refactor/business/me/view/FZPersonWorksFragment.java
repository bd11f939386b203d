/*
 * Lists a person's dubbing works on the home page, with one FZDubWorkVH per row. onCreateView
 * builds the presenter once, using the uid from the activity-scoped PersonHomeViewModel, and
 * forwards each personSpace's shows count to it as the total. A tapped row either hands the work
 * id to the second-study service or opens FZShowDubActivity. Paging stays on and ends with a fixed
 * "all loaded" footer, while pull-to-refresh is switched off.
 */
package refactor.business.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.me.PersonHomeViewModel;
import refactor.business.me.contract.FZPersonWorksContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZDubWork;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.presenter.FZPersonWorksPresenter;
import refactor.business.me.view.viewholder.FZDubWorkVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZMoreViewHolder;
import refactor.common.baseUi.FZMoreViewVerticalVH;
import refactor.common.utils.FZScreenUtils;

/**
 * Desc:作品
 */
public class FZPersonWorksFragment extends FZLazyFetchListDataFragment<FZPersonWorksContract.Presenter, FZDubWork>
        implements FZPersonWorksContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the holder for every row, and createViewHolder delegates to it.
     */
    public FZBaseViewHolder<FZDubWork> createDefaultHeaderViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41836, new Class[0],
                FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZDubWorkVH<>();
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 41835,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        // A position with no item, where getItem returns null, is ignored.
        FZDubWork work = mAdapter.getItem(position);

        if (work == null) {
            return;
        }

        // Second-study works open nothing here; their id is only passed as a string to
        // saveShareLink.
        if (work.isSecondStudy()) {
            ModuleSecondStudyService secondStudyService = (ModuleSecondStudyService) Router.getInstance()
                    .navigateByPath("/serviceSecondStudy/secondStudy");
            // The service is looked up by router path, and a null result skips the call.
            if (secondStudyService != null) {
                secondStudyService.saveShareLink(String.valueOf(work.id));
            }
        } else {

            Intent intent;
            // Top works open with just their id. Other works also carry 1, the owner's uid as a
            // string and the list position. For example, a work at position 3 passes 3.
            if (work.isTopWork) {
                intent = FZShowDubActivity.newIntent(work.id);
            } else {
                intent = FZShowDubActivity.newUserPositionIntent(work.id, 1, work.uid + "", position);
            }
            // "个人主页" marks the person home page as the source for the opened screen.
            intent.putExtra("from", "个人主页");
            startActivity(intent);
        }

    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41837, new Class[0],
                BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createDefaultHeaderViewHolder();
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41834, new Class[0], void.class).isSupported) {
            return;
        }
        // The footer is installed before the base setup runs and shows the fixed text "已经全部加载完毕"
        // once every page has loaded.
        mRefreshView.setMoreViewHolder(new FZMoreViewVerticalVH(new FZMoreViewHolder.LoadMore("已经全部加载完毕")));
        super.setupRecyclerView();
        // Only refresh is disabled, so unlike the info tab this list keeps loading more pages.
        mRefreshView.setRefreshEnable(false);
        // The empty view is pinned to the top with a 70 dp margin and wrap-content height. The
        // cast throws if its parent is not a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        params.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 41833,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The guard keeps a repeat onCreateView on the same instance from adding a second
        // presenter or a second observer.
        if (mPresenter == null) {
            PersonHomeViewModel viewModel = new ViewModelProvider(requireActivity()).get(PersonHomeViewModel.class);
            new FZPersonWorksPresenter(this, new FZMeModel(), viewModel.getUid());
            viewModel.personSpace.observe(getViewLifecycleOwner(), fzPersonSpace -> {
                if (PatchProxy.proxy(new Object[]{fzPersonSpace}, this, changeQuickRedirect, false, 41838,
                        new Class[]{FZPersonSpace.class}, void.class).isSupported) {
                    return;
                }
                // Only the shows count is forwarded, as the presenter's total. For example, a
                // personSpace with shows = 12 sets the total to 12.
                mPresenter.setTotalCount(fzPersonSpace.shows);
            });
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
