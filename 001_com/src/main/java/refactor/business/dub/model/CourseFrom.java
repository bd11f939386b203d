/*
 * Holds public static strings that record where a course was opened from, shared across the app;
 * each is null until some caller assigns it.
 */
package refactor.business.dub.model;

// 课程来源标识
public class CourseFrom {

	public static String sourceOne;

	public static String sourceTwo;

    public static String sourceThree;

    public static String sourceFour;

    public static String sourceFive;

    public static String from;

    public static String fromModule;

    public static String browseVideoSource;

    public static String homePageSource;

    public static String courseListSource;

    public static String albumPageSource;

    public static String textbookListFrom;

}
