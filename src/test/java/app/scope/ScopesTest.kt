/*
 * Checks that closing a ContextScope cancels the Job it wraps. It also checks that
 * ViewModelScopeFactory builds the requested ViewModel class from empty CreationExtras.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Job
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopesTest {
    class CounterModel : ViewModel()

    @Test
    fun closingTheScopeCancelsItsJob() {
        val job = Job()
        ContextScope(job).close()
        assertTrue(job.isCancelled)
    }

    @Test
    fun factoryMakesTheRequestedModel() {
        val model = ViewModelScopeFactory.create(CounterModel::class, object : CreationExtras() {})
        assertTrue(model is CounterModel)
    }
}
