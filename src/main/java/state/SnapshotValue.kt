package state

/** A snapshot state value under another name: state.ColorState. */
typealias SnapshotValue = ColorState
