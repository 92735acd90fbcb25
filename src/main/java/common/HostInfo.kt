package common

/** The activity or fragment a start begins from, under another name: hosts.HostInfo. */
typealias HostInfo = hosts.HostInfo
