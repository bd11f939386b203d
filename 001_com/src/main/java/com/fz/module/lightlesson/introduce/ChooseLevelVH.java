/*
 * Shows one level choice as a list row: initView caches the level and tag text views, getLayoutId
 * supplies the row layout, and bindData casts the item to the nested Level and passes it to
 * bindLevel. Level carries an id, label, optional tag and a mutable selected flag, which bindLevel
 * copies onto the label view's selected state.
 */
package com.fz.module.lightlesson.introduce;

import android.view.View;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.IKeep;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ChooseLevelVH extends BaseViewHolder {
    private TextView levelView;
    private TextView tagView;

    @Override
    public void initView(View view) {
        levelView = view.findViewById(R.id.tv_level);
        tagView = view.findViewById(R.id.tv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_choose_level;
    }

    @Override
    public void bindData(Object item, int position) {
        // The adapter must supply Level items here, since any other type throws ClassCastException
        // on this cast.
        bindLevel((Level) item, position);
    }

    public void bindLevel(Level level, int position) {
        // GONE drops the tag from layout when it has no text, and the else branch must restore
        // VISIBLE because a reused holder may have hidden it for an earlier row.
        if (FZUtils.isNullOrEmpty(level.getTag())) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(level.getTag());
        }
        levelView.setText(level.getLevel());
        levelView.setSelected(level.isSelected());
    }


    public static class Level implements IKeep {
        /**
         * The empty default is always overwritten by the constructor, so a null id passed in stays
         * null.
         */
        private String id = "";
        private String level;
        private String tag;
        private boolean isSelected;

        public Level(String id, String level, String tag, boolean isSelected) {
            this.id = id;
            this.level = level;
            this.tag = tag;
            this.isSelected = isSelected;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
