/*
 * When run, it passes a message built from m.a, together with b_2.d, to i_2.c().a, and then hands
 * m to n.a.a.
 */
package g2;

import e2.i_2;

import n2.p_2;

public final class a_2 implements Runnable {
    public final b_2 n;
    public final p_2 m;

    public a_2(b_2 tracker, p_2 workSpec) {
        this.n = tracker;
        this.m = workSpec;
    }

    @Override
    public final void run() {
        i_2.c().a(b_2.d, String.format("Scheduling work %s", m.a));
        n.a.a(m);
    }
}
