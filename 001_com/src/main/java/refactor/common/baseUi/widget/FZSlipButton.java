package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prilavex.peiyin.view.SlipButton;

/**
 * The layouts' name for the switch of com.fz.lib.ui.view: the same switch.
 */
public class FZSlipButton extends SlipButton {

    public FZSlipButton(Context context) {
        super(context);
    }

    public FZSlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
