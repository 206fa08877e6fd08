// Stand-in for Play Core's AppUpdateOptions: how the update flow is to run.
package appupdate;

public final class UpdateOptions {
    /** Whether the flow may delete asset packs to make room for the update. */
    public final boolean optionEnabled;

    /**
     * No update type here, unlike AppUpdateOptions.
     */
    UpdateOptions(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public static UpdateOptionsBuilder newBuilder() {
        return new UpdateOptionsBuilder();
    }
}
