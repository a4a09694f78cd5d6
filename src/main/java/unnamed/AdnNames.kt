/*
 * Plain string constants, compared as they stand; nothing else happens here.
 */
package unnamed

/** The mediation's names of the networks the reports label. */
object AdnNames {
    const val GDT = "gdt"
    const val KS = "ks"
    const val BAIDU = "baidu"
}
