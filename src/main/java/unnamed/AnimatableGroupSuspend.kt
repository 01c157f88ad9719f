package unnamed

internal suspend fun animatableGroupSuspend(
    scope: CoroutineScope,
    area: FaceArea?,
    launchedFlag: BooleanArray,
    animators: List<Animatable<Float, AnimationVector1D>>,
    spec: BoundsAnimationSpec
) {
    // Without an area, clear the flag so the next area snaps instead of animating.
    if (area == null) {
        launchedFlag[0] = false
        return
    }
    // Order must match animators: left, top, right, bottom.
    val targets = listOf(
        area.topLeft.x.toFloat(),
        area.topLeft.y.toFloat(),
        area.bottomRight.x.toFloat(),
        area.bottomRight.y.toFloat()
    )
    if (launchedFlag[0]) {
        // Already placed once: animate every value concurrently
        animators.forEachIndexed { index, animatable ->
            scope.launch {
                animatable.runAnimation(targets[index], spec)
            }
        }
    } else {
        // First placement: jump straight to the targets
        animators.forEachIndexed { index, animatable ->
            animatable.snapTo(targets[index])
        }
        launchedFlag[0] = true
    }
}
