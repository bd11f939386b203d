/*
 * Binds one unit row of the book detail list and defines the Unit data the presenter builds for
 * it. The first and last flags choose the row's background shape and whether its divider shows.
 * The free flag picks either a free-trial tag or an SVIP-only tag. The learn status picks the
 * status icon and how strongly the title is faded.
 */
package com.fz.module.syncpractice.practiceDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PracticeDetailUnitVH<D extends PracticeDetailUnitVH.Unit> extends BaseViewHolder<D> {

    private TextView tagView;
    private TextView unitTitleView;
    private ImageView statusImage;
    private View lineView;

    @Override
    public void initView(View view) {
        tagView = view.findViewById(R.id.tv_tag);
        unitTitleView = view.findViewById(R.id.tv_unit_title);
        statusImage = view.findViewById(R.id.img_status);
        lineView = view.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_detail_unit;
    }

    @Override
    public void bindData(D data, int position) {
        // The top row hides its divider, so no line is drawn above the first unit.
        lineView.setVisibility(data.isFirst() ? View.GONE : View.VISIBLE);
        // The first check comes before the last check, so a row that is both first and last gets
        // the top-rounded background.
        if (data.isFirst()) {
            itemView.setBackgroundResource(R.drawable.module_sync_practice_bg_corner_10_white_top);
        } else if (data.isLast()) {
            itemView.setBackgroundResource(R.drawable.module_sync_practice_bg_corner_10_white_bottom);
        } else {
            itemView.setBackgroundResource(R.color.white);
        }
        unitTitleView.setText(data.getTitle());
        // Any free value other than 1 gets the SVIP-only styling.
        if (data.getFree() == 1) {
            tagView.setText(R.string.module_sync_practice_free_try);
            tagView.setTextColor(ContextCompat.getColor(context, R.color.white));
            tagView.setBackgroundResource(R.drawable.module_sync_practice_bg_corner_4_c1);
        } else {
            tagView.setText(R.string.module_sync_practice_only_svip);
            tagView.setTextColor(ContextCompat.getColor(context, R.color.module_sync_practice_text_svip));
            tagView.setBackgroundResource(R.drawable.module_sync_practice_bg_corner_4_svip);
        }
        // Status 1 shows the completed icon and status 2 the learning icon; any other status dims
        // the title to 30% opacity. In that case the icon is made INVISIBLE rather than GONE, so
        // it still takes up its space and the layout does not shift.
        if (data.getLearnStatus() == 1) {
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.ic_sync_practice_unit_compelte);
            unitTitleView.setAlpha(1f);
        } else if (data.getLearnStatus() == 2) {
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.ic_sync_practice_unit_learning);
            unitTitleView.setAlpha(1f);
        } else {
            unitTitleView.setAlpha(0.3f);
            statusImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Row model for one unit; the id is stored but not read by bindData.
     */
    public static class Unit {
        private boolean isFirst;
        private boolean isLast;
        private String id;
        private String title;
        /**
         * 1 means free to try; this holds only the values 1 and 0 when built through the
         * presenter's createUnit.
         */
        private int free;
        private int learnStatus;

        public Unit(String id, String title, int free, int learnStatus) {
            this.id = id;
            this.title = title;
            this.free = free;
            this.learnStatus = learnStatus;
        }

        public int getLearnStatus() {
            return learnStatus;
        }

        public String getId() {
            return id;
        }

        public int getFree() {
            return free;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public void setLast(boolean last) {
            isLast = last;
        }
    }

}
