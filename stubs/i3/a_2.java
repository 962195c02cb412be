// Stand-in for the mPaaS RPC codec (package i3, kept under the obfuscated name the code uses), part
// of the face verification SDK, not reachable here; only passed along as a type.
package i3;

public interface a_2 {
}
