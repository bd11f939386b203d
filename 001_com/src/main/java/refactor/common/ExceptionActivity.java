/*
 * Shows the stack trace of a Throwable passed in the intent extra named throwable, and closes at
 * once when that extra is absent; it is registered with ARouter under /AppRouter/exceptionView.
 */
package refactor.common;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import refactor.common.base.FZBaseActivity;

@Route(path = "/AppRouter/exceptionView")
public class ExceptionActivity extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception);
        // The cast expects the extra, when present, to be a Throwable.
        Throwable throwable = (Throwable)getIntent().getSerializableExtra("throwable");
        if (throwable!=null){
            TextView textView = (TextView)findViewById(R.id.text);
            textView.setText(Log.getStackTraceString(throwable));
        } else {
            finish();
        }
    }
}
