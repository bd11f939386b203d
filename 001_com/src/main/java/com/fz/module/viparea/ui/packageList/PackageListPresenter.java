/*
 * Loads the VIP packages available for a coupon and maps them into list rows. loadData calls
 * netApi.getCouponVipList on the io scheduler and delivers the result on the Android main thread.
 * On status 1 it replaces the shared data list or shows the empty state; any other status reports
 * an error to the view. Each subscription is added to one CompositeDisposable, which unsubscribe
 * disposes to cancel requests in flight.
 */
package com.fz.module.viparea.ui.packageList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javabean.VipPackageEntity;
import com.fz.module.viparea.net.INetApi;
import com.fz.module.viparea.net.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PackageListPresenter extends ListDataPresenter<PackageListContract.View, VipPackage> implements PackageListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private INetApi netApi;

    /**
     * Fixed at construction; it is sent with every request and handed back to the fragment for the
     * pay dialog.
     */
    private String couponId;

    /**
     * After unsubscribe disposes this container, any disposable added later is disposed at once,
     * so loadData calls made after that never deliver results.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public PackageListPresenter(PackageListContract.View view, INetApi netApi, String couponId) {
        super(view);
        this.netApi = netApi;
        this.couponId = couponId;
    }

    @Override
    public String getCouponId() {
        return this.couponId;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.disposables.dispose();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Callbacks are observed on the main thread, so the view calls in the observer run on the
        // UI thread.
        this.netApi.getCouponVipList(this.couponId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 16476, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Registers the request so unsubscribe can cancel it.
                PackageListPresenter.this.disposables.add(disposable);

            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16478, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A network or parsing failure shows the error state and leaves data as it was.
                PackageListPresenter.this.view.showError();
            }

            public void handleResponse(Response<List<VipPackageEntity>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16477, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 counts as success. Data is cleared first, so an empty success also
                // drops the rows from the previous load.
                if (response.status == 1) {
                    PackageListPresenter.this.data.clear();
                    List<VipPackageEntity> packageEntities = response.data;
                    if (FZUtils.isNotEmpty(packageEntities)) {
                        List<VipPackage> packages = new ArrayList<>();
                        for (VipPackageEntity vipPackageEntity : packageEntities) {
                            // A positive up amount wins and is printed by String.valueOf; for
                            // example, 30.0f becomes "30.0". A zero or negative one falls back to
                            // the entity's amount string exactly as received.
                            VipPackage vpkg = new VipPackage(vipPackageEntity.desc, vipPackageEntity.getUpAmount() > 0.0f ? String.valueOf(vipPackageEntity.getUpAmount()) : vipPackageEntity.amount, vipPackageEntity.coupon_amount, vipPackageEntity.id, vipPackageEntity.isSvip());
                            packages.add(vpkg);
                        }
                        PackageListPresenter.this.data.addAll(packages);
                        // All packages arrive in one response, so paging is turned off.
                        PackageListPresenter.this.view.setHasMore(false);
                        return;
                    }
                    // Reached when data is null or empty, after the clear above has already
                    // removed the old rows.
                    PackageListPresenter.this.view.showEmpty();
                    return;
                }
                PackageListPresenter.this.view.showError();
            }

            @Override
            public void onSuccess(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16479, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The observer is raw, so the value is cast here; a value that is not a Response
                // throws ClassCastException.
                handleResponse((Response) obj);
            }
        });
    }
}
