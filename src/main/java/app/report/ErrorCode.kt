/*
 * Error codes; Cancelled is the only value defined.
 */
package app.report

enum class ErrorCode { Cancelled }
