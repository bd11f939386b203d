/*
 * Shows a floating header that holds the show's user info. initView inflates a FZShowDubUserInfoVH
 * into mLayoutUser, and bindDubbingArt hands it the item the first time a usable item arrives.
 * Later binds only replace the stored dubbingArt, so the user info stays as first bound. A click
 * on the group view goes to the header listener's onGroupClick.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZShowDubHeaderFloatVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131298332)
    LinearLayout mLayoutUser;
    DubbingArt dubbingArt;
    FZShowDubHeaderVH.ShowDubHeaderListener listener;
    /**
     * Set once user info has been bound and never reset here, so that binding happens at most once
     * per holder.
     */
    boolean loaded;
    FZShowDubUserInfoVH userInfoHolder;

    @Override
    public int getLayoutId() {
        return 2131493926;
    }

    @Override
    public void bindData(Object item, int position) {
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 31987, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindDubbingArt((DubbingArt) item, position);
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31978, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // bindDubbingArt calls into this holder, so initView must have run before user info
            // can be bound.
            userInfoHolder = new FZShowDubUserInfoVH();
            userInfoHolder.inflateInto(mLayoutUser);
        }
    }

    @OnClick({2131296504})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31986, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (v.getId()) {
                case 2131296504:// 小组
                    listener.onGroupClick();
                    break;
            }
        }
        // Reached on every path, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindDubbingArt(DubbingArt dubbingArt, int position) {
        if (!PatchProxy.proxy(new Object[]{dubbingArt, new Integer(position)}, this, changeQuickRedirect, false, 31979, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (dubbingArt != null) {
                this.dubbingArt = dubbingArt;
            }
            // Skips while no item is stored or mLayoutUser is null, and leaves loaded false so a
            // later call can still bind. For example, with null, then item A, then item B: the
            // first call does nothing, the second shows the layout and binds A, and the third only
            // stores B.
            if (!((this.dubbingArt == null) || this.mLayoutUser == null || this.loaded)) {
                this.loaded = true;
                this.mLayoutUser.setVisibility(View.VISIBLE);
                userInfoHolder.bindDubbingArt(this.dubbingArt, 0);
            }
        }
    }
}
