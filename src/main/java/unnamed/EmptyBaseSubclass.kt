/*
 * A private, open, empty subclass of EmptyBase that adds no members.
 */
package unnamed

private open class EmptyBaseSubclass : EmptyBase()
