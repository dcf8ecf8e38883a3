// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hmf.tasks.Task, the result of an HMS call. With no HMS on the device
// every task has failed, so success listeners are never called.
package com.huawei.hmf.tasks;

public class Task<TResult> {

    /**
     * Held but never exposed; the real Task returns it through getException.
     */
    private final Exception mException;

    private Task(Exception exception) {
        mException = exception;
    }

    public static <TResult> Task<TResult> unavailable() {
        return new Task<>(new IllegalStateException("Huawei Mobile Services are not available"));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return this;
    }
}
