package refactor.business.schoolClass.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavex.peiyin.R;

/**
 * Asks the teacher to confirm making a student the class star; cancel closes it, confirm runs the
 * listener given by setOnConfirmListener.
 */
public class FZSetClassStarDialog extends Dialog {

    private final View confirmButton;

    public FZSetClassStarDialog(Context context) {
        super(context, R.style.card_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.fz_setclass_star_dialog, null);
        setContentView(contentView);
        confirmButton = contentView.findViewById(R.id.confirm);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
