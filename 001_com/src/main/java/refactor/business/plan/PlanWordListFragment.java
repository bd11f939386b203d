/*
 * Shows the word-book list on the add-plan page, rendering the presenter's dataList as word rows
 * plus a "more" row. The adapter chooses the "more" view type from each PlanWordData's
 * isPlanceHolderMoer flag. Tapping "more" opens the book list through WordBookRouter, while
 * tapping add on a row passes the word to mPresenter.addWord. Both clicks report an app_page_click
 * event through FZSensorsTrack. When the host is an AddPlanActivity, it supplies the level text
 * used as the tracked page_status and the level value returned by getPlanType.
 */
package refactor.business.plan;

import android.os.Bundle;
import android.view.View;

import com.fz.module.wordbook.WordBookRouter;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.plan.data.PlanWordData;
import refactor.business.plan.vh.PlanWordListItemVH;
import refactor.business.plan.vh.PlanWordListMoreVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.vh.PlaceHolderMoreViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PlanWordListFragment extends FZLazyFetchListDataFragment<PlanWordListContract.Presenter, Object>
        implements PlanWordListContract.View {
    /**
     * Outside an AddPlanActivity this returns an empty string, so the tracking map still gets a
     * page_status entry.
     */
    private String getPageStatus() {
        if (mActivity instanceof AddPlanActivity) {
            return ((AddPlanActivity) mActivity).getLevelText();
        }
        return "";
    }

    public static PlanWordListFragment createInstance() {
        return new PlanWordListFragment();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // The adapter wraps the presenter's own list, so rows added or flagged by the presenter
        // show up on the next redraw.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public int getItemViewType(int position) {
                // Each entry is read as PlanWordData; a null entry, or one without the "more"
                // flag, keeps the base view type.
                PlanWordData data = (PlanWordData) getItem(position);
                if (data != null && data.isPlanceHolderMoer) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // View type 1 gets the "more" holder, and every other type falls through to a word
                // row holder.
                if (viewType == 1) {
                    return new PlanWordListMoreVH(new PlanWordListMoreVH.Callback() {
                        @Override
                        public void onMoreClick() {
                            WordBookRouter.openBookList(true);
                            // The tracking fields are fixed labels for this page and button, apart
                            // from page_status, which comes from the host activity.
                            Map<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "添加计划");
                            map.put("page_module", "今日计划");
                            map.put("page_status", getPageStatus());
                            map.put("page_tab", "背单词");
                            map.put("elements_type", "按钮");
                            map.put("elements_content", "更多词书");
                            FZSensorsTrack.trackEventMap("app_page_click", map);
                        }
                    });
                }
                return new PlanWordListItemVH(new PlanWordListItemVH.Callback() {
                    @Override
                    public void onAdd(PlanWordData data) {
                        // The word is handed to the presenter first, then the click is tracked
                        // with the word id as elements_relational_content.
                        mPresenter.addWord(data);
                        Map<String, Object> map = new HashMap<>();
                        map.put("event_type", "点击");
                        map.put("page", "添加计划");
                        map.put("page_status", getPageStatus());
                        map.put("page_tab", "背单词");
                        map.put("elements_type", "按钮");
                        map.put("elements_content", "背单词");
                        map.put("elements_relational_content", data.id);
                        FZSensorsTrack.trackEventMap("app_page_click", map);
                    }

                    @Override
                    public void onRemove(PlanWordData data) {

                    }

                    @Override
                    public void onBind(PlanWordData data) {

                    }
                });
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the refresh view's default load-more footer with PlaceHolderMoreViewHolder.
        mRefreshView.setMoreViewHolder(new PlaceHolderMoreViewHolder());
    }

    @Override
    public String getPlanType() {
        // Returns the host AddPlanActivity's level value, or "0" when the fragment is hosted
        // elsewhere.
        if (mActivity instanceof AddPlanActivity) {
            return ((AddPlanActivity) mActivity).getLevelValue();
        }
        return "0";
    }
}
