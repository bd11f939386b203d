/*
 * Runs a word exercise for one video and one exercise set with the title bar hidden, and guards
 * against accidental exit. start packs both objects into the intent as extras; onCreate reads them
 * back before calling super.onCreate, and createFragment hands the same two objects to the
 * fragment. Back opens an exit dialog, and only a confirmed exit finishes the activity. Saved
 * instance state is dropped.
 */
package refactor.business.schoolClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.schoolClass.model.bean.FZWordExercieVideo;
import refactor.business.schoolClass.model.bean.FZWrapperWordExercise;
import refactor.business.schoolClass.view.fragment.FZWordExerciseFragment;
import refactor.business.schoolClass.view.widget.FZExerciseExitDialog;
import refactor.common.base.FZBaseFragmentActivity;

public class FZWordExerciseActicity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZWrapperWordExercise exercise;
    private FZExerciseExitDialog exitDialog;
    private FZWordExercieVideo video;

    /**
     * The keys must match the ones onCreate reads, and both objects are read back with
     * getSerializableExtra, so they travel as Serializable extras.
     */
    public static void start(Context context, FZWordExercieVideo video, FZWrapperWordExercise exercise) {
        if (!PatchProxy.proxy(new Object[]{context, video, exercise}, null, changeQuickRedirect, true, 44007, new Class[]{Context.class, FZWordExercieVideo.class, FZWrapperWordExercise.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, FZWordExerciseActicity.class);
            intent.putExtra("key_word_exercise_video", video);
            intent.putExtra("key_words_exercise", exercise);
            context.startActivity(intent);
        }
    }

    public Fragment getFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44011, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createFragment();
    }

    // Back asks for confirmation through the exit dialog instead of leaving directly.
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44010, new Class[0], Void.TYPE).isSupported) {
            this.exitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 44008, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Reading the extras first means video and exercise are already set for anything that
            // super.onCreate triggers. An extra that is absent comes back as null.
            if (getIntent() != null) {
                this.video = (FZWordExercieVideo) getIntent().getSerializableExtra("key_word_exercise_video");
                this.exercise = (FZWrapperWordExercise) getIntent().getSerializableExtra("key_words_exercise");
            }
            super.onCreate(bundle);
            hideTitleBar();
            FZExerciseExitDialog exerciseExitDialog = new FZExerciseExitDialog(this.activity);
            this.exitDialog = exerciseExitDialog;
            exerciseExitDialog.setOnExitListener(new FZExerciseExitDialog.OnExitListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onExit(boolean confirmed) {
                    // Only a confirmed exit finishes the activity; a declined dialog leaves the
                    // exercise running. The boolean is boxed as a Byte only for the patch check.
                    if (!PatchProxy.proxy(new Object[]{new Byte(confirmed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 44012, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && confirmed) {
                        FZWordExerciseActicity.this.finish();
                    }
                }
            });
        }
    }

    // State is not saved.
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    public FZWordExerciseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44009, new Class[0], FZWordExerciseFragment.class);
        // Passes the fields read in onCreate; either one may be null if the intent did not carry
        // it.
        return proxy.isSupported ? (FZWordExerciseFragment) proxy.result : new FZWordExerciseFragment(this.video, this.exercise);
    }
}
