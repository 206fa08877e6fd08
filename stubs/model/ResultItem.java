// Stand-in for Play services' Result (what a ResultCallback receives).
package model;

import com.google.android.gms.common.api.Status;

/** A call's result, which carries the call's status. */
public interface ResultItem {
    Status getStatus();
}
