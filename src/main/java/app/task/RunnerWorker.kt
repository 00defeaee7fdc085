/*
 * Runs queued tasks on a worker thread until the runner has none left, and times each run when
 * FINE logging is enabled. A failing task gets this worker resubmitted to the backend, and then
 * the error is logged and rethrown, which ends this thread.
 */
package app.task

import java.util.logging.Level

class RunnerWorker(val runner: TaskRunner) : Runnable {

    override fun run() {
        while (true) {
            // The runner's monitor guards nextTask; a null result ends the loop and the thread.
            val task: Task2 = synchronized(runner) {
                runner.nextTask()
            } ?: return
            val queue = task.queue!!
            val loggable = TaskRunner.logger.isLoggable(Level.FINE)
            // startNanos is read only when loggable is true, so -1 never reaches a duration.
            val startNanos = if (loggable) {
                val s = queue.taskRunner.backend.nanoTime()
                TaskLog.log(task, queue, "starting")
                s
            } else -1L
            try {
                try {
                    runner.runTask(task)
                } catch (t: Throwable) {
                    // A crashing task hands the queues to a fresh thread before the failure propagates.
                    runner.backend.execute(this)
                    throw t
                }
            } catch (t: Throwable) {
                if (loggable) {
                    TaskLog.log(task, queue,
                        message = "failed a run in " + TaskLog.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos)
                    )
                }
                throw t
            }
            if (loggable)
                TaskLog.log(task, queue,
                    message = "finished run in " + TaskLog.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos)
                )
        }
    }
}
