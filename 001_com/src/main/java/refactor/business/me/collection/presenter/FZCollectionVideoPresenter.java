/*
 * Drives a collection list screen whose content depends on the type passed in. Type 0 loads course
 * albums, type 1 loads courses, and any other value loads albums filtered by freeOnly, while
 * recommendations use albums only for type 2 and courses otherwise. Each request is added to the
 * inherited subscriptions. Recommendations go straight to the view, and list pages are rewrapped
 * and passed through handleData. Selection is keyed by each item's collect_id as a string in
 * displayItems and setItemSelected, and removeSelected sends selectedIds() to the model before
 * deleteSelected runs.
 */
package refactor.business.me.collection.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.model.FZCollectionModel;
import refactor.business.me.collection.model.bean.FZCollectionAlbum;
import refactor.business.me.collection.model.bean.FZCollectionCourse;
import refactor.business.me.collection.model.bean.FZCollectionCourseAlbum;
import refactor.business.me.collection.model.bean.FZICollection;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZCollectionVideoPresenter extends FZCollectionPresenter<Object>{

    /**
     * Public and mutable, so a change affects only the next loadData call, where it is turned into
     * the filter string.
     */
    public boolean freeOnly;
    /**
     * Values 0 and 1 pick fixed lists, and every other value, negatives included, falls to the
     * album branch in loadData. loadRecommended, however, loads albums only for exactly 2.
     */
    int type = 0; // 决定加载哪一类收藏列表

    /**
     * The freeOnly argument is stored here and read by loadData for the album request.
     */
    public FZCollectionVideoPresenter(FZCollectionContract.IView view, boolean freeOnly, int type){
        super(view);
        this.freeOnly = freeOnly;
        this.type = type;
    }

    @Override public void updateItemStates(){
        // The raw double cast bypasses generic checks, so every element must be an
        // FZBaseCourseVideo or the loop's implicit cast throws ClassCastException. Each item is
        // cleared and made selectable only while editMode is true.
        for(FZBaseCourseVideo item : (List<FZBaseCourseVideo>) (List) getDataList()){
            item.setIsSelected(false);
            item.setIsCanSelect(editMode);
        }
    }

    @Override public void loadRecommended(){
        // Only type 2 asks for album recommendations; 0, 1 and any other value get courses. Both
        // requests pass 0 and 6 to the model.
        if(type == 2){
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.getCollectHomeAlbums(0, 6),
                    new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>(){
                        @Override public void showToast(String msg){
                            // A message from the subscriber goes to the inherited fail handler
                            // rather than to the recommendation area.
                            fail(msg);
                        }

                        @Override public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> response){
                            view.hideLoading();
                            view.showRecommend((List) response.data);
                        }
                    }));
        }else{
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.getCollectHomeCourses(0, 6),
                    new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>(){
                        @Override public void showToast(String msg){
                            fail(msg);
                        }

                        @Override public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> response){
                            view.hideLoading();
                            view.showRecommend((List) response.data);
                        }
                    }));
        }
    }

    @Override public void removeSelected(){
        // Progress is shown before the request and hidden again in whichever callback runs.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.checkCollect(selectedIds()),
                new FZNetBaseSubscriber<FZResponse>(){
                    @Override public void showToast(String msg){
                        view.hideProgress();
                        super.showToast(msg);
                    }

                    @Override public void showMiniToastDialog(FZResponse response){
                        view.hideProgress();
                        // Local removal happens only in the response callback, so after a message
                        // the list and selection stay as they were.
                        deleteSelected();
                    }
                }));
    }

    @Override public void setItemSelected(boolean selected, int index){
        Object object = getDataList().get(index);
        // The key is collect_id appended to an empty string, so id 42 becomes "42", the same form
        // displayItems uses. The element at index must implement FZICollection.
        setSelected(selected, "" + ((FZICollection) object).getCollect_id(), object);
    }

    @Override public void loadData(){
        if(type == 0){
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.getCollectCourseAlbums(keyword, start, rows),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectionCourseAlbum>>>(){
                        @Override public void showToast(String msg){
                            fail(msg);
                        }

                        @Override public void showMiniToastDialog(FZResponse<List<FZCollectionCourseAlbum>> response){
                            // Copying into a fresh raw list gives handleData a non-null list even
                            // when data is null, with status and msg carried over unchanged.
                            List albumList = new ArrayList();
                            if(response.data != null){
                                albumList.addAll(response.data);
                            }
                            FZResponse fzResponse = new FZResponse();
                            fzResponse.data = albumList;
                            fzResponse.status = response.status;
                            fzResponse.msg = response.msg;
                            handleData(fzResponse);
                        }
                    }));
        }else if(type == 1){
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.getCollectCourses(keyword, start, rows),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectionCourse>>>(){
                        @Override public void showToast(String msg){
                            fail(msg);
                        }

                        @Override public void showMiniToastDialog(FZResponse<List<FZCollectionCourse>> response){
                            // Same rewrap as the type 0 branch, here for FZCollectionCourse items.
                            List albumList = new ArrayList();
                            if(response.data != null){
                                albumList.addAll(response.data);
                            }
                            FZResponse fzResponse = new FZResponse();
                            fzResponse.data = albumList;
                            fzResponse.status = response.status;
                            fzResponse.msg = response.msg;
                            handleData(fzResponse);
                        }
                    }));
        }else{
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model
                            .getCollectAlbumsByType(keyword, start, rows, freeOnly ? "1" : ""),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectionAlbum>>>(){
                        @Override public void showToast(String msg){
                            fail(msg);
                        }

                        @Override public void showMiniToastDialog(FZResponse<List<FZCollectionAlbum>> response){
                            List albumList = new ArrayList();
                            // Tags are set only when data is present; null data leaves the list
                            // empty.
                            if(response.data != null && response.data.size() > 0 ){
                                for(FZCollectionAlbum albums : response.data){
                                    // Every album on the page gets the same fixed tag before it is
                                    // copied.
                                    albums.setTag("专辑");
                                }
                            }
                            if(response.data != null){
                                albumList.addAll(response.data);
                            }
                            FZResponse fzResponse = new FZResponse();
                            fzResponse.data = albumList;
                            fzResponse.status = response.status;
                            fzResponse.msg = response.msg;
                            handleData(fzResponse);
                        }
                    }));
        }
    }

    @Override public void displayItems(List<Object> items){
        // Each element must be both FZICollection and FZBaseCourseVideo. Items that isCollected
        // already knows are marked selected and registered again under the same string key. Every
        // item is made selectable regardless of editMode, unlike updateItemStates.
        for(Object object : items){
            FZICollection item = (FZICollection) object;
            if(isCollected("" + item.getCollect_id())){
                ((FZBaseCourseVideo) object).setIsSelected(true);
                setSelected(true, "" + item.getCollect_id(), object);
            }

            ((FZBaseCourseVideo) object).setIsCanSelect(true);
        }
    }
}
