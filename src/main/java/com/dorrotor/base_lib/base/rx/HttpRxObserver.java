package com.dorrotor.base_lib.base.rx;

/**
 * The observer for network requests (usually after RxHelper.handleResult): a server error reaches
 * fail as a ServerException with the server's code.
 */
public abstract class HttpRxObserver<T> extends RxObserver<T> {

    public HttpRxObserver(String tag) {
        super(tag);
    }
}
