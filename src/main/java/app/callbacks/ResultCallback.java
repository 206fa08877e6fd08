package app.callbacks;

import model.ResultItem;

/**
 * Receives a result item.
 */
public interface ResultCallback {
    /**
     * Receives one result item; this interface sets no threading or null rule.
     */
    void onResult(ResultItem result);
}
