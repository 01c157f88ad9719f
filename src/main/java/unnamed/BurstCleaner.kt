package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

suspend fun cleanBurstDirectory(queue: BurstQueue) {
		val stale = System.currentTimeMillis()
		val entries = queue.directory.listFiles()?.filter { it.lastModified() < stale } ?: return

		entries.filter { it.name.endsWith(".tmp") }.forEach(File::delete)

		val headerFiles = entries.filter { it.name.endsWith(".burst") }.associateBy { it.name.removeSuffix(".burst") }
		val photos = entries.filter { it.name.endsWith(".jpg") }.mapNotNull { file ->
			val parts = file.name.removeSuffix(".jpg").split(*charArrayOf())
			val key = parts.getOrNull(0)
			val header = key?.let(headerFiles::get)?.let { headerFile ->
				runCatching {
					// Header lines: timestamp, size ("-" when absent), flag ("1" when set)
					val lines = headerFile.readLines()
					val timestamp = lines[0]
					val sizeLine = lines[1].takeUnless { it == "-" }
					val flag = lines[2]
					val size = sizeLine?.let { value ->
						val dimensions = value.split(*charArrayOf())
						FrameSize(dimensions[0].toInt(), dimensions[1].toInt())
					}
					BurstHeader(timestamp.toLong(), key, size, flag == "1")
				}.getOrNull()
			}
			val index = parts.getOrNull(1)?.toIntOrNull()
			val generation = parts.getOrNull(2)?.toLongOrNull()
			if (header == null || index == null || generation == null) {
				file.delete()
				return@mapNotNull null
			}
			BurstFileEntry(file, header, index, generation, true, parts.getOrNull(3) == "".removePrefix("_"))
		}

		val burstsWithoutPhotos = headerFiles.filterNot { (key, _) -> photos.any { it.header.key == key } }
		burstsWithoutPhotos.forEach { (_, file) -> file.delete() }

		val completedHeaders = photos.map(BurstFileEntry::header).distinctBy { it.key }

		synchronized(queue.lock) {
			completedHeaders.forEach { header ->
				queue.countsByKey.getOrPut(header.key) { JobCounter() }.recovered = true
			}
		}

		photos.sortedWith(compareBy({ it.header.timestamp }, { it.index })).forEach(queue::enqueue)

		synchronized(queue.lock) {
			completedHeaders.forEach { header -> queue.countsByKey[header.key]?.queued = true }
		}

		completedHeaders.forEach { header ->
			queue.cleanUpBurst(header)
		}
	}

suspend fun classifyText(
	classifier: TextClassifier,
	handler: TextClassificationHandler,
	request: ClassificationRequest,
	range: Long,
) {
	handler.classify(request, range, classifier)
}

suspend fun watchSession(owner: SessionOwner, task: SessionTask, cancelled: AtomicBoolean, startedAt: Long): Nothing {
	owner.state.collect { value ->
		task.update(value, cancelled, startedAt)
	}
}

internal suspend fun ScrollScope.animateScroll(
	controller: ScrollController,
	offset: Long,
	progress: ScrollProgress,
) {
	val target = controller.extractAxisValue(offset)
	animate(0f, target, 0f, spring()) { value, _ ->
		progress.advance(this, controller, value)
	}
}
