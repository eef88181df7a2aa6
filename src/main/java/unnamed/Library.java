package unnamed;

import android.content.Context;

/** The app's library handle, made once by MyApp. */
public class Library {
    private final Context context;

    public Library(Context context) {
        this.context = context;
    }
}
