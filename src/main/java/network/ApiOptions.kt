package network

/** Options API requests are made with. */
class ApiOptions
