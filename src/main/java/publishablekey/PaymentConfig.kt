package publishablekey

import config.Environment

/** The environment the publishable key was last loaded for. */
internal object PaymentConfig {
    @Volatile
    var environment: Environment = Environment.Production
}
