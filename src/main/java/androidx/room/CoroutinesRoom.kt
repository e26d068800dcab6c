/*
 * Runs a Room database callable from a coroutine: directly when the open database is already in a
 * transaction, otherwise on a dispatcher from the current transaction context or picked by the
 * requested mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // Reuse the dispatcher of an ongoing transaction, otherwise pick one by mode
            val transactionContext = coroutineContext[TransactionElement]?.transactionDispatcher ?: if (inTransaction) db.transactionDispatcher else db.getQueryDispatcher()
            // Suspends until the callable finishes on that dispatcher, then returns its result or
            // rethrows its exception.
            return withContext(transactionContext) {
                callable.call()
            }
        }
    }
}
