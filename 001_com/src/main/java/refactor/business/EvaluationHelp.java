package refactor.business;

import com.fz.module.evaluation.data.source.local.EvaluationSp;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.fz.module.evaluation.service.EvaluationService;
import com.fz.module.service.router.Router;

import refactor.common.login.FZLoginManager;

/**
 * 测评入口：通过测评模块的 EvaluationService 打开测评页。做到一半的测评接着做，
 * 否则从给定的等级（未给定时为保存的测评等级）开始。
 */
public class EvaluationHelp {

    private static EvaluationService getEvaluationService() {
        // Getting the service runs its init, which the evaluation module's storage needs.
        return (EvaluationService) Router.getInstance().navigateByPath("/serviceEvaluation/evaluation");
    }

    /**
     * Starts from the level saved in FZPreferenceHelper (PRE_A1 when none was saved).
     */
    public static void startEvaluation(String from) {
        EvaluationLevel[] levels = EvaluationLevel.values();
        int level = FZPreferenceHelper.getInstance().getEvaluateLevel();
        startEvaluation(levels[Math.max(0, Math.min(level, levels.length - 1))], from);
    }

    public static void startEvaluation(EvaluationLevel level, String from) {
        EvaluationService evaluationService = getEvaluationService();
        if (evaluationService == null) {
            return;
        }
        evaluationService.saveEvaluationResult(evaluationService.isEvaluating(), level, from);
    }

    /**
     * Shows the evaluation page: the unfinished evaluation, or a new one.
     */
    public static void showEvaluation(String from) {
        startEvaluation(from);
    }

    /**
     * Stores the chosen level as the current user's level in the evaluation module, where the
     * next evaluation reads it. "from" only names the caller's screen.
     */
    public static void updateLevel(EvaluationLevel level, String from) {
        if (level == null || getEvaluationService() == null) {
            return;
        }
        EvaluationSp.getInstance().setEvaluationLevel(String.valueOf(FZLoginManager.getInstance().getUser().uid), level);
    }
}
