/*
 * Keeps three settings for the collation screen in a private SharedPreferences file: whether the
 * track background shows, whether the track translation shows, and the playback speed. Each getter
 * returns a default until its setter has run: true, false and 1.
 */
package refactor.business.learn.collation.collationHome.model;

import android.content.Context;
import android.content.SharedPreferences;

public class FZCollationPreference {

    private SharedPreferences preferences;


    public FZCollationPreference(Context context){
        preferences = context.getSharedPreferences("collation_def_pre_name",Context.MODE_PRIVATE);
    }

    public void setShowTractBg(boolean showTractBg) {
        // commit writes synchronously on the calling thread, and its success flag is dropped; the
        // other two setters work the same way.
        preferences.edit().putBoolean("show_tract_bg",showTractBg).commit();
    }

    public boolean getShowTractBg(){
        return preferences.getBoolean("show_tract_bg",true);
    }

    public void setShowTractTrans(boolean showTractTrans) {
        preferences.edit().putBoolean("show_tract_trans",showTractTrans).commit();
    }

    public boolean getShowTractTrans(){
        return preferences.getBoolean("show_tract_trans",false);
    }

    public void setTractSpeed(float speed){
        preferences.edit().putFloat("tract_speed",speed).commit();
    }

    public float getTractSpeed(){
        return preferences.getFloat("tract_speed",1);
    }


}
