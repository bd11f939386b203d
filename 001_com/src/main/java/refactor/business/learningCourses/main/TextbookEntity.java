/*
 * Data holder for textbook entries: a public, initially empty list of items, each a title and
 * cover string.
 */
package refactor.business.learningCourses.main;

import com.fz.module.dub.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class TextbookEntity implements IKeep {
    public List<Item> data = new ArrayList<>();

    public static class Item implements IKeep {
        public String title;
        public String cover;

        Item() {
        }
    }
}
