/*
 * Names the activity-result launcher type whose launch input is a String.
 */
package launch

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<String>
