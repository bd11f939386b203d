/*
 * Fills SignAlbumCompleteShareActivity's data field from its launching intent by parsing the
 * "data" string extra into a SignAlbumCompleteData through ARouter's SerializationService.
 */
package refactor.business.sign.main.share;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;

/**
 * ARouter injector for SignAlbumCompleteShareActivity; the object travels as a serialized string
 * under the "data" extra.
 */
public class SignAlbumCompleteShareActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject; when none is registered it is null, data stays
        // unset and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be the activity itself, or the cast throws ClassCastException.
        SignAlbumCompleteShareActivity substitute = (SignAlbumCompleteShareActivity) target;
        if (serializationService != null) {
            // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows which
            // class to build.
            substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<SignAlbumCompleteDialog.SignAlbumCompleteData>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'data' in class 'SignAlbumCompleteShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
