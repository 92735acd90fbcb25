// Stands in for the payments SDK's OTP field state under the name the app.callbacks files use; nothing in the tree calls its members.
package m0;

public interface TaskState {
}
