// Stand-in for Stripe Shop Pay's repository (renamed repository.ShopPayRepository): the checkout session, done when the web flow completes.
package repository

interface ShopPayRepository {
    suspend fun awaitCompletion()
}
