package app.callback;

/**
 * Callback interface for receiving a pair of string values.
 */
public interface StringPairCallback {

    /**
     * Called with two string values.
     *
     * @param first  the first value
     * @param second the second value
     */
    void accept(String first, String second);
}
