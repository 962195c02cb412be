package face.verify;

/**
 * Client settings parsed by fastjson from the protocol's androidcfg; no field is read yet.
 */
public final class AndroidClientConfig {
}
