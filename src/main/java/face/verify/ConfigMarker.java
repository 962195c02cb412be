/*
 * Empty marker interface with no methods; implementing it adds no obligations.
 */
package face.verify;

public interface ConfigMarker {

}
