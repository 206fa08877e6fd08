/*
 * Holds the raw typed text of one statistics field; it starts as an empty string, not null.
 */
package statistics;

/** One number field of the statistics screen: the text typed into it, empty at first. */
public final class StatisticsItem {
    public String value = "";
}
