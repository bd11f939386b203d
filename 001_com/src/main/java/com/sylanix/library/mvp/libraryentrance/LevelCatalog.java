/*
 * Flattens a map from level name to book list into one list of BookSection rows for a sectioned
 * grid. Each non-empty level yields a header section followed by line sections that hold its
 * books, padded with nulls to a multiple of nine. The constructor does all the building, and
 * levelIndexes and sectionKeys record where each header sits and in what order. The user read from
 * AppPrefs when the object is created backs isLevelLocked and isReadRecord, and only refreshUser
 * reloads it. clearAll empties the three collections but leaves itemCount and firstBookIsSample
 * unchanged.
 */
package com.sylanix.library.mvp.libraryentrance;

import android.text.TextUtils;

import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.ConfigResponse;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.library.mvp.libraryentrance.data.BookData;
import com.sylanix.library.mvp.libraryentrance.data.BookSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关卡绘本目录
 */
public class LevelCatalog {

    /**
     * Counts the non-null books placed across all levels; padding nulls are not counted.
     */
    private int itemCount;
    /**
     * 记录关卡的位置
     */
    private Map<String, Integer> levelIndexes = new HashMap<>();
    /**
     * 记录关卡标题的顺序
     */
    private List<String> sectionKeys = new ArrayList<>();
    /**
     * 目录数据集
     */
    private List<BookSection> items = new ArrayList<>();
    private UserEntity user = AppPrefs.getUserEntity();
    /**
     * True when the first non-null book, in the map's iteration order, has sid "0".
     */
    private boolean firstBookIsSample;

    /**
     * Section order follows the entry order of objs. Each book list passed in is padded in place,
     * so the caller's lists hold the added nulls afterwards.
     */
    public LevelCatalog(Map<String, List<BookData>> objs, int sectionSize) {
        if (objs != null) {
            BookSection parent;
            itemCount = 0;
            int bookCount = 0;
            boolean isFirstBook = false;
            for (Map.Entry<String, List<BookData>> entry : objs.entrySet()) {
                List<BookData> books = entry.getValue();
                // A null or empty list produces no header, so that level gets no index and no
                // section key.
                if (books == null || books.isEmpty()) {
                    continue;
                }
                //关卡section
                parent = new BookSection(true);
                parent.title = entry.getKey();
                // position is the header's ordinal among headers, whereas levelIndexes stores the
                // header's index in items.
                parent.position = sectionKeys.size();
                items.add(parent);
                levelIndexes.put(parent.title, items.size() - 1);
                sectionKeys.add(parent.title);

                // For example, 11 books give 11 % 9 = 2, so 7 nulls are appended to reach 18.
                if (books.size() % 9 != 0) {//补齐null，使数量为9的倍数
                    int fillCount = books.size() % 9;
                    for (int i = 0; i < 9 - fillCount; i++) {
                        books.add(null);
                    }
                }

                //绘本section
                BookSection lineParent = null;
                for (BookData book : books) {
                    // A new line section is started for the first book and whenever the current
                    // one reports hasMultipleBooks(); otherwise the book joins the current one.
                    if (lineParent == null || lineParent.hasMultipleBooks()) {
                        //小section大小
                        lineParent = new BookSection(false);
                        lineParent.title = entry.getKey();
                        // bookCount runs across all levels, not per level. rowCount cycles 1, 2, 3
                        // every three books: bookCount 0–2 gives 1, 3–5 gives 2, and 6–8 gives
                        // (2+1)%3 = 0, which becomes 3. For bookCount 10, rowCount is (3+1)%3 = 1
                        // and columnCount is 10/9+1 = 2.
                        int rowCount = (bookCount / 3 + 1) % 3;
                        lineParent.rowCount = rowCount == 0 ? 3 : rowCount;
                        lineParent.columnCount = bookCount / 9 + 1;
                        lineParent.books = new ArrayList<>();
                        items.add(lineParent);
                    }
                    lineParent.books.add(book);
                    if (book != null) {
                        ++itemCount;
                        // posInLevel comes from bookCount, which also counts padding nulls and the
                        // books of earlier levels.
                        book.posInLevel = bookCount;
                        if (!isFirstBook) {//判断第一本绘本是不是Sample Book
                            isFirstBook = true;
                            if (TextUtils.equals(book.sid, "0")) {
                                firstBookIsSample = true;
                            }
                        }
                    }
                    ++bookCount;
                }
            }
            //第一个section是sample book的，隐藏掉此section
            if (itemCount > 0 && firstBookIsSample) {
                // Headers are added before their books, so items.get(0) is the first level's
                // header; it is removed only when its expanded flag is set.
                BookSection firstOne = items.get(0);
                if (firstOne != null && firstOne.expanded) {
                    items.remove(0);
                }
            }
        }
    }

    /**
     * A level is unlocked when the user's levelList has an entry whose id, as a string, equals
     * levelId and whose spareDate is above zero. Otherwise a levelNum below the config's unlockNum
     * unlocks it: unlockNum 2 frees levelNum 0 and 1. With no config the count stays 0, so every
     * level outside the user's list is locked.
     */
    public boolean isLevelLocked(String levelId, int levelNum) {
        boolean isLocked = true;
        if (user != null && user.levelList != null) {
            for (UserEntity.LevelListBean levelListBean : user.levelList) {
                if (TextUtils.equals(String.valueOf(levelListBean.id), levelId) && levelListBean.spareDate > 0) {
                    isLocked = false;
                    break;
                }
            }
        }
        if (isLocked) {
            int freeLevelsCount = 0;
            ConfigResponse configResponse = AppPrefs.getConfig();
            if (configResponse != null) {
                freeLevelsCount = configResponse.unlockNum;
            }
            isLocked = levelNum >= freeLevelsCount;
        }
        return isLocked;
    }

    /**
     * Returns the header's ordinal among headers, or -1 for an unknown key.
     */
    public int indexOfSection(String sectionKey) {
        return sectionKeys.indexOf(sectionKey);
    }

    public void clearAll() {
        if (items != null) {
            items.clear();
        }
        if (sectionKeys != null) {
            sectionKeys.clear();
        }
        if (levelIndexes != null) {
            levelIndexes.clear();
        }
    }

    public void refreshUser() {
        user = AppPrefs.getUserEntity();
    }

    /**
     * 判断绘本是否已读
     *
     * @param bookId 绘本的唯一ID
     * @return 是否已经阅读过
     */
    public boolean isReadRecord(String bookId) {
        if (!TextUtils.isEmpty(bookId)) {
            if (user != null) {
                // Membership is tested with indexOf, so matching relies on the list elements'
                // equals against the String id.
                if (user.readRecList != null && user.readRecList.indexOf(bookId) > -1) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<BookSection> getItems() {
        return items;
    }
}
