/*
 * Shows one SelectClassEntity as a selectable row and reports taps by position through its
 * Callback. bindData stores the position and applies the selected or unselected look, while the
 * touch listener set in initView highlights the row on press and calls back on release.
 */
package refactor.testReady.viewholder;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.testReady.data.SelectClassEntity;

public class SelectClassViewHolder extends BaseViewHolder<SelectClassEntity> {

    private TextView nameView;
    private Callback callback;
    /**
     * Updated on every bind, so a recycled holder reports the row it currently shows.
     */
    private int position;
    private ConstraintLayout container;

    public SelectClassViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View itemView) {
        nameView = itemView.findViewById(R.id.tv_name);
        container = itemView.findViewById(R.id.container);

        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press applies the same look that bindData gives a selected row, so the
                // highlight appears before any rebind.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    container.setSelected(true);
                    nameView.setTextColor(0xFFFFFFFF);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    callback.onClick(position);
                }
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void bindData(SelectClassEntity selectClassEntity, int i) {

        this.position = i;
        nameView.setText(selectClassEntity.getName());

        // Both branches set the state and the colour because rows are recycled; without the else
        // branch, a reused holder would keep an earlier row's highlight.
        if(selectClassEntity.isSelected()){
            container.setSelected(true);
            nameView.setTextColor(0xFFFFFFFF);
        }else{
            container.setSelected(false);
            nameView.setTextColor(0xFF333333);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_select_class_entity;
    }

    public interface Callback {
        void onClick(int position);
    }
}
