// Stand-in for a Braze SDK response model (shipped name com.braze.models.response.c_2).
package com.braze.models.response

open class c_2(val body: String)
