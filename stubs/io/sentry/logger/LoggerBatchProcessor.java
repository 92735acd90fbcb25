// Stand-in for Sentry's LoggerBatchProcessor: a flushes the queued log lines.
package io.sentry.logger;

import java.util.ArrayList;
import java.util.List;

public class LoggerBatchProcessor {
    public final List<String> queue = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public static void a(LoggerBatchProcessor processor) {
        processor.sent.addAll(processor.queue);
        processor.queue.clear();
    }
}
