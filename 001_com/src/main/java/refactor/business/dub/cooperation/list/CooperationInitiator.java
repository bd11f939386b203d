/*
 * A serializable record of the user who started a cooperative dub: their profile details, the
 * course and show they dubbed, which role they took, their recorded audio, and the course's two
 * roles. The list activity reads it from its intent and hands it to the presenter. The presenter
 * passes it to the fragment, which draws the header from it and builds the dubbing launch from it.
 * It has no setters, so every value is fixed at construction.
 */
package refactor.business.dub.cooperation.list;

import com.prilavex.peiyin.database.course.Course;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CooperationInitiator implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private String avatar;
  private String nickname;
  private String role;
  private String uid;
  private String showId;
  private String courseId;
  private int fansCount;
  private boolean isVip;
  private boolean isSvip;
  /**
   * The fragment branches on this value: 1 or 2 sends the user to dub the other role, -1 only
   * shows a toast, and any other value opens a role chooser.
   */
  private int showRole;
  private String cooperationAudio;
  private String cooperationShowId;
  /**
   * This and roleB are the two roles handed to the role-choosing dialog when the initiator's role
   * does not settle which one the user dubs.
   */
  private Course.Role roleA;
  private Course.Role roleB;

  /**
   * Stores each argument as given, with no null or range checks.
   */
  public CooperationInitiator(String avatar, String nickname, String role, String uid, String
      showId, String courseId, int fansCount, boolean isVip, boolean isSvip, int showRole,
                              String cooperationAudio, String cooperationShowId, Course
                                  .Role roleA, Course.Role roleB) {
    this.avatar = avatar;
    this.nickname = nickname;
    this.role = role;
    this.uid = uid;
    this.showId = showId;
    this.courseId = courseId;
    this.fansCount = fansCount;
    this.isVip = isVip;
    this.isSvip = isSvip;
    this.showRole = showRole;
    this.cooperationAudio = cooperationAudio;
    this.cooperationShowId = cooperationShowId;
    this.roleA = roleA;
    this.roleB = roleB;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getCooperationAudio() {
    return cooperationAudio;
  }

  public String getCooperationShowId() {
    return cooperationShowId;
  }

  public String getCourseId() {
    return courseId;
  }

  public int getFansCount() {
    return fansCount;
  }

  public String getNickname() {
    return nickname;
  }

  public String getRole() {
    return role;
  }

  public Course.Role getRoleA() {
    return roleA;
  }

  public Course.Role getRoleB() {
    return roleB;
  }

  public String getShowId() {
    return showId;
  }

  public int getShowRole() {
    return showRole;
  }

  public String getUid() {
    return uid;
  }

  public boolean isSvip() {
    return isSvip;
  }

  public boolean isVip() {
    return isVip;
  }
}
