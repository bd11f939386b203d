package zalverio.library.business.model;

/**
 * A landing page the ad server returns, as a list of items.
 */
public class LandPageInfo {

    public static class Item {
    }
}
