package com.rendator.sdk.handler;

public interface StrettoUemHandler {
    void onStrettoUemConnectionFailed(com.rendator.sdk.StrettoUemApi strettoUemApi, com.rendator.sdk.pb.Strettouem.StrettoUemEvents.OnStrettoUemConnectionFailed event);

    void onStrettoUemReportResponse(com.rendator.sdk.StrettoUemApi strettoUemApi, com.rendator.sdk.pb.Strettouem.StrettoUemEvents.OnStrettoUemReportResponse event);

    /**
     * Empty implementations, so a handler overrides only the events it needs.
     */
    abstract class StrettoUemHandlerAdapter implements StrettoUemHandler {
        @Override
        public void onStrettoUemConnectionFailed(com.rendator.sdk.StrettoUemApi strettoUemApi, com.rendator.sdk.pb.Strettouem.StrettoUemEvents.OnStrettoUemConnectionFailed event) {
        }

        @Override
        public void onStrettoUemReportResponse(com.rendator.sdk.StrettoUemApi strettoUemApi, com.rendator.sdk.pb.Strettouem.StrettoUemEvents.OnStrettoUemReportResponse event) {
        }
    }
}
