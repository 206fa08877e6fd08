// Stand-in for Play Core's AppUpdateOptions.Builder.
package appupdate;

public final class UpdateOptionsBuilder {
    public boolean optionEnabled;
    /** Bit 2 marks optionEnabled as set; unset, the option keeps its default (false). */
    public byte setBits;

    public UpdateOptions build() {
        return new UpdateOptions((setBits & 2) != 0 && optionEnabled);
    }
}
