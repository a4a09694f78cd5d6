// Stand-in for the today-step library (com.today.step.lib), not served by Maven Central: only the members this app calls.
package com.today.step.lib;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The step service as TodayStepService's binder offers it. */
public interface ISportStepInterface extends IInterface {
    /** Today's steps so far. */
    int getCurrentTimeSportStep() throws RemoteException;

    final class Stub {
        private Stub() {}

        /** The interface of a binder from TodayStepService, or null for any other binder. */
        public static ISportStepInterface asInterface(IBinder binder) {
            // An AIDL stub would wrap a remote binder in a proxy, not give null.
            return binder instanceof ISportStepInterface ? (ISportStepInterface) binder : null;
        }
    }
}
