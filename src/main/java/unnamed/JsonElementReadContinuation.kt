/*
 * Reads one JSON element, choosing the path by the next token the lexer peeks at. Tokens 1 and 0
 * go to readValue with true or false, token 8 goes to readArray, and token 6 goes to readObject
 * through the recursion scope. Any other token is passed to the lexer's fail call. Arrays and
 * objects raise the reader's depth before they are read and lower it afterwards. Because reading
 * an object can suspend, the reader is saved first so that resuming can finish on it.
 */
package unnamed

// Reads one element by the next token; objects are read through the recursion scope.
class JsonElementReadContinuation(val reader: JsonElementReader, completion: Continuation<Any?>?) : RestrictedCoroutineLambda(3, completion), Lambda3 {
  /**
   * Set just before the object read so that, after a suspension, the resumed call lowers depth on
   * the same reader.
   */
  var savedReader: JsonElementReader? = null
  var invoked: Boolean = false
  var scope: RecursionScope? = null

  /**
   * Builds a new step on the same reader with the given completion, stores the scope on it and
   * runs it at once; the unit argument is not used.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val scope = p1 as RecursionScope?
    val unit = p2 as UnitResult?
    val completion = p3 as Continuation<Any?>?
    val step = JsonElementReadContinuation(reader, completion)
    step.scope = scope
    return step.invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    var outcome = result
    var reader = this.reader
    val maxDepth = reader.maxDepth
    val lexer = reader.lexer
    val scope = this.scope
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    val invoked = this.invoked
    if (invoked) {
      if (!invoked) {
        Failures.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      reader = savedReader!!
      ResultChecks.throwOnFailure(outcome)
    } else {
      ResultChecks.throwOnFailure(outcome)
      val token = lexer.peekNextToken()
      if (token == 1.toByte()) {
        return reader.readValue(true)
      }
      if (token == 0.toByte()) {
        return reader.readValue(false)
      }
      // A token that is neither 6 nor 8 goes to the lexer's fail call; otherwise token 8 reads an
      // array here.
      if (token != 6.toByte()) {
        if (token != 8.toByte()) {
          JsonTokenLexer.fail(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
        }
        // Depth is raised before descending: with maxDepth 3 and depth 2, the increment gives 3,
        // and 3 >= 3 calls depthExceeded.
        if (++reader.depth >= maxDepth) {
          JsonErrors.depthExceeded(maxDepth)
        }
        val array = reader.readArray()
        reader.depth--
        return array
      }
      if (++reader.depth >= maxDepth) {
        JsonErrors.depthExceeded(maxDepth)
      }
      // Scope is cleared and state saved before the call, so a resumed invokeSuspend skips token
      // dispatch and goes straight to finishing.
      this.scope = null
      savedReader = reader
      this.invoked = true
      outcome = reader.readObject(scope, this)
      if (outcome === suspended) {
        return suspended
      }
    }
    // Direct and resumed object reads both end here, lowering depth once for each object.
    val element = outcome as JsonNode?
    reader.depth--
    return element
  }
}
