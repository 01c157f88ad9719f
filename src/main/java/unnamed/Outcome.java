package unnamed;

import kotlin.Result;

/** kotlin.Result's exceptionOrNull for a boxed result value. */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
