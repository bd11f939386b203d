/*
 * Special-column collection tab built on FZCollectionFragment. It supplies a row holder that opens
 * the column detail screen and sends a click event. It routes checkbox changes back to the base
 * class's selection handling and sets a recommendation grid of four columns.
 */
package refactor.business.me.collection.view;

import android.view.View;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;

public class FZCollectionSpecialColFragment extends FZCollectionFragment<FZSpecialCol, FZSpecialCol> implements FZCollectionContract.IView<FZSpecialCol, FZSpecialCol> {

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Override
    public BaseViewHolder<FZSpecialCol> createViewHolder() {
        FZSpecialColListItemVH vh = new FZSpecialColListItemVH(false, true,
                new FZSpecialColListItemVH.SpecialColListItemListener() {
                    @Override
                    public void onItemClick(FZSpecialCol col) {
                        trackElementClick(col.title);
                        // Tracking runs first, and then the detail screen is opened with the
                        // column's id.
                        startActivity(FZSpeColDetailActivity.getSpecialColIntent(mActivity, col.id));
                    }
                }, null);
        // Checkbox changes reach onCheck in FZCollectionFragment, which updates the presenter's
        // selection and the delete bar count.
        vh.setCheckListener(this);
        return vh;
    }

    @Override
    public int getSpanCount() {
        // showRecommend reads this when it creates the recommendation holder.
        return 4;
    }

    private void trackElementClick(String name) {
        // The service is looked up through the router on every click rather than kept in a field.
        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "点赞/收藏");
        map.put("page_tab", "专栏");
        map.put("elements_type", "专栏");
        map.put("elements_content", "专栏");
        map.put("elements_relational_content", name);
        trackService.track("app_page_click", map);
    }
}
