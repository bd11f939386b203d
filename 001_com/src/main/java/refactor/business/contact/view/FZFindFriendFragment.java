/*
 * Shows the friend-finding screen as a RecyclerView of modules, backed by the list returned from
 * the presenter's getModules(). Each row's view type is the module's own type: type 0 gets an
 * FZFriendBookVH and every other type gets an FZFriendModuleVH. One listener shared by all rows
 * handles taps. Module types 0 and 1 ask for contacts permission and then open the contact-friend
 * screen. Other modules open the more-friend screen, and friends open a profile. Whenever a screen
 * started for a result returns, the modules are reloaded from the presenter.
 */
package refactor.business.contact.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import aptintent.lib.AptIntent;

import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.contact.activity.FZContactFriendActivity;
import refactor.business.contact.activity.FZMoreFriendActivity;
import refactor.business.contact.contract.FZFindFriendContract;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contact.view.viewholder.FZFriendBookVH;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZFindFriendFragment extends FZBaseRecyclerFragment<FZFindFriendContract.Presenter>
        implements FZFindFriendContract.View {
    private CommonRecyclerAdapter<FZFriendModuleInfo> friendAdapter;

    @Override
    public void refreshList() {
        // Redraws every row from the list the adapter was given at creation; the presenter calls
        // this after changing its module data.
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Only delegates to the base class; pull-to-refresh and load-more stay switched off in
        // onCreateView.
        super.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and any result, including a cancelled one, so coming back from
        // either the more-friend screen (1000) or a profile (1001) reloads the modules.
        mPresenter.loadModules();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            contentView.setBackgroundResource(R.color.color_f2f2f2);
        }

        // The module list comes in one piece, so neither pull-to-refresh nor paging is offered.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setLoadMoreEnable(false);

        FZFriendModuleVH.FZFriendModuleListener fzFriendModuleListener = new FZFriendModuleVH.FZFriendModuleListener() {
            @Override
            public void onModuleClick(FZFriendModuleInfo model) {
                // module types 0 and 1 are built from the phone's contacts
                if (model.type == 0 || model.type == 1) {
                    // The contact-friend screen opens only once READ_CONTACTS is granted; a denial
                    // leaves the user here with a toast.
                    FZPermissionUtils.getInstance().requestPermission(mActivity,
                            new FZPermissionItem(Manifest.permission.READ_CONTACTS),
                            new FZSimplePermissionListener() {
                                @Override
                                public void onGranted() {
                                    startActivity(FZContactFriendActivity.createIntent(mActivity));
                                }

                                @Override
                                public void onDenied() {
                                    FZToast.show(mActivity, "请开启权限后重试");
                                }
                            });

                } else {
                    // Passes the module's type and name so the next screen knows which group to
                    // list; the result routes back through onActivityResult.
                    startActivityForResult(FZMoreFriendActivity.createIntent(mActivity, model.type, model.name), 1000);
                }
            }

            @Override
            public void onFriendFollowClick(final FZFriendInfo friendModel) {
                mPresenter.follow(friendModel);

                // The follow event's type label gives dav priority: a non-empty dav gives the
                // first label even when is_talent is 2. is_talent above zero with an empty dav
                // gives the second label. Neither case leaves it as the empty string.
                String type="";
                if(!TextUtils.isEmpty(friendModel.dav)){
                    type="大V";
                }else if(friendModel.is_talent>0){
                    type="达人";
                }
                FZSensorsTrack.trackEventWithPairs("follow","follow_source","更多好友推荐",
                        "followed_id",""+friendModel.uid,"followed_name",friendModel.nickname,"followed_type",type);
            }

            @Override
            public void onFriendClick(FZFriendInfo friendModel) {
                // Started for a result (1001) so that returning from the profile triggers a module
                // reload.
                startActivityForResult(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, friendModel.uid + ""), 1001);

            }
        };

        friendAdapter = new CommonRecyclerAdapter<FZFriendModuleInfo>(mPresenter.getModules()) {

            @Override
            public BaseViewHolder<FZFriendModuleInfo> createItemViewHolder(int viewType) {
                if (viewType == 0) {
                    return new FZFriendBookVH(fzFriendModuleListener);
                }
                // Each module holder gets the whole module list and the flag true; the new-friend
                // screen builds the same holder with false.
                return new FZFriendModuleVH(mPresenter.getModules(), true, fzFriendModuleListener);
            }

            @Override
            public int getItemViewType(int position) {
                // For example, a module with type 0 yields view type 0 and so an FZFriendBookVH; a
                // null item falls back to the adapter's default type.
                return getItem(position) != null ? getItem(position).type : super.getItemViewType(position);
            }
        };

        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(friendAdapter);

        return contentView;
    }
}
