/*
 * Binds a module header row in the listening home list. It shows the module title and sets the
 * visibility of the header and the more icon from the bean's flags. Tapping the header logs a
 * click event, then opens the module's more screen with the course title and a numeric tab id.
 * Data of any other type hides the whole row.
 */
package refactor.business.newFm.view.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;

import java.util.HashMap;
import java.util.Map;

import refactor.business.newFm.activity.FZNewFmModuleMoreActivity;
import refactor.business.newFm.model.bean.FZNewFmModuleTitle;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * desc 首页听力标题部分
 */
public class FZNewFmModuleTitleVH extends FZBaseViewHolder<Object> {

    @BindView(R.id.module_layout_title)
    LinearLayout mModuleLayoutTitle;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    /**
     * Last bound header. The click listener reads this field when the tap happens, so it acts on
     * the most recently bound item rather than on the item bound when the listener was set.
     */
    FZNewFmModuleTitle mData;

    @Override
    public int getLayoutId() {
        return 2131493513;
    }

    @Override
    public void bindData(Object o, int position) {
        // Non-title data hides the row instead of failing, so a mixed list can pass any item here.
        if (o instanceof FZNewFmModuleTitle) {
            itemView.setVisibility(View.VISIBLE);
            mData = (FZNewFmModuleTitle) o;
            mTvTitle.setText(mData.title);
            mModuleLayoutTitle.setVisibility(mData.isVisible ? View.VISIBLE : View.GONE);//标题
            mIvMore.setVisibility(mData.isShowMore ? View.VISIBLE : View.GONE);
            try {
                mLayoutTitle.setOnClickListener(view -> {
                    trackMoreClick(mData.newFmCourse.title);//首页-点击查看更多
                    // tab_id is a string in the bean and is parsed to an int for the extra; the
                    // title extra is the same course title that is passed to the tracker.
                    context.startActivity(new Intent(context, FZNewFmModuleMoreActivity.class)
                            .putExtra("title", mData.newFmCourse.title)
                            .putExtra("tabId", Integer.parseInt(mData.newFmCourse.tab_id)));
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the header tap as a view-more click for the listening tab module.
     */
    private void trackMoreClick(String title) {
        Map<String, Object> map = new HashMap<>();
        //首页-点击查看更多
        map.put("click_location", "查看更多");//点击位置
        map.put("module_name", "听力tab");//模块名称
        FZSensorsTrack.trackEventMap("home_page_more", map);
    }
}
