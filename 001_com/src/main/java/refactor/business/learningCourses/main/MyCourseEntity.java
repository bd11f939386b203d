/*
 * Holds a list of course items, each with a title, a cover, a state and two integer counts named
 * all and current.
 */
package refactor.business.learningCourses.main;

import com.fz.module.dub.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class MyCourseEntity {
    List<Item> items = new ArrayList();

    public static class Item implements IKeep {
        public int all;
        public String cover;
        public int current;
        public int state;
        public String title;

        Item() {
        }
    }
}
