/*
 * Shows one person from WorksFollowEntity.LastShowPeoplesEntity as a nickname and an avatar, and
 * reports avatar taps. bindData keeps the entity so that onClick can pass its getUid2() value to
 * the Callback. The untyped bindData casts and delegates to the typed overload.
 */
package com.fz.module.dub.follow.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.dub.R;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeFollowOtherDubbingViewHolder extends BaseViewHolder implements View.OnClickListener {
    private AvatarView avatarView;
    private TextView nameText;
    private WorksFollowEntity.LastShowPeoplesEntity entity;

    public interface Callback {
        void onUserClick(String entity);
    }

    private Callback callback;

    public HomeFollowOtherDubbingViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        view.getContext();
        avatarView = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);

        avatarView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_follow_other_dubbing;
    }

    @Override
    public void onClick(View v) {
        if (v == avatarView) {
            // Requires a non-null callback and a prior bindData, since neither the callback nor
            // the entity is checked here.
            callback.onUserClick(entity.getUid2());
        }
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast throws ClassCastException if the adapter passes another item type.
        this.bindData((WorksFollowEntity.LastShowPeoplesEntity) data, position);
    }

    public void bindData(WorksFollowEntity.LastShowPeoplesEntity entity, int position) {
        this.entity = entity;
        nameText.setText(entity.getNickname());
        // The avatar is loaded from getHead2() and getName2(), while the label uses getNickname().
        avatarView.loadImages(this.entity.getHead2(), entity.getName2());
    }
}
