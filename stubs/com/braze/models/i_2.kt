// Stand-in for com.braze.models.i_2 (Braze SDK): a stored event, by its id.
package com.braze.models

open class i_2(val id: String)
