/*
 * Runs the combined search for a keyword and turns the single response into list rows for the
 * fragment. search stores the keyword, sends a tracking event and requests searchSearchUnite. On
 * success it rebuilds dataList with one wrapper for each non-empty section, in the fixed order
 * album, main course, course, audio, each capped at four items. The view is then told to show the
 * list, the empty state or an error. A keyword stored with setKeyword before subscribe is searched
 * when subscribe runs.
 */
package refactor.business.main.multisearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.data.javabean.MultiSearchWrapper;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MultiSearchPresenter extends FZListDataPresenter<MultiSearchContract.View, FZRequestApi, MultiSearchWrapper> implements MultiSearchContract.Presenter {
    private String keyword;

    public MultiSearchPresenter(MultiSearchContract.View contractView, FZRequestApi fzRequestApi) {
        super(contractView, fzRequestApi);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // When no keyword has been stored yet, subscribing does not search.
        if(keyword != null){
            search(keyword);
        }
    }

    @Override
    public String getSearchKeyword() {
        return keyword;
    }

    private <T> List<T> limitToFour(List<T> list){
       // subList returns a view backed by the original list, not a copy. A list of 7 albums
       // becomes its first four; a list of 3 is returned as it is.
       return list.size() > 4 ? list.subList(0,4) : list;
    }

    public void search(String keyword) {
        this.keyword = keyword;

        Map<String,Object> map = new HashMap<>();
        map.put("search_type","\u7efc\u5408");
        FZSensorsTrack.trackEventMap("search_circle", map);

        FZNetBaseSubscription.subscribe(model.searchSearchUnite(keyword), new FZNetBaseSubscriber<FZResponse<MultiSearchWrapper>>() {
            @Override
            public void showMiniToastDialog(FZResponse<MultiSearchWrapper> response) {
                super.showMiniToastDialog(response);

                // Old rows are dropped before the new sections are added, so each search replaces
                // the list rather than appending to it.
                dataList.clear();
                MultiSearchWrapper wrapper = response.data;

                if(!FZUtils.isListEmpty(wrapper.album)){
                    MultiSearchWrapper tmp = new MultiSearchWrapper();
                    // The dataType values 1 to 4 must match the view types that the fragment's
                    // adapter switches on.
                    tmp.dataType = 1;
                    tmp.album = limitToFour(wrapper.album);
                    dataList.add(tmp);

                }
                if(!FZUtils.isListEmpty(wrapper.main_course)){
                    MultiSearchWrapper tmp = new MultiSearchWrapper();
                    tmp.dataType = 2;
                    tmp.main_course = limitToFour(wrapper.main_course);
                    dataList.add(tmp);
                }
                if(!FZUtils.isListEmpty(wrapper.course)){
                    MultiSearchWrapper tmp = new MultiSearchWrapper();
                    tmp.dataType = 3;
                    tmp.course = limitToFour(wrapper.course);
                    dataList.add(tmp);
                }
                if(!FZUtils.isListEmpty(wrapper.audio)){
                    MultiSearchWrapper tmp = new MultiSearchWrapper();
                    tmp.dataType = 4;
                    tmp.audio = limitToFour(wrapper.audio);
                    dataList.add(tmp);
                }

                // Example: 6 albums and 2 audios, with the other sections empty, give two rows.
                // These are type 1 with four albums and type 4 with two audios, followed by
                // showList(false).
                if(FZUtils.isListEmpty(dataList)){
                    view.showEmpty();
                }else{
                    view.showList(false);
                }
            }

            @Override
            public void showToast(String message) {
                // Any error message from the subscriber is replaced by the view's error state; no
                // toast is shown here.
                view.showError();
            }
        });
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void applyParams(Map<String, Object> map) {
    }

    public void onDestroy() {

    }
}
