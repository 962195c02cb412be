package app.util;

/**
 * Plain mutable flags. A new instance starts unmuted and enabled.
 */
public class StatusFlags {

    //是否静音 默认false
    public boolean muted = false;
    //是否可用,默认可用 true
    public boolean enabled = true;
}
