// Stand-in for Braze's Banner model.
package com.braze.models;

public class Banner {
}
