/*
 * Declares the storage contract for SearchCourseAuto records held through a DbUtils handle: single
 * and batch save-or-update, listing, substring search on title, wiping the table, and fetching the
 * newest record of each of two types.
 */
package com.prilavex.peiyin.database.searchCourseAuto;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface ISearchCourseAutoHandler {
    public void setDbUtils(DbUtils db);
    public boolean saveOrUpdateSearchCourseAutoList(final List<SearchCourseAuto> searchCourseAutoList);
    public boolean saveOrUpdateSearchCourseAuto(final SearchCourseAuto searchCourseAuto);

    public List<SearchCourseAuto> findAllSearchCourseAutoList();

    /**
     * 实类内判断title是否为EmptyString/null,并返回null而非返回查询结果的list
     */
    public List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(final String partOfTitle);

    public boolean cleanSearchCourseAutoTable();

    public SearchCourseAuto findNewestCourseSearchCourseAuto();

    public SearchCourseAuto findNewestAlbumSearchCourseAuto();
}
