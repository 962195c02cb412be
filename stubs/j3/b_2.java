// Stand-in for the mPaaS RPC invoke context (package j3, kept under the obfuscated name the code
// uses), part of the face verification SDK, not reachable here; only passed along as a type.
package j3;

public class b_2 {
}
