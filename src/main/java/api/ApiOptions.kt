/*
 * Gives network.ApiOptions a second name in api; both are one type.
 */
package api

typealias ApiOptions = network.ApiOptions
