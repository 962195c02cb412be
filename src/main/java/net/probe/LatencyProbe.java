package net.probe;

/**
 * Measures the network latency to a host in milliseconds, -1 on failure. Probes with a higher
 * priority are preferred.
 */
public interface LatencyProbe {
    int measure(String host, int arg);

    boolean usesProxy();

    int getPriority();
}
