/*
 * Provides a login request and a one-shot load of the whole book catalogue grouped for the library
 * screen. createClient reads the catalogue text from preferences or bundled assets and parses it.
 * It groups the books by cid and then sid, and stores the sid-to-scene and cid-to-category maps in
 * AppPrefs. It then logs per-level counts and emits the grouped map once before completing. Both
 * methods apply the shared RxSchedulers transformer.
 */
package com.sylanix.library.mvp.libraryentrance.model;

import android.text.TextUtils;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.ApiService;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.log.RecordLog;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.lib_common.utils.AppContext;
import com.sylanix.library.mvp.BookDataParser;
import com.sylanix.library.mvp.libraryentrance.data.BookData;
import com.sylanix.library.mvp.libraryentrance.data.BookDataWrapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LibraryBookModel extends HttpClientHolder {


    /**
     * Forwards the seven login fields unchanged to the ApiService login call.
     */
    public Flowable<ApiResponse<UserEntity>> login(String account, String teacherId,
                                                   String ioCId, String childDid, String did,
                                                   String ioChildEmail, String emailVerify) {
        return client.create(ApiService.class)
                .login(account, teacherId, ioCId, childDid, did, ioChildEmail, emailVerify)
                .compose(RxSchedulers.applySchedulers());
    }

    public Flowable<Map<String, Map<String, List<BookData>>>> createClient() {

        return Flowable.create(new FlowableOnSubscribe<Map<String, Map<String, List<BookData>>>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, Map<String, List<BookData>>>> emitter) throws Exception {

                String level = "";
                // Downloaded library data takes priority; the bundled assets copy is read only
                // when none has been stored, and the log records which source was used.
                String books = AppPrefs.getLibraryData();

                if (books != null) {
                    level = "download File";
                } else {
                    level = "assets File";
                    books = AppPrefs.loadBookData(AppContext.getContext());
                }
                new RecordLog("--> Library book all from : " + level).submit();
                List<BookDataWrapper> bookList = BookDataParser.parseBookList(books);

                // grouped by cid, then by sid
                Map<String, Map<String, List<BookData>>> bookMap = new LinkedHashMap<>();
                // These map sid to scene name and cid to category name; both are saved to AppPrefs
                // before the result is emitted, so they are in place by the time subscribers
                // receive the books.
                Map<String, String> sceneMap = new LinkedHashMap<>();
                Map<String, String> tmpLevelMap = new LinkedHashMap<>();

                StringBuilder builder = new StringBuilder();

                // Holds the cid of the previous wrapper; starting empty keeps the first wrapper
                // from writing a level total.
                String levelId = "";
                String currentLevelId;
                String sceneId;
                int itemSize;
                int totalSize = 0;
                List<BookData> subList;
                Map<String, List<BookData>> subMap;
                BookData tmpData;
                BookDataWrapper wrapper;

                for (int i = 0, size = bookList.size(); i < size; i++) {
                    wrapper = bookList.get(i);
                    // A null wrapper is skipped entirely, adding nothing to the maps or the log.
                    if (wrapper == null) continue;

                    sceneId = wrapper.sid;
                    currentLevelId = wrapper.cid;

                    // Wrappers that repeat a cid, or a cid and sid pair, merge into the existing
                    // entries, and LinkedHashMap keeps the order in which each was first seen.
                    if (bookMap.containsKey(currentLevelId)) {
                        subMap = bookMap.get(currentLevelId);
                    } else {
                        subMap = new LinkedHashMap<>();
                        bookMap.put(currentLevelId, subMap);
                    }

                    if (subMap.containsKey(sceneId)) {
                        subList = subMap.get(sceneId);
                    } else {
                        subList = new ArrayList<>();
                        subMap.put(sceneId, subList);
                    }

                    subList.addAll(wrapper.rows);

                    itemSize = wrapper.rows.size();
                    for (int j = 0; j < itemSize; j++) {
                        tmpData = wrapper.rows.get(j);
                        if (tmpData != null) {

                            // Later rows with the same cid or sid overwrite earlier names; empty
                            // scene names are never stored.
                            tmpLevelMap.put(tmpData.cid, tmpData.cat_name);

                            if (!TextUtils.isEmpty(tmpData.scene)) {
                                sceneMap.put(tmpData.sid, tmpData.scene);
                            }
                        }
                    }

                    // log summary per level; levelId still holds the previous level here
                    boolean levelChanged = !TextUtils.equals(levelId, wrapper.cid);
                    // For wrappers (A,s1,2 rows), (A,s2,3), (B,s3,1) the log reads level A with s1
                    // size 2 and s2 size 3, then total=5, then level B with s3 size 1 and total=1.
                    if (levelChanged && !TextUtils.isEmpty(levelId)) {
                        builder.append("\n");
                        builder.append("------level total=");
                        builder.append(totalSize);
                    }

                    if (levelChanged) {
                        builder.append("\n");
                        builder.append("level ");
                        builder.append(wrapper.cid);
                        totalSize = 0;
                    }

                    builder.append("screen=");
                    builder.append(wrapper.sid);
                    builder.append(" size=");
                    builder.append(wrapper.rows.size());

                    totalSize += wrapper.rows.size();

                    // last one
                    if (i == size - 1) {
                        builder.append("\n");
                        builder.append("------level total=");
                        builder.append(totalSize);
                    }

                    levelId = wrapper.cid;
                }

                AppPrefs.saveThemeIdMap(sceneMap);
                AppPrefs.saveLevelIdMap(tmpLevelMap);
                new RecordLog(builder.toString()).submit();
                // Only one map is emitted before completion, so BUFFER holds at most that single
                // item until it is requested.
                emitter.onNext(bookMap);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.applySchedulers());
    }


}
