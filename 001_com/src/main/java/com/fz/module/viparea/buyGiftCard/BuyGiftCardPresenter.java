/*
 * Loads the data for the gift card purchase screen by firing three requests together and merging
 * their results into one BuyGiftCardData for the view. The three requests are two package lists,
 * fetched with false and with true, and one discount list. The merge runs on an IO thread, and the
 * view is called back on the Android main thread. Each load's disposable is kept in a shared
 * CompositeDisposable, so unsubscribe cancels requests still in flight. The constructor wires the
 * view to this presenter, and subscribe then starts a load.
 */
package com.fz.module.viparea.buyGiftCard;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.data.javabean.GiftCardDiscountEntity;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.data.javabean.VipPackageWrapper;
import com.fz.module.viparea.net.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyGiftCardPresenter implements BuyGiftCardContract.Presenter{

    private BuyGiftCardContract.View view;
    /**
     * Holds the disposable of every load started by subscribe. Once unsubscribe has disposed it,
     * any disposable added afterwards is disposed at once, so a later subscribe on this presenter
     * would cancel itself.
     */
    private CompositeDisposable disposables;

    BuyGiftCardPresenter(BuyGiftCardContract.View view) {
        this.view = view;
        // setPresenter runs before disposables is assigned, so the view must not call subscribe
        // from inside setPresenter, or onSubscribe would meet a null container.
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        view.showLoading();
        // zip waits until each of the three sources has emitted and passes one item from each to
        // the combiner. An error from any source, or an exception thrown inside apply, goes
        // straight to onError and no data is shown.
        Observable.zip(NetRequestProvider.getNetApi().getVipPackages(false),
                NetRequestProvider.getNetApi().getVipPackages(true),
                NetRequestProvider.getNetApi().getGiftCardDiscounts(),
                new Function3<Response<VipPackageWrapper>, Response<VipPackageWrapper>, Response<List<GiftCardDiscountEntity>>, Response<BuyGiftCardData>>() {
                    @Override
                    public Response<BuyGiftCardData> apply(Response<VipPackageWrapper> vipResponse, Response<VipPackageWrapper> cardResponse, Response<List<GiftCardDiscountEntity>> discountResponse) throws Exception {
                        List<VipPackageVH.VipPackage> vipPackageWrappers = new ArrayList<>();
                        List<VipPackageVH.VipPackage> cardPackageWrappers = new ArrayList<>();

                        // the first package is selected when none is marked as chosen
                        boolean vipSelected = false;
                        // When the list is non-empty but every entry is filtered out below, the
                        // wrapper list stays empty and no entry is selected.
                        if (FZUtils.isNotEmpty(vipResponse.data.package_list)) {
                            // Entries for which isMoon or isWechatMoon is true are dropped, and
                            // each kept entry is preselected when its choose field is 1. Example:
                            // entries A (isMoon), B (choose 0) and C (choose 0) give the wrappers
                            // B and C, and with none chosen, B is selected below.
                            for (VipPackageInfo info : vipResponse.data.package_list) {
                                if (!info.isMoon() && !info.isWechatMoon()) {
                                    vipPackageWrappers.add(createVipPackage(info));
                                    // If several entries have choose 1, all of them stay selected;
                                    // this flag only stops the fallback below.
                                    if (info.choose == 1) {
                                        vipSelected = true;
                                    }
                                }
                            }
                            if (!vipSelected && !vipPackageWrappers.isEmpty()) {
                                vipPackageWrappers.get(0).setSelected(true);
                            }
                        }

                        boolean cardSelected = false;
                        // The same filter and fallback as the first list, applied to the package
                        // list requested with true.
                        if (FZUtils.isNotEmpty(cardResponse.data.package_list)) {
                            for (VipPackageInfo info : cardResponse.data.package_list) {
                                if (!info.isMoon() && !info.isWechatMoon()) {
                                    cardPackageWrappers.add(createVipPackage(info));
                                    if (info.choose == 1) {
                                        cardSelected = true;
                                    }
                                }
                            }
                            if (!cardSelected && !cardPackageWrappers.isEmpty()) {
                                cardPackageWrappers.get(0).setSelected(true);
                            }
                        }

                        Map<String, List<PreferentialExplanationVH.PreferentialExplanation>> preferentialExplanationMap = new HashMap<>();
                        Map<String, List<BuyGiftCardData.DiscountRange>> discountMap = new HashMap<>();
                        // Both maps are keyed by the entity's pid and keep entries in response
                        // order, so the n-th discount range and the n-th explanation under one pid
                        // come from the same entity. Example: pids a, a, b give two ranges and two
                        // explanations under a, and one of each under b.
                        if (FZUtils.isNotEmpty(discountResponse.data)) {
                            for (GiftCardDiscountEntity entity : discountResponse.data) {
                                List<BuyGiftCardData.DiscountRange> discountRanges = discountMap.get(entity.pid);
                                if (discountRanges == null) {
                                    discountRanges = new ArrayList<>();
                                    discountMap.put(entity.pid, discountRanges);
                                }
                                discountRanges.add(new BuyGiftCardData.DiscountRange(entity.min, entity.max, entity.discount));

                                List<PreferentialExplanationVH.PreferentialExplanation> preferentialExplanations = preferentialExplanationMap.get(entity.pid);
                                if (preferentialExplanations == null) {
                                    preferentialExplanations = new ArrayList<>();
                                    preferentialExplanationMap.put(entity.pid, preferentialExplanations);
                                }
                                preferentialExplanations.add(new PreferentialExplanationVH.PreferentialExplanation(entity.desc));
                            }
                        }


                        BuyGiftCardData data = new BuyGiftCardData(preferentialExplanationMap, discountMap, vipPackageWrappers, cardPackageWrappers);
                        // The combined response is built here rather than received from the
                        // network, with constructor argument 1.
                        Response<BuyGiftCardData> response = new Response<>(1);
                        response.data = data;
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<BuyGiftCardData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here is what lets unsubscribe cancel the zip
                        // and its three requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Response<BuyGiftCardData> response) {

                        view.showData(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load ends the loading with the error view.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Cancels all tracked loads and leaves the container disposed; since disposables is only
        // created in the constructor, loading again needs a new presenter.
        disposables.dispose();
    }

    private VipPackageVH.VipPackage createVipPackage(VipPackageInfo info) {
        // selected starts true only when choose equals 1; the fallback in subscribe may set it
        // later.
        return new VipPackageVH.VipPackage(info.id, info.desc, info.amount, info.gift_intro, info.choose == 1);
    }

}
