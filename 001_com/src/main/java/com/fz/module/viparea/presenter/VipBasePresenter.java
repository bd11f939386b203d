/*
 * Presenter base for a list of VIP module entries, each keyed by a module name and filled section
 * by section from network calls. Each load method requests data on an io thread and delivers it on
 * the main thread. It then runs a per-course hook, writes the list into the entry with the
 * matching module and pushes the whole list to the view. Category selection state lives in each
 * entry's category list and is read and changed through the category helpers. The data list starts
 * empty, so entries must be added before any load result has somewhere to land.
 */
package com.fz.module.viparea.presenter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.base.ISimpleViewControl;
import com.fz.module.viparea.base.MySimplePresenter;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.net.Response;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses can override the three course hooks at the end to react to each fetched course; by
 * default they do nothing.
 */
public abstract class VipBasePresenter extends MySimplePresenter<List<VipModuleDataItem>> {

    public VipBasePresenter(ISimpleViewControl<List<VipModuleDataItem>> viewControl) {
        super(viewControl);
        data = new ArrayList<>();
    }

    public void loadNewAlbums() {
        // This takes no module argument: the result goes to the entry whose module is literally
        // "new_album".
        NetRequestProvider.getNetApi().getNewAlbums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ArrayList<VipNewAlbum>>>() {
                    // The disposable is not kept, so the request cannot be cancelled from here and
                    // runs until it succeeds or fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ArrayList<VipNewAlbum>> response) {
                        // A null view or an empty or missing list returns before any hook runs, so
                        // the entry keeps its previous albums.
                        if (viewControl == null || FZUtils.isEmpty(response.data))
                            return;
                        if (!FZUtils.isEmpty(response.data))
                            for (VipNewAlbum course : response.data) {
                                // Each album is reported to onCourseUpdated with this section's
                                // fixed page label.
                                onCourseUpdated(course, "会员上新速递");
                            }

                        // Only the first matching entry is updated. If no entry has this module,
                        // the data is dropped and the view is not refreshed.
                        for (int i = 0; i < data.size(); i++) {
                            if ("new_album".equals(data.get(i).getModule())) {
                                VipModuleDataItem moduleItem = data.get(i);
                                moduleItem.new_album = response.data;
                                data.set(i, moduleItem);
                                viewControl.showData(data);
                                return;
                            }
                        }
                    }

                    // Failures are ignored, and the section stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Replaces the first entry whose module equals the name and does nothing when none matches.
     * The view is not told, so the change appears only after a later showData. Each entry's module
     * must be non-null, because equals is called on it.
     */
    public void updateModuleItem(String module, VipModuleDataItem item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getModule().equals(module)) {
                data.set(i, item);
                return;
            }
        }
    }

    public void loadDiscountAlbums(final String module, String id) {
        // The two trailing arguments are the fixed values 0 and 10 on every call, so repeated
        // calls fetch the same slice.
        NetRequestProvider.getNetApi().getDiscountAlbums(id, String.valueOf(0), String.valueOf(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<VipDiscountAlbum>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<List<VipDiscountAlbum>> response) {
                        if (viewControl == null || FZUtils.isEmpty(response.data))
                            return;
                        if (!FZUtils.isEmpty(response.data))
                            for (VipDiscountAlbum course : response.data) {
                                onCourseUpdated(course, "会员折扣系列内容");
                            }

                        //重组相关数据
                        for (int i = 0; i < data.size(); i++) {
                            // Unlike loadNewAlbums, the target entry is the module passed in,
                            // which is made final so the observer can use it.
                            if (data.get(i).getModule().equals(module)) {
                                VipModuleDataItem moduleItem = data.get(i);
                                moduleItem.pay_album = response.data;
                                data.set(i, moduleItem);
                                viewControl.showData(data);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unchecks the categories, so a tap on the failed one loads it again.
                        setCategoryChecked(module, -1);
                    }
                });
    }

    /**
     * Reads the id of the category at this position and picks the field by module. "svip_content"
     * uses type, "pay_album" uses bag_id and any other module uses class_id.
     */
    public String getCategoryType(String module, int position) {
        try {
            if (module.equals("svip_content")) {
                return getModuleItem(module).getCategoryList().get(position).type;
            } else if (module.equals("pay_album")) {
                return getModuleItem(module).getCategoryList().get(position).bag_id;
            } else {
                return getModuleItem(module).getCategoryList().get(position).class_id;
            }
        } catch (Exception e) {
            // Any failure falls back to "tv" for "svip_content" and "0" otherwise, for example a
            // module with no entry or a position outside the category list. Example: position 4 in
            // a "pay_album" with three categories returns "0". The module must not be null,
            // because the fallback also calls equals on it.
            return module.equals("svip_content") ? "tv" : "0";
        }
    }

    public String getCategoryNatureId(String module, int position) {
        try {
            // Returns null instead of throwing when the module has no entry or the position is out
            // of range.
            return getModuleItem(module).getCategoryList().get(position).nature_id;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Defaults to true whenever the lookup fails: a missing entry, an out-of-range position or a
     * null module. A missing entry throws inside the try and lands in the catch. Example: position
     * 5 with three categories throws IndexOutOfBoundsException, which is caught, and the method
     * returns true.
     */
    public boolean isCategoryChecked(String module, int position) {
        VipModuleDataItem moduleItem = getModuleItem(module);
        if (null != module) {
            try {
                return moduleItem.getCategoryList().get(position).isChecked;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    /**
     * Marks only the category at position as checked and clears the rest, so -1 or any
     * out-of-range position clears them all. The load error handlers use -1 this way. Example:
     * position 1 over three categories gives false, true, false. A module with no entry is
     * ignored, and the view is not refreshed.
     */
    public void setCategoryChecked(String module, int position) {
        VipModuleDataItem moduleItem = getModuleItem(module);
        if (null != moduleItem) {
            for (int i = 0; i < moduleItem.category.size(); i++) {
                VipHomeCategory item = moduleItem.getCategoryList().get(i);
                item.isChecked = i == position;
                moduleItem.category.set(i, item);
            }
            updateModuleItem(module, moduleItem);
        }
    }

    /**
     * Picks the endpoint by category: "tv" and "fm" fetch private albums, and "main_course"
     * fetches main courses. All three results land in the entry's svip_content list. Any other
     * category sends no request, and category must not be null.
     */
    public void loadModuleContent(String module, String category) {
        if (category.equals("tv")) {
            NetRequestProvider.getNetApi().getSvipTvAlbums(String.valueOf(0), String.valueOf(10))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createPrivateAlbumObserver(module));
        } else if (category.equals("fm")) {
            NetRequestProvider.getNetApi().getSvipFmAlbums(String.valueOf(0), String.valueOf(10))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createPrivateAlbumObserver(module));
        } else if (category.equals("main_course")) {
            NetRequestProvider.getNetApi().getMainCourses("0", -1, 0, 0, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createPrivateAlbumObserver(module));
        }
    }

    /**
     * Fetches VIP albums for the category and category id, reports each to onCourseUpdated and
     * stores them in the module entry's vip_album list.
     */
    public void loadVipAlbums(final String module, String category, String categoryId) {
        NetRequestProvider.getNetApi().getVipAlbums(category, categoryId, String.valueOf(0), String.valueOf(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<VipNewAlbum>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<List<VipNewAlbum>> response) {
                        if (viewControl == null || FZUtils.isEmpty(response.data))
                            return;
                        if (!FZUtils.isEmpty(response.data))
                            for (VipNewAlbum course : response.data) {
                                onCourseUpdated(course, "会员独享内容");
                            }

                        //重组相关数据
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getModule().equals(module)) {
                                VipModuleDataItem moduleItem = data.get(i);
                                moduleItem.vip_album = response.data;
                                data.set(i, moduleItem);
                                viewControl.showData(data);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unchecks the categories, so a tap on the failed one loads it again.
                        setCategoryChecked(module, -1);
                    }
                });
    }

    /**
     * A linear search that returns the first entry with this module, or null when none matches;
     * setCategoryChecked relies on that null.
     */
    public VipModuleDataItem getModuleItem(String module) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getModule().equals(module)) {
                return data.get(i);
            }
        }
        return null;
    }

    /**
     * Builds a fresh observer for each request with the module name bound, so one method serves
     * all three endpoints in loadModuleContent.
     */
    public SingleObserver<Response<List<SVipPrivateAlbum>>> createPrivateAlbumObserver(final String module) {
        return new SingleObserver<Response<List<SVipPrivateAlbum>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<List<SVipPrivateAlbum>> response) {
                if (viewControl == null || FZUtils.isEmpty(response.data))
                    return;

                if (!FZUtils.isEmpty(response.data))
                    for (SVipPrivateAlbum course : response.data) {
                        // Only courses whose type is "main_course" go to onCourseRemoved; the
                        // others get no hook call.
                        if ("main_course".equals(course.type)) {
                            onCourseRemoved(course);
                        }
                    }
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getModule().equals(module)) {
                        VipModuleDataItem moduleItem = data.get(i);
                        // The whole svip_content list is replaced, so switching category swaps out
                        // the previous category's items.
                        moduleItem.svip_content = response.data;
                        data.set(i, moduleItem);
                        viewControl.showData(data);
                        return;
                    }
                }
            }

            // Errors are ignored here, so unlike the other loaders this one leaves the category
            // check marks unchanged.
            @Override
            public void onError(Throwable e) {

            }
        };
    }

    /**
     * Fetches audio strategies for the category, passes each to onCourseAdded rather than
     * onCourseUpdated and stores them in the entry's audio_strate list.
     */
    public void loadAudioStrategies(final String module, String category) {
        NetRequestProvider.getNetApi().getAudioStrates(category, String.valueOf(0), String.valueOf(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<VipAuidoStrate>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<List<VipAuidoStrate>> response) {
                        if (viewControl == null || FZUtils.isEmpty(response.data))
                            return;

                        if (!FZUtils.isEmpty(response.data))
                            for (VipAuidoStrate course : response.data) {
                                onCourseAdded(course);
                            }

                        //重组相关数据
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getModule().equals(module)) {
                                VipModuleDataItem moduleItem = data.get(i);
                                moduleItem.audio_strate = response.data;
                                data.set(i, moduleItem);
                                viewControl.showData(data);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unchecks the categories, so a tap on the failed one loads it again.
                        setCategoryChecked(module, -1);
                    }
                });
    }

    /**
     * Empty hooks. onCourseAdded gets audio strategies, and onCourseUpdated gets new, discount and
     * VIP albums with a page label. onCourseRemoved gets main courses from the private-album
     * observer.
     */
    public void onCourseAdded(ISimpleCourse course) {
    }

    public void onCourseUpdated(ISimpleCourse course, String pageName) {
    }

    public void onCourseRemoved(ISimpleCourse course) {
    }

}
