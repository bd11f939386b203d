/*
 * A dialog that shows a given message with two close controls and one promote control. The promote
 * control calls the dependence's reportComment with a fixed page address and then dismisses the
 * dialog.
 */
package com.fz.module.minivideo.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.R;
import com.fz.module.service.router.Router;

public class CommentToastDialog extends AlertDialog {

    private String toastText;
    protected MiniVideoDependence dependence;

    public CommentToastDialog(Context context, String message) {
        super(context);
        toastText = message;
        // The dependence is looked up through Router by path and cast; the promote click relies on
        // this lookup returning a MiniVideoDependence.
        dependence = (MiniVideoDependence) Router.getInstance()
         .navigateByPath("/dependenceMiniVideo/minivideo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_minivideo_dialog_toast);
        // The transparent window background lets only the layout's own drawing show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTip = findViewById(R.id.tvToastTip);
        ImageView ivClose = findViewById(R.id.ivClose);
        TextView tvClose =  findViewById(R.id.tvClose);
        TextView tvPromote = findViewById(R.id.tvPromote);


        tvTip.setText(toastText);

        ivClose.setOnClickListener(v->{
            dismiss();
        });

        tvClose.setOnClickListener(v->{
            dismiss();
        });

        tvPromote.setOnClickListener(v->{
            // The third argument is always an empty string here.
            dependence.reportComment(getContext(), "https://wap.app.example/app/solution/detai/from/1/article/281", "");
            dismiss();
        });
    }
}
