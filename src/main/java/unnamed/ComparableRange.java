package unnamed;

public interface ComparableRange {

    /**
     * Start and end are typed Comparable so that implementations can order them.
     */
    Comparable getStart();


    /** Returns the end of the range. */
    Comparable getEnd();

    boolean isEmpty();
}
