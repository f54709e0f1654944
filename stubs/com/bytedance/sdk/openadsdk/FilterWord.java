// Part of the stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the
// project calls; ads are solid placeholder views naming their code id.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) { this.name = name; }

    public String getName() { return name; }
}
