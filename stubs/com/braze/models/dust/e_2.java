// Stand-in for Braze's internal dust model e_2.
package com.braze.models.dust;

public class e_2 {
}
