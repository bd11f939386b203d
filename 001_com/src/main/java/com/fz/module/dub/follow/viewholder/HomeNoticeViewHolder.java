/*
 * Shows a notice banner with a close button and a go-to button. bindData only keeps the
 * NoticeNewShowEntity, and each button's tap passes that entity to the matching Callback method.
 */
package com.fz.module.dub.follow.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.dub.R;
import com.fz.module.dub.follow.data.NoticeNewShowEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeNoticeViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    private ImageView closeButton;
    private TextView gotoButton;

    public interface Callback {
        void onCloseClick(NoticeNewShowEntity entity);
        void onGotoClick(NoticeNewShowEntity entity);
    }

    private Callback callback;

    public HomeNoticeViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.close_notice);
        gotoButton = view.findViewById(R.id.goto_show_new);

        closeButton.setOnClickListener(this);
        gotoButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_notify_show_layout;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // The callback is not checked for null, and the entity is null until bindData has run.
            callback.onCloseClick(entity);
        } else if (v == gotoButton) {
            callback.onGotoClick(entity);
        }
    }

    private NoticeNewShowEntity entity;

    @Override
    public void bindData(Object data, int position) {
        // The cast throws ClassCastException for any other item type; no view is updated from the
        // entity.
        this.entity = (NoticeNewShowEntity) data;
    }
}
