/*
 * Shows a dialog with the user's current score, where the score digits are highlighted, and a
 * single button that closes it. onCreate inflates the layout, binds the views and widens the
 * window to 80% of the screen width, then builds the colored text from the score given to the
 * constructor.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.utils.FZScreenUtils;

public class AllTollPlanLockLevelDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The score shown in the message; it is set once, in the constructor.
     */
    private int score;
    @BindView(R.id.tv_now_score)
    TextView mTvNowScore;

    public AllTollPlanLockLevelDialog(Context context, int score) {
        super(context, R.style.DialogStyle);
        this.score = score;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33973, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_lock_user_level);
        // Must come after setContentView, because binding looks up views in the content that was
        // just set.
        ButterKnife.bind(this);
        // The window can be null, so the size is set only when a window exists. For example, on a
        // screen 1080 pixels wide, 0.8 * 1080 gives a width of 864 pixels.
        if (getWindow() != null) {
            getWindow().setLayout((int) (0.8 * FZScreenUtils.getScreenWidth(getContext())),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // the score is at the end of the text; only those digits are colored
        int length = String.valueOf(score).length();
        // A score of 85 has length 2, so the span covers the last two characters of the formatted
        // text. A negative score counts its minus sign in the length too.
        SpannableString ss = new SpannableString(getContext()
                .getString(R.string.text_now_score, score));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.highlight)), ss.length() - length, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNowScore.setText(ss);
    }


    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33974, new Class[0], Void.TYPE).isSupported)
            return;
        // Only closes the dialog; no result is passed back.
        dismiss();
    }
}
