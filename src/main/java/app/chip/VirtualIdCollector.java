package app.chip;

import java.util.ArrayList;

/**
 * Callback that receives a mutable list to populate.
 */
public interface VirtualIdCollector {
    /**
     * Adds entries into the provided list.
     *
     * @param ids the mutable list to populate
     */
    void collectVirtualIds(ArrayList ids);
}
