/*
 * Connects FZContestAddGroupingVH to its inflated layout. The constructor looks up each required
 * view in source and assigns it to the holder's fields. It gives the four clickable views
 * debounced listeners that all forward to the holder's single onClick, and keeps those views so
 * unbind can detach their listeners. unbind clears the holder's fields and the listeners; it can
 * run once, and a second call throws IllegalStateException.
 */
package refactor.business.contest.ui.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZContestAddGroupingVH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also marks whether bindings are still in
     * place.
     */
    private FZContestAddGroupingVH target;

    private View videoLayoutView;
    private View prizeLayoutView;
    private View certificateLayoutView;
    private View deleteView;

    public FZContestAddGroupingVH_ViewBinding(final FZContestAddGroupingVH target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is missing or has the wrong type, and the
        // quoted description names the field in the error.
        target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'mEtGroupName'", EditText.class);

        // Fetched as a plain View first so the same reference can be cast into the field and also
        // receive the click listener.
        View view = Utils.findRequiredView(source, R.id.layoutVideo, "field 'mLayoutVideo' and method 'onClick'");
        target.mLayoutVideo = Utils.castView(view, R.id.layoutVideo, "field 'mLayoutVideo'", ViewGroup.class);
        videoLayoutView = view;
        // The debouncing listener filters rapid repeat taps before forwarding them to the holder's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'mTvVideo'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.layoutPrize, "field 'mLayoutPrize' and method 'onClick'");
        target.mLayoutPrize = Utils.castView(view2, R.id.layoutPrize, "field 'mLayoutPrize'", ViewGroup.class);
        prizeLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.tvPrize, "field 'mTvPrize'", TextView.class);

        View view3 = Utils.findRequiredView(source, R.id.layoutCertificate, "field 'mLayoutCertificate' and method 'onClick'");
        target.mLayoutCertificate = Utils.castView(view3, R.id.layoutCertificate, "field 'mLayoutCertificate'", ViewGroup.class);
        certificateLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'mTvCertificate'", TextView.class);

        View view4 = Utils.findRequiredView(source, R.id.tvDelete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = Utils.castView(view4, R.id.tvDelete, "field 'mTvDelete'", TextView.class);
        deleteView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override 
    public void unbind() {
        // Copied into a local before this.target is cleared, so the holder's fields can still be
        // nulled below.
        FZContestAddGroupingVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtGroupName = null;
        target.mLayoutVideo = null;
        target.mTvVideo = null;
        target.mLayoutPrize = null;
        target.mTvPrize = null;
        target.mLayoutCertificate = null;
        target.mTvCertificate = null;
        target.mTvDelete = null;

        // Listeners are removed as well as references, so the views stop holding anonymous
        // listeners that capture the holder.
        videoLayoutView.setOnClickListener(null);
        videoLayoutView = null;
        prizeLayoutView.setOnClickListener(null);
        prizeLayoutView = null;
        certificateLayoutView.setOnClickListener(null);
        certificateLayoutView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
