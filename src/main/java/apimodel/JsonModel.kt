package apimodel

/** A model parsed from an API response's JSON. */
interface JsonModel
