/*
 * Declares an AlertDialog subclass whose two arrow images, year-month label and view pager are
 * bound by ButterKnife ids, with one click handler registered for three view ids.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;

public class FZSignInCalendarDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131297539)
    ImageView mImgArrowLeft;

    @BindView(2131297541)
    ImageView mImgArrowRight;

    @BindView(2131302539)
    TextView mTvYearMonth;

    @BindView(2131302837)
    ViewPager mViewPager;

    protected FZSignInCalendarDialog() {
        super(null);
    }

    @OnClick({2131297674, 2131297539, 2131297541})
    public void onViewClicked(View view) {
        throw null;
    }
}
