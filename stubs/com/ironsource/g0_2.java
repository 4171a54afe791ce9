// Stand-in for the ad SDK's response type (closed source, not served here).
package com.ironsource;

public class g0_2 {
}
