/*
 * Checks how ClientConnection updates a manager's clients and tags maps when a service connects or
 * disconnects. callback builds a client whose onASNLConnected returns a chosen code or throws, and
 * whose onASNLNetworkConnected counts calls. setUp sets the manager's status to active, empties
 * the messages map reached through f.a().g() and sets g.l. The map is reached through static calls
 * and would otherwise carry over from one test to the next.
 */
package com.igexin.push.e;

import com.igexin.push.core.d_2;
import com.igexin.push.core.f;
import com.igexin.push.core.g;
import com.igexin.sdk.aidl.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClientConnectionTest {
    private final c manager = new c();
    /**
     * Counts onASNLNetworkConnected calls across all the clients created in one test.
     */
    private int networkConnected;

    /** A client whose callback answers {@code answer}, or throws when it is null. */
    private a callback(final Integer answer) {
        return new a() {
            @Override
            public int onASNLConnected(String pkgName, String appId, String key, long time) {
                if (answer == null) throw new IllegalStateException("client failed");
                return answer;
            }

            @Override
            public void onASNLNetworkConnected() {
                networkConnected++;
            }
        };
    }

    @Before
    public void setUp() {
        manager.status = d_2.active;
        f.a().g().messages.clear();
        g.l = true;
    }

    @Test
    public void connectAddsClientUnlessCallbackRefusesOrFails() {
        b ok = new b("pkg", "app", "stub1");
        // With answer 0, the client is stored under k1 and the network callback runs once.
        new ClientConnection(manager, ok, "k1").onServiceConnected(null, callback(0));
        assertSame(ok, manager.clients.get("k1"));
        assertEquals(1, networkConnected);

        ClientConnection refused = new ClientConnection(manager, new b("pkg", "app", "stub2"), "k2");
        // With answer -1, nothing is stored, and disconnecting this refused connection afterwards
        // must not throw.
        refused.onServiceConnected(null, callback(-1));
        assertFalse(manager.clients.containsKey("k2"));
        refused.onServiceDisconnected(null);

        // A throwing callback also stores nothing, and the count stays at 1, so neither k2 nor k3
        // reached the network callback.
        new ClientConnection(manager, new b("pkg", "app", "stub3"), "k3").onServiceConnected(null, callback(null));
        assertFalse(manager.clients.containsKey("k3"));
        assertEquals(1, networkConnected);

        // With no status set, even answer 0 is not stored, which leaves k1 as the only key.
        manager.status = null;
        new ClientConnection(manager, new b("pkg", "app", "stub4"), "k4").onServiceConnected(null, callback(0));
        assertEquals(Collections.singleton("k1"), manager.clients.keySet());
    }

    @Test
    public void disconnectRemovesClientAndItsTagsRepostingOnlySTags() {
        b client = new b("pkg", "app", "stub1");
        // Tags map a tag name to the stub of the client that owns it; S-9 belongs to another
        // client and must survive the disconnect.
        manager.clients.put("k1", client);
        manager.tags.put("S-42", "stub1");
        manager.tags.put("T-7", "stub1");
        manager.tags.put("S-9", "other");

        new ClientConnection(manager, client, "k1").onServiceDisconnected(null);

        assertTrue(manager.clients.isEmpty());
        assertEquals(Collections.singleton("S-9"), manager.tags.keySet());
        // Of the two removed tags, only S-42 is reposted to messages, and its a field holds 42,
        // the number after the S- prefix.
        assertEquals(Collections.singleton("S-42"), f.a().g().messages.keySet());
        assertEquals(42L, f.a().g().messages.get("S-42").a);
    }
}
