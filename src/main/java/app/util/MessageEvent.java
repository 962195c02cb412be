package app.util;

/**
 * BaseActivity and BaseFragment subscribe to this event, so every screen they register on the bus
 * has a subscriber method; subclasses may override the handler.
 */
public class MessageEvent {
}
