/*
 * Immutable holder for a nullable Int that defaults to 0.
 */
package unnamed

class IntBox(val value: Int? = 0)
