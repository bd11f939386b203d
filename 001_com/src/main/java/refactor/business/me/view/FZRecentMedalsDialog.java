/*
 * Alert dialog that declares three ButterKnife-bound views: a close image, a medal RecyclerView
 * and a go text. Clicks on the close image and the go text are routed to onViewClicked by
 * FZRecentMedalsDialog_ViewBinding.
 */
package refactor.business.me.view;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;

public class FZRecentMedalsDialog extends AlertDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297597)
    ImageView imgClose;
    @BindView(2131300006)
    RecyclerView rvMedal;
    @BindView(2131301579)
    TextView tvGo;

    /**
     * One handler serves both ids, and the clicked view is not passed in.
     */
    @OnClick({2131297597, 2131301579})
    public void onViewClicked() {
        throw null;
    }

    protected FZRecentMedalsDialog() {
        super(null);
    }
}
