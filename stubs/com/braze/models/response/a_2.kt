// Stand-in for a Braze SDK response model (shipped name com.braze.models.response.a_2).
package com.braze.models.response

open class a_2(val body: String)
