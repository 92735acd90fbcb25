package linkmethods

/** A Link consumer session; [account] is set once the consumer's account is signed in. */
data class LinkSession(val clientSecret: String?, val emailAddress: String?, val account: String?)
