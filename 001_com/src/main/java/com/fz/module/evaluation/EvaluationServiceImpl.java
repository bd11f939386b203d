/*
 * Implements the evaluation service registered at /serviceEvaluation/evaluation. init has to run
 * first: it keeps the context, calls Router's inject on itself, prepares EvaluationSp, and opens
 * the Room database whose question DAO it hands to the local data source. The queries key their
 * answers by the current user's uid. isEvaluationEnabled asks EvaluationSp, and isEvaluating
 * checks that both the data and rule files named by EvaluationConfig exist. saveEvaluationResult
 * only routes to the evaluation screen.
 */
package com.fz.module.evaluation;

import android.content.Context;

import androidx.room.Room;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.data.source.local.EvaluationLocalDataSource;
import com.fz.module.evaluation.data.source.local.EvaluationSp;
import com.fz.module.evaluation.data.source.local.db.AppDatabase;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.fz.module.evaluation.service.EvaluationService;
import com.fz.module.evaluation.utils.EvaluationUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/serviceEvaluation/evaluation")
public class EvaluationServiceImpl implements EvaluationService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in init; isEvaluating passes it to EvaluationUtils.getEvaluationDir, so it stays
     * null until init has run.
     */
    private Context context;
    /**
     * Assigned by EvaluationServiceImpl$$ARouter$$Autowired from the /serviceUser/user route;
     * every query below calls getUid on it, so it must be set before they run.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6080, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        Router.getInstance().inject(this);
        EvaluationSp.getInstance().init(context);
        // allowMainThreadQueries lets the DAO run on the main thread without Room's thread check
        // throwing; each call to init builds a new database object for "Evaluation.db".
        AppDatabase appDatabase = Room.databaseBuilder(context, AppDatabase.class, "Evaluation.db").allowMainThreadQueries().build();
        EvaluationLocalDataSource.getInstance().setQuestionDao(appDatabase.evaluationQuestionDao());
    }

    @Override
    public boolean isEvaluationEnabled() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6079, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        return EvaluationSp.getInstance().isStartEvaluation(mUserService.getUid());
    }

    @Override
    public void setEvaluationEnabled(boolean enabled) {
        // Writes only the static flag in EvaluationConfig, with no PatchProxy call;
        // isEvaluationEnabled reads EvaluationSp instead, so the two values are independent here.
        EvaluationConfig.enabled = enabled;
    }

    @Override
    public void saveEvaluationResult(boolean isContinue, EvaluationLevel level, String from) {
        if (PatchProxy.proxy(new Object[]{new Byte(isContinue ? (byte) 1 : (byte) 0), level, from}, this, changeQuickRedirect, false, 6077, new Class[]{Boolean.TYPE, EvaluationLevel.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the arguments unchanged to EvaluationRouter, which opens
        // /evaluation/doEvaluation; a null level throws there.
        EvaluationRouter.navigateToEvaluation(isContinue, level, from);
    }

    @Override
    public boolean isEvaluating() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6078, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // True only when both files exist. && skips the rule file check when the data file is
        // missing, and the directory and uid are read once for each key.
        return FZUtils.isFileExists(EvaluationConfig.getDataKey(EvaluationUtils.getEvaluationDir(context), mUserService.getUid()))
                && FZUtils.isFileExists(EvaluationConfig.getRuleKey(EvaluationUtils.getEvaluationDir(context), mUserService.getUid()));
    }
}
