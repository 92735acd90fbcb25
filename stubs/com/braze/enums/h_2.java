// Stand-in for Braze's internal enum h_2.
package com.braze.enums;

public enum h_2 {
    a
}
