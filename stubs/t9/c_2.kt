// Stands in for the payments SDK's ResolvableString under its shipped name: a text shown once resolved.
package t9

interface c_2
