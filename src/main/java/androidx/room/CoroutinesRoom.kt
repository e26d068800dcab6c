package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: k, inTransaction: Boolean, callable: Callable<R>): R {
            // When both checks on db pass, the callable runs at once on the caller's coroutine,
            // with no context switch.
            if (db.q() && db.m()) {
                return callable.call()
            }
            // Reuse the dispatcher of an ongoing transaction, otherwise pick one by mode
            val transactionContext = coroutineContext[r.f]?.b() ?: if (inTransaction) b_2.b(db) else b_2.a(db)
            return withContext(transactionContext) {
                callable.call()
            }
        }
    }
}
