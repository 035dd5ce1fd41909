/*
 * Runs on the push service and turns a BindStatsReporter's recorded binding outcome into a stats
 * event, then submits it. It first notifies the reporter's callback, then skips reporting when no
 * transition was recorded or the reason is 11. The outcome sets the event's result code: success,
 * a timeout chosen by reason, or an error type derived from the last recorded exception.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

final class BindStatsTask extends XMPushService.g {
    final BindStatsReporter reporter;

    BindStatsTask(BindStatsReporter reporter) {
        super(4);
        this.reporter = reporter;
    }

    @Override
    public final void a() {
        BindStatsReporter bindStatsReporter = this.reporter;
        bindStatsReporter.callback.b(bindStatsReporter);
        // No event is built until a transition out of binding was recorded, and reason 11
        // suppresses it entirely.
        if (bindStatsReporter.hasBindingStarted && bindStatsReporter.reason != 11) {
            com.xiaomi.push.thrift.b statsEvent = com.xiaomi.stats.e.a().e();
            com.xiaomi.push.thrift.a successType;
            switch (bindStatsReporter.state) {
                case unbind:
                    // Reasons 17 and 21 map straight to timeout codes without looking at any
                    // exception.
                    if (bindStatsReporter.reason == 17) {
                        statsEvent.b_3 = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT.a();
                        break;
                    } else if (bindStatsReporter.reason == 21) {
                        statsEvent.b_3 = com.xiaomi.push.thrift.a.BIND_TIMEOUT.a();
                        break;
                    } else {
                        try {
                            // The last recorded exception drives classification; if it is null,
                            // requireNonNull throws and the catch below drops the event.
                            Exception lastError = com.xiaomi.stats.e.b().c;
                            Throwable exception = lastError;
                            NullChecks.requireNonNull(lastError);
                            // Unwrap the underlying cause of a wrapped connection error
                            if ((exception instanceof com.xiaomi.smack.p) && ((com.xiaomi.smack.p) exception).a() != null) {
                                exception = ((com.xiaomi.smack.p) exception).a();
                            }
                            NullChecks.ErrorInfo errorInfo = new NullChecks.ErrorInfo();
                            // When a cause exists, its message replaces the exception's own, both
                            // for the BOSH prefix check and in the attached text.
                            String message = exception.getMessage();
                            if (exception.getCause() != null) {
                                message = exception.getCause().getMessage();
                            }
                            int errorCode = com.xiaomi.smack.c.a(exception);
                            String str = exception.getClass().getSimpleName() + ":" + message;
                            // Maps the code from com.xiaomi.smack.c.a to a bind error type; any
                            // unlisted code falls to BIND_XMPP_ERR.
                            switch (errorCode) {
                                case 105:
                                    errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT;
                                    break;
                                case 109:
                                    errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_TCP_CONNRESET;
                                    break;
                                case 110:
                                    errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_TCP_BROKEN_PIPE;
                                    break;
                                case 199:
                                    errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_TCP_ERR;
                                    break;
                                case 499:
                                    errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_BOSH_ERR;
                                    if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
                                        errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_BOSH_ITEM_NOT_FOUND;
                                    }
                                    break;
                                default:
                                    errorInfo.errorType = com.xiaomi.push.thrift.a.BIND_XMPP_ERR;
                                    break;
                            }
                            // Only the three generic types carry the class:message text; for
                            // example, code 499 with an item-not-found message becomes
                            // BIND_BOSH_ITEM_NOT_FOUND and errorMessage stays null.
                            if (errorInfo.errorType == com.xiaomi.push.thrift.a.BIND_TCP_ERR || errorInfo.errorType == com.xiaomi.push.thrift.a.BIND_XMPP_ERR || errorInfo.errorType == com.xiaomi.push.thrift.a.BIND_BOSH_ERR) {
                                errorInfo.errorMessage = str;
                            }
                            statsEvent.b_3 = errorInfo.errorType.a();
                            statsEvent.c(errorInfo.errorMessage);
                            break;
                        } catch (NullPointerException e) {
                            statsEvent = null;
                            break;
                        }
                    }
                // A state still at binding leaves the result code unset, but the event is still
                // submitted.
                case binding:
                    break;
                case binded:
                    successType = com.xiaomi.push.thrift.a.BIND_SUCCESS;
                    statsEvent.b_3 = successType.a();
                    break;
                default:
                    break;
            }
            if (statsEvent != null) {
                // These fields are filled for every kept event, whatever the outcome.
                statsEvent.b(bindStatsReporter.connection.c());
                statsEvent.d(bindStatsReporter.callback.b_3);
                statsEvent.c_3 = 1;
                try {
                    // The value is parsed as an int, then narrowed to a byte, so "200" becomes
                    // -56; a non-numeric value skips this field, but the event is still sent.
                    statsEvent.a((byte) Integer.parseInt(bindStatsReporter.callback.h));
                } catch (NumberFormatException e2) {
                }
                com.xiaomi.stats.e.a().a(statsEvent);
            }
        }
    }

    @Override
    public final String b() {
        return "Handling bind stats";
    }
}
