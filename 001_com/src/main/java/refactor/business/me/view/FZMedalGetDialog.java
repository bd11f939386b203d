/*
 * A dialog built in code that shows a medal picture loaded with Glide, its title and a 知道了 button
 * that closes it. Whenever it is dismissed, by the button or otherwise, it writes empty strings
 * over the medal title, picture and id kept in FZPreferenceHelper.
 */
package refactor.business.me.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import refactor.business.FZPreferenceHelper;

/**
 * Tells the user about a medal just got (its picture and title), once: the stored medal is cleared when the
 * dialog closes.
 */
public class FZMedalGetDialog extends Dialog {
    private final String title;
    private final String picUrl;

    public FZMedalGetDialog(Context context, String title, String picUrl, String medalId) {
        super(context);
        this.title = title;
        this.picUrl = picUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView medalView = new ImageView(getContext());
        Glide.with(getContext()).load(picUrl).into(medalView);
        // The LayoutParams sizes are raw pixels, so the picture is 300 by 300 pixels whatever the
        // screen density.
        root.addView(medalView, new LinearLayout.LayoutParams(300, 300));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        root.addView(titleView);
        Button okButton = new Button(getContext());
        okButton.setText("知道了");
        okButton.setOnClickListener(v -> dismiss());
        root.addView(okButton);
        setContentView(root);
        // This listener is set in onCreate, so only a dismiss of a dialog that has been created
        // clears the stored medal.
        setOnDismissListener(dialog -> {
            FZPreferenceHelper.getInstance().setMedalTitle("");
            FZPreferenceHelper.getInstance().setMedalPic("");
            FZPreferenceHelper.getInstance().setMedalId("");
        });
    }
}
