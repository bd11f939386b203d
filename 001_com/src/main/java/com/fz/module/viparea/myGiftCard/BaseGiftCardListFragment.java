/*
 * Shared base for gift card list screens built on the lazy-fetch list fragment. initView gives the
 * recycler a placeholder from createPlaceHolderView, whose retry asks the presenter to refresh. It
 * also sets a swipe-refresh tint and a load-more footer, and creates a wait dialog that subclasses
 * can show. By default the placeholder's empty state offers a button that leads to buying a card;
 * a subclass that overrides createPlaceHolderView replaces that.
 */
package com.fz.module.viparea.myGiftCard;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.base.mvp.ListDataContract;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseGiftCardListFragment<P extends ListDataContract.Presenter<D>, D> extends LazyFetchListDataFragment<P, D> {
    protected WaitDialog loadingDialog;

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15784, new Class[0], Void.TYPE).isSupported) {return;}
        super.initView();
        hideToolbar();
        PlaceHolderView placeHolderView = createPlaceHolderView();
        // The empty and error states share one image; only their text and button differ.
        placeHolderView.setEmptyImage(R.drawable.module_viparea_ic_placeholder_error);
        placeHolderView.setErrorImage(R.drawable.module_viparea_ic_placeholder_error);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        recyclerView.setPlaceHolderView(placeHolderView);
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(activity, R.color.c1));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        // loadingDialog is created only here, so it stays null until initView has run.
        loadingDialog = new WaitDialog(activity);
    }
public static ChangeQuickRedirect changeQuickRedirect;

    public PlaceHolderView createPlaceHolderView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15785, new Class[0], PlaceHolderView.class);
        if(result.isSupported) {return (PlaceHolderView)result.result;}
        // Empty state offers a button that opens the gift card purchase page
        PlaceHolderView view = new GiftCardPlaceHolderView(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipAreaRouter.navigateToBuyGiftCard();
                // Finishing this activity after navigating means that going back from the purchase
                // page skips this empty list.
                activity.finish();
            }
        });
        view.setEmptyText(getString(R.string.module_viparea_no_gift_card));
        return view;
    }
}
