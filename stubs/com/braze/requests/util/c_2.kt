// Stand-in for a Braze request target (shipped name com.braze.requests.util.c_2).
package com.braze.requests.util

open class c_2(val url: String)
