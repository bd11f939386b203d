/*
 * Read-only view of a contest prize: its count, description, image URL and name.
 */
package refactor.business.contest.data.javaimpl;

public interface IContestPrize {
    // 奖品个数
    int getPrizeCount();

    // 奖品描述
    String getPrizeDescribe();

    // 奖品图片url
    String getPrizeImageUrl();

    // 奖品名称
    String getPrizeName();
}
