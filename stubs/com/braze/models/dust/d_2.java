// Stand-in for Braze's internal dust model d_2.
package com.braze.models.dust;

public class d_2 {
}
