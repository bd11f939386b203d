/*
 * Shows one row of a ranking list with its rank and title. Row appearance depends on the bean's
 * isFirst flag and the row position: the top three rows of a list marked first get image badges
 * and tinted backgrounds, and every other row gets a plain background and a numeric rank. initView
 * looks up the three views that bind later writes to.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.newFm.model.bean.FZNewFmAudio;

public class FZNewFmTopRankItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ConstraintLayout container;
    private TextView rankText;
    private TextView titleText;

    /**
     * Both arrays have three entries, matching the position < 3 check below, so indexes 0 to 2
     * never go out of range.
     */
    private int[] itemBackgrounds = new int[]{2131231050, 2131231051, 2131231052};
    private int[] numberBackgrounds = new int[]{2131233135, 2131233136, 2131233137};

    @Override
    public int getLayoutId() {
        return 2131493512;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42477, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.container = view.findViewById(R.id.container);
        this.rankText = view.findViewById(R.id.rank);
        this.titleText = view.findViewById(R.id.title);
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 42479, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZNewFmAudio.AudioBean) o, i);
    }

    public void bind(FZNewFmAudio.AudioBean audioBean, int position) {
        if (PatchProxy.proxy(new Object[]{audioBean, new Integer(position)}, this, changeQuickRedirect, false, 42478, new Class[]{FZNewFmAudio.AudioBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: position 1 in a first list clears the text and uses numberBackgrounds[1] and
        // itemBackgrounds[1].
        if (position < 3 && audioBean.isFirst) {
            rankText.setText("");
            rankText.setBackgroundResource(numberBackgrounds[position]);
            container.setBackgroundResource(itemBackgrounds[position]);
        } else {
            if (audioBean.isFirst) {
                rankText.setText(String.valueOf(position + 1));
            } else {
                // A list not marked first continues the numbering, so its position 0 shows 6 and
                // position 4 shows 10.
                rankText.setText(String.valueOf(position + 6));
            }
            container.setBackgroundResource(2131231049);
            // Clearing the badge background is needed because a reused holder may still carry an
            // image set for a top-three row.
            rankText.setBackgroundResource(0);
        }
        titleText.setText(audioBean.title);
    }

}
