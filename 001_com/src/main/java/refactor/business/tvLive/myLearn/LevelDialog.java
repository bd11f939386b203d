/*
 * Lets the user view or switch between two level groups, 1 and 2, in a dialog. The constructor
 * takes a level value and the current group. onCreate picks a layout from level: at zero or below,
 * it shows an image for the current group with the single button; otherwise it shows the two group
 * buttons with the current one highlighted. Group clicks move the highlight and currentLevel. The
 * right button dismisses and reports currentLevel only when it differs from the group the dialog
 * opened with.
 */
package refactor.business.tvLive.myLearn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.common.utils.FZScreenUtils;

public class LevelDialog extends AlertDialog {

    @BindView(R.id.tv_beginner)
    TextView       mTvBeginner;
    @BindView(R.id.tv_advance)
    TextView       mTvAdvance;
    @BindView(com.fz.module.dub.R.id.tv_title)
    TextView       mTvTitle;
    @BindView(com.fz.module.dub.R.id.layout_content)
    LinearLayout   mLayoutContent;
    @BindView(com.fz.module.dub.R.id.tv_content)
    TextView       mTvContent;
    @BindView(com.fz.module.learn.R.id.view_line)
    View           mViewLine;
    @BindView(com.fz.module.dub.R.id.tv_left)
    TextView       mTvLeft;
    @BindView(com.fz.module.dub.R.id.tv_right)
    TextView       mTvRight;
    @BindView(com.fz.module.dub.R.id.layout_two_button)
    LinearLayout   mLayoutTwoButton;
    /**
     * Formatted into the change_live_level_count message when positive; zero or less selects the
     * read-only layout.
     */
    private int            level;
    /**
     * Group currently highlighted, set to 1 or 2 by the group button clicks.
     */
    private int            currentLevel;
    /**
     * Group at construction, compared on confirm so that an unchanged choice fires no callback.
     */
    private int            originalLevel;
    @BindView(R.id.img_level)
    ImageView      mImgLevel;
    @BindView(com.fz.module.dub.R.id.tv_single)
    TextView       mTvSingle;
    private ChangeLevelListener changeListener;

    public interface ChangeLevelListener {
        void onLevelChanged(int level);
    }

    /**
     * Package-private, so only code in the myLearn package can create this dialog.
     */
    LevelDialog(Context context, int level, int currentLevel, ChangeLevelListener changeListener) {
        super(context, R.style.FZMainDialog);
        this.level = level;
        this.currentLevel = currentLevel;
        originalLevel = currentLevel;
        this.changeListener = changeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_tv_level);
        ButterKnife.bind(this);
        Window window = getWindow();
        // getWindow can return null, in which case the window keeps its default size.
        if (window != null) FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
        if (level <= 0) {
            mTvContent.setText(R.string.contact_admin_change_level);
            mTvAdvance.setVisibility(View.GONE);
            mTvBeginner.setVisibility(View.GONE);
            mLayoutTwoButton.setVisibility(View.GONE);
            // Any value other than 2, including 0, shows the beginner image.
            if (currentLevel == 2) {//提高组
                mImgLevel.setImageResource(R.drawable.img_improve);
            } else {//初级组
                mImgLevel.setImageResource(R.drawable.img_started);
            }
        } else {
            // For example, level 3 is formatted into the message. The buttons start with advance
            // highlighted for currentLevel 2, and beginner highlighted for any other value.
            mTvContent.setText(getContext().getString(R.string.change_live_level_count, level));
            if (currentLevel == 2) {//提高组
                mTvBeginner.setBackgroundResource(R.drawable.oval_c8);
                mTvAdvance.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                mTvBeginner.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.c5));
                mTvAdvance.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.white));
            } else {
                mTvBeginner.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                mTvAdvance.setBackgroundResource(R.drawable.oval_c8);
                mTvBeginner.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.white));
                mTvAdvance.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.c5));
            }
            mImgLevel.setVisibility(View.GONE);
            mTvSingle.setVisibility(View.GONE);
        }

    }

    /**
     * Both layouts share this handler. tv_single and tv_left only close, so nothing is reported
     * until tv_right is tapped.
     */
    @OnClick({R.id.tv_beginner, R.id.tv_advance, R.id.tv_left, R.id.tv_right, R.id.tv_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beginner://初级组
                currentLevel = 1;
                mTvBeginner.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                mTvAdvance.setBackgroundResource(R.drawable.oval_c8);
                mTvBeginner.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.white));
                mTvAdvance.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.c5));
                break;
            case R.id.tv_advance://提高组
                currentLevel = 2;
                mTvBeginner.setBackgroundResource(R.drawable.oval_c8);
                mTvAdvance.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                mTvBeginner.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.c5));
                mTvAdvance.setTextColor(ContextCompat.getColor(getContext(), com.fz.lib.ui.R.color.white));
                break;
            case R.id.tv_single:
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                // Example: opened with 1, the user taps advance, then beginner, then right.
                // currentLevel is 1 again, so no callback fires.
                if (originalLevel != currentLevel) changeListener.onLevelChanged(currentLevel);
                break;
        }
    }

}
