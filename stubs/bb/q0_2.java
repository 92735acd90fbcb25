// Stands in for an obfuscated enum of the payments SDK's UI whose DEFAULT entry the compiled lambdas load.
package bb;

public enum q0_2 {
    DEFAULT
}
