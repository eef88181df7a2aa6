package unnamed;

import android.content.Context;

/** The app's library handle, made once by MyApp; nothing more is asked of it. */
public class Library {

    /**
     * The context is not stored, and the constructor does nothing.
     */
    public Library(Context context) {
    }
}
