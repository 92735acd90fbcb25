// Stands in for the payments SDK's OTP button task runner under the name the app.callbacks files use; nothing in the tree calls its members.
package m0;

public interface TaskRunner {
}
