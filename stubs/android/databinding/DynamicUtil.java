/*
 * Stand-in for android.databinding.DynamicUtil of the data binding runtime 3.x, which is not served here
 * (the served runtime 1.3.1 lacks it): only the safeUnbox call that the generated bindings make.
 */
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int) boxed;
    }
}
