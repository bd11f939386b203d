/*
 * Contract between the shelf host and its book list page: the host sets a click callback, pushes a
 * new user, switches level by id and index, and asks for a refresh after a book changes.
 */
package com.sylanix.library.mvp.libraryentrance.view;

import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.library.mvp.libraryentrance.data.BookData;

public interface BookListView {
    //设置书籍点击监听
    void setBookClickListener(BookClickListener bookClickListener);

    //刷新用户
    void updateUser(UserEntity user);

    //选择level和位置
    void selectLevel(String level, int pos);

    //刷新book
    void refresh(String bookId);

    /**
     * 点击某本书的回调
     */
    interface BookClickListener {
        void onBookClick(BookData bookData);
    }
}
