/*
 * Holds a package-private list of Gallery objects, initialised empty.
 */
package refactor.business.learningCourses.main;

import com.fz.module.dub.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class SocialEntity implements IKeep {
    List<Gallery> data = new ArrayList<>();
}
