/*
 * Holds a setup intent identified only by its id string.
 */
package model

class SetupIntentModel(val id: String)
