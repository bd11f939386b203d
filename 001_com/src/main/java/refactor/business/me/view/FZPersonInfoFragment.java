/*
 * Shows the info tab of a person's home page as one list that mixes several bean types:
 * FZPersonSpace, group, strategy, contest and special-column entries. The presenter owns that
 * list. createAdapter wraps it and picks a view holder for each row by the row's runtime class,
 * and all holders except the info one share a single click listener that turns taps into activity
 * launches. onCreateView builds the presenter once, using the uid from the activity-scoped
 * PersonHomeViewModel, and passes each personSpace update to it. Most methods first offer the call
 * to Robust's PatchProxy and return the patched result when it reports isSupported.
 */
package refactor.business.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.model.bean.FZContestPerson;
import refactor.business.contest.model.bean.FZSpecialColPerson;
import refactor.business.contest.ui.FZContestCreateListActivity;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.view.viewHolder.FZContestPersonVH;
import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.me.PersonHomeViewModel;
import refactor.business.me.contract.FZPersonInfoContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZPersonStrategy;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.business.me.presenter.FZPersonInfoPresenter;
import refactor.business.me.view.viewholder.FZPersonGroupVH;
import refactor.business.me.view.viewholder.FZPersonInfoClick;
import refactor.business.me.view.viewholder.FZPersonInfoVH;
import refactor.business.me.view.viewholder.FZPersonSpecialColVH;
import refactor.business.me.view.viewholder.FZPersonStrategyVH;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.utils.FZScreenUtils;

/**
 * 个人主页-个人信息
 */
public class FZPersonInfoFragment extends FZLazyFetchListDataFragment<FZPersonInfoContract.Presenter, Object>
        implements FZPersonInfoContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in setupRecyclerView and only read by onSeeMoreClick, so "see more" taps depend on
     * setupRecyclerView having run first.
     */
    private FZIntentCreator intentCreator;

    /**
     * One listener is shared by the group, strategy, contest and special-column holders. It is
     * assigned in createAdapter before the adapter exists, so every holder built later receives a
     * non-null instance.
     */
    private FZPersonInfoClick clickListener;

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // When a Robust patch reports isSupported, its result replaces the whole method body.
        // Every other PatchProxy guard in these files follows the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41817, new Class[0],
                CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }

        clickListener = new FZPersonInfoClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSeeMoreClick(int type) {
                if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 41820,
                        new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // Stays null for any type not listed below, for example 1, so the null check at
                // the end starts nothing.
                Intent intent = null;
                // Types 2 and 3 open the same strategy list and differ only in the int argument, 1
                // or 0. Types 4 and 5 build their intents from the target activities' own
                // factories instead of intentCreator.
                switch (type) {
                    case 0:// 小组
                        intent = intentCreator.personGroupActivity(mActivity, mPresenter.getPersonId());
                        break;
                    case 2:// 攻略
                        intent = intentCreator.StrategyListActivity(mActivity,
                                1, mPresenter.getPersonId(), mPresenter.getNickname());
                        break;
                    case 3:// 攻略
                        intent = intentCreator.StrategyListActivity(mActivity,
                                0, mPresenter.getPersonId(), mPresenter.getNickname());
                        break;
                    case 4:// 他创建的配音赛
                        intent = FZContestCreateListActivity.createIntent(mActivity, mPresenter.getPersonId());
                        break;
                    case 5:// 他创建的专栏
                        // The list title is the presenter's nickname with " 的专栏" appended.
                        intent = FZSpecialColListActivity.getMemberIntent(mActivity, mPresenter.getPersonId(), mPresenter
                                .getNickname() + " 的专栏");

                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onGroupItemClick(FZPersonGroup.FZPersonGroupItem group) {
                if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 41821,
                        new Class[]{FZPersonGroup.FZPersonGroupItem.class}, void.class).isSupported) {
                    return;
                }
                YouMengEvent.track("potrait_info_group");
                // This static flag is set before either branch, so it is true whichever group
                // screen opens.
                GroupSimpleDetailAcitity.sFlag = true;
                // Every gtype except 1 goes to GroupSimpleDetailAcitity with a "group_id" string
                // extra. For example, gtype 0 or 2 takes this branch, while gtype 1 uses
                // FZGroupSimpleDetailActivity's setGroupId.
                if (group.gtype != 1) {
                    FZOriginJump jump = GroupSimpleDetailAcitity.createJump(mActivity);
                    jump.putString("group_id", group.id);
                    jump.start();
                } else {
                    FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(mActivity);
                    jump.setGroupId(group.id);
                    jump.start();
                }
            }

            @Override
            public void onStrategyClick(FZStrategyList strategy) {
                if (PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 41822,
                        new Class[]{FZStrategyList.class}, void.class).isSupported) {
                    return;
                }
                startActivity(FZStrategyActivity.newIntent(mActivity, strategy.getId()));
                YouMengEvent.track("potrait_info_create_dubbing_tips");
            }

            @Override
            public void onContestClick(FZContest contest) {
                if (PatchProxy.proxy(new Object[]{contest}, this, changeQuickRedirect, false, 41823,
                        new Class[]{FZContest.class}, void.class).isSupported) {
                    return;
                }
                // The numeric contest id is turned into a string by concatenating it with an empty
                // string.
                startActivity(FZContestDetailActivity.newIntent(mActivity, contest.id + ""));
                YouMengEvent.track("potrait_info_created_competition");
            }
        };
        // The adapter is handed the presenter's data list directly, so rows appear as the
        // presenter fills that list.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 41825, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // These view-type numbers must match those returned by getItemViewType below. Type
                // 2 is never produced there and has no case here.
                switch (viewType) {
                    case 0:
                        return new FZPersonInfoVH();
                    case 1:
                        return new FZPersonGroupVH(clickListener);
                    case 3:
                        return new FZPersonStrategyVH(clickListener);
                    case 4:
                        return new FZContestPersonVH(clickListener);
                    case 5:
                        return new FZPersonSpecialColVH(clickListener);
                }
                // Any type without a case, including whatever super.getItemViewType returns for an
                // unrecognised row class, falls back to an error holder.
                return new FZErrorViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                        changeQuickRedirect, false, 41824, new Class[]{int.class}, int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // The checks run in order and the first instanceof match wins. For example, an
                // FZContestPerson row gets type 4 and therefore an FZContestPersonVH.
                if (getItem(position) instanceof FZPersonSpace) {
                    return 0;
                } else if (getItem(position) instanceof FZPersonGroup) {
                    return 1;
                } else if (getItem(position) instanceof FZPersonStrategy) {
                    return 3;
                } else if (getItem(position) instanceof FZContestPerson) {
                    return 4;
                } else if (getItem(position) instanceof FZSpecialColPerson) {
                    return 5;
                }
                return super.getItemViewType(position);
            }
        };
    }

    /**
     * Returns null because every row holder in this fragment comes from the adapter built in
     * createAdapter.
     */
    public FZBaseViewHolder<Object> createDefaultHeaderViewHolder() {
        return null;
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41818, new Class[0],
                BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createDefaultHeaderViewHolder, so the result here is null.
        return createDefaultHeaderViewHolder();
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41816, new Class[0], void.class).isSupported) {
            return;
        }
        // Load-more is switched off before the base setup runs. Pull-to-refresh is switched off
        // after it, so this tab neither pages nor refreshes.
        mRefreshView.setLoadMoreEnable(false);
        super.setupRecyclerView();
        intentCreator = AptIntent.create(FZIntentCreator.class);
        mRefreshView.setRefreshEnable(false);
        // The cast assumes the empty view sits in a RelativeLayout; any other parent type would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        // The empty view is pinned to the top with a 70 dp margin and wrap-content height, instead
        // of keeping its original layout.
        params.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(params);
    }

    /**
     * Left empty, so tapping a whole row does nothing here; navigation happens in clickListener's
     * callbacks.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 41815,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Because of this guard, a later onCreateView on the same instance with a presenter
        // already set creates neither a second presenter nor a second observer.
        if (mPresenter == null) {
            PersonHomeViewModel viewModel = new ViewModelProvider(requireActivity()).get(PersonHomeViewModel.class);
            // The new presenter is not stored in this method. The observer below reads mPresenter
            // when personSpace emits.
            new FZPersonInfoPresenter(this, new FZMeModel(), viewModel.getUid());
            // The observer is tied to the view lifecycle, so updates stop once the view is
            // destroyed. Each emitted FZPersonSpace is passed to the presenter as it arrives.
            viewModel.personSpace.observe(getViewLifecycleOwner(), fzPersonSpace -> {
                if (PatchProxy.proxy(new Object[]{fzPersonSpace}, this, changeQuickRedirect, false, 41819,
                        new Class[]{FZPersonSpace.class}, void.class).isSupported) {
                    return;
                }
                mPresenter.setPersonSpace(fzPersonSpace);
            });
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
