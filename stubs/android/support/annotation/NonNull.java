package android.support.annotation;

/** Stand-in for the support library's NonNull marker. */
public @interface NonNull {
}
