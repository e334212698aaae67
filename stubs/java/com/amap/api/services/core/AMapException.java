// Stand-in for AMap's search AMapException (AMap's servers can't be reached here), written from this app's callers.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
