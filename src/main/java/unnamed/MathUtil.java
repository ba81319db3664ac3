/*
 * Rounds half up to a long: 2.5 gives 3, and -2.5 gives -2.
 */
package unnamed;

public final class MathUtil {

    public static long round(double a) {
        return (long) Math.floor(a + 0.5d);
    }
}
