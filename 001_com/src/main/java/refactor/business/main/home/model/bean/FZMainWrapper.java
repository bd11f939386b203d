/*
 * Holds the five bottom bar tabs, each with a gray and a selected icon resource, two text color
 * resources and a position from 0 to 4 that follows declaration order. A caller binds each
 * constant to its ImageView and TextView through setView, then calls selected or normal to swap
 * both the icon and the text color. Enum constants are single shared instances, so a later setView
 * on the same constant replaces the earlier pair of views for every user.
 */
package refactor.business.main.home.model.bean;

import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBean;

public enum FZMainWrapper implements FZBean {
    HOME(R.drawable.bar_icon_home_gray, R.drawable.bar_icon_home, com.fz.lib.ui.R.color.c5, com.fz.lib.style.R.color.c1, 0),
    LEARN(R.drawable.bar_icon_study_gray, R.drawable.bar_icon_study, com.fz.lib.ui.R.color.c5, com.fz.lib.style.R.color.c1, 1),
    /**
     * COURSE uses the home icons, gray when unselected and full when selected.
     */
    COURSE(R.drawable.bar_icon_home_gray, R.drawable.bar_icon_home, com.fz.lib.ui.R.color.c5, com.fz.lib.style.R.color.c1, 2),
    MSG(R.drawable.bar_icon_group_gray, R.drawable.bar_icon_group, com.fz.lib.ui.R.color.c5, com.fz.lib.style.R.color.c1, 3),
    ME(R.drawable.bar_icon_my_gray, R.drawable.bar_icon_my, com.fz.lib.ui.R.color.c5, com.fz.lib.style.R.color.c1, 4);

    int normalIcon;
    int selectedIcon;
    // color resource ids, resolved before being applied to the text
    int normalTextColor;
    int selectedTextColor;
    public int position;
    ImageView mImageView;
    TextView mTextView;

    FZMainWrapper(int normalIcon, int selectedIcon, int normalTextColor, int selectedTextColor, int i) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.position = i;
    }

    public void setView(ImageView imageView, TextView textView) {
        this.mImageView = imageView;
        this.mTextView = textView;
    }

    public void selected() {
        if (mImageView != null) {
            mImageView.setImageResource(selectedIcon);
        }
        // Only the image view is null-checked here and in normal, so setView must have supplied a
        // non-null TextView before either call.
        mTextView.setTextColor(mTextView.getResources().getColor(selectedTextColor));
    }

    public void normal() {
        if (mImageView != null) {
            mImageView.setImageResource(normalIcon);
        }
        mTextView.setTextColor(mTextView.getResources().getColor(normalTextColor));
    }
}
