/* Stand-in for the support library's NonNull marker. */
package android.support.annotation;

public @interface NonNull {
}
