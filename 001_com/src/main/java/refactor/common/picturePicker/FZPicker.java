package refactor.common.picturePicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Lets the user pick pictures from the system gallery; the result comes back to the activity's
 * onActivityResult with REQUEST_CODE.
 */
public class FZPicker {

    public static final int REQUEST_CODE = 44;

    private static final FZPicker INSTANCE = new FZPicker();

    private int maxCount = 1;

    public static FZPicker getInstance() {
        return INSTANCE;
    }

    public static FZPicker create() {
        return new FZPicker();
    }

    /**
     * Back to picking a single picture.
     */
    public void init() {
        maxCount = 1;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The picked picture of a single pick.
     */
    public static Uri getResultUri(Intent data) {
        return data.getData();
    }
}
