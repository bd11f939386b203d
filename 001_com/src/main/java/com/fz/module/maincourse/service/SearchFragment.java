/*
 * Contract a host uses to drive a search results fragment: run or preset a keyword, hear whether
 * results came back, and get the Fragment to show.
 */
package com.fz.module.maincourse.service;

import androidx.fragment.app.Fragment;

public interface SearchFragment {
    void search(String keyword);
    void setKeyword(String keyword);
    void setResultCallback(ResultCallback resultCallback);
    Fragment getFragment();

    interface ResultCallback {
        void onSearchResult(boolean hasData);
    }
}
