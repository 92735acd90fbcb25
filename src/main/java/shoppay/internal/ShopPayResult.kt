package shoppay.internal

/** How the Shop Pay flow ended. */
sealed interface ShopPayResult

data object ShopPayDismissed : ShopPayResult
