package com.fenvolin.weishop.network.api;

/**
 * Stand-in for the host's request error.
 */
public interface IRequestError {

    String getErrorMsg();

    int getApiErrorCode();

    boolean isApiError();
}
