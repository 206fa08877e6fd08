// Stand-in for Play services' Status (a call's result code and message), as app.parcel.ParcelCreator (kind 23) builds it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import model.ResultItem;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class Status implements ResultItem {
    public final int code;
    public final String message;
    public final PendingIntent pendingIntent;
    public final result.StatusDetail detail;

    public Status(int code, String message, PendingIntent pendingIntent, result.StatusDetail detail) {
        this.code = code;
        this.message = message;
        this.pendingIntent = pendingIntent;
        this.detail = detail;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
