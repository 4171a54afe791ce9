// Stand-in for the ad SDK's callback interface (closed source, not served here).
package com.ironsource;

public interface c0_2 {
    z_2 a(a0_2 request, g0_2 response);
}
