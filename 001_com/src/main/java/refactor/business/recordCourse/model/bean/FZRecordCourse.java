/*
 * Bean for one recorded course, used for both the detail request and the course list pages. Its
 * fields are mapped onto the FZBaseCourseVideo getters so a course can be shown like any other
 * course item. Helper methods turn the numeric flags into booleans. The videos list is filled by
 * the detail request and then adjusted per video by the detail presenter.
 */
package refactor.business.recordCourse.model.bean;

import com.prilavex.peiyin.R;

import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.common.utils.FZNumberUtils;

public class FZRecordCourse extends FZBaseCourseVideo {

    public int id;
    public String title;
    public String sub_title;
    public String pic;
    public float record_price;
    public float record_vip_price;
    public int views;
    public int status;
    public long create_time;
    public int is_buy;
    public int collect_id;

    public List<FZRecordCourseVideo> videos;
    public String share_title;
    public String share_pic;
    public String share_description;
    public String share_url;
    public String report_url;

    public boolean isBuy(){
        return is_buy == 1;
    }

    public boolean isCollect(){
        // Any positive collect_id counts as collected. The detail presenter sets it to 0 after
        // removing the collection.
        return collect_id >= 1;
    }

    public boolean isOffline(){
        return status == 0;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getHead() {
        return "";
    }

    @Override
    public String getId() {
        // The int id is sent out as text, e.g. 42 becomes "42".
        return id + "";
    }

    @Override
    public String getCount() {
        return "" + FZNumberUtils.formatCount(views);
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return R.drawable.tv_icon_tv;
    }

    @Override
    public boolean isNeedBuy() {
        // Only a price above zero requires buying. At 0, the detail presenter turns every video of
        // the course into a free audition.
        return record_price > 0;
    }

}
