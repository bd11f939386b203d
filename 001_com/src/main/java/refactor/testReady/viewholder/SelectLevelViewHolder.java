/*
 * Shows one SelectLevelEntity as a selectable row with a title and subtitle, and reports taps by
 * position through its Callback. It works like the class row: a press turns both texts white on a
 * selected container, and a release calls back with the position stored by the latest bindData.
 */
package refactor.testReady.viewholder;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.testReady.data.SelectLevelEntity;

public class SelectLevelViewHolder extends BaseViewHolder<SelectLevelEntity> {

    private Callback callback;
    private TextView titleView;
    private TextView subtitleView;
    private ConstraintLayout container;
    /**
     * Refreshed in bindData and read by the touch listener at release, so it reflects the last
     * bound row.
     */
    private int position;

    public SelectLevelViewHolder(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
        container = itemView.findViewById(R.id.container);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    container.setSelected(true);
                    subtitleView.setTextColor(0xFFFFFFFF);
                    titleView.setTextColor(0xFFFFFFFF);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Only ACTION_UP reports a tap; moves and other actions are ignored, and
                    // returning false lets default handling continue.
                    callback.onClick(position);
                }
                return false;
            }
        });
    }

    @Override
    public void bindData(SelectLevelEntity selectLevelEntity, int i) {
        this.position = i;
        titleView.setText(selectLevelEntity.getTitle());
        subtitleView.setText(selectLevelEntity.getSubtitle());
        // The entity flag drives the look: selected gives white texts (0xFFFFFFFF is opaque white
        // in ARGB), and unselected gives dark grey 0xFF333333. Both paths set every colour, so
        // recycled rows lose stale ones.
        if(selectLevelEntity.isSelected()){
            container.setSelected(true);
            subtitleView.setTextColor(0xFFFFFFFF);
            titleView.setTextColor(0xFFFFFFFF);
        }else{
            container.setSelected(false);
            subtitleView.setTextColor(0xFF333333);
            titleView.setTextColor(0xFF333333);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_select_level_entity;
    }

    public interface Callback {
        void onClick(int position);
    }
}
