/*
 * Listens for state changes of a push client's binding and keeps the new state and reason of its
 * first move out of binding. On every change it queues a BindStatsTask on the service to report
 * that outcome.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class BindStatsReporter implements com.xiaomi.push.service.x.b.a {
    int reason;
    public XMPushService service;
    public com.xiaomi.smack.a connection;
    boolean hasBindingStarted = false;
    com.xiaomi.push.service.x.c state;
    public com.xiaomi.push.service.x.b callback;

    public BindStatsReporter(XMPushService xMPushService, com.xiaomi.push.service.x.b clientInfo) {
        service = xMPushService;
        state = com.xiaomi.push.service.x.c.binding;
        callback = clientInfo;
    }

    @Override
    public final void a(com.xiaomi.push.service.x.c previousState, com.xiaomi.push.service.x.c state2, int i) {
        // Only the first transition out of the binding state is recorded
        if (!hasBindingStarted && previousState == com.xiaomi.push.service.x.c.binding) {
            state = state2;
            reason = i;
            hasBindingStarted = true;
        }
        // Queued on every call, even when this call recorded nothing new.
        service.a(new BindStatsTask(this));
    }
}
