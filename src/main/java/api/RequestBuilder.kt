package api

/** Builds API requests. */
class RequestBuilder
