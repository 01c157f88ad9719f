package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionGuard {
    lateinit var listener: Listener
    lateinit var session: FileSource
    lateinit var mutex: Mutex

    fun currentCount(): Int? = (session.counter as AtomicInteger).get()

    suspend fun <T> runWithLock(block: suspend () -> T): T = mutex.withLock {
        block()
    }

    // Runs the block whether or not the lock could be taken; it is told which.
    suspend fun <T> runIfGuarded(block: suspend (Boolean) -> T): T {
        // The local copy makes sure the same mutex is unlocked even if the field changes during
        // the block.
        val mutex = this.mutex
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // The mutex is unlocked only when tryLock succeeded, because unlocking a mutex that is
            // not held throws.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
