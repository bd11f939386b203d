/*
 * Displays one match participant: a profile header, an optional block of personal details and a
 * list of their shows. onCreateView inflates and binds the layout and sets up the recycler
 * adapter, and onViewCreated sets the empty-state text. The presenter then calls showUserDetail,
 * which fills the header and decides whether the detail block and the VIP badge appear. It finally
 * either loads the shows or shows the empty view.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.contest_new.contract.FZMatchPersonDetailContract;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.business.contest_new.vh.FZMatchPersonShowVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZVipView;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchPersonDetailFragment
        extends FZBaseFragment<FZMatchPersonDetailContract.Presenter>
        implements FZMatchPersonDetailContract.View {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.refresh_view)
    FZSwipeRefreshRecyclerView refreshView;
    @BindView(R.id.layout_user_detail)
    LinearLayout layoutUserDetail;
    @BindView(R.id.img_vip)
    FZVipView imgVip;

    /**
     * Holds the participant's shows; items are set only in showUserDetail.
     */
    private CommonRecyclerAdapter<FZContestShow> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_activity_fzmatch_person_detail, container, false);
        ButterKnife.bind(this, view);

        // Each row view holder receives the presenter's match and group ids, so mPresenter must be
        // set before the list creates its first row.
        adapter = new CommonRecyclerAdapter<FZContestShow>(){
            @Override
            public BaseViewHolder<FZContestShow> createItemViewHolder(int viewType) {
                return new FZMatchPersonShowVH(mPresenter.getMatchId(), mPresenter.getGroupId());
            }
        };
        refreshView.setAdapter(adapter);
        // Refresh is turned off; items arrive only through showUserDetail.
        refreshView.setRefreshEnable(false);
        refreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the text shown when showUserDetail finds no shows.
        refreshView.getEmptyView().setEmptyDescription("还没有作品～");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showUserDetail(FZContestUserDetail userDetail, boolean isFree) {
        FZImageLoadHelper.create().loadAvatar(mActivity, imgAvatar, userDetail.user.avatar);
        tvNickname.setText(userDetail.user.nickname);
        tvUserNumber.setText("ID:" + userDetail.user.user_number);

        // isFree decides whether the real name, phone, sex and age block is shown; when it is
        // false the block is hidden and its text views keep whatever they held.
        if (isFree) {
            layoutUserDetail.setVisibility(View.VISIBLE);
            tvRealName.setText(getResources().getText(R.string.contest_real_name) + userDetail.user.name);
            tvPhoneNumber.setText(getResources().getText(R.string.contest_person_phone) + userDetail.user.mobile);
            tvSex.setText(getResources().getText(R.string.contest_person_sex) + userDetail.user.getSex());
            // Starting the sum with a String literal makes + join text, even though getText
            // returns a CharSequence and the next operand is the age field.
            tvAge.setText("" + getResources().getText(R.string.contest_person_age) + userDetail.user.age+"岁");
        } else {
            layoutUserDetail.setVisibility(View.GONE);
        }

        // VIP users get colour c10 from the media library's resources and the badge; all other
        // users get c3 and no badge.
        if (userDetail.user.isVip()) {
            tvNickname.setTextColor(ContextCompat.getColor(mActivity, com.fz.lib.media.R.color.c10));
            imgVip.setVisibility(View.VISIBLE);
        } else {
            tvNickname.setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
            imgVip.setVisibility(View.GONE);
        }

        // A non-empty shows list replaces the adapter items. An empty one shows the empty view
        // with the description set in onViewCreated and leaves the adapter untouched.
        if (userDetail.shows.size() > 0) {
            adapter.setItems(userDetail.shows);
            refreshView.showList(false);
        } else {
            refreshView.showEmpty();
        }
    }

}
