/*
 * Builds the medal wall page: a back button, the user's avatar and nickname, and a three-column
 * grid over the presenter's flat item list. That list mixes FZTextTitle entries, shown as headers
 * spanning a full row, with medal entries of one cell each. showUserInfo fills the header views
 * and refreshes the whole grid. It must therefore come after onCreateView has created those views
 * and the adapter.
 */
package refactor.business.me.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import java.util.List;

import refactor.business.me.contract.FZMedalWallContract;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.business.me.presenter.FZMedalWallPresenter;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.view.viewholder.FZAllMedalTitleVH;
import refactor.business.me.view.viewholder.FZAllMedalVH;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Medal wall: the user's head and all medals grouped under their category titles, three a row.
 */
public class FZMedalWallFragment extends FZBaseFragment<FZMedalWallContract.Presenter> implements FZMedalWallContract.View {
    /**
     * View type codes: getItemViewType picks one per item, and createItemViewHolder and the span
     * lookup both branch on it.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_MEDAL = 2;
    private static final int SPAN_COUNT = 3;

    private CommonRecyclerAdapter<Object> adapter;
    private ImageView imgAvatar;
    private TextView tvName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_activity_medal_wall, container, false);
        // A presenter is made only when none is set yet; mPresenter is read when the adapter is
        // built below, so it must be in place by then.
        if (mPresenter == null) {
            new FZMedalWallPresenter(this, new FZMeModel());
        }
        imgAvatar = view.findViewById(R.id.img_avatar);
        tvName = view.findViewById(R.id.tv_name);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        adapter = new CommonRecyclerAdapter<Object>(mPresenter.getAllItems()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                return viewType == TYPE_TITLE ? new FZAllMedalTitleVH() : new FZAllMedalVH();
            }

            @Override
            public int getItemViewType(int position) {
                // Any item that is not an FZTextTitle is treated as a medal.
                return getItem(position) instanceof FZTextTitle ? TYPE_TITLE : TYPE_MEDAL;
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all three spans and a medal takes one. For example, a title
                // followed by four medals gives a header row, a row of three and a row holding
                // one.
                return adapter.getItemViewType(position) == TYPE_TITLE ? SPAN_COUNT : 1;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void showUserInfo(FZMedalWallBean.UserInfoBean userInfo, List<FZMedalWallBean.RecentMedalsBean> recentMedals) {
        // A null userInfo leaves name and avatar unchanged, but the grid is still refreshed.
        if (userInfo != null) {
            tvName.setText(userInfo.nickname);
            FZImageLoadHelper.create().loadCircleImage(mActivity, imgAvatar, userInfo.avatar);
        }
        adapter.notifyDataSetChanged();
    }
}
