package unnamed;

/** Keys shared by the app's classes. */
public class Constants {
    /** The preference MyApp reads into BaseActivity.layoutMode. */
    public static final String PREFERENCE_KEY = "layout_mode";
}
