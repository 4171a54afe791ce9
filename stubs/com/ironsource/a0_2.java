// Stand-in for the ad SDK's request type (closed source, not served here).
package com.ironsource;

public class a0_2 {
}
