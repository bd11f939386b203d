/*
 * Shows the lesson schedule as a white, non-paging list whose rows come from the presenter's data
 * list. Lesson items get a TvLessonVH built with the presenter's expiry state at creation time,
 * and its click callback joins the live room as the currently logged-in user; anything else gets
 * an error holder.
 */
package refactor.business.tvLive.tvLesson;

import android.graphics.Color;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.login.model.FZUser;
import refactor.business.tvLive.LiveTvManager;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.login.FZLoginManager;

public class TvLessonFragment extends FZListDataFragment<TvLessonContract.Presenter, Object>
        implements TvLessonContract.View {

    @Override
    protected void initRecyclerView(ViewGroup contentView) {
        super.initRecyclerView(contentView);
        contentView.setBackgroundColor(Color.WHITE);
        // Load-more stays off because the presenter's loadData replaces the whole list in one
        // request.
        mRefreshView.setLoadMoreEnable(false);
    }

    @Override
    protected CommonRecyclerAdapter<Object> createAdapter() {
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public int getItemViewType(int position) {
                Object o = getItem(position);
                // view type 2 marks a lesson item
                if(o instanceof TvLesson){
                    return 2;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                switch (viewType){
                    case 2:
                        // isExpired is read once when each holder is created, so holders that
                        // already exist keep the enabled state they were built with.
                        return (BaseViewHolder) new TvLessonVH<>(mPresenter.isExpired(), new TvLessonVH.TvLessonListener() {
                            @Override
                            public void onLessonClick(TvLesson lesson) {
                                // The user is looked up on every click, so the uid, nickname and
                                // avatar passed to joinLiveRoom belong to whoever is logged in at
                                // that moment.
                                FZUser mUser = FZLoginManager.getInstance().getUser();
                                LiveTvManager.getInstance().joinLiveRoom(mActivity, lesson,mUser.getStringUid(),mUser.nickname,mUser.avatar);
                            }
                        });
                }
                return new FZErrorViewHolder<>();
            }
        };
    }


    @Override
    protected FZBaseViewHolder<Object> createViewHolder() {
        // Rows come from the adapter built in createAdapter, so no shared holder is returned.
        return null;
    }

    @Override
    protected void onItemClick(android.view.View itemView, int position) {

    }
}
