/*
 * When message.j() holds, passes message.i() to the stats instance returned by
 * com.xiaomi.stats.e.a() rather than the stored field.
 */
package unnamed;

public final class StatsPacketHandler extends com.xiaomi.push.service.ag.a {

	final com.xiaomi.stats.e stats;

	public StatsPacketHandler(com.xiaomi.stats.e statsRealAbstract) {
		super();
		this.stats = statsRealAbstract;
	}

	@Override
	public final void a(com.xiaomi.push.protobuf.b.a message) {
		if (message.j()) {
			com.xiaomi.stats.e.a().a(message.i());
		}
	}
}
