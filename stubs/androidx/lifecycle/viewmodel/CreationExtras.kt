// Stands in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX Lifecycle).
package androidx.lifecycle.viewmodel

abstract class CreationExtras
