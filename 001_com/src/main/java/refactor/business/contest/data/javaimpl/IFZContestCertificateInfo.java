/*
 * Read-only accessors for the data shown on a contest certificate.
 */
package refactor.business.contest.data.javaimpl;

public interface IFZContestCertificateInfo {

    String getNickname();

    int getRank();

    String getContestTitle();

    String getGroupName();

    String getSign();
}
