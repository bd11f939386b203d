/*
 * Declares getters for a contest certificate's sign, contest title, nickname, group name and
 * integer rank.
 */
package refactor.business.contest_new.javaimpl;

public interface IFZContestCertificateInfo {
    String getSign();

    String getContestTitle();

    String getNickname();

    String getGroupName();

    int getRank();
}
