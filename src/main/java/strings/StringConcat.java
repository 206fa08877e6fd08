/*
 * Concatenates any number of strings through one builder in argument order; no arguments give an
 * empty string.
 */
package strings;

/** Joins text pieces in order, as the calculators' string templates do. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // A null part appends the text "null".
            sb.append(part);
        }
        return sb.toString();
    }
}
