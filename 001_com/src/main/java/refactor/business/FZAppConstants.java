package refactor.business;

import com.fz.module.common.utils.fileprovider.FileFactory;

/**
 * The app's folders, in the root that FileFactory.init makes at the Application's start; each path ends with a
 * separator.
 */
public class FZAppConstants {

    public static final String ROOT_DIR = FileFactory.sRootDir + "/";

    public static final String APP_DIR = ROOT_DIR;

    public static final String CACHE_DIR = ROOT_DIR + "cache/";

    public static final String FILE_DIR = ROOT_DIR + "file/";

    public static final String DOWNLOAD_DIR = ROOT_DIR + "download/";

    public static final String AUDIO_DIR = ROOT_DIR + "audio/";

    public static final String RECORD_DIR = ROOT_DIR + "record/";

    public static final String COURSE_DIR = ROOT_DIR + "courses/";

    public static final String COURSE_ROOT_DIR = COURSE_DIR;

    public static final String COLLATION_DIR = ROOT_DIR + "collation/";

    public static final String DUB_DIR = ROOT_DIR + "dub/";

    public static final String DRAFT_DIR = ROOT_DIR + "draft/";

    public static final String DRAFT_BOX_DIR = ROOT_DIR + "draftBox/";

    public static final String PICTURE_SAVE_DIR = ROOT_DIR + "iShowdubbingImage/";

    public static final String SHARE_PICTURE_PATH = CACHE_DIR + "share_picture.jpg";

    /**
     * Whether the server turns the dubbing explanation on; set from the splash screen's config.
     */
    public static boolean dubbingExplain;
}
