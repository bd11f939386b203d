/*
 * Registers a mini-program service under an ARouter path. MiniData.showWitchMiniData picks one
 * entry from the given list, and that entry's HTML URL opens in a WebViewDialog over the
 * application's current activity. When no entry is picked, nothing is shown.
 */
package refactor.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.MiniProgramService;
import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.List;

import refactor.business.MiniData;
import refactor.common.dialog.WebViewDialog;

@Route(path = "/serviceMiniProgram/miniProgram")
public class MiniProgramServiceImpl implements MiniProgramService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void showMiniPrograms(List<IMiniData> miniDataList) {
        IMiniData miniData = MiniData.showWitchMiniData(miniDataList);
        if(miniData != null) {
            new WebViewDialog(IShowDubbingApplication.getInstance().getCurrentActivity(),miniData.getHtmlUrl()).show();
        }
    }
}
