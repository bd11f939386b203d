/*
 * Loads a paged list of columns, either for a category, filtered by filter tags fetched first, or
 * for one member, sorted by newest. A single params map collects filter values, sort, paging and
 * the category or member id, and is sent with every list request. sortType mirrors its "sort"
 * entry and decides whether the list is grouped under date headers. For a category, the first
 * loadData fetches the filter tags, seeds params from them, then calls itself again to fetch the
 * list.
 */
package refactor.business.specialColumn.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.specialColumn.contract.FZSpecialColListContract;
import refactor.business.specialColumn.model.FZSpecialColModel;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.model.bean.FZSpecialColTimeTitle;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.filterTag.FZFilterTagVH;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSpecialColPresenter extends FZListDataPresenter<FZSpecialColListContract.IView, FZSpecialColModel, Object>
        implements FZSpecialColListContract.IPresenter {

    String categoryId;
    String sortType = null;

    String memberId;

    List<FZIFilterTag> filterTags = new ArrayList<>();
    Map<String, String> params = new HashMap<>();

    public FZSpecialColPresenter(FZSpecialColListContract.IView view, String categoryId, String memberId) {
        super(view, new FZSpecialColModel());
        // A null category becomes "0", and that is what gets sent as category_id.
        this.categoryId = categoryId == null ? "0" : categoryId;
        this.memberId = memberId;
        // A member list skips the filter tags and starts sorted "new", so its items are grouped by
        // date.
        if (!TextUtils.isEmpty(memberId)) {
            sortType = "new";
        }
        params.put("sort", sortType);
    }


    public List<FZIFilterTag> getFilterTags() {
        return filterTags;
    }

    /**
     * Writes that may touch "sort" go through here or setParams so that sortType keeps matching
     * the map.
     */
    void putParam(String key, String value) {
        params.put(key, value);
        sortType = params.get("sort");
    }

    @Override
    public String getMemberId() {
        return memberId;
    }



    @Override
    public void loadData() {
        // Tags are fetched only for a category list and only while none are held; once filterTags
        // has entries, every later call goes straight to the list request.
        if (filterTags.size() <= 0 && TextUtils.isEmpty(memberId)) {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getFilterTags(categoryId), new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                @Override
                public void showMiniToastDialog(FZResponse<List<FZCourseFilterTag>> fzResponse) {
                    if (fzResponse.data != null && fzResponse.data.size() > 0) {
                        for (FZCourseFilterTag item : fzResponse.data) {
                            // Each tag's key and checked value become a request param; a tag keyed
                            // "sort" also sets sortType.
                            putParam(item.key, item.checked);
                        }
                        filterTags.addAll(fzResponse.data);
                        view.onFilterTagsChanged(FZFilterTagVH.getSelectedNames(filterTags));
                        // The repeated call now finds filterTags filled and takes the list branch;
                        // an empty tag reply shows an error instead, so it cannot loop.
                        loadData();
                    } else {
                        view.showError();
                    }
                }

                @Override
                public void showToast(String s) {
                    view.showError();

                }
            }));
        } else {
            // rows and start come from the base list presenter and are rewritten on every request,
            // since params persists between calls.
            params.put("rows", "" + rows);
            params.put("start", "" + start);

            // memberId never changes after construction, so each presenter only ever sets one of
            // category_id and member_id.
            if (TextUtils.isEmpty(memberId)) {
                params.put("category_id", "" + categoryId);
            } else {
                params.put("member_id", memberId);
            }

            subscriptions.add(FZNetBaseSubscription.subscribe(model.getSpecialCols(params), new FZNetBaseSubscriber<FZResponse<List<FZSpecialCol>>>() {
                @Override
                public void showMiniToastDialog(FZResponse<List<FZSpecialCol>> fzResponse) {
                    super.showMiniToastDialog(fzResponse);
                    List list = new ArrayList();
                    if (fzResponse.data != null && fzResponse.data.size() > 0) {
                        for (FZSpecialCol item : fzResponse.data) {
                            trackItemClick(item);
                        }
                        //按最新排序
                        if (sortType != null && sortType.equals("new")) {
                            // A refresh empties dataList here so the date grouping below starts
                            // over instead of comparing with the old last item.
                            if (isRefresh()) {
                                dataList.clear();
                            }
                            String lastTime;
                            // On an empty list the first item's date seeds lastTime with a header,
                            // and the loop then sees the same date and adds no second one; on a
                            // later page lastTime is the last shown column's date, so a page
                            // continuing that day adds no header.
                            if (dataList.size() <= 0) {
                                lastTime = fzResponse.data.get(0).getCreateTime();
                                list.add(new FZSpecialColTimeTitle(lastTime));
                            } else {
                                lastTime = ((FZSpecialCol) dataList.get(dataList.size() - 1)).getCreateTime();
                            }
                            // A header is inserted whenever the date changes; e.g. dates D1, D1,
                            // D2 yield header D1, item, item, header D2, item.
                            for (FZSpecialCol item : fzResponse.data) {
                                String newTime = item.getCreateTime();
                                if (!lastTime.equals(newTime)) {
                                    list.add(new FZSpecialColTimeTitle(newTime));
                                    lastTime = newTime;
                                }
                                list.add(item);
                            }
                        } else {
                            isRefresh();
                            list.addAll(fzResponse.data);
                        }
                    }

                    success(list);
                }

                @Override
                public void showToast(String s) {
                    super.showToast(s);
                    fail(s);
                }
            }));

        }

    }

    @Override
    public void setParams(HashMap<String, String> params) {
        // Entries are merged, so keys absent from the new map keep their old values; sortType is
        // then re-read from the merged map.
        this.params.putAll(params);
        sortType = this.params.get("sort");
    }

    private void trackItemClick(FZSpecialCol specialCol) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("nterbehavior", "曝光");
        paramsMap.put("article_id", specialCol.id);
        paramsMap.put("article_title", specialCol.title);
        FZSensorsTrack.trackEventMap("home_page_article_list", paramsMap);
    }


}
