/*
 * Looks up the fragment's four bound views in the inflated layout, stores them in its fields, and
 * routes clicks on the complete button to onViewClicked; unbind clears those fields and detaches
 * the listener.
 */
package refactor.business.me.report.pickPicture;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class PickAlbumPictureFragment_ViewBinding implements Unbinder {
    private PickAlbumPictureFragment target;

    private View completeView;

    public PickAlbumPictureFragment_ViewBinding(final PickAlbumPictureFragment target, View source) {
        this.target = target;
        target.mSrvPicture = Utils.findRequiredViewAsType(source, R.id.sr_content, "field 'mSrvPicture'", FZSwipeRefreshRecyclerView.class);
        target.mRvSelectPicture = Utils.findRequiredViewAsType(source, R.id.rv_select_picture, "field 'mRvSelectPicture'", RecyclerView.class);
        // The complete view is kept in a field because it serves both the text field and the click
        // listener that unbind must detach.
        completeView = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(completeView, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        // The debouncing listener ignores further taps until the first one has been handled, so
        // onViewClicked does not run twice for a quick double tap.
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mLayoutSelectPicture = Utils.findRequiredViewAsType(source, R.id.ll_select_picture_list, "field 'mLayoutSelectPicture'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PickAlbumPictureFragment target = this.target;
        // Target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSrvPicture = null;
        target.mRvSelectPicture = null;
        target.mTvComplete = null;
        target.mLayoutSelectPicture = null;

        completeView.setOnClickListener(null);
        completeView = null;
    }
}
