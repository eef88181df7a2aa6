/* Stand-in for the support library's FragmentTransaction: hands on to the platform's. */
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /**
     * The support library's manager is apart from the platform's, so the platform loaders'
     * callbacks, which bar the platform's own transactions, don't bar this one.
     */
    public int commit() {
        // Skips the saved-state check the library's commit makes.
        return transaction.commitAllowingStateLoss();
    }
}
