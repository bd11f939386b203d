package com.prilavex.peiyin.database.dubbingArt;

import com.lidroid.xutils.DbUtils;

import java.util.List;

/**
 * 配音增删改查接口.
 */
public interface IDubbingArtHandler {
    /**
     * 查找当前用户的dubbingArt, 按创建时间排序.
     * @return
     */
    List<DubbingArt> findAllDubbingArtList();

    /**
     *  根据id删除dubbingArt.
     * @param id
     * @return
     */
    boolean deleteDubbingArtById(int id);

    /**
     * 删除DubbingArt List.
     * @param dubbingArts DubbingArt list
     * @return
     */
    boolean deleteDubbingArtList(List<DubbingArt> dubbingArts);


    /**
     * 保存或者更新DubbingArtList.
     * @param dubbingArts DubbingArt list.
     * @return
     */
    boolean saveOrUpdateDubbingArtList(List<DubbingArt> dubbingArts);


    /**
     * 保存或者更新DubbingArt.
     * @param dubbingArt DubbingArt.
     * @return
     */
    boolean saveOrUpdateDubbingArt(DubbingArt dubbingArt);

    /**
     * 设置dbUtils.
     * @param dbUtils db utils
     */
    void setDbUtils(DbUtils dbUtils);

    /**
     * Number of stored rows for this uid; 0 when the uid is null, no DbUtils is set or the query
     * fails.
     */
    long getDubbingArtCount(String uid);

    /**
     * Moves every row stored under uid -1 to the currently logged-in user.
     */
    void saveGuesterDubbingToCurrentUser();
}
