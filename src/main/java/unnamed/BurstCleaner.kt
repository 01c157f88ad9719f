/*
 * Recovers leftover burst files from the queue's burst directory, considering only files modified
 * before the call. Temp files are deleted. Each photo name is parsed as key_index_generation with
 * an optional fourth part, and matched to its key.burst header; photos that fail to parse or match
 * are deleted. Headers left without photos are deleted too. Each remaining burst is flagged
 * refreshAll under the queue lock. Its photos are enqueued by timestamp then index, its state is
 * closed, and cleanUpBurst runs.
 */
package unnamed

import java.io.File

suspend fun cleanBurstDirectory(queue: BurstQueue) {
		val stale = System.currentTimeMillis()
		// A null listing, from a missing directory or an I/O error, ends the cleanup with nothing
		// changed.
		val entries = queue.burstDir.listFiles()?.filter { it.lastModified() < stale } ?: return

		entries.filter { it.name.endsWith(".tmp") }.forEach(File::delete)

		val headerFiles = entries.filter { it.name.endsWith(".burst") }.associateBy { it.name.removeSuffix(".burst") }
		val photos = entries.filter { it.name.endsWith(".jpg") }.mapNotNull { file ->
			val parts = file.name.removeSuffix(".jpg").split(*charArrayOf('_'))
			val key = parts.getOrNull(0)
			// A header with too few lines or a non-numeric timestamp or size makes runCatching
			// yield null, which deletes the photo.
			val header = key?.let(headerFiles::get)?.let { headerFile ->
				runCatching {
					// Header lines: timestamp, size ("-" when absent), flag ("1" when set)
					val lines = headerFile.readLines()
					val timestamp = lines[0]
					val sizeLine = lines[1].takeUnless { it == "-" }
					val flag = lines[2]
					val size = sizeLine?.let { value ->
						val dimensions = value.split(*charArrayOf('x'))
						Size2(dimensions[0].toInt(), dimensions[1].toInt())
					}
					BurstKey(timestamp.toLong(), key, size, flag == "1")
				}.getOrNull()
			}
			val index = parts.getOrNull(1)?.toIntOrNull()
			val generation = parts.getOrNull(2)?.toLongOrNull()
			if (header == null || index == null || generation == null) {
				file.delete()
				return@mapNotNull null
			}
			BurstRequest(file, header, index, generation, true, parts.getOrNull(3) == "_f".removePrefix("_"))
		}

		val burstsWithoutPhotos = headerFiles.filterNot { (key, _) -> photos.any { it.key.id == key } }
		burstsWithoutPhotos.forEach { (_, file) -> file.delete() }

		val completedHeaders = photos.map(BurstRequest::key).distinctBy { it.id }

		synchronized(queue.queue) {
			completedHeaders.forEach { header ->
				queue.states.getOrPut(header.id) { ResultWindow() }.refreshAll = true
			}
		}

		photos.sortedWith(compareBy({ it.key.timestamp }, { it.index })).forEach(queue::enqueue)

		synchronized(queue.queue) {
			completedHeaders.forEach { header -> queue.states[header.id]?.closed = true }
		}

		completedHeaders.forEach { header ->
			queue.cleanUpBurst(header)
		}
	}
