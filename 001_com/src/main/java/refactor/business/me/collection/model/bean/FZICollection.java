/*
 * Lets list code read the collect id, creation time and title across different item types.
 */
package refactor.business.me.collection.model.bean;

/**
 * 文件描述：获取收藏id和时间的抽象
 */

public interface FZICollection {
    int getCollect_id();
    long getCreate_time();
    String getTitle();
}
