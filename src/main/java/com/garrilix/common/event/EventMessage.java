/*
 * Immutable type and position pair; getPosition and getCode both return the same position field.
 */
package com.garrilix.common.event;

/** Reward-ad result: the callback type (5000, 7000, ...) and the ad position it was shown for. */
public class EventMessage {
    public static final int TYPE_GUESS_IDIOM = 4000;
    /**
     * Alias of TYPE_GUESS_IDIOM; the two names always hold the same 4000.
     */
    public static final int GUESS_IDIOM_TYPE = TYPE_GUESS_IDIOM;

    private final int type;
    private final int position;

    public EventMessage(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    /** Some subscribers read the position as "code". */
    public int getCode() {
        return position;
    }
}
