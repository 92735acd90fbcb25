// Stands in for androidx.lifecycle.ViewModel (AndroidX Lifecycle).
package androidx.lifecycle

abstract class ViewModel
