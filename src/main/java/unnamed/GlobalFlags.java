/*
 * Process-wide static debug and logging switches, both false until assigned.
 */
package unnamed;

public class GlobalFlags {

    public static boolean isDebugMode = false;

    public static boolean isLogEnabled = false;
}
