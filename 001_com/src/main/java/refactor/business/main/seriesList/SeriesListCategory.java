package refactor.business.main.seriesList;

/**
 * One category tab of a series list: the id filters the courses, the title labels the tab.
 */
public class SeriesListCategory {
    public String id;
    public String title;

    public SeriesListCategory(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
