/*
 * Holds one DataRealState in a process-wide instance so one screen can store it with setRealState
 * and another can read it back through fetchRealState. The callback runs at once, with null if
 * nothing has been set.
 */
package app.network;

import android.app.Activity;

import com.quaviren.zanjab.model.realState.DataRealState;

public class RealStateHolder {

    public interface RealStateCallback { void onRealState(DataRealState detail); }

    private static RealStateHolder instance;
    DataRealState realState;


    public RealStateHolder(Activity activity) {

    }
    public static RealStateHolder getInstance(Activity activity) {
        if (instance == null) instance = new RealStateHolder(activity);
        return instance;
    }

    public void fetchRealState(RealStateCallback cb) {
        cb.onRealState(realState);
    }
    public void setRealState(DataRealState detail) {
        this.realState = detail;
    }
}
