package unnamed

/** The outcome of an export: the file's name and an optional action, or what went wrong. */
sealed class BackupResult {
    class Success(val message: String, val action: String?) : BackupResult()

    class Failure(val message: String) : BackupResult()
}
