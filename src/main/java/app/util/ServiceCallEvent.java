package app.util;

/**
 * Posted by the web page's call-service request; VideoH5Activity dials customer service on it.
 */
public class ServiceCallEvent {
}
