/*
 * Shows one contest entrant's profile header and the list of their entries. onCreateView binds the
 * views and sets up a list that cannot be refreshed. Each row holder in that list is built with
 * the match and group ids read from the presenter, so the presenter must be attached before any
 * row is created. The presenter then calls showUserDetail. That method fills the header, hides the
 * private block unless the viewer is the entrant or a teacher, and either loads all entries at
 * once or shows the empty state.
 */
package refactor.business.contest.ui;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.contest_new.contract.FZMatchPersonDetailContract;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.business.contest.ui.vh.FZMatchPersonShowVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZVipView;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchPersonDetailFragment extends FZBaseFragment<FZMatchPersonDetailContract.Presenter>
        implements FZMatchPersonDetailContract.View {
    /**
     * Header views are assigned by ButterKnife.bind in onCreateView and are cleared again by the
     * returned unbinder.
     */
    @BindView(R.id.img_avatar)
    ImageView        imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView         tvNickname;
    @BindView(R.id.tv_user_number)
    TextView         tvUserNumber;
    @BindView(R.id.tv_real_name)
    TextView         tvRealName;
    @BindView(R.id.tv_sex)
    TextView         tvSex;
    @BindView(R.id.tv_age)
    TextView         tvAge;
    @BindView(R.id.tv_phone_number)
    TextView         tvPhoneNumber;
    @BindView(R.id.refresh_view)
    FZSwipeRefreshRecyclerView refreshView;
    @BindView(R.id.layout_user_detail)
    LinearLayout     layoutUserDetail;
    @BindView(R.id.img_vip)
    FZVipView        imgVip;

    /**
     * Holds the entrant's entries; its items are set only in showUserDetail, with the whole list
     * in one call.
     */
    private CommonRecyclerAdapter<FZContestShow> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_contest_fragment_match_person_detail, container, false);
        ButterKnife.bind(this, view);
        // A holder is created per row on demand, so mPresenter is read when rows appear, not while
        // this adapter is built.
        adapter = new CommonRecyclerAdapter<FZContestShow>() {
            @Override
            public BaseViewHolder<FZContestShow> createItemViewHolder(int viewType) {
                return new FZMatchPersonShowVH(mPresenter.getMatchId(), mPresenter.getGroupId());
            }
        };
        refreshView.setAdapter(adapter);
        // Pull-to-refresh is off because the list is filled only through showUserDetail.
        refreshView.setRefreshEnable(false);
        refreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty text is set once the view exists, so a later refreshView.showEmpty in
        // showUserDetail displays it.
        refreshView.getEmptyView().setEmptyDescription("还没有作品～");
    }

    @Override
    public void showUserDetail(FZContestUserDetail detail, boolean isSelfOrTeacher) {

        FZImageLoadHelper.create().loadImage(mActivity, imgAvatar, detail.user.avatar);
        tvNickname.setText(detail.user.nickname);
        tvUserNumber.setText("ID:" + detail.user.user_number);
        // Real name, phone, sex and age are shown only to the entrant or a teacher; for anyone
        // else the whole block is GONE.
        if (isSelfOrTeacher) {
            layoutUserDetail.setVisibility(View.VISIBLE);
            tvRealName.setText(getResources().getText(R.string.name) + detail.user.name);
            tvPhoneNumber.setText(getResources().getText(R.string.mobile) + detail.user.mobile);
            tvSex.setText(getResources().getText(R.string.sex) + detail.user.getSex());
            // The leading String literal makes every + in this expression string concatenation,
            // whatever the operand types.
            tvAge.setText("" + getResources().getText(R.string.age) + detail.user.age + "岁");

        } else {
            layoutUserDetail.setVisibility(View.GONE);
        }

        // Both branches set a colour, so calling this again for a non-VIP user resets a VIP colour
        // left from an earlier call.
        if (detail.user.isVip()) {
            tvNickname.setTextColor(ContextCompat.getColor(mActivity, R.color.common_vip_name_color));
        } else {
            tvNickname.setTextColor(ContextCompat.getColor(mActivity, R.color.common_normal_name_color));
        }
        FZVipViewUtils.setVipIcon(imgVip, detail.user.isGeneralVip(), detail.user.isSVip(),"");
        // All entries arrive with the detail, so load-more is turned off after setting them; with
        // zero entries the adapter is left untouched and the empty view is shown instead.
        if (detail.shows.size() > 0) {
            adapter.setItems(detail.shows);
            refreshView.setLoadMoreEnabled(false);
        } else {
            refreshView.showEmpty();
        }
    }
}
