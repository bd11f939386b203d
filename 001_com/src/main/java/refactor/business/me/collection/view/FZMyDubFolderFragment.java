/*
 * Shows the viewed user's dub folders as a list with no pull-to-refresh, loading data through a
 * presenter bound to this view. On first view creation the presenter is built with the user id
 * from the hosting activity's PersonHomeViewModel. Each row shows a cover image, a title and a
 * line with the item count and a public or private label. Tapping a row opens
 * FZDubFolderInfoActivity with that folder's name and numeric id.
 */
package refactor.business.me.collection.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.PersonHomeViewModel;
import refactor.business.me.collection.activity.FZDubFolderInfoActivity;
import refactor.business.me.collection.contract.FZMyDubFolderContract;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.business.me.collection.presenter.FZMyDubFolderPresenter;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZMoreViewHolder;
import refactor.common.baseUi.FZMoreViewVerticalVH;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMyDubFolderFragment extends FZListDataFragment<FZMyDubFolderContract.Presenter, FZDubCateBean>
        implements FZMyDubFolderContract.View {
    @Override
    public void setupRecyclerView() {
        // The footer holder is set before super.setupRecyclerView() so the base setup picks it up
        // instead of its default.
        mRefreshView.setMoreViewHolder(new FZMoreViewVerticalVH(new FZMoreViewHolder.LoadMore("已经全部加载完毕")));
        super.setupRecyclerView();
        // Pull-to-refresh is turned off, so data comes only from the initial load and load-more.
        mRefreshView.setRefreshEnable(false);
        // The cast assumes the empty view sits in a RelativeLayout; any other parent layout throws
        // ClassCastException here.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        param.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Wrap height plus top alignment keeps the empty view 70dp below the top instead of
        // filling the list area.
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(param);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The new presenter is not assigned here, so this guard only stops another one from being
        // built once mPresenter is set.
        if (mPresenter == null) {
            // The ViewModel is scoped to the activity, so the uid is the one the hosting screen
            // holds; requireActivity throws if the fragment is detached.
            PersonHomeViewModel vm = new ViewModelProvider(requireActivity()).get(PersonHomeViewModel.class);
            new FZMyDubFolderPresenter(this, new FZDubFolderModel(), vm.getUid());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the presenter's data list, and Integer.valueOf throws
        // NumberFormatException if the folder id is not numeric.
        mActivity.startActivity(FZDubFolderInfoActivity.createIntent(mActivity, mPresenter.getDataList()
                        .get(position).name,
                false,
                Integer.valueOf(mPresenter.getDataList()
                        .get(position).id)));
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createFolderViewHolder();
    }

    public FZBaseViewHolder<FZDubCateBean> createFolderViewHolder() {
        return new FZBaseViewHolder<FZDubCateBean>() {
            ImageView coverImage;
            TextView titleText;
            TextView countText;

            @Override
            public void initView(View v) {
                coverImage = (ImageView) v.findViewById(R.id.imgv_pisces_video_cover);
                titleText = (TextView) v.findViewById(R.id.tv_title);
                countText = (TextView) v.findViewById(R.id.tvCount);
            }

            @Override
            public void bindData(FZDubCateBean stringMap, int position) {
                // The cover is loaded with 2dp converted to pixels as the last argument.
                FZImageLoadHelper.create().loadWithWidth(context,
                        coverImage,
                        stringMap.pic,
                        FZUtils.dpToPx(context, 2));
                titleText.setText(stringMap.name);
                // For num 12 and is_open 1 this gives "12个内容 · 公开"; any is_open other than 1 shows
                // "私密".
                countText.setText(String.format("%d个内容 · %s",
                        stringMap.num,
                        stringMap.is_open == 1 ? "公开" : "私密"));
            }

            @Override
            public int getLayoutId() {
                return 2131493341;
            }
        };
    }
}
