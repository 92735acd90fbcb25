// Stand-in for Braze's internal push model a_2.
package com.braze.models.push;

public class a_2 {
}
