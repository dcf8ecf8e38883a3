// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.support.api.client.Status, the status code of an HMS answer.
package com.huawei.hms.support.api.client;

public class Status {

    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
