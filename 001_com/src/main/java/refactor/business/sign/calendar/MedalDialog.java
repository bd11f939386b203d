/*
 * Declares a medal dialog whose image and two text views are bound by id through
 * MedalDialog_ViewBinding, which also wires the img_close click to onViewClicked.
 */
package refactor.business.sign.calendar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

public class MedalDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_medal)
    ImageView mImgMedal;
    @BindView(R.id.tv_is_get)
    TextView mTvIsGet;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Called through the debounced listener that MedalDialog_ViewBinding attaches to img_close.
     */
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        throw null;
    }

    protected MedalDialog() {
        super(null);
    }
}
