package refactor.business.schoolClass.event;

/**
 * 老师提交点评成功
 */
public class FZTeacherCommitSuccess {
}
