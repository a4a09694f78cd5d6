// Stand-in for the today-step library (com.today.step.lib), not served by Maven Central: only the members this app calls.
package com.today.step.lib;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The step service with its per-day history, as TodayStepService's binder offers it. */
public interface IStepService extends IInterface {
    /** Today's steps so far. */
    int getTodayStep() throws RemoteException;

    /**
     * The steps of [period] days from [startDate] (yyyy-MM-dd) on, as a JSON array of
     * {"date":"yyyy-MM-dd","step":n}; "[]" for a date that does not parse.
     */
    String getStepsByDate(String startDate, int period) throws RemoteException;

    final class Stub {
        private Stub() {}

        public static IStepService asInterface(IBinder binder) {
            // An AIDL stub would return a cross-process proxy for a remote binder, not null.
            return binder instanceof IStepService ? (IStepService) binder : null;
        }
    }
}
