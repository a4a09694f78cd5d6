/*
 * Builds a HomeTaskViewBinder for the given position, passing 0 and null for its other two
 * arguments.
 */
package com.garrilix.walk.home.view.binder;

/** A task row of the classic home list; it has no header to ask about the user. */
public class ListTaskBinder extends HomeTaskViewBinder {
    public ListTaskBinder(int position) {
        super(position, 0, null);
    }
}
