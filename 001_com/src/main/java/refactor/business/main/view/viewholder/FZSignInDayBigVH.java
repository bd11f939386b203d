/*
 * Draws one day of a sign-in calendar as either an icon or a text label, picked by the day's
 * status. initView runs once per holder and computes a left padding from the screen width.
 * bindData runs per item, casts it to FZSignInDay and hands it to bindDay. bindDay sets
 * visibility, then styles by status, then overrides the text for the current day, and these steps
 * must stay in that order.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

@Deprecated
public class FZSignInDayBigVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297623)
    ImageView mImgDay;
    @BindView(2131301416)
    TextView mTvDay;
    /**
     * Left padding in pixels, set in initView and read nowhere else.
     */
    private int spacing;

    @Override
    public int getLayoutId() {
        return 2131493627;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39749, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if anything other than an FZSignInDay is passed in.
        bindDay((FZSignInDay) obj, i);
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39746, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // spread seven 30dp day cells evenly across the screen width
            this.spacing = (FZScreenUtils.getScreenWidth(this.context) - (FZUtils.dpToPx(this.context, 30) * 7)) / 8;
            view.setPadding(this.spacing, 0, 0, 0);
        }
    }

    public void bindDay(FZSignInDay day, int i) {
        if (!PatchProxy.proxy(new Object[]{day, new Integer(i)}, this, changeQuickRedirect, false, 39748, new Class[]{FZSignInDay.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Exactly one of the image and the text is shown, so the switch below only styles the
            // view that is visible.
            if (day.getStatus() == 4 || day.getStatus() == 2) {
                this.mImgDay.setVisibility(View.VISIBLE);
                this.mTvDay.setVisibility(View.GONE);
            } else {
                this.mImgDay.setVisibility(View.GONE);
                this.mTvDay.setVisibility(View.VISIBLE);
            }
            // Statuses 2 and 4 style the image, and 1 and 3 style the text. Any other status
            // leaves both views with whatever a previous bind set, since a recycled holder keeps
            // its old text, colour and background.
            switch (day.getStatus()) {
                case 1:
                    this.mTvDay.setText(day.getMonthDay());
                    this.mTvDay.setTextColor(ContextCompat.getColor(this.context, 2131099735));
                    this.mTvDay.setBackgroundResource(2131231001);
                    break;
                case 2:
                    this.mImgDay.setImageResource(2131231600);
                    this.mImgDay.setBackgroundResource(2131231819);
                    break;
                case 3:
                    this.mTvDay.setText(2131823445);
                    this.mTvDay.setTextColor(-1);
                    this.mTvDay.setBackgroundResource(2131231818);
                    break;
                case 4:
                    this.mImgDay.setImageResource(2131231602);
                    this.mImgDay.setBackgroundResource(2131231816);
                    break;
            }
            // This runs after the switch, so for the current day it replaces the month day set by
            // status 1, while the colour and background from the switch remain. The text is set
            // even when the text view is hidden.
            if (day.isCurrentDay()) {
                this.mTvDay.setText(2131823256);
            }
        }
    }
}
