package challenge

/** How a 3DS2 challenge ended: its transaction status ("Y" passed, "N" failed...). */
class ChallengeOutcome(val transactionStatus: String)
