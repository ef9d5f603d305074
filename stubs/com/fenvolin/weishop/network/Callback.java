package com.fenvolin.weishop.network;

import com.fenvolin.weishop.network.api.IRequestError;

/**
 * Stand-in for the host's request callbacks.
 */
public interface Callback {

    interface CommonCallback<T> {
        void onSuccess(T result);

        void onFail(IRequestError error);

        void onCancel();

        void onFinished();
    }

    abstract class DefaultCommonCallback<T> implements CommonCallback<T> {
        @Override
        public void onFail(IRequestError error) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinished() {
        }
    }

    /**
     * Forwards each answer to the callback it wraps, which may be null.
     */
    class DefaultTypedCommonCallback<T> implements CommonCallback<T> {

        private final CommonCallback<T> callback;

        public DefaultTypedCommonCallback(CommonCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T result) {
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onFail(IRequestError error) {
            if (callback != null) {
                callback.onFail(error);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

        @Override
        public void onFinished() {
            if (callback != null) {
                callback.onFinished();
            }
        }
    }
}
