package focus

/** Compose's FocusState under another name: m0.u_2. */
typealias FocusStatus = m0.u_2
