// Stands in for a boot stage's root under its shipped name.
package le

class n
