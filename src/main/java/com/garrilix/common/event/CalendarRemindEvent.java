/*
 * Immutable holder: success is fixed by the constructor and exposed only through isSuccess().
 */
package com.garrilix.common.event;

/** Result of adding the sign-in reminder to the calendar. */
public class CalendarRemindEvent {
    private final boolean success;

    public CalendarRemindEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
