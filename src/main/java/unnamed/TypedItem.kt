/*
 * Marks an item type that has ExtendedCallback's members and adds none of its own.
 */
package unnamed

interface TypedItem: ExtendedCallback
