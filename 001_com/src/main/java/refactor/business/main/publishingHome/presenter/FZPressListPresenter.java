/*
 * Drives the textbook-publisher screen: it fetches publishers into the inherited list data, the
 * user's course albums into courseList, one advert and the synced practice books, and hands each
 * result to the fragment. Every request is added to the inherited subscriptions, and its callback
 * updates the view when the response arrives. Album editing works on the selection flags held in
 * courseList: setSelectAble enters or leaves selection, then remove or setLearning sends the
 * selected ids and rewrites the local list to match. Exposure events go to Sensors for each
 * publisher, album and practice book received, and album changes are posted on EventBus and passed
 * to the learn module service.
 */
package refactor.business.main.publishingHome.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.service.ModuleLearnService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.event.FZEventLearning;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.publishingHome.contract.FZPressListContract;
import refactor.business.main.publishingHome.manage.MySyncPracticeBookEntity;
import refactor.business.main.publishingHome.model.FZPressListModel;
import refactor.business.main.publishingHome.model.SyncPracticeData;
import refactor.business.main.publishingHome.view.FZPressListFragment;
import refactor.business.main.publishingHome.view.viewholder.SyncPracticeBookVH;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPressListPresenter extends FZListDataPresenter<FZPressListFragment,
        FZMainModel, FZChoosePublisher>
        implements FZPressListContract.Presenter {
    /**
     * Stored by getPublisher so that reload can fetch the same subject again.
     */
    int subjectId;
    /**
     * Filled by the ARouter injector; remove and setLearning call it after a successful response,
     * so injection must happen before those run.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;

    /**
     * Null until the first successful album response; setSelectAble, isSelectLearning, remove,
     * setLearning and loadMoreMytextBooks iterate or size it, so they need that load to have
     * finished.
     */
    private ArrayList<FZICourseVideo> courseList;
    /**
     * Position of the learning album in the server order; setLearning resets it to 0 after moving
     * that album to the front.
     */
    private int learningIndex;
    /**
     * Set by setLearning before its request and read in the response callback to find the album to
     * move.
     */
    private int selectedIndex;
    private String pressTag;
    /**
     * Carries from remove into its response callback whether one of the selected albums was the
     * learning one.
     */
    private boolean hasLearningAlbum;
    /**
     * Last display mode asked for; getMyTextBookList reuses it so a reload keeps the same preview
     * or full view.
     */
    private boolean showPreview;

    protected FZPressListPresenter() {
        super(null, null);
    }

    @Override
    public void loadData() {
        // After the inherited load, the advert and practice-book requests start; each updates only
        // its own part of the view when it returns.
        super.loadData();
        loadAdvert();
        loadPracticeBooks();
    }

    public void reload() {
        // Reuses the subject from the last getPublisher call; before any such call the int field
        // holds its default 0.
        getPublisher(subjectId);
        getMyTextBookList();
    }

    @Override
    public String getFrom() {
        return pressTag;
    }

    @Override
    public void getShowTextBook(boolean isPreview) {
        showPreview = isPreview;
        if(!isPreview) {
            // Full mode: more is flagged when the list fills a whole page, e.g. rows 10 with 10
            // albums gives true, with 7 albums gives false.
            view.showCourseVideos(courseList, !(courseList.size() < rows));
        } else {
            if (courseList == null || courseList.isEmpty()) return;
            // preview shows at most the first 4 albums
            int i = 0;
            ArrayList<FZICourseVideo> list = new ArrayList<>();
            // Example: 6 albums shows the first 4 with more set, exactly 4 shows all 4 without it,
            // and 3 albums take the else branch and show all 3.
            if (courseList.size() >= 4) {
                while (i < 4) {
                    list.add(courseList.get(i));
                    i++;
                }
                if (courseList.size() > 4) {
                    view.showCourseVideos(list, true);
                } else {
                    view.showCourseVideos(list, false);
                }
            } else {
                view.showCourseVideos(courseList, false);
            }
        }
    }

    @Override
    public void loadMoreMytextBooks() {
        // Paging grows the page size instead of moving start: with rows 10 and 10 albums loaded,
        // rows becomes 20 and the list is fetched again from the same start.
        rows += courseList.size();
        getMyTextBookList();
    }

    @Override
    public void setSelectAble(boolean selectable) {
        // Clearing every selection here means entering or leaving selection mode never keeps an
        // album selected from before.
        for (FZICourseVideo item : courseList) {
            item.setIsCanSelect(selectable);
            item.setIsSelected(false);
        }
    }

    @Override
    public boolean isSelectLearning() {
        for (FZICourseVideo item : courseList) {
            // The learning album is recognised by its tag, the view's empty text, which
            // getMyTextBookList and setLearning assign.
            if(item.isSelected() && item.getTag() != null && item.getTag().equals(view.getEmptyText())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadSyncPractice() {
        loadPracticeBooks();
    }

    @Override
    public void getMyTextBookList() {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchCourseAlbums(start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourseAlbum>> r) {
                        super.showMiniToastDialog(r);
                        view.hideProgress();
                        // A fresh list on each success, so a reload or the larger page from
                        // loadMoreMytextBooks replaces earlier albums instead of adding to them;
                        // on failure the old list stays.
                        courseList = new ArrayList<>();
                        List<FZCourseAlbum> list = r.data;
                        if (list != null && !list.isEmpty()) {
                            for (FZCourseAlbum album : list) {
                                if (album.isLearning()) {
                                    // learningIndex is a position in the server order. courseList
                                    // is filled in the same order.
                                    learningIndex = list.indexOf(album);
                                    album.setTag(view.getEmptyText()); //正在学习
                                } else if (album.status == -2) {
                                    album.setTag(view.getTitleText());
                                }
                                // One exposure event per album in the response, sent on every
                                // fetch, reloads included.
                                trackAlbum(album.id, album.album_title);
                            }
                            courseList.addAll(r.data);
                            // Goes through getShowTextBook so the current preview or full mode is
                            // applied to the new list.
                            getShowTextBook(showPreview);
                        } else {
                            if (list != null) {
                                courseList.addAll(list);
                            }
                            // Empty or missing data shows an empty list with the more flag off.
                            view.showCourseVideos(courseList, false);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void getPublisher(int subjectId) {
        this.subjectId = subjectId;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchPublisherList(subjectId),
                new FZNetBaseSubscriber<FZResponse<List<FZChoosePublisher>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZChoosePublisher>> r) {
                        super.showMiniToastDialog(r);
                        // A refresh clears the publishers first; otherwise the page is appended to
                        // dataList.
                        if (isRefresh()) {
                            dataList.clear();
                        }
                        List<FZChoosePublisher> list = r.data;
                        if (list != null) {
                            for (FZChoosePublisher publisher : list) {
                                trackPress(publisher.id, publisher.name);
                            }
                        }
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // More is flagged when the page came back full, e.g. rows 10 and 10
                        // publishers; a null list gives false.
                        view.refreshPublishers(list != null && list.size() >= rows);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                    }
                }));
    }

    @Override
    public void remove() {
        final List<FZICourseVideo> removeList = new ArrayList<>();
        List<String> listId = new ArrayList<>();
        hasLearningAlbum = false;
        for (FZICourseVideo video : courseList) {
            if (video.isSelected()) {
                removeList.add(video);
                listId.add(video.getId());
            }
            // This scans every album. The flag is set when a selected album is the learning one.
            // The cast assumes each item is an FZCourseAlbum.
            if (!hasLearningAlbum && video.isSelected()) {
                hasLearningAlbum = ((FZCourseAlbum)video).isLearning();
            }
        }

        // Selected ids go as one comma-joined string, e.g. ids 3 and 7 become "3,7".
        String ids = FZStringUtils.join(listId, ",");
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchAlbumDetail(ids),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse r) {
                        super.showMiniToastDialog(r);
                        // Local removal waits for the server's success, so a failed request leaves
                        // the list and selection as they were.
                        courseList.removeAll(removeList);
                        // When the learning album was removed, the first remaining album becomes
                        // learning, e.g. removing A from [A, B, C] makes B learning, and listeners
                        // receive it through FZEventLearning.
                        if(hasLearningAlbum && !courseList.isEmpty()) {
                            FZCourseAlbum album = (FZCourseAlbum) courseList.get(0);
                            album.setTag(view.getEmptyText());
                            album.setIsLearning(true);
                            hasLearningAlbum = false;
                            EventBus.getDefault().post(new FZEventLearning(album));
                        }
                        view.exitEditMode();
                        view.hideProgress();
                        view.showToast(r.msg);
                        // An empty list puts the view in its failed state and posts an
                        // FZEventLearning with a null album.
                        if (courseList.isEmpty()) {
                            view.onDataLoadFailed();
                            EventBus.getDefault().post(new FZEventLearning(null));
                        }
                        view.showCourseVideos(courseList,false);
                        mModuleLearnService.refreshLearnHomeData();
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void setLearning() {
        String id = null;
        // Only the first selected album is used even if several are selected; with none selected
        // no request is sent.
        for (FZICourseVideo video : courseList) {
            if(video.isSelected()) {
                id = video.getId();
                selectedIndex = courseList.indexOf(video);
                break;
            }
        }
        if(id != null) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchAlbumStatus(id),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void showMiniToastDialog(FZResponse r) {
                            super.showMiniToastDialog(r);
                            // Every album currently marked learning is cleared, and its tag goes
                            // back to the title text for status -2 or to empty otherwise, matching
                            // how getMyTextBookList tags albums.
                            for (FZICourseVideo video : courseList) {
                                FZCourseAlbum lastAlbum = (FZCourseAlbum) video;
                                if (!lastAlbum.isLearning()) {
                                    continue;
                                }
                                lastAlbum.setIsLearning(false);
                                if(lastAlbum.status == -2) {
                                    lastAlbum.setTag(view.getTitleText());
                                } else {
                                    lastAlbum.setTag("");
                                }
                            }

                            // The chosen album moves to the front: selecting C at index 2 in [A,
                            // B, C] gives [C, A, B]. selectedIndex is the position found before
                            // the request, so courseList must not change while it is pending.
                            FZCourseAlbum selectedAlbum = (FZCourseAlbum)courseList.remove(selectedIndex);
                            selectedAlbum.setIsLearning(true);
                            selectedAlbum.setTag(view.getEmptyText());
                            courseList.add(0, selectedAlbum);
                            learningIndex = 0;

                            view.showToast(r.msg);
                            view.exitEditMode();
                            view.hideProgress();
                            // Listeners receive the new learning album, and the learn service then
                            // refreshes its home data.
                            EventBus.getDefault().post(new FZEventLearning(selectedAlbum));
                            mModuleLearnService.refreshLearnHomeData();
                        }

                        @Override
                        public void showToast(String msg) {
                            super.showToast(msg);
                            view.hideProgress();
                        }
                    }));
        }
    }

    private void loadAdvert() {
        // Only the first advert in the response is shown and tracked as an impression under a
        // fixed slot label.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSelectedAlbums(),
                new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                        super.showMiniToastDialog(response);
                        List<FZAdvertBean> data = response.data;
                        if(!FZUtils.isEmpty(data)) {
                            FZAdvertBean bean = data.get(0);
                            view.showAdvert(bean);
                            AdTrack.trackAdImpression("精选教材资源位", bean.title, bean.id, -1);
                        } else {
                            view.showAdvert(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also passes null, so the view gets the same result as
                        // for an empty response.
                        view.showAdvert(null);
                    }
                }));
    }

    private void loadPracticeBooks() {
        // A local FZPressListModel serves this request, not the inherited model field used
        // elsewhere.
        FZPressListModel model = new FZPressListModel();
        // Requested with the fixed arguments 0 and 50; no later page is ever fetched here.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchBooks(0, 50),
                new FZNetBaseSubscriber<FZResponse<List<MySyncPracticeBookEntity>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<MySyncPracticeBookEntity>> r) {
                        super.showMiniToastDialog(r);
                        List<SyncPracticeBookVH.Book> list = new ArrayList<>();
                        final List<MySyncPracticeBookEntity> response = r.data;
                        if (!FZUtils.isEmpty(response)) {
                            for (MySyncPracticeBookEntity entity : response) {
                                list.add(new SyncPracticeBookVH.Book(entity.id, entity.pic, entity.title, entity.unit_title));
                                trackExercise(entity.title);
                            }
                        }
                        // Called even for an empty or missing response, so the view always
                        // receives a SyncPracticeData, possibly with no books.
                        view.showSyncPractice(new SyncPracticeData(list));
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                    }
                }));
    }

    /**
     * Each tracker sends one Sensors event with a fixed behavior value plus the item's fields;
     * this one runs once per practice book in each response.
     */
    private void trackExercise(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("exercise_title", title);
        map.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("selected_textbook_exercise", map);
    }

    /**
     * Runs once per album in every album response, keyed by album id and title.
     */
    private void trackAlbum(String id, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "曝光");
        map.put("album_id", id);
        map.put("album_title", title);
        FZSensorsTrack.trackEventMap("selected_textbook_album", map);
    }

    /**
     * Runs for every publisher in each getPublisher response, appended pages included.
     */
    private void trackPress(String id, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "曝光");
        map.put("press_id", id);
        map.put("press_name", title);
        FZSensorsTrack.trackEventMap("selected_textbook_press", map);
    }
}
