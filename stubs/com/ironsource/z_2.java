// Stand-in for the ad SDK's result type (closed source, not served here): carries what it was made from.
package com.ironsource;

public final class z_2 {
    public final Object handler;
    public final a0_2 request;
    public final g0_2 response;

    public z_2(Object handler, a0_2 request, g0_2 response) {
        this.handler = handler;
        this.request = request;
        this.response = response;
    }
}
