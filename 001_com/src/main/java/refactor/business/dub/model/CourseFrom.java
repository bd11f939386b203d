package refactor.business.dub.model;

// 课程来源标识
public class CourseFrom {

	/**
	 * Static course-source identifiers, shared by every caller.
	 */
	public static String sourceOne;

	public static String sourceTwo;

    public static String sourceThree;

    public static String sourceFour;

    public static String sourceFive;

}
