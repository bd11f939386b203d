package refactor.common.data;

/**
 * Builds the items of a row of gradient text tabs.
 */
public class CommonGradientTextViewDataFactory {

    public static CommonGradientTextViewData create(String title, boolean selected, int type) {
        CommonGradientTextViewData data = new CommonGradientTextViewData();
        data.setTitle(title);
        data.setSelected(selected);
        data.setType(type);
        return data;
    }
}
