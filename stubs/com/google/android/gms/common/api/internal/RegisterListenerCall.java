// Stand-in for Play services' register-listener API call: runs the registration and completes its task.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterListenerCall {
    public final RegistrationMethods registration;
    public final TaskCompletionSource task;

    public RegisterListenerCall(RegistrationMethods registration, TaskCompletionSource task) {
        this.registration = registration;
        this.task = task;
    }

    public void run() {
        registration.register.registration.registerMethod.call();
        task.setResult(Boolean.TRUE);
    }
}
