package Y1;

/**
 * Stand-in for SmartRefreshLayout's refresh-layout interface (com.scwang.smart), whose served build
 * needs the old support library and does not load. Shortened names as the app calls them.
 */
public interface f_2 {

    /** Resets "no more data", so loading more works again. */
    f_2 h();

    /** Enables or disables loading more. */
    f_2 z(boolean enabled);

    /** Finishes a refresh, successful or not. */
    f_2 o(boolean success);

    /** Finishes a refresh. */
    f_2 m();

    /** Finishes loading more. */
    f_2 j();

    /** Finishes loading more and marks that no more data is to come. */
    f_2 l();
}
