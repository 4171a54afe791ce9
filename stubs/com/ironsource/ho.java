// Stand-in for an ad SDK handler (closed source, not served here): answers with a result made from its inputs.
package com.ironsource;

public class ho {
    public static z_2 m(ho handler, a0_2 request, g0_2 response) {
        return new z_2(handler, request, response);
    }
}
