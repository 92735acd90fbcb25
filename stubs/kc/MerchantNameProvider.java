// Stands in for the payments SDK's content-description text under its shipped name; nothing in the tree calls its members.
package kc;

public interface MerchantNameProvider {
}
